/*
 * Wraps one text input and its container layout, with three variable slots: an editable flag, a
 * form view model and a per-item model. Abstract setters are the declared way to supply them, and
 * this class never assigns the slots itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.form.FormViewModel;
import app.settings.viewmodel.ProfileViewModel;

/**
 * InputFieldBinding - Input field component
 */
public abstract class InputFieldBinding extends ViewDataBinding {

    public final AppCompatEditText inputField;

    public final LinearLayout containerLayout;

    /**
     * Boxed Boolean that starts as null, so code reading it directly must check for null before
     * unboxing.
     */
    public Boolean mIsEditable;

    public FormViewModel mFormViewModel;

    /**
     * Typed as ProfileViewModel, the same type setFormItemModel accepts.
     */
    public ProfileViewModel mFormItemModel;

    /**
     * Only the input field and its container are stored; both are final and fixed after
     * construction.
     */
    public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText inputField, LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.containerLayout = containerLayout;
    }

    public abstract void setIsEditable(Boolean isEditable);

    public abstract void setFormViewModel(
            FormViewModel formViewModel);

    public abstract void setFormItemModel(
            ProfileViewModel formItemModel);
}
