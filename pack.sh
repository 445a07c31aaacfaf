#!/bin/sh
# Packs src/main/res with the manifest into target/app.apk, keeping the ids that R.java gives,
# and takes the classes of androidx.test:monitor out of its AAR for the tests.
# Usage: sh pack.sh <android-all jar> <androidx.test monitor aar>
set -e
rm -rf target/res target/monitor
mkdir -p target/monitor
cp -r src/main/res target/res
awk '
  /static final class/ { type = $5 }
  /public static int/ { name = $4; if (type == "style") gsub("_", ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, substr($6, 1, 10) }
  BEGIN { print "<resources>" } END { print "</resources>" }
' src/main/java/com/galvolor/app/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/app.apk
cd target/monitor && jar xf "$2" classes.jar
