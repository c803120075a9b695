/*
 * Abstract data-binding holder for an add-property form. A subclass passes in nine views and
 * nested bindings, and the constructor keeps each one in the final field of the same name after
 * forwarding the root and field count to ViewDataBinding. The three bindable fields hold the
 * screen's variables: the activity, an enabled flag and a TaxSettingViewModel. Each of them starts
 * null, and the abstract setters are the only declared entry points for changing them.
 */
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

public abstract class AddPropertyBinding extends ViewDataBinding{
  @NonNull
  public final NetworkConnectionBinding networkBinding;

  @NonNull
  public final FooterBinding formBinding;

  @NonNull
  public final AppCompatEditText propertyNotes;

  @NonNull
  public final ToolbarElevationBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final AppCompatTextView labelText;

  @Bindable
  public AddPropertyActivity mActivity;

  /**
   * Boxed Boolean, so null is a third state distinct from false until setEnabled supplies a value.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public TaxSettingViewModel viewModel;

  public AddPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkConnectionBinding networkBinding, FooterBinding formBinding,
      AppCompatEditText propertyNotes, ToolbarElevationBinding toolbarBinding, AppCompatTextView hintText,
      AppCompatTextView titleText, AppCompatTextView nameText, AppCompatTextView taxText,
      AppCompatTextView labelText) {
    // Java requires the super call first, and each final field below must be assigned exactly
    // once, here, before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.networkBinding = networkBinding;
    this.formBinding = formBinding;
    this.propertyNotes = propertyNotes;
    this.toolbarBinding = toolbarBinding;
    this.hintText = hintText;
    this.titleText = titleText;
    this.nameText = nameText;
    this.taxText = taxText;
    this.labelText = labelText;
  }

  public abstract void setActivity(@Nullable AddPropertyActivity activity);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * The parameter is named property but has the type of the viewModel field, which makes this the
   * setter for that variable.
   */
  public abstract void setProperty(@Nullable TaxSettingViewModel property);
}
