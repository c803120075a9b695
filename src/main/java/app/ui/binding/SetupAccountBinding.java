/*
 * Abstract data-binding base for the account setup screen: it stores email and phone inputs with a
 * country code picker, three RecyclerViews, a role spinner with its layout, a save button and five
 * texts as final fields. The view model and activity are set through abstract setters, and no
 * included layout bindings are held.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import dashboard.viewmodel.SetupAccountViewModel;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

/**
 * Base for account setup (activity_setup_acoount). captionText, phoneLayout and toolbar
 * are passed in but not stored.
 */
public abstract class SetupAccountBinding extends ViewDataBinding {

  @Bindable
  public SetupAccountViewModel mViewModel;

  @Bindable
  public SetupAccountActivity mActivity;

  @NonNull
  public final EmailAutoCompleteEditText emailField;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final NumericEditText phoneField;

  /**
   * The three lists are named only by their order; which content each shows is decided by the code
   * that sets their adapters.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  /**
   * Its layout, roleLayout, is the only TextInputLayout stored.
   */
  @NonNull
  public final AppCompatSpinner roleSpinner;

  @NonNull
  public final TextInputLayout roleLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Seventeen view arguments come in and fourteen are stored. The order runs email, button,
   * picker, phone, the three lists, spinner, caption, the two layouts, toolbar and five texts, so
   * a caller must match it exactly.
   */
  public SetupAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmailAutoCompleteEditText emailField, MaterialButton saveButton,
      CountryCodePicker countryPicker, NumericEditText phoneField, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList, AppCompatSpinner roleSpinner,
      AppCompatTextView captionText, TextInputLayout roleLayout, TextInputLayout phoneLayout,
      Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView summaryText, AppCompatTextView footerText,
      AppCompatTextView hintText) {
    // Java requires the base constructor first; it takes the component, the root view and the
    // observable local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailField = emailField;
    this.saveButton = saveButton;
    this.countryPicker = countryPicker;
    this.phoneField = phoneField;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.roleSpinner = roleSpinner;
    this.roleLayout = roleLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable SetupAccountViewModel viewModel);

  public abstract void setActivity(@Nullable SetupAccountActivity activity);
}
