/*
 * Launcher activity that switches to the app theme before the framework's creation step, so later
 * inflation uses it.
 */
package com.galvolor.app;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The manifest's splash theme shows while the app starts; the app theme follows.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
