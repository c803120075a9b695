/*
 * Binds a five-view dialog layout that has no data variables. The root LinearLayout takes slot 0,
 * the ids in viewIdIndex take slots 1 to 4, and those views are handed on to LabelsBinding. Since
 * nothing is bound, a pass only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class DialogYesNoBindingImpl extends LabelsBinding {
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * Starts with every bit set, and the constructor's invalidateAll narrows it to 1.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView0;
   static {
      viewIdIndex.put(R.id.tvTitle, 1);
      viewIdIndex.put(R.id.btnNo, 2);
      viewIdIndex.put(R.id.viewLine, 3);
      viewIdIndex.put(R.id.btnYes, 4);
   }

   public DialogYesNoBindingImpl(DataBindingComponent component, View view) {
      // The count 5 sizes the bindings array: slot 0 for the root plus the four id slots 1 to 4 in
      // viewIdIndex.
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdIndex));
   }

   private DialogYesNoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The views are passed in the order of the LabelsBinding parameters, not by slot: slot 2,
      // then 4, 1 and 3.
      super(component, view, 0, (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[1], (View)bindings[3]);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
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
