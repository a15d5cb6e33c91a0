/*
 * Holds process-wide state reached through the static instance: the ad managers, the saved image
 * list edited by the gallery screens and the interstitial spacing. onCreate starts both ad SDKs
 * and the app-open manager, then registers itself for activity callbacks, which it uses only to
 * count started activities so an app-open ad is offered when that count rises from zero.
 */
package com.az.birthdayphotoframes.Singleton;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ads.AdManager;
import app.ads.AdmobInitListener;
import app.ads.AppLovinInitListener;
import app.ads.AppOpenAdManager;
import app.ads.AsyncTaskCallable;
import config.AdConfigHelper;

/**
 * The Application: the shared ad objects, the saved image list and the online check.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate, which runs before any activity, so static readers find it set.
     */
    public static MyApplication instance;
    public AdManager adManager;
    public AppOpenAdManager appOpenAdManager;
    /**
     * DeleteClickListener removes entries from it by row position, in step with its adapter's
     * list.
     */
    public ArrayList imagePaths = new ArrayList();
    /**
     * Least time in milliseconds between two interstitials.
     */
    public long adInterval = 30000;
    /**
     * A single thread runs the lookups one at a time; a lookup that outlives the timeout keeps
     * that thread busy until it ends.
     */
    private final ExecutorService lookupExecutor = Executors.newSingleThreadExecutor();
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, new AdmobInitListener());
        // The mediation provider is set before initializeSdk so the SDK starts with it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk(new AppLovinInitListener());
        appOpenAdManager = new AppOpenAdManager(this);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Online when the host lookup of AsyncTaskCallable mode 0 answers within two seconds.
     */
    public boolean isInternetConnected() {
        try {
            // Blocks the caller for up to 2 seconds; a non-null result means online, while a
            // timeout, an interruption or a failed lookup throws and gives false.
            return lookupExecutor.submit(new AsyncTaskCallable(null, 0)).get(2, TimeUnit.SECONDS) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canShowAds() {
        // Ads are allowed whenever the connectivity check passes.
        return isInternetConnected();
    }

    /**
     * The app-open ad is offered each time the app comes to the foreground with Google ads chosen.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count: the first start goes 0 to 1 and offers the
        // ad, while moving between screens starts the new activity at count 1 before the old one
        // stops, so no ad.
        if (startedActivities++ == 0 && AdConfigHelper.getBoolean(this, "IS_GOOGLE_ADS")) {
            appOpenAdManager.showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count balanced with onActivityStarted, returning it to 0 when the app leaves
        // the foreground.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
