/*
 * Binds a dialog layout whose root LinearLayout holds a text view, a recycler view and a button,
 * and passes the three child views to the DialogBlockInfoBinding superclass. The constructor looks
 * up the views by id, tags the root view with this binding and calls invalidateAll. The layout has
 * no variables, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class FieldsDialogBinding extends DialogBlockInfoBinding {
   /**
    * The values are slots in the bindings array, with slot 0 taken by the root view, which has no
    * entry here.
    */
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final LinearLayout mboundView0;
   static {
      viewIdIndex.put(R.id.tvBasicInfo, 1);
      viewIdIndex.put(R.id.rvFields, 2);
      viewIdIndex.put(R.id.btnOk, 3);
   }

   public FieldsDialogBinding(DataBindingComponent component, View view) {
      // The array has four slots: the root plus the three ids in viewIdIndex.
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdIndex));
   }

   private FieldsDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (AppCompatButton)bindings[3], (RecyclerView)bindings[2], (AppCompatTextView)bindings[1]);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      // Sets the dirty flag so hasPendingBindings reports true until executeBindings runs.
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
      // No observable fields are bound, so no field change ever asks for a rebind.
      return false;
   }

    /** No variable of this layout has a BR id, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
