/*
 * Turns seek bar progress into a tint on the shared full-screen image, with 100 as the neutral
 * point: above it the image brightens under white, below it darkens under black.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.SeekBar;

import com.az.birthdayphotoframes.activitys.FullImageDisplay;

/**
 * Handle brightness changes in FullImageDisplay activity.
 */
public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final PorterDuffColorFilter filter;

        // At 150 the white overlay gets alpha (50*255/100)=127, at 100 alpha is 0 and nothing
        // shows, and at 200 alpha reaches 255.
        if (progress >= 100) {
            // to change brightness to white
            final int value = (progress - 100) * 255 / 100;

            filter = new PorterDuffColorFilter(
                    Color.argb(value, 255, 255, 255),
                    PorterDuff.Mode.SRC_OVER
            );

        } else {

            // Progress 50 gives black at alpha 127 and progress 0 gives 255; SRC_ATOP keeps the
            // black inside the image's own opaque pixels.
            final int value = (100 - progress) * 255 / 100;

            filter = new PorterDuffColorFilter(
                    Color.argb(value, 0, 0, 0),
                    PorterDuff.Mode.SRC_ATOP
            );
        }

        // The filter goes on the static image view and replaces whatever filter was set before.
        FullImageDisplay.gestureImage.setColorFilter(filter);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
