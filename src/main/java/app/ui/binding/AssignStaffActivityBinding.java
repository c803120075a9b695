/*
 * Abstract data-binding holder for a staff-assignment screen. The constructor stores the inflated
 * views and nested bindings in final fields that never change afterwards. The owning activity and
 * three nullable flags are @Bindable values, set through abstract setters that a concrete subclass
 * implements.
 */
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

abstract public class AssignStaffActivityBinding extends ViewDataBinding {

  @NonNull public final AppCompatButton assignButton;
  @NonNull public final FrameLayout container;
  /**
   * networkBinding, emptyBinding and toolbarBinding are bindings for included layouts, not plain
   * views, so their widgets are reached through those bindings' own fields.
   */
  @NonNull public final NetworkConnectionBinding networkBinding;
  @NonNull public final SelectableItemBinding emptyBinding;
  @NonNull public final RecyclerView staffList;
  @NonNull public final BackTitleToolbarBinding toolbarBinding;

  @Bindable
  public AssignStaffActivity activity;

  /**
   * staffSelected, empty and canAddStaff are nullable Booleans that the subclass reads when it
   * updates the views.
   */
  @Bindable
  public Boolean staffSelected;

  @Bindable
  public Boolean empty;

  @Bindable
  public Boolean canAddStaff;

  public AssignStaffActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton assignButton, FrameLayout container,
      NetworkConnectionBinding networkBinding, SelectableItemBinding emptyBinding,
      RecyclerView staffList, BackTitleToolbarBinding toolbarBinding) {
    // The superclass needs the root view and the count of observable local fields it tracks; the
    // view fields are filled only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignButton = assignButton;
    this.container = container;
    this.networkBinding = networkBinding;
    this.emptyBinding = emptyBinding;
    this.staffList = staffList;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Assigning the public field directly skips this setter, so any view update the subclass does
   * here would not run.
   */
  public abstract void setActivity(@Nullable AssignStaffActivity activity);

  public abstract void setCanAddStaff(@Nullable Boolean canAddStaff);

  public abstract void setStaffSelected(@Nullable Boolean staffSelected);

  public abstract void setEmpty(@Nullable Boolean empty);

}
