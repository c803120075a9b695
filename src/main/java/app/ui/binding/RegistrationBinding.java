package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.category.callbacks.SignupFormViewModel;
import field.service.schedule.management.software.signup.ui.RegistrationActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

/**
 * Base for the registration screen. It keeps every view it receives, including two nested include
 * bindings for the toolbar and the loading state.
 */
public abstract class RegistrationBinding extends ViewDataBinding {

  @Bindable
  public SignupFormViewModel mViewModel;

  @Bindable
  public RegistrationActivity mActivity;

  @NonNull
  public final EmailAutoCompleteEditText emailField;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final AppCompatAutoCompleteTextView cityField;

  @NonNull
  public final AppCompatAutoCompleteTextView stateField;

  @NonNull
  public final AppCompatEditText passwordField;

  @NonNull
  public final NumericEditText phoneField;

  @NonNull
  public final AppCompatEditText nameField;

  @NonNull
  public final NetworkConnectionBinding toolbarBinding;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final ToolbarElevationBinding loadingBinding;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Space spacer;

  public RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmailAutoCompleteEditText emailField, AppCompatButton nextButton,
      CountryCodePicker countryPicker, AppCompatAutoCompleteTextView cityField,
      AppCompatAutoCompleteTextView stateField, AppCompatEditText passwordField,
      NumericEditText phoneField, AppCompatEditText nameField,
      NetworkConnectionBinding toolbarBinding, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, TextInputLayout phoneLayout, TextInputLayout nameLayout,
      TextInputLayout cityLayout, ToolbarElevationBinding loadingBinding,
      AppCompatTextView titleText, Space spacer) {
    // The parameter order matters, because neighbours share a type: cityField and stateField are
    // both AppCompatAutoCompleteTextView, and the five TextInputLayouts sit side by side. A swap
    // still compiles but binds the wrong widget.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.nextButton = nextButton;
    this.countryPicker = countryPicker;
    this.cityField = cityField;
    this.stateField = stateField;
    this.passwordField = passwordField;
    this.phoneField = phoneField;
    this.nameField = nameField;
    this.toolbarBinding = toolbarBinding;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.nameLayout = nameLayout;
    this.cityLayout = cityLayout;
    this.loadingBinding = loadingBinding;
    this.titleText = titleText;
    this.spacer = spacer;
  }

  /**
   * The view model type here is SignupFormViewModel; a layout variable declared with another type
   * will not match this setter.
   */
  public abstract void setViewModel(@Nullable SignupFormViewModel viewModel);

  public abstract void setActivity(@Nullable RegistrationActivity activity);
}
