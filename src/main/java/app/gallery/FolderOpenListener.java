package app.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.dialog.AdHolder;
import app.dialog.DialogBuilder;
import app.dialog.DismissListener;
import app.dialog.ViewStyle;
import app.listeners.AdLoadListener;
import app.model.FrameItem;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.FullImageDisplay;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Opens a dialog listing the assets in the tapped item's folder.
 */
public final class FolderOpenListener implements View.OnClickListener {

    public final AdLoadListener host;
    public final FrameItem item;

    public FolderOpenListener(AdLoadListener host, FrameItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {


        FrameItem item = this.item;
        AdLoadListener listener = this.host;
        // Each click replaces the display's list with a new one.
        ArrayList fontNames = new ArrayList();
        FullImageDisplay context = listener.display;
        context.fontNames = fontNames;
        try {

            String path = item.folder;
            // Names come back relative to the folder. An empty folder yields an empty adapter and
            // an empty dialog.
            String[] fontFile = context.assetManager.list(path);

                for (int i = 0; i < fontFile.length; i++) {
                    // Each entry pairs one asset name with the folder it came from.
                    FrameItem font = new FrameItem(fontFile[i], item.folder);
                    context.fontNames.add(font);

                }

            context.stickerStyle = new StickerAdapter(context, context.fontNames);

            DialogBuilder param = new DialogBuilder(context);

            StickerAdapter adapter = context.stickerStyle;

            if (adapter == null) {
                throw new NullPointerException("Adapter may not be null");
            }

            param.adapter = adapter;
            int[] temp = param.margins;
            temp[0] = 0;
            // Only index 1 is non-zero (170). The other margins are set to 0 explicitly.
            temp[1] = 170;
            temp[2] = 0;
            temp[3] = 0;

            param.style = new ViewStyle();
            param.expanded = true;

            param.style.setBackgroundResource(R.color.dailog);

            AdHolder holder = new AdHolder(param);

            ViewGroup container = holder.container;

            int containerResId = R.id.dialogplus_outmost_container;

            View view2 = container.findViewById(containerResId);

            boolean alreadyAdded = view2 != null;

            // If the container already holds the dialog's outermost view, nothing is added, so
            // repeated taps do not stack dialogs.
            if (alreadyAdded) {
                return;
            }

            // Stored in a static field, so one holder is shared by all FullImageDisplay instances.
            FullImageDisplay.adHolder = holder;

            container.addView(holder.root);

            final View contentView = holder.view;

            Animation inAnimation = holder.inAnimation;
            contentView.startAnimation(inAnimation);
            contentView.requestFocus();
            DismissListener dismissListener = new DismissListener(holder, 0);
            holder.dismissHandler.setDismissListener(dismissListener);

        } catch (IOException e) {
            // If listing the assets fails, the error is only logged and no dialog is shown.
            e.printStackTrace();
        }
    }
}
