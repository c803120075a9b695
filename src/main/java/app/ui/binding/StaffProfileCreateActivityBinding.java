/*
 * Abstract binding for a staff-profile form. It exposes name, phone, email, address, city, zip and
 * hourly-rate inputs, a role field, a country code picker, photo and icon images, layouts, gender
 * radio buttons, skills and zones lists, and TextInputLayout wrappers. Six @Bindable values are
 * set through abstract setters that a concrete subclass implements: two visibility flags, an
 * active flag, the activity, a view model and a role id. Many field names differ from their
 * constructor parameters, so the assignments show which widget each field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.staff.viewmodel.StaffProfileCreateViewModel;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import field.service.schedule.management.software.widgets.NumericEditText;

abstract public class StaffProfileCreateActivityBinding extends ViewDataBinding {

  @NonNull public final AppCompatAutoCompleteTextView roleInput;
  /**
   * countryPicker is a CountryCodePicker widget from the com.hbb20 library, kept beside
   * phoneInput.
   */
  @NonNull public final CountryCodePicker countryPicker;
  @NonNull public final AppCompatEditText firstNameInput;
  @NonNull public final AppCompatEditText lastNameInput;
  @NonNull public final AppCompatEditText phoneInput;
  /**
   * emailInput and hourlyRateInput are app-specific widget types, so their own classes define
   * their input handling.
   */
  @NonNull public final EmailAutoCompleteEditText emailInput;
  @NonNull public final AppCompatEditText addressInput;
  @NonNull public final NumericEditText hourlyRateInput;
  @NonNull public final AppCompatEditText cityInput;
  @NonNull public final AppCompatEditText zipInput;
  /**
   * photo is a ShapeableImageView, so its outline shape comes from Material shape settings, not
   * from this class.
   */
  @NonNull public final ShapeableImageView photo;
  /**
   * contactsIcon, profileImage and teamSettingsIcon hold the views passed as cameraIcon,
   * deleteIcon and editIcon.
   */
  @NonNull public final AppCompatImageView contactsIcon;
  @NonNull public final AppCompatImageView profileImage;
  @NonNull public final AppCompatImageView teamSettingsIcon;
  @NonNull public final NetworkConnectionBinding toolbarBinding;
  /**
   * additionalInfoLayout, documentsLayout, moreDetailsHeader and notesLayout take rolesLayout,
   * skillsLayout, zonesLayout and statusLayout.
   */
  @NonNull public final LinearLayout additionalInfoLayout;
  @NonNull public final LinearLayout documentsLayout;
  @NonNull public final LinearLayout moreDetailsHeader;
  @NonNull public final LinearLayout notesLayout;
  /**
   * maleRadio and femaleRadio are the plain RadioButton parameters, not the AppCompatRadioButton
   * ones named genderMale and genderFemale.
   */
  @NonNull public final RadioButton maleRadio;
  @NonNull public final RadioButton femaleRadio;
  @NonNull public final RecyclerView skillsList;
  @NonNull public final RecyclerView zonesList;
  /**
   * These TextInputLayout containers wrap text fields; the layout can show an error message below
   * its field through setError.
   */
  @NonNull public final TextInputLayout firstNameLayout;
  @NonNull public final TextInputLayout lastNameLayout;
  @NonNull public final TextInputLayout phoneLayout;
  @NonNull public final TextInputLayout emailLayout;

  /**
   * phoneVisible, emailVisible and active are boxed Booleans and may be null, so code reading them
   * must check before unboxing.
   */
  @Bindable
  public Boolean phoneVisible;

  @Bindable
  public Boolean emailVisible;

  @Bindable
  public Boolean active;

  @Bindable
  public StaffProfileCreateActivity activity;

  @Bindable
  public StaffProfileCreateViewModel staffProfile;

  /**
   * roleId is a nullable Integer, set apart from roleInput; nothing in this class keeps the two in
   * step.
   */
  @Bindable
  public Integer roleId;

  /**
   * Many parameters share a type, such as AppCompatEditText, LinearLayout and AppCompatImageView.
   * Passing them out of order compiles but fills the fields with the wrong views, so keep the
   * caller's order matched to this list.
   */
  public StaffProfileCreateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatAutoCompleteTextView roleInput,
      CountryCodePicker countryPicker, AppCompatEditText firstNameInput,
      AppCompatEditText lastNameInput, AppCompatEditText phoneInput,
      EmailAutoCompleteEditText emailInput, AppCompatEditText addressInput,
      NumericEditText hourlyRateInput, AppCompatEditText cityInput, AppCompatEditText zipInput,
      AppCompatImageView addPhotoIcon, ShapeableImageView photo, AppCompatImageView cameraIcon,
      AppCompatImageView deleteIcon, AppCompatImageView editIcon,
      NetworkConnectionBinding toolbarBinding, LinearLayout rolesLayout,
      LinearLayout skillsLayout, LinearLayout zonesLayout, LinearLayout staffId,
      LinearLayout statusHeader, LinearLayout statusLayout, RadioButton maleRadio,
      AppCompatRadioButton genderMale, RadioButton femaleRadio,
      AppCompatRadioButton genderFemale, RadioGroup genderGroup, RadioGroup statusGroup,
      RecyclerView skillsList, RecyclerView zonesList, AppCompatTextView title,
      TextInputLayout firstNameLayout, TextInputLayout lastNameLayout,
      TextInputLayout phoneLayout, TextInputLayout emailLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roleInput = roleInput;
    this.countryPicker = countryPicker;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.hourlyRateInput = hourlyRateInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    // photo keeps its parameter name; addPhotoIcon, which comes just before it, has no field here.
    this.photo = photo;
    this.contactsIcon = cameraIcon;
    this.profileImage = deleteIcon;
    this.teamSettingsIcon = editIcon;
    this.toolbarBinding = toolbarBinding;
    this.additionalInfoLayout = rolesLayout;
    this.documentsLayout = skillsLayout;
    this.moreDetailsHeader = zonesLayout;
    // notesLayout takes statusLayout, not statusHeader, which comes just before it in the argument
    // list.
    this.notesLayout = statusLayout;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.skillsList = skillsList;
    this.zonesList = zonesList;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
  }

  public abstract void setPhoneVisible(@Nullable Boolean phoneVisible);

  public abstract void setEmailVisible(@Nullable Boolean emailVisible);

  public abstract void setActive(@Nullable Boolean active);

  public abstract void setActivity(@Nullable StaffProfileCreateActivity activity);

  public abstract void setStaffProfile(@Nullable StaffProfileCreateViewModel staffProfile);

  /**
   * The role id is set apart from the profile view model, so the two can change independently.
   */
  public abstract void setRoleId(@Nullable Integer roleId);

}
