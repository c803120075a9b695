/*
 * Abstract data-binding base for the sign-up screen: it keeps the name, email, phone, password and
 * company inputs, a country code picker, five TextInputLayouts, a title, a spacer and two included
 * bindings as final fields. The view model and activity are @Bindable and set through abstract
 * setters, and every view argument the constructor receives is stored.
 */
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

public abstract class RegistrationBinding extends ViewDataBinding {

  /**
   * Named without the m prefix used by some other bindings in this package.
   */
  @Bindable
  public SignupFormViewModel viewModel;

  @Bindable
  public RegistrationActivity activity;

  @NonNull
  public final EmailAutoCompleteEditText emailInput;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * From the com.hbb20 library rather than AppCompat or the app's own widgets.
   */
  @NonNull
  public final CountryCodePicker countryPicker;

  /**
   * First and last name are autocomplete views, while password and company use plain edit texts.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView firstNameInput;

  @NonNull
  public final AppCompatAutoCompleteTextView lastNameInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final NumericEditText phoneInput;

  /**
   * Has no TextInputLayout among the fields, unlike email, first name, last name, phone and
   * password.
   */
  @NonNull
  public final AppCompatEditText companyNameInput;

  /**
   * Included layout bindings; their child views are reached through them.
   */
  @NonNull
  public final NetworkConnectionBinding networkStatusLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ToolbarElevationBinding toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A Space, not a text view, so it carries no error text itself.
   */
  @NonNull
  public final Space phoneErrorView;

  /**
   * Seventeen view arguments follow the three base ones, and each is copied to the field of the
   * same name.
   */
  public RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmailAutoCompleteEditText emailInput, AppCompatButton nextButton,
      CountryCodePicker countryPicker, AppCompatAutoCompleteTextView firstNameInput,
      AppCompatAutoCompleteTextView lastNameInput, AppCompatEditText passwordInput,
      NumericEditText phoneInput, AppCompatEditText companyNameInput,
      NetworkConnectionBinding networkStatusLayout, TextInputLayout emailLayout,
      TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout phoneLayout,
      TextInputLayout passwordLayout, ToolbarElevationBinding toolbar,
      AppCompatTextView titleText, Space phoneErrorView) {
    // The parameter order matters, because neighbours share a type: firstNameInput and lastNameInput are
    // both AppCompatAutoCompleteTextView, and the five TextInputLayouts sit side by side. A swap
    // still compiles but binds the wrong widget.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.nextButton = nextButton;
    this.countryPicker = countryPicker;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.companyNameInput = companyNameInput;
    this.networkStatusLayout = networkStatusLayout;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.phoneErrorView = phoneErrorView;
  }

  /**
   * Both setters take null, so the concrete binding must cope with a missing view model or
   * activity.
   */
  public abstract void setViewModel(@Nullable SignupFormViewModel viewModel);

  public abstract void setActivity(@Nullable RegistrationActivity activity);
}
