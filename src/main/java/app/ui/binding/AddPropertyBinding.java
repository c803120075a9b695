package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.customer.viewmodel.TaxSettingViewModel;
import field.service.schedule.management.software.customer.ui.AddPropertyActivity;

/**
 * Data-binding base for the add-property screen. It binds the activity, the enabled flag and a
 * TaxSettingViewModel as the property.
 */
public abstract class AddPropertyBinding extends ViewDataBinding{
  @NonNull
  public final NetworkConnectionBinding networkConnection;

  @NonNull
  public final FooterBinding propertyForm;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageToolbarBinding2 toolbarBinding;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView propertyNameText;

  @Bindable
  public AddPropertyActivity mActivity;

  @Bindable
  public Boolean mEnabled;

  @Bindable
  public TaxSettingViewModel mProperty;

  /**
   * The toolbar argument is stored as toolbarBinding and propertyName as propertyNameText. The
   * description and save texts are accepted but not kept.
   */
  public AddPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkConnectionBinding networkConnection, FooterBinding propertyForm,
      AppCompatEditText editText, ImageToolbarBinding2 toolbar, AppCompatTextView descriptionText,
      AppCompatTextView titleText, AppCompatTextView nameText, AppCompatTextView saveText,
      AppCompatTextView propertyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkConnection = networkConnection;
    this.propertyForm = propertyForm;
    this.editText = editText;
    this.toolbarBinding = toolbar;
    this.titleText = titleText;
    this.nameText = nameText;
    this.propertyNameText = propertyName;
  }

  public abstract void setActivity(@Nullable AddPropertyActivity activity);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * The property model may be null. Layout expressions must handle that case.
   */
  public abstract void setProperty(@Nullable TaxSettingViewModel property);
}
