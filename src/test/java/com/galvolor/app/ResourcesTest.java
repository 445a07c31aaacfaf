/*
 * Checks the app's compiled resources under Robolectric. One test walks every nested class of R by
 * reflection and checks that each id resolves back to its package, type and field name. The other
 * reads the values that libraries expect: the dev server host and port, a raw font and the network
 * security config.
 */
package com.galvolor.app;

import static org.junit.Assert.assertEquals;
import static org.xmlpull.v1.XmlPullParser.END_DOCUMENT;
import static org.xmlpull.v1.XmlPullParser.START_TAG;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdInRResolvesToItsNamedResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style names with dots are stored in R with underscores, so Theme_App_SplashScreen is
        // mapped back to Theme.App.SplashScreen for comparison.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.galvolor.app:" + type.getSimpleName() + "/" + name,
            res.getResourceName(field.getInt(null)));
        count++;
      }
    }
    // The fixed total fails once a resource is added or removed.
    assertEquals(65, count);
  }

  @Test
  public void librariesReadTheDevServerFontsAndNetworkConfig() throws Exception {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    try (InputStream font = res.openRawResource(R.raw.assets_fonts_tajawalregular)) {
      assertEquals(-1, font.read());
    }
    XmlResourceParser config = res.getXml(R.xml.network_security_config);
    int event;
    while ((event = config.next()) != END_DOCUMENT
        && !(event == START_TAG && config.getName().equals("domain"))) {
    }
    assertEquals("localhost", config.nextText());
  }
}
