package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.alert.ActionListener;

import com.az.birthdayphotoframes.R;

/**
 * The folder dialog: an overlay laid over the activity's content (root, the outmost container)
 * holding the content view built by the builder's style. The caller adds root to container to
 * show it; dismiss() slides the content out and then removes the overlay.
 */
public final class AdHolder {
    public final ViewGroup container;
    public final View root;
    public final View overlayView;
    public final View view;
    public final ViewStyle contentHolder;
    public final Animation inAnimation;
    public final Animation outAnimation;
    public boolean attached;

    public AdHolder(DialogBuilder builder) {
        Activity activity = (Activity) builder.context;
        this.container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated against the container to get its layout params, but not attached; the caller
        // adds root.
        this.root = LayoutInflater.from(activity).inflate(R.layout.folder_dialog, this.container, false);
        this.overlayView = this.root;
        this.view = this.root.findViewById(R.id.dialogplus_content_container);
        // This cast holds only while the content container's parent in folder_dialog is a
        // FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.view.getLayoutParams();
        int[] margins = builder.margins;
        // The margins are pixels in left, top, right, bottom order, as setMargins takes them.
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        params.height = builder.expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        this.contentHolder = builder.style;
        ((ViewGroup) this.view).addView(this.contentHolder.createView(activity, builder.adapter));
        this.inAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in);
        this.outAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
    }

    /**
     * The overlay is removed when the out animation ends (ActionListener, then ActionRunnable).
     */
    public final void dismiss() {
        // Kind 1 makes the end of the slide-out remove the overlay.
        this.outAnimation.setAnimationListener(new ActionListener(this, 1));
        this.view.startAnimation(this.outAnimation);
    }
}
