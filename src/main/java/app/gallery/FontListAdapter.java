package app.gallery;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.activitys.FullImageDisplay;

/**
 * The text dialog's font list (the system families). Tapping one makes it the font of the preview
 * and of the next text sticker.
 */
public final class FontListAdapter extends RecyclerView.Adapter {
    /**
     * The last font chosen; null (the default font) until one is tapped.
     */
    public static Typeface selectedTypeface;

    public final Context context;
    public final Typeface[] fonts = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF,
            Typeface.MONOSPACE, Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC)};

    public FontListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.fonts.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.font_item, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The typeface is captured at each bind, so a recycled row gets the click for its current
        // font.
        final Typeface typeface = this.fonts[position];
        ((TextView) holder.itemView).setTypeface(typeface);
        holder.itemView.setOnClickListener(view -> {
            // Kept static, so the choice survives the dialog being closed and reopened.
            selectedTypeface = typeface;
            // Requires the text dialog to be open, since showTextDialog sets previewText.
            FullImageDisplay.previewText.setTypeface(typeface);
        });
    }
}
