package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a nested loading binding and no bindable variables, so a subclass only wires the
 * views.
 */
public abstract class ActivityFieldStaffListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ToolbarElevationBinding loadingBinding;

  public ActivityFieldStaffListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, ToolbarElevationBinding loadingBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.loadingBinding = loadingBinding;
  }
}
