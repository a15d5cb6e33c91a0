/*
 * Handles a tap on a frame folder: it lists the asset files inside that folder, wraps each one as
 * a frame item, and shows them through a sticker adapter in a dialog attached to the host's
 * display activity. The display's item list and adapter are replaced on every tap, before the
 * dialog is built. A dialog is only attached when none is already present in the container, and
 * the new holder is then stored in a static field of the display activity.
 */
package app.gallery;

import android.view.View;
import android.view.ViewGroup;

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
        FullImageDisplay display = this.host.display;
        display.frameItems = new ArrayList();
        try {

            // Asset names are relative to the folder, so an empty folder gives an empty list and
            // an empty dialog; an IOException skips the whole dialog.
            String[] assetNames = display.assetManager.list(item.folder);

                for (int i = 0; i < assetNames.length; i++) {
                    FrameItem asset = new FrameItem(assetNames[i], item.folder);
                    display.frameItems.add(asset);

                }

            display.stickerAdapter = new StickerAdapter(display, display.frameItems);

            DialogBuilder builder = new DialogBuilder(display);

            StickerAdapter adapter = display.stickerAdapter;

            if (adapter == null) {
                throw new NullPointerException("Adapter may not be null");
            }

            builder.adapter = adapter;
            int[] margins = builder.margins;
            margins[0] = 0;
            margins[1] = 170;
            margins[2] = 0;
            margins[3] = 0;

            builder.style = new ViewStyle();
            builder.expanded = true;

            builder.style.setBackgroundResource(R.color.dailog);

            AdHolder holder = new AdHolder(builder);

            ViewGroup container = holder.container;

            View existing = container.findViewById(R.id.dialogplus_outmost_container);

            // Checking for the dialog's outermost id keeps a second tap from stacking another
            // dialog, although the item list and adapter have already been swapped by then.
            boolean alreadyAdded = existing != null;

            if (alreadyAdded) {
                return;
            }

            FullImageDisplay.adHolder = holder;

            container.addView(holder.root);

            final View contentView = holder.view;

            contentView.startAnimation(holder.inAnimation);
            contentView.requestFocus();
            DismissListener dismissListener = new DismissListener(holder, 0);
            holder.contentHolder.setDismissListener(dismissListener);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
