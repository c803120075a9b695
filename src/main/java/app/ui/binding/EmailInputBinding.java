package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.form.FormViewModel;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;

/**
 * A custom binding for the email input field.
 */
public abstract class EmailInputBinding extends ViewDataBinding {
    public final EmailAutoCompleteEditText emailInput;
    public final LinearLayout container;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView hintText;

    /**
     * The form view model bound to the input field.
     */
    public FormViewModel authState;

    /**
     * Stores the bound views.
     */
    public EmailInputBinding(Object bindingComponent, View root, int localFieldCount, EmailAutoCompleteEditText emailAutoCompleteEditText, LinearLayout button, TextInputLayout constraintLayout, AppCompatTextView textView1) {
        // The parameter names do not match the field types: the LinearLayout is named button and
        // the TextInputLayout is named constraintLayout. All four views are stored in order.
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailAutoCompleteEditText;
        this.container = button;
        this.inputLayout = constraintLayout;
        this.hintText = textView1;
    }

    /**
     * Sets the form view model.
     *
     * @param formViewModel The form view model.
     */
    public abstract void setAuthState(FormViewModel formViewModel);


}
