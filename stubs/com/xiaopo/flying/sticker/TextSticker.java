/*
 * Sized to its laid-out text, unlike the library's TextSticker, which takes its size from a
 * background drawable and fits the text inside it.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Stand-in for the sticker library's TextSticker: text drawn with its paint and alignment;
 * updateText() lays it out after text or paint change.
 */
public class TextSticker extends Sticker {
    public String text = "";
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public StaticLayout layout;

    public TextSticker(Context context) {
        this.paint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
        updateText();
    }

    public void updateText() {
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(this.text, this.paint));
        this.layout = StaticLayout.Builder.obtain(this.text, 0, this.text.length(), this.paint, Math.max(1, width))
                .setAlignment(this.alignment).build();
    }

    @Override
    public int getWidth() {
        return this.layout.getWidth();
    }

    @Override
    public int getHeight() {
        return Math.max(1, this.layout.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        this.layout.draw(canvas);
        canvas.restore();
    }
}
