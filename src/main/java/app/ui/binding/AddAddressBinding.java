/*
 * Abstract data-binding base for an address entry screen: the constructor stores every inflated
 * input, its TextInputLayout and two included layout bindings as final public fields. The view
 * model, edit-mode flag and activity are kept in @Bindable fields whose setters the concrete
 * binding implements, and screen code reads and decorates the widgets through these fields.
 */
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
 * Base for the add-address screen. It binds the address, suite, street, city, state, country and
 * zip fields, each with its own TextInputLayout. The trailing view argument is not stored.
 */
public abstract class AddAddressBinding extends ViewDataBinding {

  @Bindable
  public AddPropertyViewModel mViewModel;

  /**
   * Boxed, so a layout expression on it sees null until setIsEditMode runs.
   */
  @Bindable
  public Boolean mIsEditMode;

  @Bindable
  public AddAddressActivity mActivity;

  /**
   * The only autocomplete input here; the other seven inputs are plain edit texts.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView addressField;

  @NonNull
  public final AppCompatEditText cityField;

  @NonNull
  public final AppCompatEditText countryField;

  @NonNull
  public final AppCompatEditText stateField;

  @NonNull
  public final AppCompatEditText streetField;

  @NonNull
  public final AppCompatEditText street2Field;

  @NonNull
  public final AppCompatEditText suiteField;

  @NonNull
  public final AppCompatEditText zipField;

  /**
   * Binding of an included layout, so its own views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final NetworkConnectionBinding networkBinding;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout streetLayout;

  @NonNull
  public final TextInputLayout street2Layout;

  @NonNull
  public final TextInputLayout suiteLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final ToolbarElevationBinding toolbarBinding;

  /**
   * Order is eight inputs (address, city, country, state, street, street2, suite, zip), then
   * networkBinding, then the eight layouts in that same order; swapping two same-typed arguments
   * compiles but pairs a field with the wrong layout.
   */
  public AddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView addressField, AppCompatEditText cityField,
      AppCompatEditText countryField, AppCompatEditText stateField,
      AppCompatEditText streetField, AppCompatEditText street2Field,
      AppCompatEditText suiteField, AppCompatEditText zipField,
      NetworkConnectionBinding networkBinding,
      TextInputLayout addressLayout, TextInputLayout cityLayout,
      TextInputLayout countryLayout, TextInputLayout stateLayout, TextInputLayout streetLayout,
      TextInputLayout street2Layout, TextInputLayout suiteLayout,
      TextInputLayout zipLayout, ToolbarElevationBinding toolbarBinding, View view) {
    // Java requires this call first; the base takes the binding component, the root view and the
    // count of observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressField = addressField;
    this.cityField = cityField;
    this.countryField = countryField;
    this.stateField = stateField;
    this.streetField = streetField;
    this.street2Field = street2Field;
    this.suiteField = suiteField;
    this.zipField = zipField;
    this.networkBinding = networkBinding;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.countryLayout = countryLayout;
    this.stateLayout = stateLayout;
    this.streetLayout = streetLayout;
    this.street2Layout = street2Layout;
    this.suiteLayout = suiteLayout;
    this.zipLayout = zipLayout;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The three setters accept null, so the concrete binding and its layout must handle a missing
   * activity, view model or flag.
   */
  public abstract void setActivity(@Nullable AddAddressActivity activity);

  public abstract void setViewModel(@Nullable AddPropertyViewModel viewModel);

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);
}
