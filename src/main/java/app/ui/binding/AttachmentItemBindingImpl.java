/*
 * Binds one attachment item layout: the constructor finds its views through mapBindings, hands
 * three of them to the base binding and keeps the root frame itself. The layout has no variables,
 * so binding only moves dirtyFlags between states: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class AttachmentItemBindingImpl extends ImageProgressBinding  {
  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
   * invalidateAll.
   */
  public long dirtyFlags = -1;
  

  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.ivIdentityProof, 1);
    // The progress bar id comes from another package's R class, not the app's.
    viewIdsMap.put(im.crisp.client.R.id.progressBar, 2);
    viewIdsMap.put(R.id.ivRemove, 3);
  }
  
  public final FrameLayout rootLayout;

  public AttachmentItemBindingImpl(DataBindingComponent  bindingComponent, View root) {
    // Size 4 is the root at slot 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdsMap));
  }

  // Receives the views found by mapBindings so they can be handed to the base binding.
  private AttachmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 3 are the two images and slot 2 the progress bar; a change to viewIdsMap must be
    // matched here.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
            (ProgressBar) bindings[2]);
    this.rootLayout = ((FrameLayout) bindings[0]);
    this.rootLayout.setTag(null);
    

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
