/*
 * Checks the splash screen's online start under Robolectric. Each test writes a properties file,
 * or writes none, and publishes its path in the remoteconfig.file system property. It then builds
 * Splash_Activity and idles the main looper until a start request appears. Finally it checks the
 * started screen, the values AdConfigHelper reads back and whether MyApplication holds an
 * adManager. The @After hook removes the property, so a file written by one test never reaches the
 * next, whatever order JUnit runs them in.
 */
package com.az.birthdayphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.az.birthdayphotoframes.activity.Splash_Activity;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import config.AdConfigHelper;

/** The splash, online, fetches the remote config, stores it and opens home once. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Idles the main looper until the condition holds (background work posts back to it). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idle plus a 10 ms real sleep, so roughly five seconds of wall
        // time. The sleep gives background threads time to post their results, and the main looper
        // only runs those posts when it is idled.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so a timeout fails here with a message
        // instead of handing the caller a missing result.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Points the remote-config stand-in at a temporary file with these lines. */
    static void remoteConfig(String... lines) throws Exception {
        // Each argument becomes one key=value line of the properties file, joined with newlines
        // and written as UTF-8; the file is removed when the JVM exits.
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), String.join("\n", lines).getBytes("UTF-8"));
        // The property is JVM-wide, and the tests set it before building the splash, so it is in
        // place when the fetch runs.
        System.setProperty("remoteconfig.file", file.getPath());
    }

    @After
    public void clearConfig() {
        System.clearProperty("remoteconfig.file");
    }

    /**
     * Peeks without consuming, then takes the intent off the queue, so a later null from
     * getNextStartedActivity can only mean a second start.
     */
    private static Intent launchAndAwaitHome(Splash_Activity splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash);
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void splashFetchesStoresValuesAndOpensHomeOnce() throws Exception {
        // The connection check has to answer true, otherwise the splash would take the offline
        // path covered by SplashOfflineTest.
        assertTrue(MyApplication.instance.isInternetConnected());
        // File keys and stored keys differ: the assertions below show fab_google_ad read as
        // IS_GOOGLE_ADS, fab_web_app_version as VERSION and fab_web_app_privacy_policy as PP.
        remoteConfig("fab_google_ad=true", "fab_web_dialog_show=true", "fab_web_app_version=2.0",
                "fab_web_app_privacy_policy=https://example.com/pp", "fab_web_dialog_title=Hello");
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        Intent home = launchAndAwaitHome(splash);
        assertEquals(ImageSelectActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(AdConfigHelper.getBoolean(splash, "IS_GOOGLE_ADS"));
        assertTrue(AdConfigHelper.getBoolean(splash, "FAB_WEB_DIALOG_SHOW"));
        assertEquals("2.0", AdConfigHelper.getString(splash, "VERSION", null));
        assertEquals("https://example.com/pp", AdConfigHelper.getString(splash, "PP", null));
        assertEquals("Hello", AdConfigHelper.getString(splash, "FAB_WEB_DIALOG_TITLE", null));
        // A key missing from the file reads as "".
        assertEquals("", AdConfigHelper.getString(splash, "FAB_WEB_DIALOG_URL", null));
        // Google ads chosen: the AdManager is built.
        assertNotNull(MyApplication.instance.adManager);

        // The offline 3-second runnable is not also started: home opens once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The first start was consumed above, so null here means nothing else was started in five
        // more simulated seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedFetchStillOpensHomeWithEmptyValues() throws Exception {
        // No remoteconfig.file: the fetch fails; values read as "" / false, no AdManager.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        Intent home = launchAndAwaitHome(splash);
        assertEquals(ImageSelectActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("", AdConfigHelper.getString(splash, "VERSION", null));
        assertFalse(AdConfigHelper.getBoolean(splash, "IS_GOOGLE_ADS"));
        // A failed fetch leaves the ads flag false, and no adManager is built, as the empty-values
        // path shows.
        assertNull(MyApplication.instance.adManager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
