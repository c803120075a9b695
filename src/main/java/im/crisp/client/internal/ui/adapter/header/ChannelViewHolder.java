/*
 * Styles one header channel button: bind sets its icon, size and margins, then pressed and normal
 * tint lists for icon and background, and wires a tap to open the channel. Helpdesk channels get
 * inverted colours and an extra end margin compared with the others.
 */
package im.crisp.client.internal.ui.adapter.header;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.Channels.Channel;
import im.crisp.client.internal.data.Channels.ChannelType;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.ThemeUtils;
import androidx.core.widget.ImageViewCompat;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {

    private static final int ICON_SIZE = 30;
    private static final int MARGIN = 6;
    private static final int SELECTED_MARGIN = 4;
    private final AppCompatImageButton iconView;

    public ChannelViewHolder(@NonNull View view) {
        super(view);
        iconView = view.findViewById(R.id.image_channel);
    }

    public final void bind(@NonNull Activity activity, @NonNull Channel channel) {
        final int iconId = channel.getIconResId();

        // A resource id of 0 means the channel has no icon, so setImageResource is not called.
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        }

        updateLayout(channel.getType() == ChannelType.HELPDESK);

        final Context context = Crisp.getAppContext();

        // Without an app context the colours cannot be resolved, so the background and tints are
        // left as they are.
        if (context != null) {

            final int white = context.getResources().getColor(R.color.crisp_white_regular);
            final int themeColor = ThemeUtils.ThemeColor.getThemeColor().getShade600();

            // A ColorStateList uses the first state set that matches; the empty set matches any
            // state, so it must stay last as the default.
            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{}
            };

            iconView.setBackgroundDrawable(
                    new RoundedDrawable(white, ICON_SIZE)
            );

            int[] tintColors;
            int[] backgroundTintColors;

            // Helpdesk shows a theme-coloured icon on white and turns white-on-theme when pressed;
            // other channels show white on the theme colour and turn theme-on-white when pressed.
            if (channel.getType() == ChannelType.HELPDESK) {
                tintColors = new int[]{white, themeColor};
                backgroundTintColors = new int[]{themeColor, white};
            } else {
                tintColors = new int[]{themeColor, white};
                backgroundTintColors = new int[]{white, themeColor};
            }

            final ColorStateList tintColor = new ColorStateList(states, tintColors);
            ImageViewCompat.setImageTintList(iconView, tintColor);

            final ColorStateList backgroundTintColor = new ColorStateList(states, backgroundTintColors);
            ViewCompat.setBackgroundTintList(iconView, backgroundTintColor);
        }

        iconView.setOnClickListener(v -> openChannel(channel, activity, v));
    }

    private static void openChannel(@NonNull Channel channel, @NonNull Activity context, View view) {
        channel.open(context);
    }

    private void updateLayout(boolean isHelpdesk) {
        final int iconSize = (int) DisplayUtils.dpToPx(ICON_SIZE);
        final int margin = (int) DisplayUtils.dpToPx(MARGIN);
        // Only the helpdesk button gets an extra end margin; dp values are converted to pixels and
        // truncated by the int cast.
        final int selectedMargin = (int) DisplayUtils.dpToPx(isHelpdesk ? SELECTED_MARGIN : 0);

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(iconSize, iconSize);

        // Right-to-left layouts swap left and right margins so the extra margin stays on the end
        // side.
        if (DisplayUtils.isRtl()) {
            lp.setMargins(selectedMargin, 0, margin, 0);
        } else {
            lp.setMargins(margin, 0, selectedMargin, 0);
        }

        iconView.setLayoutParams(lp);
    }
}
