/*
 * Binds one picker option to a checkbox that is the whole row view. Until an option has been
 * chosen each row is centred, enabled and reports a check to the listener; once one is chosen
 * every row is locked, showing only which one was picked, with the others drawn in the disabled
 * colour.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.content.ChoiceContent;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.Smiley;

public class PickerOptionViewHolder extends RecyclerView.ViewHolder {
    private static final int verticalPadding = (int) DisplayUtils.dpToPx(8);
    private static final int horizontalPadding = (int) DisplayUtils.dpToPx(16);
    private static final int narrowPadding = (int) DisplayUtils.dpToPx(8);
    private static final int widePadding = (int) DisplayUtils.dpToPx(16);

    private final AppCompatCheckBox checkBox;
    private final OptionSelectListener listener;

    public interface OptionSelectListener {
        void onOptionSelected(ChoiceContent.ChoiceItem option);
    }

    public PickerOptionViewHolder(View view, OptionSelectListener listener) {
        super(view);
        // The row layout's root must be an AppCompatCheckBox, or this cast throws.
        this.checkBox = (AppCompatCheckBox) view;
        this.listener = listener;
    }

    private void notifyChecked(ChoiceContent.ChoiceItem option, CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored; only a change to checked selects the option.
        if (isChecked) {
            listener.onOptionSelected(option);
        }
    }

    public final void bind(ChoiceContent.ChoiceItem option, boolean hasSelectedOption) {
        checkBox.setText(Smiley.getSmiledString(option.getLabel()));

        Resources res = Crisp.getAppContext().getResources();
        int normalColor = res.getColor(R.color.crisp_chat_messages_picker_theirs_button_normal_background);
        int disabledColor = res.getColor(R.color.crisp_chat_messages_picker_theirs_button_disabled_background);

        if (!hasSelectedOption) {
            // No choice was made: apply default style & listener
            checkBox.setBackgroundDrawable(new RoundedDrawable(normalColor, DisplayUtils.dpToPx(2)));
            checkBox.setGravity(Gravity.CENTER_HORIZONTAL);
            checkBox.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            // The listener is set before setChecked(false): a recycled row that was checked fires
            // it with false, which notifyChecked ignores.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> notifyChecked(option, buttonView, isChecked));
            checkBox.setChecked(false);
            checkBox.setEnabled(true);
        } else {
            // A choice was already made: disable the option and apply static style
            checkBox.setEnabled(false);
            // Cleared before setChecked so showing the saved selection does not report it as a new
            // choice.
            checkBox.setOnCheckedChangeListener(null);

            boolean isSelected = option.isSelected();
            checkBox.setChecked(isSelected);
            checkBox.setBackgroundDrawable(new RoundedDrawable(isSelected ? normalColor: disabledColor, DisplayUtils.dpToPx(2)));
            checkBox.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            boolean isRTL = DisplayUtils.isRtl();
            // The start side gets the narrow 8 dp and the end side 16 dp: left 8 and right 16 in
            // left-to-right layouts, swapped when right-to-left.
            checkBox.setPadding(isRTL ? widePadding: narrowPadding, verticalPadding, isRTL ? narrowPadding: widePadding, verticalPadding);
        }
    }
}
