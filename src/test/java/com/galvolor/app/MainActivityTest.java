/*
 * Starts the app through its package launch intent, as a launcher would, and checks the resolved
 * activity's label, icon, manifest splash theme and runtime app theme. Robolectric runs the setup
 * lifecycle, and try-with-resources closes the controller.
 */
package com.galvolor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherIntentStartsMainActivityWithSplashThenAppTheme() throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage("com.galvolor.app");
    // The intent names the class only as a string, so it is loaded by name to confirm the manifest
    // really targets MainActivity.
    Class<? extends Activity> type =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    try (ActivityController<? extends Activity> controller =
        Robolectric.buildActivity(type, launch).setup()) {
      Activity activity = controller.get();
      assertTrue(activity instanceof MainActivity);
      assertFalse(activity.isFinishing());
      assertEquals("Galvolor", activity.getApplicationInfo().loadLabel(pm).toString());
      assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
      // The manifest entry keeps the splash theme, while the next check shows onCreate replaced
      // it.
      assertEquals(R.style.Theme_App_SplashScreen,
          pm.getActivityInfo(activity.getComponentName(), 0).getThemeResource());
      assertEquals(R.style.AppTheme, activity.getThemeResId());
      TypedValue primary = new TypedValue();
      // Resolving colorPrimary through the live theme shows that AppTheme's attributes are
      // applied, not just its id.
      assertTrue(activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true));
      assertEquals(activity.getColor(R.color.colorPrimary), primary.data);
    }
  }
}
