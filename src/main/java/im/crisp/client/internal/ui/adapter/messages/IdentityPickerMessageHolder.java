/*
 * Shows an identity request that first lists identity choices and then switches, in the same card,
 * to a text field for the chosen email or phone. PickerState tracks which of the two views is
 * shown. Picking an option records it on the ChoiceContent, pushes the content through EventBus
 * under this message id, and opens the matching field. Every edit of the field is stored as the
 * content's selected value and pushed the same way. Submit or the keyboard's done action sends the
 * value as the user's email or phone only when it validates.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.WidgetSettings.IdentityOption;
import im.crisp.client.internal.data.content.ChoiceContent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.StringUtils;
import im.crisp.client.internal.utils.ThemeUtils;

import java.util.List;

public final class IdentityPickerMessageHolder extends MessageHolder implements PickerOptionViewHolder.OptionSelectListener {
    /**
     * 8 dp converted to pixels once, when the class is initialised.
     */
    private static final int ITEM_SPACING = (int) DisplayUtils.dpToPx(8);
    private final CardView contentCard;
    private final LinearLayout pickerContainer;
    private final RecyclerView pickerList;
    private final LinearLayout askContainer;
    private final AppCompatImageButton backButton;
    private final AppCompatTextView askTitle;
    private final LinearLayoutCompat askFieldContainer;
    private final AppCompatEditText askEditText;
    private final AppCompatButton askSubmitButton;

    /**
     * Content of the current bind; the text watcher and the option handler both change it and send
     * it again.
     */
    private ChoiceContent identityContent;
    private ContentPickerAdapter identityAdapter;
    /**
     * Id of the bound message; every updateContent call here uses it.
     */
    private long messageId;
    private PickerState state;

    public IdentityPickerMessageHolder(View itemView) {
        super(itemView);

        contentCard = itemView.findViewById(R.id.message_content);
        pickerContainer = itemView.findViewById(R.id.pick_identity_message);
        pickerList = itemView.findViewById(R.id.picker_pick_identity_message);
        // Added once in the constructor rather than in bind, so recycled rows do not stack
        // decorations.
        pickerList.addItemDecoration(new SpacingItemDecoration(ITEM_SPACING));

        askContainer = itemView.findViewById(R.id.ask_identity_message);
        backButton = itemView.findViewById(R.id.back_button_ask_identity_message);
        backButton.setOnClickListener(this::onBackPressed);

        askTitle = itemView.findViewById(R.id.title_ask_identity_message);
        askFieldContainer = itemView.findViewById(R.id.field_ask_identity_message);
        askEditText = itemView.findViewById(R.id.text_field_ask_identity_message);
        // Fires on every text change, including the setText calls in bind, showPicker and
        // setIdentityType, so those calls also write the text into the content and send an update.
        askEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                identityContent.setSelectedValue(s.toString());
                EventBus.getInstance().updateContent(messageId, identityContent, false);
            }
        });
        askEditText.setOnEditorActionListener(this::onEditorAction);

        askSubmitButton = itemView.findViewById(R.id.button_field_ask_identity_message);
        askSubmitButton.setOnClickListener(this::onAskSubmitClicked);

        // A new holder starts on the choice list.
        state = PickerState.PICK;
    }

    private void showPicker() {
        this.state = PickerState.PICK;
        askContainer.setVisibility(View.GONE);
        pickerContainer.setVisibility(View.VISIBLE);

        // The field is cleared after the refresh; that setText fires the watcher, which stores an
        // empty selected value and sends it.
        identityAdapter.refresh();

        askEditText.setText("");
    }

    private void showAskField() {
        int inputType;
        String title = null;
        String hint = null;

        pickerContainer.setVisibility(View.GONE);

        final Resources res = Crisp.getAppContext().getResources();
        // In PICK state no title or hint is set, and the input falls back to plain text.
        switch (state) {
            case ASK_EMAIL:
                title = res.getString(R.string.crisp_chat_chat_message_text_identity_ask_email);
                hint = res.getString(R.string.crisp_chat_chat_message_text_identity_ask_field_email);
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case ASK_PHONE:
                title = res.getString(R.string.crisp_chat_chat_message_text_identity_ask_phone);
                hint = res.getString(R.string.crisp_chat_chat_message_text_identity_ask_field_phone);
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            default:
                inputType = InputType.TYPE_CLASS_TEXT;
                break;
        }

        askTitle.setText(title);
        askEditText.setHint(hint);
        askEditText.setInputType(inputType);
        askContainer.setVisibility(View.VISIBLE);
        askEditText.requestFocus();
    }

    /**
     * Invalid input is silently ignored and nothing is sent. A valid email is sent as the
     * email.
     */
    private void submitAskField() {
        final Editable editable = askEditText.getText();
        // getText on an EditText may return null; in that case nothing is submitted.
        if (editable == null) {
            return;
        }

        final String enteredValue = editable.toString();

        // PICK matches no case, so a submit in that state does nothing; after a send the field and
        // state are left as they are.
        switch (state) {
            case ASK_EMAIL:
                if (StringUtils.isEmail(enteredValue)) {
                    EventBus.getInstance().updateEmail(enteredValue);
                }
                break;
            case ASK_PHONE:
                if (StringUtils.isPhone(enteredValue)) {
                    EventBus.getInstance().updatePhone(enteredValue);
                }
                break;
        }
    }

    private void applyTheme() {
        final ThemeUtils.ThemeColor themeColor = ThemeUtils.ThemeColor.getThemeColor();
        final int backgroundColor = themeColor.getRegular();
        final int inputBorderColor = themeColor.getShade700();
        final RoundedDrawable inputBorder = new RoundedDrawable(inputBorderColor, 2.0f);

        // Apply theme colors
        contentCard.setCardBackgroundColor(backgroundColor);
        askFieldContainer.setBackground(new RoundedDrawable(
                Crisp.getAppContext().getResources().getColor(R.color.crisp_chat_messages_field_theirs_textfield_background),
                2.0f));
        backButton.setBackgroundDrawable(inputBorder);
        askEditText.setHintTextColor(backgroundColor);
        askSubmitButton.setBackgroundDrawable(inputBorder);
    }

    private void onBackPressed(View view) {
        showPicker();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitAskField();
        }

        // Returning false leaves the action unconsumed, so the system still runs its default
        // handling for it.
        return false;
    }

    private void onAskSubmitClicked(View view) {
        submitAskField();
    }

    @Override
    public void onOptionSelected(ChoiceContent.ChoiceItem choice) {
        // The choice is recorded and sent before the state check. For a label that matches neither
        // email nor phone the state stays as it was, and the field is still shown for that state.
        identityContent.selectChoice(choice);
        EventBus.getInstance().updateContent(messageId, identityContent, false);

        // Choices are matched by label text against the IdentityOption labels.
        if (IdentityOption.EMAIL.getLabel().equals(choice.getLabel())) {
            state = PickerState.ASK_EMAIL;
        } else if (IdentityOption.PHONE.getLabel().equals(choice.getLabel())) {
            state = PickerState.ASK_PHONE;
        }

        showAskField();
    }

    public final void bind(ChoiceContent content, long messageId) {
        this.identityContent = content;
        this.messageId = messageId;

        applyTheme();

        final List<ChoiceContent.ChoiceItem> choices = content.getChoices();
        identityAdapter = new ContentPickerAdapter(choices, this);
        pickerList.setAdapter(identityAdapter);

        // Restores a value typed earlier; this setText fires the watcher, which writes the same
        // value back and sends an update.
        askEditText.setText(content.getSelectedValue());

        // Select the only choice directly, else the one already selected
        if (choices.size() == 1) {
            onOptionSelected(choices.get(0));
        } else {
            for (final ChoiceContent.ChoiceItem item : choices) {
                if (item.isSelected()) {
                    onOptionSelected(item);
                    break;
                }
            }
        }
    }

    /**
     * Maps an outside identity type onto the state; any other type leaves the state unchanged, and
     * the field is still shown for it.
     */
    public final void setIdentityType(IdentityOption type) {
        final PickerState previousState = this.state;

        // Sync status
        switch (type) {
            case EMAIL:
                this.state = PickerState.ASK_EMAIL;
                break;
            case PHONE:
                this.state = PickerState.ASK_PHONE;
                break;
        }

        // The field is cleared only when the state really changes, so repeated calls with the same
        // type keep the typed text.
        if (previousState != this.state) {
            askEditText.setText("");
        }

        showAskField();
    }

    /**
     * PICK shows the choice list; the two ASK states show the field set up for email or phone
     * input.
     */
    public enum PickerState {
        PICK,
        ASK_EMAIL,
        ASK_PHONE
    }

    /**
     * Puts the spacing above each item except the first and none below, so gaps appear only
     * between items.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = 0;

            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = 0;
                return;
            }

            outRect.top = spacing;
        }
    }
}
