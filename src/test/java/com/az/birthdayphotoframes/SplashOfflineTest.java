/*
 * Runs the splash and the home screen with no network, so the connection check reports false. The
 * first test advances the main looper clock in steps around the three-second mark to pin down when
 * home is started, and checks that it is started only once. The second test stores values in the
 * app's preferences before home starts, then checks that no dialog is shown.
 */
package com.az.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.az.birthdayphotoframes.activity.Splash_Activity;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import config.AdConfigHelper;

/**
 * The splash offline (run by the offline-tests execution, whose hosts file maps nothing): no fetch,
 * home opens after 3 s, once, without an AdManager; home then shows no update or promo dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashOfflineTest {

    @Test
    public void offlineSplashOpensHomeAfterThreeSecondsOnce() {
        assertFalse(MyApplication.instance.isInternetConnected());
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // No remoteConfig object is created offline, so no fetch can race the timed start.
        assertNull(splash.remoteConfig);

        // 2900 ms is just short of three seconds; the next 200 ms takes the clock to 3100 ms, past
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more simulated seconds with nothing started prove the timed start fires once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineHomeShowsNoDialog() {
        // Seeds a stored version and sets the dialog flag, so the empty dialog list is not
        // explained by missing values.
        AdConfigHelper.saveValue(MyApplication.instance, "VERSION", "9.0");
        // Writes straight to the "BirthdayPhotoApp" preferences in mode 0; commit() finishes
        // before home is built.
        MyApplication.instance.getSharedPreferences("BirthdayPhotoApp", 0).edit()
                .putBoolean("FAB_WEB_DIALOG_SHOW", true).commit();
        Robolectric.buildActivity(ImageSelectActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
