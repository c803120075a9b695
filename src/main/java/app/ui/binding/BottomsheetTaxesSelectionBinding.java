/*
 * Base binding for a sheet layout that holds three non-null views, a primary button, an icon and a
 * list, plus a bindable billing listener. A concrete subclass implements setViewModel to store the
 * listener and apply it to these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.listener.BillingActionListener;

/**
 * A button, an icon and a list, driven by a billing listener variable that is null until
 * setViewModel runs.
 */
public abstract class BottomsheetTaxesSelectionBinding extends ViewDataBinding {

  @Bindable
  public BillingActionListener mViewModel;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Stores the views as the subclass passes them and hands _localFieldCount to ViewDataBinding
   * unchanged; mViewModel is left null here.
   */
  public BottomsheetTaxesSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatImageView iconView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable BillingActionListener viewModel);
}
