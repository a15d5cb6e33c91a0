/*
 * Lists saved images with spacing for a two-column grid. onCreate sets up the toolbar and a
 * GridSpacingDecoration built from spanCount, spacing and includeEdge. It then checks image access
 * for the API level. If access is held, GalleryLoadTask starts at once; otherwise access is
 * requested with code 1, and onRequestPermissionsResult starts the task on grant. When online, the
 * bottom container gets a banner on the Google path or a native ad otherwise.
 */
package com.az.birthdayphotoframes.activitys;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.gallery.SavedImagesAdapter;
import app.listeners.GalleryLoadTask;

import adloaders.NativeAdLoader;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;

import java.io.File;
import java.util.ArrayList;

import decoration.GridSpacingDecoration;

import config.AdConfigHelper;

public class SaveActivity extends AppCompatActivity {
    /**
     * This value, spacing and spanCount only feed the GridSpacingDecoration in onCreate.
     */
    public final boolean includeEdge = true;
    public File[] savedFiles;
    public final int spacing = 20;
    public final int spanCount = 2;
    public Toolbar toolbar;
    public SavedImagesAdapter imageAdapter;
    public ArrayList savedImages = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));
        // Stays false whenever a request is launched, so the task runs either here or from the
        // permission callback, not both.
        boolean permissionGranted = false;
        // From API 33 it checks READ_MEDIA_IMAGES; below, WRITE_EXTERNAL_STORAGE, and both
        // branches share request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
            }

        } else {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        if (permissionGranted) {
            new GalleryLoadTask(this).execute(new Void[0]);
        }
        LinearLayout linearLayout = findViewById(R.id.ad_view_container);
        if (MyApplication.instance.isInternetConnected()) {
            if (AdConfigHelper.getBoolean(SaveActivity.this, "IS_GOOGLE_ADS")) {
                // The container is made visible only on the banner path; the native loader
                // receives it as it is.
                linearLayout.setVisibility(View.VISIBLE);
                AdManager.loadBanner(this, linearLayout);
            } else {
                new NativeAdLoader(SaveActivity.this,linearLayout);
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // super handles the back press as usual, and the slide animation then replaces the default
        // exit transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate goes through onBackPressed, so it also gets the slide
        // animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: READ_MEDIA_IMAGES from API 33 and
        // READ_EXTERNAL_STORAGE below, matching the order of the arrays requested in onCreate. A
        // denial or an empty result leaves the grid unloaded.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new GalleryLoadTask(this).execute(new Void[0]);
            }
        }
    }
}
