/*
 * Binds one staff card: mapBindings returns nine slots, the card at 0 and eight ids at 1 to 8, and
 * the constructor passes the eight views to the base binding in a fixed order while keeping the
 * card. The layout has no variables, so dirtyFlags only tracks whether a rebind is pending: set by
 * invalidateAll, cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;

public class StaffItemBindingImpl extends TextGridBinding  {
  public long dirtyFlags = -1;
  

  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.ivProfile, 1);
    viewIdsMap.put(R.id.tvPlaceHolder, 2);
    viewIdsMap.put(R.id.tvStaffName, 3);
    viewIdsMap.put(R.id.tvBranchCode, 4);
    viewIdsMap.put(R.id.tvAssignJobs, 5);
    viewIdsMap.put(R.id.ivCall, 6);
    viewIdsMap.put(R.id.tvPendingJobs, 7);
    viewIdsMap.put(R.id.tvCompletedJobs, 8);
  }
  
  public final CardView cardRoot;

  public StaffItemBindingImpl(DataBindingComponent  bindingComponent, View root) {
    // 9 is the slot count, root plus eight ids; growing viewIdsMap means growing this.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdsMap));
  }

  // Receives the views found by mapBindings so they can be handed to the base binding.
  private StaffItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The call icon (slot 6) goes first and the profile image (slot 1) second; the six texts
    // follow as slots 5, 4, 8, 7, 2, 3.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1],
            (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
    this.cardRoot = ((CardView) bindings[0]);
    this.cardRoot.setTag(null);
    

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0L;
    }
  }

  /**
   * True while dirtyFlags is non-zero, that is after invalidateAll and before the next
   * executeBindings.
   */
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
