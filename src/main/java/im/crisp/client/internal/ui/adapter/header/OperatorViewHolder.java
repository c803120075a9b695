/*
 * Draws one operator row, either as an avatar or as a round count badge in the theme colour.
 */
package im.crisp.client.internal.ui.adapter.header;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.cache.ImageCache;
import im.crisp.client.internal.data.Person;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.ThemeUtils;

public final class OperatorViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatTextView moreText;
    private final AppCompatImageView avatar;

    public OperatorViewHolder(@NonNull View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.image_operator);
        moreText = itemView.findViewById(R.id.text_more);
    }

    public final void showOperator(@NonNull Person person) {
        // Both views have their visibility set on every call because a recycled holder may last
        // have shown the other kind of row.
        moreText.setVisibility(View.GONE);
        avatar.setVisibility(View.VISIBLE);
        // 32 dp is converted to pixels and truncated to int before being handed to the image cache
        // with the person.
        final int avatarSize = (int) DisplayUtils.dpToPx(32);
        ImageCache.getInstanceDefault().displayOperatorAvatar(avatar, avatarSize, person);
    }

    public final void showMoreCount(int count) {
        avatar.setVisibility(View.GONE);
        moreText.setVisibility(View.VISIBLE);
        moreText.setText(count + "+");
        // The badge background is rebuilt on each call from the current theme colour.
        moreText.setBackgroundDrawable(
                new RoundedDrawable(ThemeUtils.ThemeColor.getThemeColor().getShade600(), 32)
        );
    }
}
