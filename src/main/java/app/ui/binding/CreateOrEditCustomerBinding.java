/*
 * Abstract data-binding base for the customer form, holding its checkboxes, contact inputs,
 * country and state autocompletes, gender radios, profile image, contact list and their
 * TextInputLayouts as final public fields. The constructor copies 41 of its 50 view arguments into
 * fields by position. The three @Bindable variables, plus index and isEnabled, are supplied
 * through abstract setters that the concrete binding implements.
 */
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
 * fields, so they cannot be reached from this class. propertyNotesLabel is the only view marked nullable,
 * so it may be missing from some layout variants.
 */
public abstract class CreateOrEditCustomerBinding extends ViewDataBinding {

  /**
   * Null until setIsEdit runs; the layout has to handle a null Boolean, not just true or false.
   */
  @Bindable
  public Boolean isEdit;

  @Bindable
  public CreateOrEditCustomerActivity mActivity;

  @Bindable
  public CreateOrEditCustomerViewModel mViewModel;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Filled from the second constructor argument, named termsCheckBox; the next three boxes
   * likewise come from newsletterCheckBox, smsCheckBox and activeCheckBox, in that order.
   */
  @NonNull
  public final AppCompatCheckBox sameAsPropertyCheckBox;

  @NonNull
  public final AppCompatCheckBox billingOptionCheckBox;

  @NonNull
  public final AppCompatCheckBox companyOptionCheckBox;

  @NonNull
  public final AppCompatCheckBox propertyOptionCheckBox;

  @NonNull
  public final EmailAutoCompleteEditText alternateEmailField;

  @NonNull
  public final NumericEditText alternatePhoneField;

  /**
   * Filled from the argument named addressField; the later argument named companyField goes to
   * billingNotesField instead.
   */
  @NonNull
  public final AppCompatEditText companyField;

  /**
   * Filled from secondaryEmailField, while the argument named emailField fills
   * alternateEmailField, so the primary and alternate email swap names at the boundary.
   */
  @NonNull
  public final EmailAutoCompleteEditText emailField;

  /**
   * Country and state are autocomplete views, unlike the plain edit texts used for company, tax id
   * and website.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView countryField;

  @NonNull
  public final AppCompatAutoCompleteTextView stateField;

  /**
   * Filled from the argument named zipField.
   */
  @NonNull
  public final NumericEditText phoneField;

  @NonNull
  public final AppCompatEditText taxIdField;

  @NonNull
  public final AppCompatEditText websiteField;

  /**
   * Filled from the argument named progressContainer.
   */
  @NonNull
  public final FrameLayout profileLayout;

  /**
   * backIcon, importContactsIcon and ivProfile take firstIcon, secondIcon and thirdIcon, in that
   * order.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView importContactsIcon;

  @NonNull
  public final AppCompatImageView ivProfile;

  /**
   * Included layout binding, filled from the argument named toolbarInclude.
   */
  @NonNull
  public final NetworkConnectionBinding networkConnection;

  /**
   * The two radios are stored but the RadioGroup holding them is not, so the checked state has to
   * be read from each button.
   */
  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The layouts are filled by position from arguments named for other inputs: nameLayout goes
   * here, emailLayout to alternatePhoneLayout, phoneLayout to companyLayout, and so on down to
   * notesLayout for websiteLayout.
   */
  @NonNull
  public final TextInputLayout alternateEmailLayout;

  @NonNull
  public final TextInputLayout alternatePhoneLayout;

  @NonNull
  public final AppCompatEditText billingNotesField;

  @NonNull
  public final TextInputLayout companyLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatEditText propertyNotesField;

  @NonNull
  public final TextInputLayout taxIdLayout;

  @NonNull
  public final TextInputLayout websiteLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView billingNotesLabel;

  @NonNull
  public final AppCompatTextView billingNotesHint;

  @NonNull
  public final AppCompatTextView propertyAddressTitle;

  /**
   * Callers must null-check this view before use, unlike the other view fields here.
   */
  @Nullable
  public final AppCompatTextView propertyNotesLabel;

  @NonNull
  public final AppCompatTextView propertyNotesHint;

  @NonNull
  public final View propertyNotesDivider;

  /**
   * Parameter names do not describe the field they fill; the assignments below decide. When adding
   * a view, insert the argument at the same position the caller passes it, because many neighbours
   * share a type and a shift still compiles.
   */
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
    // Must come first; the base keeps the component, the root view and the number of observable
    // local fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.sameAsPropertyCheckBox = termsCheckBox;
    this.billingOptionCheckBox = newsletterCheckBox;
    this.companyOptionCheckBox = smsCheckBox;
    this.propertyOptionCheckBox = activeCheckBox;
    this.alternateEmailField = emailField;
    this.alternatePhoneField = phoneField;
    this.companyField = addressField;
    this.emailField = secondaryEmailField;
    this.countryField = countryField;
    this.stateField = stateField;
    this.phoneField = zipField;
    this.taxIdField = nameField;
    this.websiteField = noteField;
    this.profileLayout = progressContainer;
    this.backIcon = firstIcon;
    this.importContactsIcon = secondIcon;
    this.ivProfile = thirdIcon;
    this.networkConnection = toolbarInclude;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.listView = listView;
    this.titleText = titleText;
    this.alternateEmailLayout = nameLayout;
    this.alternatePhoneLayout = emailLayout;
    // Here the right-hand companyField is the parameter, which shadows the field of the same name;
    // this.companyField was already set from addressField above.
    this.billingNotesField = companyField;
    this.companyLayout = phoneLayout;
    this.emailLayout = addressLayout;
    this.firstNameLayout = cityLayout;
    this.lastNameLayout = stateLayout;
    this.phoneLayout = zipLayout;
    // propertyNotesField is filled from noteField2, not noteField, which went to websiteField.
    this.propertyNotesField = noteField2;
    this.taxIdLayout = countryLayout;
    this.websiteLayout = notesLayout;
    this.toolbar = toolbar;
    // captionText and hintText fill the billing notes label and hint; errorText becomes
    // propertyAddressTitle, and labelText and valueText become the property notes label and hint.
    this.billingNotesLabel = captionText;
    this.billingNotesHint = hintText;
    this.propertyAddressTitle = errorText;
    this.propertyNotesLabel = labelText;
    this.propertyNotesHint = valueText;
    this.propertyNotesDivider = divider;
  }

  public abstract void setIsEdit(@Nullable Boolean isEdit);

  public abstract void setActivity(@Nullable CreateOrEditCustomerActivity activity);

  /**
   * There is no matching field for index or isEnabled here. Their values live only in
   * the concrete subclass.
   */
  public abstract void setIndex(@Nullable Integer index);

  public abstract void setViewModel(@Nullable CreateOrEditCustomerViewModel viewModel);

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);
}
