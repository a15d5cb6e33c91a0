package tasks;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the sticker library's posted add (kind 1): adds the sticker once the view has run
 * its layout.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final StickerView stickerView;
    public final Sticker sticker;
    public final int position;

    public DeferredAction(int kind, StickerView stickerView, Sticker sticker, int position) {
        this.kind = kind;
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        this.stickerView.addSticker(this.sticker, this.position);
    }
}
