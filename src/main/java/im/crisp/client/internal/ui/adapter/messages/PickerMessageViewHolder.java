/*
 * Shows a picker message as themed text above a list of option rows, with an 8 dp gap between
 * rows. Each bind builds a fresh ContentPickerAdapter from the payload, so whether rows appear
 * locked is worked out again from the payload's selected flags rather than carried over from the
 * holder's previous use.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.data.content.ChoiceContent;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.ThemeUtils.ThemeColor;

public final class PickerMessageViewHolder extends MessageHolder {
    private static final int itemSpacing = (int) DisplayUtils.dpToPx(8);

    private final CardView contentCard;
    private final TextView textView;
    private final RecyclerView pickerView;

    private ContentPickerAdapter pickerAdapter;

    public PickerMessageViewHolder(View view) {
        super(view);
        this.contentCard = view.findViewById(R.id.message_content);
        this.textView = view.findViewById(R.id.text_message);
        this.pickerView = view.findViewById(R.id.picker_message);

        // Added once here, not in bind, so recycling the holder does not stack decorations.
        pickerView.addItemDecoration(new PickerMessageViewHolder.SpacingItemDecoration(itemSpacing));
    }

    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the top edge gets space, and not for position 0: three options give top offsets
            // of 0, 8 dp and 8 dp, so gaps fall between rows and none above the first.
            outRect.bottom = 0;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = 0;
            } else {
                outRect.top = spacing;
            }
        }
    }

    private void applyCardColor() {
        contentCard.setCardBackgroundColor(ThemeColor.getThemeColor().getRegular());
    }

    public final void bind(ChoiceContent payload, long sessionId) {
        applyCardColor();
        textView.setText(Smiley.getSmiledString(payload.getText()));
        pickerAdapter = new ContentPickerAdapter(payload, sessionId);
        pickerView.setAdapter(pickerAdapter);
    }
}
