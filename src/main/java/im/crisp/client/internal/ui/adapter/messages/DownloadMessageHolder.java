/*
 * Shows an attachment message as a card with the file name and a download button that opens the
 * attachment. bind sets the name and a click handler that calls open on the content, using the
 * context passed to bind. setOutgoing sets the elevation and colours, depending on whether the
 * message is the user's own.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.content.AttachmentContent;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.ThemeUtils;

public final class DownloadMessageHolder extends MessageHolder {
    private final CardView contentCard;
    private final AppCompatTextView textView;
    private final AppCompatTextView downloadButton;

    public DownloadMessageHolder(View itemView) {
        super(itemView);

        contentCard = itemView.findViewById(R.id.message_content);
        textView = itemView.findViewById(R.id.text_message);
        downloadButton = itemView.findViewById(R.id.download_message);
    }

    public final void bind(Context context, AttachmentContent attachmentContent) {
        textView.setText(attachmentContent.getName());
        // The lambda captures this bind's content and context, so rebinding a recycled row
        // replaces the handler and a tap opens the latest attachment.
        downloadButton.setOnClickListener(v -> onDownloadClicked(attachmentContent, context, v));
    }

    private static void onDownloadClicked(AttachmentContent content, Context context, View v) {
        content.open(context);
    }

    @Override
    public void setOutgoing(boolean outgoing) {
        super.setOutgoing(outgoing);

        contentCard.setCardElevation(outgoing ? 4.0f : 0.0f);

        final Context context = Crisp.getAppContext();
        final Resources res = context.getResources();
        final ThemeUtils.ThemeColor themeColor = ThemeUtils.ThemeColor.getThemeColor();
        final int borderColor = themeColor.getShade900();
        final int borderColorOutgoing = res.getColor(R.color.crisp_theme_black_regular);
        final int backgroundColor = res.getColor(R.color.crisp_preview_background);
        final int backgroundColorIncoming = themeColor.getRegular();

        contentCard.setCardBackgroundColor(outgoing ? res.getColor(R.color.crisp_chat_bubble_mine_background) : backgroundColorIncoming);
        textView.setTextColor(res.getColor(outgoing ? R.color.crisp_chat_bubble_mine_foreground : R.color.crisp_chat_bubble_theirs_foreground));
        // Outgoing buttons take the black theme colour as fill and the preview background colour
        // as text. Incoming ones use the preview background as fill and the theme's shade 900 as
        // text.
        downloadButton.setBackgroundDrawable(new RoundedDrawable(outgoing ? borderColorOutgoing : backgroundColor, RoundedDrawable.DEFAULT_MODE));
        downloadButton.setTextColor(outgoing ? backgroundColor : borderColor);
    }
}
