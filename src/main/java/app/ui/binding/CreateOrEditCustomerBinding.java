package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.customer.viewmodel.CreateOrEditCustomerViewModel;
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

/**
 * Base for the customer create or edit screen. The constructor gets more views than it stores: the
 * row layouts, radio group, header texts and second divider come in as arguments but have no
 * fields, so they cannot be reached from this class. labelText is the only view marked nullable,
 * so it may be missing from some layout variants.
 */
public abstract class CreateOrEditCustomerBinding extends ViewDataBinding {

  /**
   * Null until setIsNew runs; the layout has to handle a null Boolean, not just true or false.
   */
  @Bindable
  public Boolean mIsNew;

  @Bindable
  public CreateOrEditCustomerActivity mActivity;

  @Bindable
  public CreateOrEditCustomerViewModel mViewModel;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatCheckBox termsCheckBox;

  @NonNull
  public final AppCompatCheckBox newsletterCheckBox;

  @NonNull
  public final AppCompatCheckBox smsCheckBox;

  @NonNull
  public final AppCompatCheckBox activeCheckBox;

  @NonNull
  public final EmailAutoCompleteEditText emailField;

  @NonNull
  public final NumericEditText phoneField;

  @NonNull
  public final AppCompatEditText addressField;

  @NonNull
  public final EmailAutoCompleteEditText secondaryEmailField;

  @NonNull
  public final AppCompatAutoCompleteTextView countryField;

  @NonNull
  public final AppCompatAutoCompleteTextView stateField;

  @NonNull
  public final NumericEditText zipField;

  @NonNull
  public final AppCompatEditText nameField;

  @NonNull
  public final AppCompatEditText noteField;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final NetworkConnectionBinding toolbarInclude;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatEditText companyField;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final AppCompatEditText noteField2;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  @Nullable
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View divider;

  public CreateOrEditCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton saveButton, AppCompatCheckBox termsCheckBox,
      AppCompatCheckBox newsletterCheckBox, AppCompatCheckBox smsCheckBox,
      AppCompatCheckBox activeCheckBox, EmailAutoCompleteEditText emailField,
      NumericEditText phoneField, AppCompatEditText addressField,
      EmailAutoCompleteEditText secondaryEmailField, AppCompatAutoCompleteTextView countryField,
      AppCompatAutoCompleteTextView stateField, NumericEditText zipField,
      AppCompatEditText nameField, AppCompatEditText noteField, FrameLayout progressContainer,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      NetworkConnectionBinding toolbarInclude, LinearLayout addressRow, LinearLayout cityRow,
      LinearLayout companyRow, LinearLayout notesRow, RadioButton maleRadio,
      RadioButton femaleRadio, RadioGroup radioGroup, RecyclerView listView,
      AppCompatTextView titleText, TextInputLayout nameLayout, TextInputLayout emailLayout,
      AppCompatEditText companyField, TextInputLayout phoneLayout, TextInputLayout addressLayout,
      TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout zipLayout,
      AppCompatEditText noteField2, TextInputLayout countryLayout, TextInputLayout notesLayout,
      Toolbar toolbar, AppCompatTextView firstHeaderText, AppCompatTextView captionText,
      AppCompatTextView hintText, AppCompatTextView secondHeaderText,
      AppCompatTextView thirdHeaderText, AppCompatTextView errorText, AppCompatTextView labelText,
      AppCompatTextView valueText, View divider, View divider2) {
    // The order of the constructor arguments has to match what the concrete subclass passes.
    // Several parameters share a type, such as the AppCompatEditText and TextInputLayout runs, so
    // swapping two of them still compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.termsCheckBox = termsCheckBox;
    this.newsletterCheckBox = newsletterCheckBox;
    this.smsCheckBox = smsCheckBox;
    this.activeCheckBox = activeCheckBox;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.addressField = addressField;
    this.secondaryEmailField = secondaryEmailField;
    this.countryField = countryField;
    this.stateField = stateField;
    this.zipField = zipField;
    this.nameField = nameField;
    this.noteField = noteField;
    this.progressContainer = progressContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.toolbarInclude = toolbarInclude;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.listView = listView;
    this.titleText = titleText;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.companyField = companyField;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.zipLayout = zipLayout;
    this.noteField2 = noteField2;
    this.countryLayout = countryLayout;
    this.notesLayout = notesLayout;
    this.toolbar = toolbar;
    this.captionText = captionText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.divider = divider;
  }

  public abstract void setIsNew(@Nullable Boolean isNew);

  public abstract void setActivity(@Nullable CreateOrEditCustomerActivity activity);

  /**
   * There is no matching field for selectedPosition or isEnabled here. Their values live only in
   * the concrete subclass.
   */
  public abstract void setSelectedPosition(@Nullable Integer selectedPosition);

  public abstract void setViewModel(@Nullable CreateOrEditCustomerViewModel viewModel);

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);
}
