package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.job.ui.AssignStaffActivity;

/**
 * Base binding for the staff assignment screen.
 */
abstract public class AssignStaffActivityBinding extends ViewDataBinding {

  @NonNull public final AppCompatButton assignButton;
  @NonNull public final FrameLayout container;
  @NonNull public final NetworkConnectionBinding toolbarBinding;
  @NonNull public final SelectableItemBinding progressBinding;
  @NonNull public final RecyclerView staffList;
  @NonNull public final ImageToolbarBinding2 emptyBinding;

  @Bindable
  public AssignStaffActivity activity;

  /**
   * loading, empty and selectAll are nullable Booleans that the subclass reads when it updates the
   * views.
   */
  @Bindable
  public Boolean loading;

  @Bindable
  public Boolean empty;

  @Bindable
  public Boolean selectAll;

  public AssignStaffActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton assignButton, FrameLayout container,
      NetworkConnectionBinding toolbarBinding, SelectableItemBinding progressBinding,
      RecyclerView staffList, ImageToolbarBinding2 emptyBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignButton = assignButton;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
    this.progressBinding = progressBinding;
    this.staffList = staffList;
    this.emptyBinding = emptyBinding;
  }

  public abstract void setActivity(@Nullable AssignStaffActivity activity);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setSelectAll(@Nullable Boolean selectAll);

}
