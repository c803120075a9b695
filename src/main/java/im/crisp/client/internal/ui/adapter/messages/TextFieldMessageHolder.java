/*
 * Shows a question message with an answer field that the user fills in and confirms. An Option
 * holds two texts. The answer is set and pushed through EventBus on every keystroke. The value is
 * set on submit and locks the field. bind picks between them: with no value, the field shows the
 * answer and stays editable; with a value, it shows that value read-only, with a check icon and no
 * submit button. saveText rebinds before it sends, so the locked look appears at once.
 */
package im.crisp.client.internal.ui.adapter.messages;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.internal.data.content.Option;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.utils.RoundedDrawable;
import im.crisp.client.internal.utils.Smiley;
import im.crisp.client.internal.utils.ThemeUtils;

public final class TextFieldMessageHolder extends MessageHolder {
    private final CardView contentCard;
    private final TextView textView;
    private final LinearLayoutCompat fieldContainer;
    private final AppCompatImageView checkIcon;
    private final AppCompatEditText editText;
    private final AppCompatButton submitButton;
    private Option textContent;
    private long messageId;
    /**
     * Watcher added by the last bind, kept so the next bind can remove it before setting the text.
     */
    private TextWatcher textWatcher;

    public TextFieldMessageHolder(View itemView) {
        super(itemView);

        contentCard = itemView.findViewById(R.id.message_content);
        textView = itemView.findViewById(R.id.text_message);
        fieldContainer = itemView.findViewById(R.id.field_message);
        checkIcon = itemView.findViewById(R.id.check_field_message);
        editText = itemView.findViewById(R.id.text_field_message);
        submitButton = itemView.findViewById(R.id.button_field_message);
    }

    private void saveText(String text) {
        textContent.setValue(text);
        // Rebinding with the value now set switches the row to its locked state before the update
        // is sent; this call uses the two-argument updateContent, unlike sendText.
        bind(textContent, messageId);
        EventBus.getInstance().updateContent(messageId, textContent);
    }

    private void sendText(String text) {
        textContent.setAnswer(text);
        EventBus.getInstance().updateContent(messageId, textContent, false);
    }

    private void onSubmitClicked(View view) {
        final Editable text = editText.getText();
        if (text != null) {
            saveText(text.toString());
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            final Editable text = editText.getText();
            if (text != null) {
                saveText(text.toString());
            }
        }

        // Returning false leaves the action unconsumed, so the system still runs its default
        // handling for it.
        return false;
    }

    private void applyTheme(boolean enabled) {
        final Resources res = Crisp.getAppContext().getResources();
        final ThemeUtils.ThemeColor themeColor = ThemeUtils.ThemeColor.getThemeColor();
        final int borderColor = themeColor.getRegular();

        // Apply theme colors
        contentCard.setCardBackgroundColor(borderColor);
        editText.setHintTextColor(borderColor);
        // Rounded corners with a 2 dp radius, converted to pixels.
        submitButton.setBackgroundDrawable(new RoundedDrawable(themeColor.getShade700(), DisplayUtils.dpToPx(2)));

        // Apply different themes for enabled / disabled state
        if (enabled) {
            fieldContainer.setBackground(new RoundedDrawable(
                    res.getColor(R.color.crisp_chat_messages_field_theirs_textfield_background),
                    DisplayUtils.dpToPx(2)));
        } else {
            fieldContainer.setBackground(res.getDrawable(R.drawable.crisp_field_border_disabled));
        }
        checkIcon.setVisibility(enabled ? View.GONE : View.VISIBLE);
        editText.setTextColor(res.getColor(enabled ? R.color.crisp_primarytext_regular : R.color.crisp_chat_bubble_theirs_foreground));
        // Passing the current typeface keeps its family and changes only the style, normal when
        // editable and bold when locked.
        editText.setTypeface(editText.getTypeface(), enabled ? Typeface.NORMAL : Typeface.BOLD);
        submitButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void setupInput(boolean inputEnabled) {
        editText.setEnabled(inputEnabled);
        // Each bind replaces the watcher of the previous bind, which bind removes before it sets
        // the text.
        editText.addTextChangedListener(textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final Editable editable = editText.getText();
                if (editable != null) {
                    // Each keystroke sets the answer and sends the content under the bound message
                    // id.
                    sendText(editable.toString());
                }
            }
        });
        // Passing null removes a listener left by an earlier editable bind of this recycled row.
        editText.setOnEditorActionListener(inputEnabled ? this::onEditorAction : null);

        submitButton.setEnabled(inputEnabled);
        submitButton.setOnClickListener(inputEnabled ? this::onSubmitClicked : null);
    }

    public final void bind(Option content, long messageId) {
        this.textContent = content;
        this.messageId = messageId;

        textView.setText(Smiley.getSmiledString(content.getText()));
        editText.setHint(content.getExplain());

        final String value = content.getValue();
        final String serverAnswer = content.getAnswer();

        // Removing the old watcher first keeps the setText below from sending the bound content
        // back as a new answer. setupInput then adds the new watcher.
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        // A saved value wins over the answer. Example: value null and answer "abc" shows "abc",
        // editable; value "x" shows "x", locked.
        editText.setText(value != null ? value : serverAnswer);

        // Only a null value counts as not yet submitted; an empty string locks the field too.
        final boolean enabled = value == null;
        applyTheme(enabled);
        setupInput(enabled);
    }
}
