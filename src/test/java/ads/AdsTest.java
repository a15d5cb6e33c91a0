/*
 * Robolectric tests that write the ad network choice and unit ids into the BirthdayPhotoApp
 * preferences, then build the home, saved and My creation screens and check which ad views fill
 * their placeholders. They also check that an interstitial shows only once the stored last-ad time
 * is older than app.adInterval, that each dismissed or hidden ad is replaced by a newly loaded
 * one, and that empty ids request nothing. After each step the main looper is idled, so queued
 * load and show callbacks run before the assertions.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.az.birthdayphotoframes.activitys.FullImageDisplay;
import com.az.birthdayphotoframes.activitys.ImageSaveActivity;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.az.birthdayphotoframes.activitys.SaveActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.imaging.MultiModeDelegate;

/** The ads, through the SDK stand-ins, in the places the screens give them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MyApplication app;

    @Before
    public void setUp() {
        // The cast to MyApplication gives the tests access to adManager, appOpenAdManager and
        // adInterval.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Grants the storage, media and notification permissions up front, so the screens built
        // below already hold them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS);
        // savedFile is static and outlives a single test, so each test sets it again to a path in
        // the app's cache folder.
        FullImageDisplay.savedFile = new File(app.getCacheDir(), "saved.png");
    }

    /** Chooses the network and gives every ad unit the same id ("" turns them all off). */
    private void settings(boolean google, String id) {
        // These are the same preferences and keys that AdConfigHelper reads; IS_GOOGLE_ADS chooses
        // the network, and every unit key gets the same id.
        SharedPreferences.Editor editor = app.getSharedPreferences("BirthdayPhotoApp", 0).edit()
                .putBoolean("IS_GOOGLE_ADS", google);
        for (String key : new String[]{"APP_OPEN", "ADX_BANNER", "ADX_NATIVE", "ADX_INTERSTITIAL",
                "APPLOVIN_BANNER", "APPLOVIN_NATIVE", "APPLOVIN_INTERSTITIAL"}) {
            editor.putString(key, id);
        }
        editor.commit();
        // A new AdManager is built so that it loads with the ids just stored; the AppLovin ads
        // checked below are held by each screen instead (home.adLoader,
        // editor.interstitialLoader).
        if (google) {
            app.adManager = new AdManager(app);
        }
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so ad callbacks posted there have fired
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastAdTime() {
        // LAST_AD_LOAD_TIME is kept as a string of epoch milliseconds, and null means no
        // interstitial has been shown yet.
        return app.getSharedPreferences("BirthdayPhotoApp", 0).getString("LAST_AD_LOAD_TIME", null);
    }

    private void setLastAdTime(long time) {
        app.getSharedPreferences("BirthdayPhotoApp", 0).edit().putString("LAST_AD_LOAD_TIME", "" + time).commit();
    }

    private ImageSelectActivity home() {
        ImageSelectActivity home = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        idle();
        return home;
    }

    private static View exitAd(ImageSelectActivity home) {
        // The exit dialog's placeholder holds one child: a native ad view when an ad loaded, or
        // the tvAdisLoading view when none did.
        return ((FrameLayout) home.exitDialog.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
    }

    private static ImageSaveActivity savedScreen() {
        ImageSaveActivity saved = Robolectric.buildActivity(ImageSaveActivity.class).setup().get();
        idle();
        return saved;
    }

    private static View savedScreenAd(ImageSaveActivity saved) {
        // On the saved screen the placeholder stays empty when no ad loads, so getChildAt(0)
        // returns null.
        return ((FrameLayout) saved.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
    }

    private static LinearLayout myCreationBanner() {
        SaveActivity creation = Robolectric.buildActivity(SaveActivity.class).setup().get();
        idle();
        return creation.findViewById(R.id.ad_view_container);
    }

    private static void openMyCreation(ImageSelectActivity home) {
        home.findViewById(R.id.btn_my_creation).performClick();
        // getNextStartedActivity also removes the intent it returns, so each call checks only the
        // start caused by this click.
        assertEquals(SaveActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idle();
    }

    @Test
    public void googleAdsFillExitDialogSavedScreenAndMyCreation() {
        settings(true, "unit");
        // With the Google network the application-wide AdManager already holds a loaded
        // interstitial before any screen is built.
        InterstitialAd first = app.adManager.interstitialAd;
        assertNotNull(first);

        ImageSelectActivity home = home();
        assertTrue(exitAd(home) instanceof NativeAdView);
        ImageSaveActivity saved = savedScreen();
        assertTrue(savedScreenAd(saved) instanceof NativeAdView);
        // The loading text is hidden once a native ad has filled the placeholder.
        assertEquals(View.GONE, saved.findViewById(R.id.tvAdisLoading).getVisibility());

        // No ad shown yet, so the interval has passed: the interstitial shows, is dismissed and
        // the next one is loaded.
        openMyCreation(home);
        assertNotNull(lastAdTime());
        assertNotNull(app.adManager.interstitialAd);
        // A different instance proves that the shown ad was replaced rather than kept.
        assertNotSame(first, app.adManager.interstitialAd);

        LinearLayout banner = myCreationBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdView adView = (AdView) banner.getChildAt(0);
        // The AdView holds a single child once its banner has loaded.
        assertEquals(1, adView.getChildCount());
    }

    @Test
    public void appLovinFillsTheSamePlacesAndReloadsItsInterstitial() {
        settings(false, "unit");
        ImageSelectActivity home = home();
        assertTrue(exitAd(home) instanceof MaxNativeAdView);
        ImageSaveActivity saved = savedScreen();
        assertTrue(savedScreenAd(saved) instanceof MaxNativeAdView);
        assertEquals(View.GONE, saved.findViewById(R.id.tvAdisLoading).getVisibility());

        // Here the interstitial belongs to the home screen's adLoader, not to the application.
        MaxInterstitialAd first = home.adLoader.interstitialAd;
        // Ready before the click, so the click is the moment it gets shown.
        assertTrue(first.isReady());
        openMyCreation(home);
        // Hidden: the time is stored and a fresh interstitial is loaded and ready.
        assertNotNull(lastAdTime());
        assertNotSame(first, home.adLoader.interstitialAd);
        assertTrue(home.adLoader.interstitialAd.isReady());

        LinearLayout banner = myCreationBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void emptyIdsRequestNothing() {
        // Empty ids start no requests: there is no interstitial and no app-open ad, isLoading
        // stays false, and the banner container has no children.
        settings(true, "");
        assertNull(app.adManager.interstitialAd);
        ImageSelectActivity home = home();
        assertEquals(R.id.tvAdisLoading, exitAd(home).getId());
        assertNull(savedScreenAd(savedScreen()));
        assertNull(app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isLoading);
        assertEquals(0, myCreationBanner().getChildCount());

        // The same checks for the AppLovin network; its interstitial field on the home screen
        // stays null.
        settings(false, "");
        home = home();
        assertEquals(R.id.tvAdisLoading, exitAd(home).getId());
        assertNull(home.adLoader.interstitialAd);
        assertNull(savedScreenAd(savedScreen()));
        assertEquals(0, myCreationBanner().getChildCount());
    }

    @Test
    public void interstitialShowsOnlyPastTheInterval() {
        settings(true, "unit");
        ImageSelectActivity home = home();
        InterstitialAd loaded = app.adManager.interstitialAd;

        // recent falls 5000 ms short of one full interval ago, so the click must not show the ad:
        // the same instance stays and the stored time is unchanged.
        long recent = System.currentTimeMillis() - app.adInterval + 5000;
        setLastAdTime(recent);
        openMyCreation(home);
        assertSame(loaded, app.adManager.interstitialAd);
        assertEquals("" + recent, lastAdTime());

        // A time 1000 ms beyond the interval lets the ad show, so it is replaced and the stored
        // time moves past recent.
        setLastAdTime(System.currentTimeMillis() - app.adInterval - 1000);
        openMyCreation(home);
        assertNotSame(loaded, app.adManager.interstitialAd);
        assertTrue(Long.parseLong(lastAdTime()) > recent);
    }

    @Test
    public void dismissedAdsAreReplaced() throws Exception {
        // The splash's showAd: dismissal stores the time and loads the next interstitial.
        settings(true, "unit");
        ActivityController<ImageSelectActivity> controller = Robolectric.buildActivity(ImageSelectActivity.class).setup();
        idle();
        InterstitialAd shown = app.adManager.interstitialAd;
        // showAd is called directly with the activity, the same way the splash calls it.
        app.adManager.showAd(controller.get());
        idle();
        assertNotNull(lastAdTime());
        assertNotNull(app.adManager.interstitialAd);
        assertNotSame(shown, app.adManager.interstitialAd);

        // The app-open ad: coming to the foreground loaded it, the next time shows it; once it is
        // dismissed the next one is loaded.
        AppOpenAd appOpen = app.appOpenAdManager.appOpenAd;
        assertNotNull(appOpen);
        // Pausing, stopping and starting the activity sends the app to the background and back,
        // which shows the loaded app-open ad; isShowing stays true until the looper runs its
        // dismissal.
        controller.pause().stop().start();
        assertTrue(app.appOpenAdManager.isShowing);
        idle();
        assertFalse(app.appOpenAdManager.isShowing);
        assertNotNull(app.appOpenAdManager.appOpenAd);
        assertNotSame(appOpen, app.appOpenAdManager.appOpenAd);

        // The editor's AppLovin interstitial: once hidden, AdLoadListener stores the time and
        // loads the next one.
        settings(false, "unit");
        // Storing 0 lets the later check show that hiding the ad wrote a new time.
        setLastAdTime(0);
        File photo = new File(app.getCacheDir(), "photo.png");
        photo.createNewFile();
        // The editor is built with selectedImageUri pointing at an existing empty file in the
        // cache folder.
        ImageSelectActivity.selectedImageUri = Uri.fromFile(photo);
        FullImageDisplay editor = Robolectric.buildActivity(FullImageDisplay.class).setup().get();
        idle();
        MaxInterstitialAd editorAd = editor.interstitialLoader.interstitialAd;
        // The ad is shown directly; after the idle, its hidden callback has run.
        editorAd.showAd();
        idle();
        assertTrue(Long.parseLong(lastAdTime()) > 0);
        assertNotSame(editorAd, editor.interstitialLoader.interstitialAd);
        assertTrue(editor.interstitialLoader.interstitialAd.isReady());
    }

    @Test
    public void appLovinLoadFailureIsNotReportedAsOpened() {
        List<String> events = new ArrayList<>();
        AdEventListener listener = new AdEventListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdOpened() { events.add("opened"); }
        };
        // A load failure passed through a delegate built with mode 5 must reach none of the
        // listener's three callbacks, not even onAdClosed.
        new MultiModeDelegate(new AppLovinInterstitialHelper(null, listener), 5).onAdLoadFailed("unit", () -> "No fill");
        assertTrue(events.isEmpty());
    }
}
