/*
 * Binding base for a field-staff list screen: a recycler view, a nested selectable-item binding
 * and a toolbar binding, with bindable activity and enabled variables that a subclass sets through
 * two abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity;

public abstract class FieldStaffNoExpertiesBinding extends ViewDataBinding{
  @NonNull
  public final SelectableItemBinding listNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @Bindable
  public FieldStaffNoExpertiesActivity mActivity;

  /**
   * Boxed Boolean; null means no value has been set yet.
   */
  @Bindable
  public Boolean mEnabled;

  public FieldStaffNoExpertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectableItemBinding selectableItem, RecyclerView recyclerView,
      ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The SelectableItemBinding argument is stored under the name listNoData, so code looking for
    // the selectable item must use this field.
    this.listNoData = selectableItem;
    this.recyclerView = recyclerView;
    this.toolbar = toolbarLayout;
  }

  public abstract void setActivity(@Nullable FieldStaffNoExpertiesActivity activity);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
