/*
 * Binds a chat message that may carry a link card: the message text, a clickable title row with an
 * optional state icon, and an optional preview image with a play overlay. bind either fills these
 * views from the card or, for a null card, clears and hides them, so a recycled holder keeps no
 * earlier card's listeners or image. setOutgoing recolours the bubble and the title row by
 * direction, drawing on the current theme colour and app resources.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.LinkCard;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.ImageDrawableTarget;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.ThemeUtils.ThemeColor;
import androidx.core.widget.ImageViewCompat;

public final class ImagePreviewViewHolder extends MessageHolder {
    private final CardView contentCard;
    private final TextView textView;
    private final FrameLayout imagePreviewContainer;
    private final ImageDrawableTarget imagePreview;
    private final AppCompatImageView playButton;
    private final LinearLayout titleContainer;
    private final AppCompatImageView titleIcon;
    private final AppCompatTextView titleText;

    public ImagePreviewViewHolder(Context context, View view) {
        super(view);
        this.contentCard = view.findViewById(R.id.message_content);
        this.textView = view.findViewById(R.id.text_message);
        this.imagePreviewContainer = view.findViewById(R.id.image_preview_message);

        // The preview image is not in the layout; an ImageDrawableTarget is created in code,
        // stretched to fill this placeholder, and later receives its picture by URL.
        FrameLayout placeHolder = view.findViewById(R.id.background_image_preview_message_placeholder);
        this.imagePreview = new ImageDrawableTarget(context);
        placeHolder.addView(imagePreview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.playButton = view.findViewById(R.id.play_image_preview_message);

        this.titleContainer = view.findViewById(R.id.title_preview_message);
        this.titleIcon = view.findViewById(R.id.icon_title_preview_message);
        this.titleText = view.findViewById(R.id.text_title_preview_message);
    }

    /**
     * Title and image taps both open the card through LinkCard.open with the bound context; the
     * view argument is not read.
     */
    private static void onTitleClick(LinkCard card, Context context, View view) {
        card.open(context);
    }

    private static void onImageClick(LinkCard card, Context context, View view) {
        card.open(context);
    }

    public final void bind(Context context, LinkCard card) {
        if (card == null) {
            titleContainer.setOnClickListener(null);
            titleContainer.setVisibility(View.GONE);

            titleIcon.setImageDrawable(null);
            titleIcon.setVisibility(View.GONE);

            titleText.setText(null);

            imagePreviewContainer.setOnClickListener(null);
            imagePreviewContainer.setVisibility(View.GONE);

            imagePreview.setImageDrawable(null);

            playButton.setVisibility(View.GONE);

            // With no card the text may shrink to its content width.
            textView.setMinWidth(0);
        } else {
            if (card.isFlagged()) {
                // Flagged cards show an icon whose drawable resource id comes from getState.
                titleIcon.setImageResource(card.getState());
                titleIcon.setVisibility(View.VISIBLE);
            } else {
                titleIcon.setImageDrawable(null);
                titleIcon.setVisibility(View.GONE);
            }

            titleText.setText(card.getTitle());
            titleContainer.setOnClickListener(view -> ImagePreviewViewHolder.onTitleClick(card, context, view));
            titleContainer.setVisibility(View.VISIBLE);

            // Without a preview the image container, drawable and play button are cleared and
            // hidden.
            if (card.hasPreview()) {
                imagePreview.setImageURL(card.getPreviewImage());

                // The play overlay shows only for embeddable cards, on top of the preview image.
                playButton.setVisibility(card.isEmbeddable() ? View.VISIBLE : View.GONE);
                imagePreviewContainer.setOnClickListener(view -> ImagePreviewViewHolder.onImageClick(card, context, view));
                imagePreviewContainer.setVisibility(View.VISIBLE);
            } else {
                imagePreviewContainer.setOnClickListener(null);
                imagePreviewContainer.setVisibility(View.GONE);
                imagePreview.setImageDrawable(null);
                playButton.setVisibility(View.GONE);
            }

            // With a card the text is kept at least 180 dp wide, converted to pixels, so a short
            // message does not narrow the bubble under the title and preview.
            textView.setMinWidth((int) DisplayUtils.dpToPx(180));
        }
    }

    public final void setText(String text) {
        textView.setText(Smiley.getSmiledString(text));
    }

    @Override
    public void setOutgoing(boolean isOutgoing) {
        super.setOutgoing(isOutgoing);

        // Outgoing bubbles are raised by 4 pixels of elevation; incoming ones lie flat.
        contentCard.setCardElevation(isOutgoing ? 4 : 0);

        Resources res = Crisp.getAppContext().getResources();

        ThemeColor themeColor = ThemeColor.getThemeColor();
        int shade900 = themeColor.getShade900();
        int previewBackground = res.getColor(R.color.crisp_preview_background);

        // Incoming bubbles take the theme's regular colour, outgoing ones a fixed resource colour;
        // text colours come from resources either way.
        contentCard.setCardBackgroundColor(isOutgoing ? res.getColor(R.color.crisp_chat_bubble_mine_background) : themeColor.getRegular());
        textView.setTextColor(isOutgoing ? res.getColor(R.color.crisp_chat_bubble_mine_foreground) : res.getColor(R.color.crisp_chat_bubble_theirs_foreground));

        // The title row inverts its colours by direction: outgoing uses shade 900 as background
        // with the preview colour for icon and text, incoming the reverse.
        titleContainer.setBackgroundDrawable(new RoundedDrawable(isOutgoing ? shade900: previewBackground, RoundedDrawable.BORDER_WIDTH));
        // A state set holding one empty array matches every view state, so the tint applies
        // whatever state the icon is in.
        ImageViewCompat.setImageTintList(titleIcon, new ColorStateList(new int[][]{new int[0]}, new int[]{isOutgoing ? previewBackground: shade900}));
        titleText.setTextColor(isOutgoing ? previewBackground: shade900);
    }
}
