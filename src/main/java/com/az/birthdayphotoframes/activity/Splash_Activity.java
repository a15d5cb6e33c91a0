package com.az.birthdayphotoframes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.ImageSelectActivity;
import com.az.birthdayphotoframes.Singleton.MyApplication;

public class Splash_Activity extends AppCompatActivity {
    MyApplication app;
    int splashDelay = 3000;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_activity);
        this.app = (MyApplication) getApplication();
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, letting the splash window
        // extend past the screen decorations.
        getWindow().setFlags(512, 512);
        // After splashDelay ms (3000 = 3 s) the next screen opens and the splash finishes, so Back
        // does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Splash_Activity.this.startActivity(new Intent(Splash_Activity.this, ImageSelectActivity.class));
                Splash_Activity.this.app.adManager.showAd(Splash_Activity.this);
                Splash_Activity.this.overridePendingTransition(R.anim.slide_in, R.anim.slide_in);
                Splash_Activity.this.finish();
            }
        }, splashDelay);
    }
}
