/*
 * Binds a frame that holds one service image view; the layout has no variables or expressions, so
 * binding only keeps the dirty state that the data-binding runtime checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class ServiceIconBinding extends ImageBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  public final FrameLayout serviceIconContainer;

  static {
    VIEW_IDS.put(R.id.ivServiceIcon, 1);
  }

  public ServiceIconBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  // The views are looked up once and handed to the parent constructor.
  private ServiceIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observed-field slots. The image in slot 1 goes to the parent, and the frame
    // root is slot 0.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
    this.serviceIconContainer = (FrameLayout) bindings[0];
    this.serviceIconContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // No view is written. Clearing the flags is the only effect, and it makes hasPendingBindings
    // report false after the first pass.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call replaces the starting -1 with 1, so the binding stays pending
        // until executeBindings runs.
        dirtyFlags = 0x1L;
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
