/*
 * Abstract binding for a screen that selects a property address, with a confirm button, a
 * container, a progress sub-binding, an address list and a toolbar sub-binding. A selectable flag
 * and the owning activity are @Bindable values, set through abstract setters that a concrete
 * subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.job.ui.SelectPropertyAddressActivity;

abstract public class SelectPropertyAddressActivityBinding extends ViewDataBinding {

  @NonNull public final MaterialButton confirmButton;
  @NonNull public final LinearLayout container;
  /**
   * progressBinding and emptyBinding are bindings for included layouts, of types
   * SelectableItemBinding and BackTitleToolbarBinding, so their widgets are reached through their
   * own fields.
   */
  @NonNull public final SelectableItemBinding progressBinding;
  @NonNull public final RecyclerView addressList;
  @NonNull public final BackTitleToolbarBinding emptyBinding;

  /**
   * selectable is a boxed Boolean and may be null, so code reading it must check before unboxing.
   */
  @Bindable
  public Boolean selectable;

  @Bindable
  public SelectPropertyAddressActivity activity;

  public SelectPropertyAddressActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton confirmButton, LinearLayout container,
      SelectableItemBinding progressBinding, RecyclerView addressList,
      BackTitleToolbarBinding emptyBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.container = container;
    this.progressBinding = progressBinding;
    this.addressList = addressList;
    this.emptyBinding = emptyBinding;
  }

  public abstract void setSelectable(@Nullable Boolean selectable);

  public abstract void setActivity(@Nullable SelectPropertyAddressActivity activity);

}
