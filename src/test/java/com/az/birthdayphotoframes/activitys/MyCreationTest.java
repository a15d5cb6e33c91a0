/*
 * Tests the My creation screen against Robolectric's MediaStore. Pictures are inserted under
 * DCIM/<app_name> with chosen DATE_TAKEN values, and the screen is started after the grid adapter
 * appears. Rows are reached only after a forced layout gives the RecyclerView a size. The tests
 * check that the grid (savedImages), MyApplication.instance.imagePaths and the store name the same
 * pictures in the same order through deletes. They also cover opening a thumbnail in
 * FolderFragment, and an empty folder reached only after a permission request and grant.
 */
package com.az.birthdayphotoframes.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.FolderFragment;
import app.model.ImageItem;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.TestMediaStore;
import com.az.birthdayphotoframes.Singleton.MyApplication;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My creation lists, shares, opens and deletes the saved pictures. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same relative path is used when inserting in save and, with LIKE wildcards, when
     * filtering in storeNames.
     */
    private final String folder = Environment.DIRECTORY_DCIM + "/" + app.getString(R.string.app_name);

    /** Saves a picture into DCIM/<app_name> through MediaStore, as the editor does. */
    private void save(String name, long dateTaken) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Display names of the store's pictures in the app folder, or of one URI. */
    private List<String> names(Uri uri, String selection, String[] args) {
        List<String> names = new ArrayList<>();
        // With a single-item URI and a null selection, the cursor holds only that item's row, or
        // none once it is deleted.
        try (Cursor c = app.getContentResolver().query(uri, new String[]{"_display_name"}, selection, args, null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    private List<String> storeNames() {
        // The % on both sides also matches a stored relative path that has a trailing slash added
        // after the folder name.
        return names(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "relative_path like ?", new String[]{"%" + folder + "%"});
    }

    /** Starts My creation and waits until the grid is filled and laid out. */
    private SaveActivity start() throws Exception {
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        idleUntil(activity);
        return activity;
    }

    private void idleUntil(SaveActivity activity) throws Exception {
        // Polls at most 300 times, about 3 s with the 10 ms sleeps, and stops as soon as the
        // adapter is set. If it is never set, the later asserts fail rather than this loop.
        for (int i = 0; i < 300 && activity.recyclerView.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The grid is laid out even when it is already filled, because rows exist only after a
        // measure and layout.
        layout(activity.recyclerView);
    }

    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric the view has no size of its own, so it is given a fixed 1080×2400.
        // Without that, no view holders are bound and row() would fail with a null holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
    }

    private static View row(SaveActivity activity, int position, int id) {
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsSharesAndDeletesSavedPictures() throws Exception {
        // The permission is granted before start, so the screen loads at once instead of asking,
        // unlike emptyFolderGivesEmptyGridAfterGrant.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        save("b.png", 2000);
        save("a.png", 1000);
        // Inserted in the order b, a, c with DATE_TAKEN 2000, 1000 and 3000.
        save("c.png", 3000);
        SaveActivity activity = start();
        RecyclerView.Adapter adapter = activity.recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, MyApplication.instance.imagePaths.size());
        // The expected order a, b, c follows the DATE_TAKEN values 1000, 2000, 3000, not the order
        // of insertion.
        assertAligned(activity, "a.png", "b.png", "c.png");

        row(activity, 0, R.id.relative).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting the middle one removes it from the store, the grid and imagePaths alike, and
        // the rows after it still act on their own picture.
        row(activity, 1, R.id.img_delete).performClick();
        // Lays out again after the delete so that position 1 is rebound to c.png before it is
        // clicked.
        layout(activity.recyclerView);
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, storeNames().size());
        assertAligned(activity, "a.png", "c.png");
        // Position 1 now holds c.png, so this delete leaves only a.png in the store and the grid.
        row(activity, 1, R.id.img_delete).performClick();
        assertEquals(List.of("a.png"), storeNames());
        assertAligned(activity, "a.png");
    }

    /** The grid, imagePaths and the store name the same pictures in the same order. */
    private void assertAligned(SaveActivity activity, String... expected) {
        List<String> shown = new ArrayList<>();
        List<String> stored = new ArrayList<>();
        // The loop is bounded by the grid's size, so an imagePaths list that is shorter throws
        // here and one that is longer goes unchecked.
        for (int i = 0; i < activity.savedImages.size(); i++) {
            shown.add(new File(((ImageItem) activity.savedImages.get(i)).path).getName());
            // imagePaths holds content URI strings. Querying each one gives its display name, or
            // nothing if that picture has left the store, which would make stored shorter than
            // shown.
            stored.addAll(names(Uri.parse((String) MyApplication.instance.imagePaths.get(i)), null, null));
        }
        assertEquals(List.of(expected), shown);
        assertEquals(List.of(expected), stored);
    }

    @Test
    public void thumbnailOpensFullViewWhoseButtonReturns() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        save("one.png", 1000);
        SaveActivity activity = start();
        // Clicking the thumbnail is expected to put a FolderFragment in contain_layout, with the
        // row's path under the argument "PATH".
        row(activity, 0, R.id.img_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.contain_layout);
        assertTrue(fragment instanceof FolderFragment);
        assertEquals(((ImageItem) activity.savedImages.get(0)).path, fragment.requireArguments().getString("PATH"));
        assertNotNull(((ImageView) fragment.requireView().findViewById(R.id.img_full)).getDrawable());

        fragment.requireView().findViewById(R.id.btn_back).performClick();
        // The back button restarts SaveActivity and finishes the current instance, rather than
        // only removing the fragment.
        assertEquals(SaveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderGivesEmptyGridAfterGrant() throws Exception {
        TestMediaStore store = TestMediaStore.install();
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission, the screen asks with request code 1 and sets no adapter.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.recyclerView.getAdapter());

        // The grant is made in the shadow first, so that any permission check the callback makes
        // also passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(activity);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(MyApplication.instance.imagePaths.isEmpty());
        // The store's cursor is closed once the list is built.
        assertEquals(1, store.cursors.size());
        assertTrue(store.cursors.get(0).isClosed());
    }
}
