/*
 * Binds one job image item: mapBindings fills an array with the root frame at slot 0 and the ids
 * of viewIdsMap at their mapped slots, three of which go to the base binding. With no variables in
 * the layout, executeBindings only clears dirtyFlags, which invalidateAll sets before asking for a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class JobImageItemBindingImpl extends LoaderImageBinding  {
  /**
   * -1 sets every bit, so a pending binding is reported from construction on.
   */
  public long dirtyFlags = -1;
  

  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.ivJobImage, 1);
    viewIdsMap.put(im.crisp.client.R.id.progressBar, 2);
    viewIdsMap.put(R.id.ivRemove, 3);
  }
  
  public final FrameLayout rootLayout;

  public JobImageItemBindingImpl(DataBindingComponent  bindingComponent, View root) {
    // 4 is the array size: root plus ivJobImage, progressBar and ivRemove.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdsMap));
  }

  // Receives the views found by mapBindings so they can be handed to the base binding.
  private JobImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order image, remove icon, progress bar differs from slot order 1, 3, 2.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
            (ProgressBar) bindings[2]);
    this.rootLayout = ((FrameLayout) bindings[0]);
    this.rootLayout.setTag(null);
    

    // Storing the binding under the dataBinding key lets it be found again from the root view.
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
