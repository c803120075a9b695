/*
 * Binds a schedule-list item layout with fifteen view slots, five of them id-only views handed to
 * the IconStatsBinding base, plus four variables set through typed setters. Three Integer counts
 * drive text and selected state. The ItemPresenter is read only when one of seven click listeners
 * fires through onItemClick. Each setter ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings snapshots and clears the bits and updates only the views tied to them, and the
 * first full rebind (bit 0x10) attaches the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;
import app.list.click.ItemClickListener;
import app.list.click.ItemClickListener.Callback2;
import field.service.schedule.management.software.presenter.ItemPresenter;
import app.util2.TextBindings;

public class ScheduleItemBinding extends IconStatsBinding implements Callback2 {

	/**
	 * Listener ids 1 to 7 are what ItemClickListener passes to onItemClick; executeBindings
	 * attaches them only on a full rebind.
	 */
	public final View.OnClickListener mClickCallback1;
	public final View.OnClickListener mClickCallback2;
	public final View.OnClickListener mClickCallback3;
	public final View.OnClickListener mClickCallback4;
	public final View.OnClickListener mClickCallback5;
	public final View.OnClickListener mClickCallback6;
	public final View.OnClickListener mClickCallback7;

	/**
	 * Views that have ids but no binding expressions; mapBindings stores each at the given slot,
	 * and slots 10 to 14 are exactly the ones passed to the base constructor.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(field.service.schedule.management.software.R.id.ivStatus, 10);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.tvStatus, 11);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.tvDescription, 12);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.tvError, 13);
		sViewsWithIds.put(field.service.schedule.management.software.R.id.llAmPm, 14);
	}

	public final androidx.appcompat.widget.AppCompatButton btnAction;
	public final androidx.appcompat.widget.AppCompatImageView ivAction;
	public final androidx.appcompat.widget.AppCompatImageView ivChevron;
	public final androidx.appcompat.widget.AppCompatImageView ivDelete;
	public final androidx.appcompat.widget.AppCompatImageView ivEdit;
	public final android.widget.LinearLayout mboundView0;
	public final androidx.appcompat.widget.AppCompatTextView tvEnd;
	public final androidx.appcompat.widget.AppCompatTextView tvStart;
	public final androidx.appcompat.widget.AppCompatTextView tvTime;
	public final androidx.appcompat.widget.AppCompatTextView tvTitle;
	/**
	 * Bits: 0x1 is the presenter, 0x2 statCountB, 0x4 statCountA, 0x8 statCountC and 0x10 a full
	 * rebind. The value starts as all ones until the constructor's invalidateAll replaces it with
	 * 0x10.
	 */
	public long mDirtyFlags = -1L;

	public ScheduleItemBinding(DataBindingComponent bindingComponent,
							   View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
	}

	private ScheduleItemBinding(DataBindingComponent bindingComponent,
								View root, Object[] bindings) {
		// The 0 means no observable slots, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatImageView) bindings[10]
				, (android.widget.LinearLayout) bindings[14]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
		);
		this.btnAction = (androidx.appcompat.widget.AppCompatButton) bindings[9];
		this.btnAction.setTag(null);
		this.ivAction = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
		this.ivAction.setTag(null);
		this.ivChevron = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
		this.ivChevron.setTag(null);
		this.ivDelete = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
		this.ivDelete.setTag(null);
		this.ivEdit = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
		this.ivEdit.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvEnd = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
		this.tvEnd.setTag(null);
		this.tvStart = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
		this.tvStart.setTag(null);
		this.tvTime = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
		this.tvTime.setTag(null);
		this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.tvTitle.setTag(null);
		// Storing this under R.id.dataBinding lets DataBindingUtil.getBinding(root) find this
		// object from the item view.
		root.setTag(R.id.dataBinding, this);
		// listeners
		mClickCallback1 = new ItemClickListener(this, 1);
		mClickCallback5 = new ItemClickListener(this, 5);
		mClickCallback7 = new ItemClickListener(this, 7);
		mClickCallback3 = new ItemClickListener(this, 3);
		mClickCallback6 = new ItemClickListener(this, 6);
		mClickCallback2 = new ItemClickListener(this, 2);
		mClickCallback4 = new ItemClickListener(this, 4);
		// Called after all seven listeners are built, since the full rebind it schedules is the
		// one pass that attaches them.
		invalidateAll();
	}

	/**
	 * Checks only this binding's own bits, since mapBindings received no include table and there
	 * is no child binding to ask.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 16 is 0x10, the full-rebind bit. Every mask in executeBindings (0x12, 0x14, 0x18 and 0x10)
	 * includes it, so this bit alone redraws all views.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Each count setter ORs only its own bit, so several changes made before the rebind runs are
	 * drawn together in one pass.
	 */
	@Override
	public void setStatCountA(@Nullable Integer StatCountA) {
		this.statCountA = StatCountA;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(118);
		super.requestRebind();
	}
	@Override
	public void setStatCountB(@Nullable Integer StatCountB) {
		this.statCountB = StatCountB;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(228);
		super.requestRebind();
	}
	/**
	 * Bit 0x1 appears in no mask in executeBindings, so a new presenter triggers a rebind that
	 * changes no views; the click handlers read the field when a click arrives.
	 */
	@Override
	public void setIconStatViewModel(@Nullable ItemPresenter iconStatViewModel) {
		this.iconStatViewModel = iconStatViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(303);
		super.requestRebind();
	}
	@Override
	public void setStatCountC(@Nullable Integer StatCountC) {
		this.statCountC = StatCountC;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	/**
	 * Copies and zeroes the dirty bits under the lock so that setters running during the pass mark
	 * the next pass. Each count is then unboxed only when its own bit or the full-rebind bit is
	 * present.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Integer StatCountB = this.statCountB;
		java.lang.Integer statCountA = this.statCountA;
		java.lang.Integer StatCountC = this.statCountC;
		int statCountAInt0 = 0;
		int statCountAInt8 = 0;
		boolean statCountCEqualsZero = false;
		boolean statCountCEqualsOne = false;

		// statCountB feeds tvTime and statCountA feeds tvTitle, whatever the local names suggest.
		// A null count unboxes to 0 before it reaches setTwoDigitText.
		if ((dirtyFlags & 0x12L) != 0) {

			statCountAInt0 = ViewDataBinding.safeUnbox(StatCountB);
		}
		if ((dirtyFlags & 0x14L) != 0) {

			statCountAInt8 = ViewDataBinding.safeUnbox(statCountA);
		}
		if ((dirtyFlags & 0x18L) != 0) {

			// Example: statCountC 1 leaves tvStart unselected and tvEnd selected. Null unboxes to
			// 0 and selects tvStart, and any other value, such as 2, leaves both unselected.
			statCountCEqualsZero = ViewDataBinding.safeUnbox(StatCountC) == 0;
			statCountCEqualsOne = ViewDataBinding.safeUnbox(StatCountC) == 1;
			if ((dirtyFlags & 0x18L) != 0) {
				if (statCountCEqualsZero) {
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}
			if ((dirtyFlags & 0x18L) != 0) {
				if (statCountCEqualsOne) {
					dirtyFlags |= 0x100L;
				}
				else {
					dirtyFlags |= 0x80L;
				}
			}
		}
		// Listener mapping: ivAction 1, ivChevron 2, ivEdit 3, ivDelete 4, tvStart 5, tvEnd 6 and
		// btnAction 7.
		if ((dirtyFlags & 0x10L) != 0) {

			this.btnAction.setOnClickListener(mClickCallback7);
			this.ivAction.setOnClickListener(mClickCallback1);
			this.ivChevron.setOnClickListener(mClickCallback2);
			this.ivDelete.setOnClickListener(mClickCallback4);
			this.ivEdit.setOnClickListener(mClickCallback3);
			this.tvEnd.setOnClickListener(mClickCallback6);
			this.tvStart.setOnClickListener(mClickCallback5);
		}
		if ((dirtyFlags & 0x14L) != 0) {

			TextBindings.setTwoDigitText(this.tvTitle, statCountAInt8);
		}
		if ((dirtyFlags & 0x12L) != 0) {

			TextBindings.setTwoDigitText(this.tvTime, statCountAInt0);
		}
		if ((dirtyFlags & 0x18L) != 0) {

			TextBindings.setSelectedState(this.tvStart, statCountCEqualsZero);
			TextBindings.setSelectedState(this.tvEnd, statCountCEqualsOne);
		}
	}

	/**
	 * Ids 1 and 2 call onStepUp(0) and onStepDown(0) for ivAction and ivChevron, and ids 3 and 4
	 * call onStepUp(1) and onStepDown(1) for ivEdit and ivDelete. Ids 5 and 6 call onAmPmClick
	 * with the same 0 and 1 that statCountC uses to select tvStart and tvEnd, and id 7 calls
	 * onDoneClick. Nothing happens while no presenter is set.
	 */
	@Override
	public final void onItemClick(int positionInList, android.view.View view) {
		switch(positionInList) {
			case 1: {
				// localize variables for thread safety
				// iconStatViewModel != null
				boolean iconStatViewModelJavaLangObjectNull = false;
				// iconStatViewModel
				ItemPresenter iconStatViewModel = this.iconStatViewModel;

				iconStatViewModelJavaLangObjectNull = (iconStatViewModel) != (null);
				if (iconStatViewModelJavaLangObjectNull) {



					iconStatViewModel.onStepUp(0);
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// iconStatViewModel != null
				boolean iconStatViewModelJavaLangObjectNull = false;
				// iconStatViewModel
				ItemPresenter iconStatViewModel = this.iconStatViewModel;

				iconStatViewModelJavaLangObjectNull = (iconStatViewModel) != (null);
				if (iconStatViewModelJavaLangObjectNull) {



					iconStatViewModel.onStepDown(0);
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// iconStatViewModel != null
				boolean iconStatViewModelJavaLangObjectNull = false;
				// iconStatViewModel
				ItemPresenter iconStatViewModel = this.iconStatViewModel;

				iconStatViewModelJavaLangObjectNull = (iconStatViewModel) != (null);
				if (iconStatViewModelJavaLangObjectNull) {



					iconStatViewModel.onStepUp(1);
				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				// iconStatViewModel != null
				boolean iconStatViewModelJavaLangObjectNull = false;
				// iconStatViewModel
				ItemPresenter iconStatViewModel = this.iconStatViewModel;

				iconStatViewModelJavaLangObjectNull = (iconStatViewModel) != (null);
				if (iconStatViewModelJavaLangObjectNull) {



					iconStatViewModel.onStepDown(1);
				}
				break;
			}
			case 5: {
				// localize variables for thread safety
				// iconStatViewModel != null
				boolean iconStatViewModelJavaLangObjectNull = false;
				// iconStatViewModel
				ItemPresenter iconStatViewModel = this.iconStatViewModel;

				iconStatViewModelJavaLangObjectNull = (iconStatViewModel) != (null);
				if (iconStatViewModelJavaLangObjectNull) {



					iconStatViewModel.onAmPmClick(0);
				}
				break;
			}
			case 6: {
				// localize variables for thread safety
				// iconStatViewModel != null
				boolean iconStatViewModelJavaLangObjectNull = false;
				// iconStatViewModel
				ItemPresenter iconStatViewModel = this.iconStatViewModel;

				iconStatViewModelJavaLangObjectNull = (iconStatViewModel) != (null);
				if (iconStatViewModelJavaLangObjectNull) {



					iconStatViewModel.onAmPmClick(1);
				}
				break;
			}
			case 7: {
				// localize variables for thread safety
				// iconStatViewModel != null
				boolean iconStatViewModelJavaLangObjectNull = false;
				// iconStatViewModel
				ItemPresenter iconStatViewModel = this.iconStatViewModel;

				iconStatViewModelJavaLangObjectNull = (iconStatViewModel) != (null);
				if (iconStatViewModelJavaLangObjectNull) {



					iconStatViewModel.onDoneClick();
				}
				break;
			}
		}
	}

    /**
     * Ignores variableId and accepts any ItemPresenter. A null or any other value fails instanceof
     * and returns false, so the presenter cannot be cleared here, and the three counts can only be
     * set through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ItemPresenter) {
            setIconStatViewModel((ItemPresenter) variable);
            return true;
        }
        return false;
    }
}
