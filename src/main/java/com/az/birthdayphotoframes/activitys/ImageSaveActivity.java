/*
 * Shows the image stored at FullImageDisplay.savedFile and lets the user share it. onCreate
 * decodes that file once into bitmap and shows it. It routes the four share buttons to onClick,
 * which passes a tag to shareImage. shareImage publishes the bitmap to the device gallery and
 * wraps its URI in an ACTION_SEND intent. For three of the tags it pins a target app package, then
 * opens a chooser through startActivityLogged. When online, a native ad fills the placeholder,
 * loaded by the provider that the IS_GOOGLE_ADS config flag selects.
 */
package com.az.birthdayphotoframes.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.safedk.android.utils.Logger;

import ads.AppLovinNativeAdHelper;

import config.AdConfigHelper;

public class ImageSaveActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView previewImage;
    public RelativeLayout facebookButton;
    public RelativeLayout instagramButton;
    public RelativeLayout whatsappButton;
    public RelativeLayout shareButton;
    /**
     * Decoded once in onCreate and reused by every shareImage call, so each share sends the same
     * pixels.
     */
    public Bitmap bitmap;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_save_activity);
        previewImage = findViewById(R.id.img_save);
        facebookButton = findViewById(R.id.rl_facebook);
        instagramButton = findViewById(R.id.rl_intagram);
        whatsappButton = findViewById(R.id.rl_whatsapp);
        shareButton = findViewById(R.id.rl_share);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // FullImageDisplay.savedFile is static and must already point at the saved image before
        // this activity starts; decodeFile is given no options, so the file is decoded at its full
        // size.
        bitmap = BitmapFactory.decodeFile(FullImageDisplay.savedFile.getAbsolutePath());
        previewImage.setImageBitmap(bitmap);

        FrameLayout adContainerView = findViewById(R.id.fl_adplaceholder);
        TextView text_Ad_Loading = findViewById(R.id.tvAdisLoading);
        // The ad is skipped entirely when offline; both loaders get the same container and loading
        // label.
        if (MyApplication.instance.isInternetConnected()) {
            if (AdConfigHelper.getBoolean(ImageSaveActivity.this, "IS_GOOGLE_ADS")) {
                MyApplication.instance.adManager.loadNative(ImageSaveActivity.this, adContainerView, text_Ad_Loading);
            } else {
                new AppLovinNativeAdHelper(ImageSaveActivity.this,adContainerView,text_Ad_Loading);
            }
        }
    }

    public final void shareImage(String social) {
        try {
            // Each call adds a new gallery entry titled temp and shares its content URI, so
            // repeated shares leave repeated entries.
            Uri photoUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "temp", null));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, photoUri);
            // Three tags fix the target app's package; the share tag matches none of them, so the
            // chooser is left open to every app that accepts an image/png send.
            if (social.equals("instagram")) {
                intent.setPackage("com.instagram.android");
            } else if (social.equals("whatsapp")) {
                intent.setPackage("com.whatsapp");
            } else if (social.equals("facebook")) {
                intent.setPackage("com.facebook.katana");
            }
            // Any exception in this block, including a null result from insertImage reaching
            // Uri.parse, ends the share; its stack trace is printed.
            startActivityLogged(ImageSaveActivity.this, Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_facebook:
                shareImage("facebook");
                break;
            case R.id.rl_intagram:
                shareImage("instagram");
                break;
            case R.id.rl_share:
                shareImage("share");
                break;
            case R.id.rl_whatsapp:
                shareImage("whatsapp");
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always opens ImageSelectActivity and finishes this one, with the left and right
        // slide animation.
        startActivityLogged(this, new Intent(this, ImageSelectActivity.class));
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate goes through the same back handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs a fixed debug line, skips a null intent, and otherwise starts the intent from the given
     * context; it is static, so a caller needs only a Context.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
