package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the email invite form, with a checkbox, an email field, an error text and a
 * send action.
 */
public abstract class EmailInviteBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    public final field.service.schedule.management.software.widgets.EmailAutoCompleteEditText emailField;
    public final android.widget.LinearLayout container;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    /**
     * A text view that serves as the send control.
     */
    public final androidx.appcompat.widget.AppCompatTextView sendButton;
    public app.form.FormViewModel mViewModel;

    /**
     * Arguments are stored as given. The two AppCompatTextView parameters next to the layout must
     * not be swapped.
     */
    public EmailInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , field.service.schedule.management.software.widgets.EmailAutoCompleteEditText emailField
        , android.widget.LinearLayout container
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , androidx.appcompat.widget.AppCompatTextView errorText
        , androidx.appcompat.widget.AppCompatTextView sendButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.emailField = emailField;
        this.container = container;
        this.emailLayout = emailLayout;
        this.errorText = errorText;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(app.form.FormViewModel viewModel);
}
