/*
 * Writes a 40×30 PNG into the cache directory, hands it to the saved screen through
 * FullImageDisplay.savedFile and checks that the screen shows it. It then clicks each of the four
 * share buttons and checks that each one starts a chooser. Each chooser wraps an image/png
 * ACTION_SEND aimed at the expected package, and its stream URI can be opened. Last, it checks
 * that the up arrow opens ImageSelectActivity and closes this screen.
 */
package com.az.birthdayphotoframes.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.az.birthdayphotoframes.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The saved screen previews the saved picture, shares it and goes home. */
@RunWith(RobolectricTestRunner.class)
public class ImageSaveActivityTest {

    @Test
    public void previewsSharesAndGoesHome() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The static field is set before setup() so that a file is in place when the activity is
        // created and fills its preview.
        FullImageDisplay.savedFile = file;
        ImageSaveActivity activity = Robolectric.buildActivity(ImageSaveActivity.class).setup().get();
        // Runs the work posted to the main looper, so the image has been loaded before the
        // drawable is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) activity.findViewById(R.id.img_save)).getDrawable());
        ShadowActivity shadow = shadowOf(activity);

        int[] buttons = {R.id.rl_facebook, R.id.rl_intagram, R.id.rl_whatsapp, R.id.rl_share};
        // The generic share button is expected to leave the package unset (null), so the chooser
        // is not tied to one app.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click must start
            // exactly one activity for the next pass to see its own intent.
            Intent chooser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/png", send.getType());
            assertEquals(packages[i], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // A non-null stream shows that the URI resolves through the content resolver.
            assertNotNull(activity.getContentResolver().openInputStream(stream));
        }
        // Null here means the four clicks started nothing beyond their four choosers.
        assertNull(shadow.getNextStartedActivity());

        // The toolbar's up arrow takes the Back route: home opens and this screen closes.
        shadow.clickMenuItem(android.R.id.home);
        assertEquals(ImageSelectActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
