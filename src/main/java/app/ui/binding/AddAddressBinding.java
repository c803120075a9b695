package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.customer.viewmodel.AddPropertyViewModel;
import field.service.schedule.management.software.customer.ui.AddAddressActivity;

/**
 * Base for the add-address screen. It binds street through longitude fields, each with its own
 * TextInputLayout. The trailing view argument is not stored.
 */
public abstract class AddAddressBinding extends ViewDataBinding {

  @Bindable
  public AddPropertyViewModel mViewModel;

  /**
   * Null until setIsEditMode runs; layout expressions have to cope with null as well as true and
   * false.
   */
  @Bindable
  public Boolean mIsEditMode;

  @Bindable
  public AddAddressActivity mActivity;

  @NonNull
  public final AppCompatAutoCompleteTextView countryField;

  @NonNull
  public final AppCompatEditText streetField;

  @NonNull
  public final AppCompatEditText apartmentField;

  @NonNull
  public final AppCompatEditText cityField;

  @NonNull
  public final AppCompatEditText stateField;

  @NonNull
  public final AppCompatEditText zipField;

  @NonNull
  public final AppCompatEditText latitudeField;

  @NonNull
  public final AppCompatEditText longitudeField;

  @NonNull
  public final NetworkConnectionBinding toolbarBinding;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputLayout apartmentLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout latitudeLayout;

  @NonNull
  public final TextInputLayout longitudeLayout;

  @NonNull
  public final ToolbarElevationBinding loadingBinding;

  public AddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView countryField, AppCompatEditText streetField,
      AppCompatEditText apartmentField, AppCompatEditText cityField,
      AppCompatEditText stateField, AppCompatEditText zipField,
      AppCompatEditText latitudeField, AppCompatEditText longitudeField,
      NetworkConnectionBinding toolbarBinding,
      TextInputLayout streetLayout, TextInputLayout apartmentLayout,
      TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout zipLayout,
      TextInputLayout countryLayout, TextInputLayout latitudeLayout,
      TextInputLayout longitudeLayout, ToolbarElevationBinding loadingBinding, View view) {
    // Fields and layouts are assigned in argument order. The many AppCompatEditText and
    // TextInputLayout parameters share types, so a reordering still compiles but pairs the wrong
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryField = countryField;
    this.streetField = streetField;
    this.apartmentField = apartmentField;
    this.cityField = cityField;
    this.stateField = stateField;
    this.zipField = zipField;
    this.latitudeField = latitudeField;
    this.longitudeField = longitudeField;
    this.toolbarBinding = toolbarBinding;
    this.streetLayout = streetLayout;
    this.apartmentLayout = apartmentLayout;
    this.cityLayout = cityLayout;
    this.stateLayout = stateLayout;
    this.zipLayout = zipLayout;
    this.countryLayout = countryLayout;
    this.latitudeLayout = latitudeLayout;
    this.longitudeLayout = longitudeLayout;
    this.loadingBinding = loadingBinding;
  }

  public abstract void setActivity(@Nullable AddAddressActivity activity);

  public abstract void setViewModel(@Nullable AddPropertyViewModel viewModel);

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);
}
