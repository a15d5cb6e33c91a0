package com.az.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import java.net.InetAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Throwaway check that the resource/R/Robolectric pipeline works. */
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void resourcesThemeAndHostsFileWork() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("Birthday Photo Frames", app.getString(R.string.app_name));

    app.setTheme(R.style.AppTheme);
    TypedArray a = app.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.colorPrimary,
        androidx.appcompat.R.attr.windowActionBar});
    assertTrue(a.hasValue(0));
    assertEquals(false, a.getBoolean(1, true));
    a.recycle();

    assertEquals("127.0.0.1", InetAddress.getByName("google.com").getHostAddress());
  }
}
