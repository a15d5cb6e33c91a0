package app.listeners;

import android.content.DialogInterface;

/**
 * Dummy DialogInterface.OnClickListener for color picker cancel action in FullImageDisplay activity.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    /**
     * Cancel needs no action; AlertDialog dismisses itself when a button is tapped.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No action needed
    }
}
