/*
 * Abstract data-binding base for the login screen: the email and password inputs, remember
 * checkbox, login button, title and link texts, two containers and an included network binding are
 * stored as final fields. The view model and activity are set through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import i.a.a.a.a.u.viewmodel.LoginViewModel;
import field.service.schedule.management.software.login.ui.LoginActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;

public abstract class LoginBinding extends ViewDataBinding {

  /**
   * Named without the m prefix used by other bindings in this package.
   */
  @Bindable
  public LoginViewModel viewModel;

  @Bindable
  public LoginActivity activity;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final EmailAutoCompleteEditText emailField;

  @NonNull
  public final AppCompatEditText passwordField;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * Typed as NetworkConnectionBinding; its views are reached through it.
   */
  @NonNull
  public final NetworkConnectionBinding toolbarBinding;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView linkText;

  /**
   * card, bookmarkTab, topSpacer and footerSection are accepted but dropped, so only nine of the
   * thirteen view arguments become fields.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton loginButton, AppCompatCheckBox rememberCheckBox, CardView card,
      EmailAutoCompleteEditText emailField, AppCompatEditText passwordField,
      AppCompatImageView bookmarkTab, AppCompatImageView topSpacer, LinearLayout formContainer,
      NetworkConnectionBinding toolbarBinding, RelativeLayout footerSection,
      LinearLayout buttonContainer, AppCompatTextView titleText, AppCompatTextView linkText) {
    // Java requires the base constructor first; the constructor does no null checks, so @NonNull
    // on the fields holds only if the caller passes non-null views.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.rememberCheckBox = rememberCheckBox;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.formContainer = formContainer;
    this.toolbarBinding = toolbarBinding;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.linkText = linkText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  public abstract void setActivity(@Nullable LoginActivity activity);
}
