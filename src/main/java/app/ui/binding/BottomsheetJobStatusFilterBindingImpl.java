/*
 * Binds a status filter sheet to two variables, selectedCount and selectedItems, and sends taps to
 * a PriorityFilterListener. The sheet has five option checkboxes, a select-all checkbox with its
 * label, and an image plus two buttons that dismiss, reset and apply. Each setter stores its
 * value, ORs a dirty bit under the lock and requests a rebind. executeBindings later takes those
 * bits, clears them, and refreshes only the views whose bits changed. Taps go through
 * ItemClickListener instances into onItemClick, which reads filterItem at the moment of the tap,
 * so swapping the listener needs no view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.listeners.PriorityFilterListener;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;

import java.util.ArrayList;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class BottomsheetJobStatusFilterBindingImpl extends FilterOptionsBinding implements ItemClickListener.Callback2 {
   /**
    * Maps view ids that have no binding tag to their slot in the bindings array; slots 16 to 21
    * are filled by this id lookup.
    */
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public final android.view.View.OnClickListener clickListener1;
   public final android.view.View.OnClickListener clickListener2;
   public final android.view.View.OnClickListener clickListener3;
   public final android.view.View.OnClickListener clickListener4;
   public final android.view.View.OnClickListener clickListener5;
   public final android.view.View.OnClickListener clickListener6;
   public final android.view.View.OnClickListener clickListener7;
   public final android.view.View.OnClickListener clickListener8;
   public final MaterialButton mboundView14;
   public final MaterialButton mboundView15;
   public final LinearLayout mboundView0;
   public final AppCompatImageView mboundView1;
   public final AppCompatCheckBox optionFiveCb;
   public final AppCompatCheckBox optionSixCb;
   public final AppCompatCheckBox optionOneCb;
   public final AppCompatCheckBox optionTwoCb;
   public final AppCompatCheckBox optionThreeCb;
   /**
    * Dirty bits: 0x1 selectedCount, 0x4 selectedItems, 0x8 filterItem, 0x10 full rebind; 0x20 to
    * 0x100 are only set inside executeBindings to record branches. The -1 start is replaced by
    * 0x10 when the constructor calls invalidateAll.
    */
   public long mDirtyFlags = -1L;

   static {
      viewIdIndex.put(R.id.flDeselectAll, 16);
      viewIdIndex.put(R.id.tvToday, 17);
      viewIdIndex.put(R.id.tvYesterday, 18);
      viewIdIndex.put(R.id.tvLastWeek, 19);
      viewIdIndex.put(R.id.tvLastMonth, 20);
      viewIdIndex.put(R.id.tvCustomDate, 21);
   }

   public BottomsheetJobStatusFilterBindingImpl(DataBindingComponent component, View view) {
      // Reserves 22 slots, one per view the binding keeps, filled from layout tags and from
      // viewIdIndex.
      this(component, view, ViewDataBinding.mapBindings(component, view, 22, null, viewIdIndex));
   }

   private BottomsheetJobStatusFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (AppCompatCheckBox)bindings[3], (FrameLayout)bindings[4], (FrameLayout)bindings[10], (FrameLayout)bindings[8], (FrameLayout)bindings[16], (FrameLayout)bindings[12], (FrameLayout)bindings[6], (AppCompatTextView)bindings[21], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[20], (AppCompatTextView)bindings[19], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[18]);
      super.selectAllBox.setTag((Object)null);
      super.frameOne.setTag((Object)null);
      super.frameTwo.setTag((Object)null);
      super.frameThree.setTag((Object)null);
      super.frameFive.setTag((Object)null);
      super.frameSix.setTag((Object)null);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (AppCompatImageView)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.optionFiveCb = (AppCompatCheckBox)bindings[11];
      this.optionFiveCb.setTag((Object)null);
      this.optionSixCb = (AppCompatCheckBox)bindings[13];
      this.optionSixCb.setTag((Object)null);
      this.mboundView14 = (MaterialButton)bindings[14];
      this.mboundView14.setTag((Object)null);
      this.mboundView15 = (MaterialButton)bindings[15];
      this.mboundView15.setTag((Object)null);
      this.optionOneCb = (AppCompatCheckBox)bindings[5];
      this.optionOneCb.setTag((Object)null);
      this.optionTwoCb = (AppCompatCheckBox)bindings[7];
      this.optionTwoCb.setTag((Object)null);
      this.optionThreeCb = (AppCompatCheckBox)bindings[9];
      this.optionThreeCb.setTag((Object)null);
      super.titleText.setTag((Object)null);
      // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
      // that view.
      view.setTag(R.id.dataBinding, this);
      // The ids 1 to 8 given here are the sourceId values onItemClick switches on; which view gets
      // which listener is decided in executeBindings under bit 0x10.
      this.clickListener6 = new ItemClickListener(this, 6);
      this.clickListener2 = new ItemClickListener(this, 2);
      this.clickListener5 = new ItemClickListener(this, 5);
      this.clickListener1 = new ItemClickListener(this, 1);
      this.clickListener8 = new ItemClickListener(this, 8);
      this.clickListener4 = new ItemClickListener(this, 4);
      this.clickListener7 = new ItemClickListener(this, 7);
      this.clickListener3 = new ItemClickListener(this, 3);
      // 0x10 is in every mask executeBindings tests, so the first pass runs every block, including
      // the one-time listener wiring.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so a setter called during binding sets its bit for the
      // next pass instead of losing it.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Integer selectedCount = this.selectedCount;
      ArrayList selectedItems = this.selectedItems;
      boolean allSelected = false;
      boolean countMatches = false;
      boolean hasOne = false;
      boolean hasTwo = false;
      boolean hasThree = false;
      boolean hasFour = false;
      boolean hasFive = false;
      // Runs when selectedCount, selectedItems or a full rebind is pending. A null count unboxes
      // to 0 and null items count as size 0, so both null compare equal, and with no 0 in the list
      // allSelected then comes out true.
      if((dirtyFlags & 0x15L) != 0L) {
         int count = ViewDataBinding.safeUnbox(selectedCount);
         countMatches = (selectedItems != null ? selectedItems.size() : 0) == count;
         if(countMatches) {
            dirtyFlags |= 0x100L;
         } else {
            dirtyFlags |= 0x80L;
         }

         // Membership is recomputed only when items changed or on a full rebind; with null items
         // all five flags stay false and every option checkbox clears.
         if((dirtyFlags & 0x14L) != 0L && selectedItems != null) {
            hasOne = selectedItems.contains(1);
            hasTwo = selectedItems.contains(2);
            hasThree = selectedItems.contains(3);
            hasFour = selectedItems.contains(4);
            hasFive = selectedItems.contains(5);
         }
      }

      // Everything counts as selected only when the sizes match and item 0 is not among the selection.
      boolean noneExcluded = (dirtyFlags & 0x100L) != 0L ? !(selectedItems != null ? selectedItems.contains(Integer.valueOf(0)) : false) : false;
      String selectAllText;
      // Example: count 5 with items [1,2,3,4,5] gives equal sizes and no 0, so the box is checked
      // and the label reads lbl_deselect_all; items [0,1,2,3,4] with count 5 fail on the 0, and
      // count 4 fails on size.
      if((dirtyFlags & 0x15L) != 0L) {
         if(countMatches) {
            allSelected = noneExcluded;
         }

         // Bits 64 and 32 only record which branch was taken.
         dirtyFlags |= allSelected ? 64L : 32L;
         selectAllText = super.titleText.getResources().getString(allSelected ? R.string.lbl_deselect_all : R.string.btn_select_all);
      } else {
         selectAllText = null;
         allSelected = false;
      }

      if((dirtyFlags & 0x15L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(super.selectAllBox, allSelected);
         TextViewBindingAdapter.setText(super.titleText, selectAllText);
      }

      // Listeners are attached only on a full rebind; they never need replacing because
      // onItemClick reads filterItem when tapped.
      if((dirtyFlags & 0x10L) != 0L) {
         // Tap mapping through onItemClick: frameOne sends 1, frameSix 2, frameThree 3, frameTwo
         // 4, frameFive 5; mboundView1 dismisses, mboundView14 resets and mboundView15 applies.
         super.frameOne.setOnClickListener(this.clickListener2);
         super.frameTwo.setOnClickListener(this.clickListener5);
         super.frameThree.setOnClickListener(this.clickListener4);
         super.frameFive.setOnClickListener(this.clickListener6);
         super.frameSix.setOnClickListener(this.clickListener3);
         this.mboundView1.setOnClickListener(this.clickListener1);
         this.mboundView14.setOnClickListener(this.clickListener7);
         this.mboundView15.setOnClickListener(this.clickListener8);
      }

      if((dirtyFlags & 0x14L) != 0L) {
         // Checkbox to item: optionOneCb 1, optionTwoCb 2, optionThreeCb 3, optionFiveCb 4,
         // optionSixCb 5. contains compares with boxed Integer values, so items must hold Integer
         // entries to match.
         CompoundButtonBindingAdapter.setChecked(this.optionFiveCb, hasFour);
         CompoundButtonBindingAdapter.setChecked(this.optionSixCb, hasFive);
         CompoundButtonBindingAdapter.setChecked(this.optionOneCb, hasOne);
         CompoundButtonBindingAdapter.setChecked(this.optionTwoCb, hasTwo);
         CompoundButtonBindingAdapter.setChecked(this.optionThreeCb, hasThree);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // True while any bit is set, including 0x8 from setFilterItem, which no block in
      // executeBindings tests.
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
         // Replaces rather than ORs the bits, since 0x10 alone already satisfies every mask tested
         // in executeBindings.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setFilterItem(PriorityFilterListener filterItem) {
      // Only bit 0x8 is set; no view reads filterItem, because clicks fetch it directly from this
      // field.
      this.filterItem = filterItem;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(107);
      this.requestRebind();
   }

   @Override
   public void setSelectedCount(Integer selectedCount) {
      this.selectedCount = selectedCount;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(213);
      this.requestRebind();
   }

   @Override
   public void setSelectedItems(ArrayList selectedItems) {
      // The list is kept by reference, so changing it in place sets no bit; call this setter again
      // to refresh the checkboxes.
      this.selectedItems = selectedItems;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(291);
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // Every case first checks filterItem for null, so taps before a listener is set do nothing.
      boolean hasListener = false;
      PriorityFilterListener listener;
      switch(sourceId) {
      // With a null filterItem this case falls through into default and breaks, the same no-op as
      // the other cases.
      case 1:
         listener = this.filterItem;
         hasListener = listener != null;
         if(hasListener) {
            listener.onDismiss();
            return;
         }
      default:
         break;
      case 2:
         listener = this.filterItem;
         hasListener = listener != null;
         if(hasListener) {
            listener.onItemSelected(1);
            return;
         }
         break;
      case 3:
         listener = this.filterItem;
         hasListener = listener != null;
         if(hasListener) {
            listener.onItemSelected(2);
            return;
         }
         break;
      case 4:
         listener = this.filterItem;
         hasListener = listener != null;
         if(hasListener) {
            listener.onItemSelected(3);
            return;
         }
         break;
      case 5:
         listener = this.filterItem;
         hasListener = listener != null;
         if(hasListener) {
            listener.onItemSelected(4);
            return;
         }
         break;
      case 6:
         listener = this.filterItem;
         hasListener = listener != null;
         if(hasListener) {
            listener.onItemSelected(5);
            return;
         }
         break;
      case 7:
         PriorityFilterListener filterListener = this.filterItem;
         if(filterListener != null) {
            hasListener = true;
         }

         if(hasListener) {
            filterListener.onReset();
            return;
         }
         break;
      case 8:
         listener = this.filterItem;
         if(listener != null) {
            hasListener = true;
         } else {
            hasListener = false;
         }

         if(hasListener) {
            listener.onApply();
            return;
         }
      }

   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on runtime type and ignores variableId, testing PriorityFilterListener first;
        // a null variable matches no branch and returns false, leaving the old value in place.
        if (variable instanceof PriorityFilterListener) {
            setFilterItem((PriorityFilterListener) variable);
            return true;
        }
        if (variable instanceof Integer) {
            setSelectedCount((Integer) variable);
            return true;
        }
        if (variable instanceof ArrayList) {
            setSelectedItems((ArrayList) variable);
            return true;
        }
        return false;
    }
}
