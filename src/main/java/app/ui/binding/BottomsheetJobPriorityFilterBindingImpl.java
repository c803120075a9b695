package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PriorityFilterListener;
import app.listeners.PriorityFilterListener;
import app.list.click.ItemClickListener;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;

import java.util.ArrayList;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the date filter dialog. Its checkboxes reflect which option codes (1, 2, 3) are in items,
 * and clicks are routed to the bound account listener.
 */
public class BottomsheetJobPriorityFilterBindingImpl extends CheckBoxListBinding implements ItemClickListener.Callback2 {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.flDeselectAll, 12);
		sViewsWithIds.put(R.id.tvToday, 13);
		sViewsWithIds.put(R.id.tvYesterday, 14);
		sViewsWithIds.put(R.id.tvLastWeek, 15);
	}

	/**
	 * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x8.
	 */
	public long dirtyFlags = -1L;

	public final LinearLayout rootLayout;
	public final MaterialButton selectAllButton;
	public final MaterialButton applyButton;
	public final AppCompatCheckBox todayCheckBox;
	public final AppCompatCheckBox yesterdayCheckBox;
	public final AppCompatCheckBox lastWeekCheckBox;
	public final AppCompatImageView closeImage;

	public final View.OnClickListener selectAllListener;
	public final View.OnClickListener applyListener;
	public final View.OnClickListener todayListener;
	public final View.OnClickListener lastWeekListener;
	public final View.OnClickListener yesterdayListener;
	public final View.OnClickListener closeListener;

	public BottomsheetJobPriorityFilterBindingImpl(DataBindingComponent component, View view) {
		// The layout has 16 slots. Slot 0 is the root, 12 to 15 come from the id map, and the rest
		// are views tagged in the constructor.
		this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds));
	}

	// the mapped views are handed to the super constructor before any field can be set
	private BottomsheetJobPriorityFilterBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0, (AppCompatCheckBox) bindings[3], (FrameLayout) bindings[4],
				(FrameLayout) bindings[8], (FrameLayout) bindings[12], (FrameLayout) bindings[6],
				(AppCompatTextView) bindings[2], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[13],
				(AppCompatTextView) bindings[14]);
		checkBox.setTag(null);
		frameOne.setTag(null);
		frameTwo.setTag(null);
		frameFour.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		closeImage = (AppCompatImageView) bindings[1];
		closeImage.setTag(null);
		selectAllButton = (MaterialButton) bindings[10];
		selectAllButton.setTag(null);
		applyButton = (MaterialButton) bindings[11];
		applyButton.setTag(null);
		todayCheckBox = (AppCompatCheckBox) bindings[5];
		todayCheckBox.setTag(null);
		yesterdayCheckBox = (AppCompatCheckBox) bindings[7];
		yesterdayCheckBox.setTag(null);
		lastWeekCheckBox = (AppCompatCheckBox) bindings[9];
		lastWeekCheckBox.setTag(null);
		labelText.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Click ids 1 to 6 come back through onItemClick and must match its cases.
		selectAllListener = new ItemClickListener(this, 6);
		applyListener = new ItemClickListener(this, 5);
		todayListener = new ItemClickListener(this, 2);
		lastWeekListener = new ItemClickListener(this, 4);
		yesterdayListener = new ItemClickListener(this, 3);
		closeListener = new ItemClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int index, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId == 107) {
			setAccount((PriorityFilterListener) variable);
		} else if (variableId == 240) {
			setItems((ArrayList) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setAccount(PriorityFilterListener account) {
		this.account = account;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(107);
		super.requestRebind();
	}

	@Override
	public void setItems(ArrayList items) {
		this.items = items;
		synchronized (this) {
			// Dirty bits: 1 is items, 4 is the account and 8 is a full rebind. No view in
			// executeBindings depends on bit 4.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(240);
		super.requestRebind();
	}

	/**
	 * Ids 2, 3 and 4 report option codes 1, 2 and 3. A null account makes every click a no-op.
	 */
	@Override
	public final void onItemClick(int index, View view) {
		PriorityFilterListener callback;
		int option;
		switch (index) {
			case 1: {
				PriorityFilterListener closeCallback = account;
				if (closeCallback != null) {
					closeCallback.onDismiss();
				}
				return;
			}
			case 2: {
				PriorityFilterListener todayCallback = account;
				if (todayCallback != null) {
					todayCallback.onItemSelected(1);
				}
				return;
			}
			case 3:
				callback = account;
				if (callback != null) {
					option = 2;
					break;
				}
				return;
			case 4:
				callback = account;
				if (callback != null) {
					option = 3;
					break;
				}
				return;
			case 5: {
				PriorityFilterListener listener = account;
				if (listener != null) {
					listener.onReset();
				}
				return;
			}
			case 6: {
				PriorityFilterListener listener = account;
				if (listener != null) {
					listener.onApply();
				}
				return;
			}
			default:
				return;
		}
		callback.onItemSelected(option);
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0;
		}

		ArrayList<Integer> selected = items;
		boolean allSelected = false;
		// 9 means the items bit or the full-rebind bit. Either one recomputes all checkbox states
		// and the label.
		long itemFlags = flags & 9L;
		boolean hasToday;
		boolean hasLastWeek;
		boolean hasYesterday;
		boolean threeSelected;
		if (itemFlags != 0L) {
			int size;
			if (selected != null) {
				// These codes match the option values sent from onItemClick. A null list counts as
				// empty.
				hasToday = selected.contains(1);
				hasLastWeek = selected.contains(3);
				size = selected.size();
				hasYesterday = selected.contains(2);
			} else {
				hasLastWeek = false;
				hasYesterday = false;
				size = 0;
				hasToday = false;
			}

			// Only an exact size of 3 can count as all selected. For example, [1, 2, 3, 3] has
			// size 4 and does not qualify.
			if (size == 3) {
				threeSelected = true;
			} else {
				threeSelected = false;
			}

			if (itemFlags != 0L) {
				if (threeSelected) {
					flags |= 128L;
				} else {
					flags |= 64L;
				}
			}
		} else {
			hasLastWeek = false;
			hasYesterday = false;
			threeSelected = false;
			hasToday = false;
		}

		// Examples: [1, 2, 3] gives true, [0, 1, 2] gives false, and a null list gives false.
		boolean noZeroEntry = (flags & 128L) != 0L
				? !(selected != null ? selected.contains(Integer.valueOf(0)) : false)
				: false;

		long textFlags = flags & 9L;
		String selectAllText;
		if (textFlags != 0L) {
			// everything counts as selected with three entries and no 0 among them
			if (threeSelected) {
				allSelected = noZeroEntry;
			}
			if (textFlags != 0L) {
				flags |= allSelected ? 32L : 16L;
			}
			// The label text is chosen from the same allSelected flag that checks the master
			// checkbox.
			selectAllText = labelText.getResources().getString(allSelected ? R.string.lbl_deselect_all : R.string.btn_select_all);
		} else {
			selectAllText = null;
		}

		if ((flags & 9L) != 0L) {
			CompoundButtonBindingAdapter.setChecked(checkBox, allSelected);
			CompoundButtonBindingAdapter.setChecked(todayCheckBox, hasToday);
			CompoundButtonBindingAdapter.setChecked(yesterdayCheckBox, hasYesterday);
			CompoundButtonBindingAdapter.setChecked(lastWeekCheckBox, hasLastWeek);
			TextViewBindingAdapter.setText(labelText, selectAllText);
		}

		// The click listeners are attached only on a full rebind because they never change.
		if ((flags & 8L) != 0L) {
			frameOne.setOnClickListener(todayListener);
			frameTwo.setOnClickListener(lastWeekListener);
			frameFour.setOnClickListener(yesterdayListener);
			closeImage.setOnClickListener(closeListener);
			selectAllButton.setOnClickListener(applyListener);
			applyButton.setOnClickListener(selectAllListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0x0L) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		super.requestRebind();
	}


}
