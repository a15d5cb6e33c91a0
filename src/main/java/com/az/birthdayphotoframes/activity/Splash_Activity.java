package com.az.birthdayphotoframes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.az.birthdayphotoframes.Singleton.MyApplication;

import app.alert.ActionRunnable;
import app.remote.RemoteStore;

public class Splash_Activity extends AppCompatActivity {
    MyApplication app;
    int splashDelay = 3000;
    /**
     * The remote config, set by the fetch (ActionRunnable kind 2) and read by TaskCompleteHandler.
     */
    public RemoteStore remoteConfig;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);
        this.app = (MyApplication) getApplication();
        // The splash window extends past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Online, the remote config fetch opens home when it completes (TaskCompleteHandler
        // mode 0); offline, the runnable below does.
        if (this.app.isInternetConnected()) {
            new ActionRunnable(this, 2).run();
            return;
        }
        // After splashDelay ms (3000 = 3 s) the next screen opens and the splash finishes, so Back
        // does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back during the delay already left the splash; nothing opens then.
                if (Splash_Activity.this.isFinishing()) {
                    return;
                }
                Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, ImageSelectActivity.class));
                if (Splash_Activity.this.app.adManager != null) {
                    Splash_Activity.this.app.adManager.showAd(Splash_Activity.this);
                }
                Splash_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_in);
                Splash_Activity.this.finish();
            }
        }, splashDelay);
    }
}
