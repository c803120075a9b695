/*
 * Shows one smiley image per row. When the image is tapped, it publishes that smiley on the shared
 * EventBus instance, where listeners such as ChatFragment's socket listener react to it.
 */
package im.crisp.client.internal.ui.adapter.smileys;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.utils.Smiley;

public final class SmileyViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatImageView imageView;

    public SmileyViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image_smiley);
    }

    private static void sendSmiley(Smiley smiley, View v) {
        EventBus.getInstance().dispatchSmiley(smiley);
    }

    /**
     * Each bind replaces both the image and the click listener, so a recycled row always sends the
     * smiley it currently shows.
     */
    public final void bind(final Smiley smiley) {
        imageView.setImageResource(smiley.getDrawableResId());

        imageView.setOnClickListener((View v) -> sendSmiley(smiley, v));
    }
}
