/*
 * Binds one visit list row that has a header part and a detail part: mapBindings gives ten slots,
 * the root LinearLayout at 0 and nine ids at 1 to 9. The constructor hands the nine views to the
 * base binding and keeps the root; since the layout has no variables, executeBindings only clears
 * dirtyFlags after invalidateAll has set it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.utils.StackImageView;

public class VisitItemBindingImpl extends ItemVisitListBinding  {
  public long dirtyFlags = -1;
  

  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.llVisitHeader, 1);
    viewIdsMap.put(R.id.tvHeaderTitle, 2);
    viewIdsMap.put(R.id.viewHeaderSeparator, 3);
    viewIdsMap.put(R.id.tvNoFilterVisits, 4);
    viewIdsMap.put(R.id.llVisitDetail, 5);
    viewIdsMap.put(R.id.tvVisitDate, 6);
    viewIdsMap.put(R.id.tvVisitTimeDuration, 7);
    viewIdsMap.put(R.id.ivPriority, 8);
    // teamMembers is a StackImageView, cast as such in the constructor.
    viewIdsMap.put(R.id.teamMembers, 9);
  }
  
  public final LinearLayout rootLayout;

  public VisitItemBindingImpl(DataBindingComponent  bindingComponent, View root) {
    // 10 is the root plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdsMap));
  }

  // Receives the views found by mapBindings so they can be handed to the base binding.
  private VisitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is priority icon, detail layout, header layout, team stack, header title, no-filter
    // text, date, duration, separator, that is slots 8, 5, 1, 9, 2, 4, 6, 7, 3.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[8], (LinearLayout) bindings[5],
            (LinearLayout) bindings[1], (StackImageView) bindings[9], (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
            (View) bindings[3]);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    

    // Lets the binding be looked up later from the row's root view.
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
