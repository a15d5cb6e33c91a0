/*
 * Shows the images saved in the folder named after the app as a two-column grid, newest first,
 * with a banner ad below it. onCreate binds the views and starts LoadImagesTask. The task's
 * background step checks the storage permission, lists and sorts the folder and fills imageList.
 * Its post-execute step, on the main thread, builds the adapter over that list. If permission is
 * missing, the request goes out and onRequestPermissionsResult runs the task again once read
 * access is granted.
 */
package com.az.birthdayphotoframes.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import photo.frames.app.adapter.ImageAdapter;
import app.model.ImageItem;
import photo.frames.app.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class SaveActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Holds the folder listing, sorted newest first by the task; it stays null until a task gets
     * past the directory check.
     */
    File[] files;
    Toolbar toolbar;
    ImageAdapter adapter;
    /**
     * Null until a task passes the permission check; onPostExecute turns a null list into an empty
     * one, so the adapter always receives a list.
     */
    ArrayList<ImageItem> imageList;

    private void initViews() {
        this.recyclerView = findViewById(R.id.recyclerview);
        this.toolbar = findViewById(R.id.toolbar);
    }

    public void loadBannerAd() {
        // The placement ID comes from a string resource, and the view is attached to its container
        // before the ad is loaded.
        AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.adView)).addView(adView);
        adView.loadAd();
    }

    /**
     * The path reaches the fragment as its "PATH" argument. The fragment is added over
     * contain_layout rather than replacing it, and is pushed on the back stack under its class
     * name so Back removes it. Any failure is only printed.
     */
    public void showFragment(Fragment fragment, String path) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("PATH", path);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.contain_layout, fragment);
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 permissions are granted at install, so true is returned. Otherwise a missing
     * read permission triggers a request for read and write with code 1 and returns false, and the
     * answer arrives in onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        return true;
    }

    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... params) {
            // Without permission imageList keeps its old value, which is null on a first run, and
            // the grid shows empty.
            if (!SaveActivity.this.checkStoragePermission()) {
                return null;
            }
            SaveActivity.this.imageList = new ArrayList<ImageItem>();
            File file = new File(PathUtils.getPath(SaveActivity.this.getString(R.string.app_name)));
            // A folder that does not exist yet leaves the new list empty.
            if (!file.isDirectory()) {
                return null;
            }
            // listFiles returns null if the directory cannot be read; that too gives an empty list.
            SaveActivity.this.files = file.listFiles();
            if (SaveActivity.this.files == null) {
                return null;
            }
            // Newest files first
            Arrays.sort(SaveActivity.this.files, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    // The comparator compares rather than subtracts, so large gaps between
                    // timestamps cannot overflow. For example, lhs modified at 200 and rhs at 100
                    // gives -1, so lhs sorts first.
                    return ((File) lhs).lastModified() > ((File) rhs).lastModified() ? -1 : ((File) lhs).lastModified() < ((File) rhs).lastModified() ? 1 : 0;
                }
            });
            int i = 0;
            while (true) {
                if (i >= SaveActivity.this.files.length) {
                    break;
                }
                // Every entry is added by its absolute path, without filtering by type.
                SaveActivity.this.imageList.add(new ImageItem(SaveActivity.this.files[i].getAbsolutePath()));
                i++;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            if (SaveActivity.this.imageList == null) {
                SaveActivity.this.imageList = new ArrayList<ImageItem>();
            }
            // Each run sets a new layout manager and adapter, so a rerun after the permission is
            // granted replaces the earlier grid.
            SaveActivity.this.recyclerView.setLayoutManager(new GridLayoutManager(SaveActivity.this,  2));
            SaveActivity.this.adapter = new ImageAdapter(SaveActivity.this, SaveActivity.this.imageList);

            SaveActivity.this.recyclerView.setAdapter(SaveActivity.this.adapter);
            SaveActivity.this.adapter.refresh();
            SaveActivity.this.imageList.size();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(SaveActivity.this);
            this.progressDialog.setMessage("Please Wait..." );
            // The dialog cannot be dismissed while the listing runs.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }

    public void loadImages() {
        // A new task is made on each call because an AsyncTask instance can execute only once.
        new LoadImagesTask().execute(new Void[0]);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.save_activity);
        initViews();
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        }
        this.toolbar.setTitle("Album");
        new LoadImagesTask().execute(new Void[0]);
        loadBannerAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts as Back, which pops a fragment shown by showFragment or
        // closes the activity.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 1) {
            return;
        }
        // Only the first result, the read permission, decides whether the task runs again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new LoadImagesTask().execute(new Void[0]);
        }
    }
}
