/*
 * Writes three empty files into the app's picture folder with modification times out of name
 * order. It opens SaveActivity and waits, up to about three seconds, for the adapter that the
 * activity creates asynchronously. It then checks the listed order and that the banner container
 * holds exactly one view.
 */
package com.az.birthdayphotoframes.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.LinearLayout;

import com.az.birthdayphotoframes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.frames.app.util.PathUtils;

/** The album lists the saved files newest first, with the banner below. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Test
    public void listsSavedFilesNewestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(PathUtils.getPath(app.getString(R.string.app_name)));
        dir.mkdirs();
        // Names are listed in neither time order nor alphabetical order, so only a sort by
        // modification time can produce the expected list.
        String[] names = {"old.png", "newest.png", "middle.png"};
        // Milliseconds since the epoch: newest.png gets 3,000,000, middle.png 2,000,000 and
        // old.png 1,000,000.
        long[] times = {1_000_000L, 3_000_000L, 2_000_000L};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            file.createNewFile();
            file.setLastModified(times[i]);
        }

        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // Up to 300 rounds of idle plus a 10 ms sleep, because the adapter is only set once
        // background loading posts back.
        for (int i = 0; i < 300 && activity.adapter == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            shown.add(new File(activity.adapter.list.get(i).path).getName());
        }
        assertEquals(List.of("newest.png", "middle.png", "old.png"), shown);
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adView)).getChildCount());
    }
}
