/*
 * Binds eleven buttons, a logo image, a caption, a divider and layout helpers, with no bound
 * variables. The constructor maps 22 view slots, clears their tags, creates twelve
 * ItemClickListener instances with ids 1 to 12, and calls invalidateAll, which sets dirty bit 0x20
 * and requests a rebind. executeBindings then clears the selected states, attaches the listeners
 * and applies one computed visibility to five views. Clicks come back through onItemClick, which
 * ignores every id. The dirty flags are read and written under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.list.click.ItemClickListener;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class BottomsheetDashboardJobFilterBindingImpl extends ButtonGridBinding implements ItemClickListener.Callback2 {
   /**
    * Maps the id-only views to slots 15 to 21. Slots 0 to 14 hold the tagged views that the
    * constructor resets.
    */
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   public final android.view.View.OnClickListener clickListener1;
   public final android.view.View.OnClickListener clickListener10;
   public final android.view.View.OnClickListener clickListener11;
   public final android.view.View.OnClickListener clickListener12;
   public final android.view.View.OnClickListener clickListener2;
   public final android.view.View.OnClickListener clickListener3;
   public final android.view.View.OnClickListener clickListener4;
   public final android.view.View.OnClickListener clickListener5;
   public final android.view.View.OnClickListener clickListener6;
   public final android.view.View.OnClickListener clickListener7;
   public final android.view.View.OnClickListener clickListener8;
   public final android.view.View.OnClickListener clickListener9;
   /**
    * Starts with every bit set. The constructor's invalidateAll replaces this with 0x20, and no
    * method here ever adds a bit to the field.
    */
   public long mDirtyFlags = -1L;
   static {
      viewIdIndex.put(R.id.tvFilterTitle, 15);
      viewIdIndex.put(R.id.guideLineStart, 16);
      viewIdIndex.put(R.id.guideLineEnd, 17);
      viewIdIndex.put(R.id.viewLine, 18);
      viewIdIndex.put(R.id.tvJobStatus, 19);
      viewIdIndex.put(R.id.flow, 20);
      viewIdIndex.put(R.id.barrier3, 21);
   }

   public BottomsheetDashboardJobFilterBindingImpl(DataBindingComponent component, View view) {
      // 22 is the slot count: 15 tagged views plus 7 id-mapped ones.
      this(component, view, ViewDataBinding.mapBindings(component, view, 22, null, viewIdIndex));
   }

   private BottomsheetDashboardJobFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Views go to the super constructor in its parameter order, not in slot order. For example,
      // slot 21 (the barrier) comes first and slot 0 (the root layout) is thirteenth.
      super(component, view, 0, (Barrier)bindings[21], (MaterialButton)bindings[2], (MaterialButton)bindings[6], (MaterialButton)bindings[4], (MaterialButton)bindings[7], (AppCompatButton)bindings[14], (MaterialButton)bindings[12], (MaterialButton)bindings[10], (MaterialButton)bindings[11], (MaterialButton)bindings[3], (AppCompatButton)bindings[13], (MaterialButton)bindings[5], (ConstraintLayout)bindings[0], (Flow)bindings[20], (Guideline)bindings[17], (Guideline)bindings[16], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[19], (View)bindings[18], (View)bindings[8]);
      super.onButton.setTag((Object)null);
      super.offButton.setTag((Object)null);
      super.startButton.setTag((Object)null);
      super.stopButton.setTag((Object)null);
      super.resetButton.setTag((Object)null);
      super.saveButton.setTag((Object)null);
      super.cancelButton.setTag((Object)null);
      super.nextButton.setTag((Object)null);
      super.prevButton.setTag((Object)null);
      super.submitButton.setTag((Object)null);
      super.helpButton.setTag((Object)null);
      super.rootLayout.setTag((Object)null);
      super.logoImage.setTag((Object)null);
      super.captionText.setTag((Object)null);
      super.dividerView.setTag((Object)null);
      // Storing this binding under R.id.dataBinding lets the root view lead back to it.
      view.setTag(R.id.dataBinding, this);
      // Each listener passes its id to onItemClick. executeBindings pairs ids with views, for
      // example id 2 with onButton and id 1 with logoImage.
      this.clickListener12 = new ItemClickListener(this, 12);
      this.clickListener7 = new ItemClickListener(this, 7);
      this.clickListener3 = new ItemClickListener(this, 3);
      this.clickListener8 = new ItemClickListener(this, 8);
      this.clickListener4 = new ItemClickListener(this, 4);
      this.clickListener10 = new ItemClickListener(this, 10);
      this.clickListener9 = new ItemClickListener(this, 9);
      this.clickListener5 = new ItemClickListener(this, 5);
      this.clickListener1 = new ItemClickListener(this, 1);
      this.clickListener11 = new ItemClickListener(this, 11);
      this.clickListener6 = new ItemClickListener(this, 6);
      this.clickListener2 = new ItemClickListener(this, 2);
      // This runs after every listener exists, because the 0x20 rebind it schedules attaches them.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so any bit set during this pass stays set
      // for the next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // 0x28 covers bit 0x20 or bit 0x8. Only 0x20 is ever set here, so a full rebind always
      // computes GONE.
      long visibilityDirty = dirtyFlags & 0x28L;
      int extraButtonsVisibility;
      if(visibilityDirty != 0L) {
         // No variable is bound here, so this unboxes null to false and hides the buttons.
         boolean visible = ViewDataBinding.safeUnbox((Boolean)null);
         // Bits 128 and 64 record which branch was taken. Nothing later in this method reads them.
         dirtyFlags |= visible ? 128L : 64L;
         if(!visible) {
            extraButtonsVisibility = View.GONE;
         } else {
            extraButtonsVisibility = View.VISIBLE;
         }
      } else {
         // This value is never applied, because the visibility block below runs only under the
         // same 0x28 mask.
         extraButtonsVisibility = View.VISIBLE;
      }

      // Each selected-state mask includes 0x20, so a full rebind clears all listed buttons. The
      // lower bits would select smaller groups.
      if((dirtyFlags & 0x25L) != 0L) {
         TextBindings.setSelectedState(super.onButton, false);
      }

      // The listeners are final, so attaching them once per full rebind is enough.
      if((dirtyFlags & 0x20L) != 0L) {
         super.onButton.setOnClickListener(this.clickListener2);
         super.offButton.setOnClickListener(this.clickListener6);
         super.startButton.setOnClickListener(this.clickListener4);
         super.stopButton.setOnClickListener(this.clickListener7);
         super.resetButton.setOnClickListener(this.clickListener12);
         super.saveButton.setOnClickListener(this.clickListener10);
         super.cancelButton.setOnClickListener(this.clickListener8);
         super.nextButton.setOnClickListener(this.clickListener9);
         super.prevButton.setOnClickListener(this.clickListener3);
         super.submitButton.setOnClickListener(this.clickListener11);
         super.helpButton.setOnClickListener(this.clickListener5);
         super.logoImage.setOnClickListener(this.clickListener1);
      }

      if((dirtyFlags & 0x21L) != 0L) {
         TextBindings.setSelectedState(super.offButton, false);
         TextBindings.setSelectedState(super.startButton, false);
         TextBindings.setSelectedState(super.stopButton, false);
         TextBindings.setSelectedState(super.prevButton, false);
         TextBindings.setSelectedState(super.helpButton, false);
      }

      if((dirtyFlags & 0x22L) != 0L) {
         TextBindings.setSelectedState(super.saveButton, false);
         TextBindings.setSelectedState(super.cancelButton, false);
         TextBindings.setSelectedState(super.nextButton, false);
      }

      // With the value computed above, a full rebind hides the save, cancel and next buttons, the
      // caption and the divider.
      if((dirtyFlags & 0x28L) != 0L) {
         super.saveButton.setVisibility(extraButtonsVisibility);
         super.cancelButton.setVisibility(extraButtonsVisibility);
         super.nextButton.setVisibility(extraButtonsVisibility);
         super.captionText.setVisibility(extraButtonsVisibility);
         super.dividerView.setVisibility(extraButtonsVisibility);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Any bit still set counts as pending, including the initial -1.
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
         // This assignment drops any other pending bits. 0x20 alone still drives every block,
         // because each mask includes it.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable field is bound, so no change is ever reported as handled.
      return false;
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      // No click is handled for this layout.
      switch(sourceId) {
      default:
         return;
      }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id means this layout accepts no variable.
        return false;
    }
}
