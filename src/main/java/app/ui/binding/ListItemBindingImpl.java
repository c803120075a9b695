/*
 * Binds one list row that shows an item name: mapBindings returns a two-slot array holding the
 * root LinearLayout and tvItemName, both passed to the base binding. No variables exist, so a
 * rebind only resets dirtyFlags to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class ListItemBindingImpl extends LinearTextBinding  {
  public long dirtyFlags = -1;
  

  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    // Slot 0 holds the root, so the map starts at 1 for the name text.
    viewIdsMap.put(R.id.tvItemName, 1);
  }
  
  

  public ListItemBindingImpl(DataBindingComponent  bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdsMap));
  }

  // Receives the views found by mapBindings so they can be handed to the base binding.
  private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
    // Clears the tag on the base's container view once the views are mapped.
    this.container.setTag(null);
    

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // Schedules executeBindings; until it runs, hasPendingBindings reports true.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
