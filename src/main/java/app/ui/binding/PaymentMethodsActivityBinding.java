/*
 * Abstract binding for a payment-methods screen with an add button, a nested top binding, a list
 * of methods and an optional button bar. A selected flag and the owning activity are @Bindable
 * values with abstract setters, and a third setter takes a view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.settings.viewmodel.PaymentMethodsViewModel;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;

abstract public class PaymentMethodsActivityBinding extends ViewDataBinding {

  @NonNull public final MaterialButton addButton;
  /**
   * toolbarBinding has the type NetworkConnectionBinding, so it exposes that layout's views.
   */
  @NonNull public final NetworkConnectionBinding toolbarBinding;
  @NonNull public final RecyclerView methodsList;
  @Nullable public final ToolbarLayoutBinding buttonBar;

  @Bindable
  public Boolean selected;

  @Bindable
  public PaymentMethodsActivity activity;

  public PaymentMethodsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addButton, NetworkConnectionBinding toolbarBinding,
      RecyclerView paymentList, ToolbarLayoutBinding buttonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.toolbarBinding = toolbarBinding;
    // methodsList holds the view passed as paymentList.
    this.methodsList = paymentList;
    this.buttonBar = buttonLayout;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setActivity(@Nullable PaymentMethodsActivity activity);

  /**
   * No field in this class holds the view model passed here; a subclass decides where it goes.
   */
  public abstract void setPaymentMethod(
      @Nullable PaymentMethodsViewModel paymentMethod);

}
