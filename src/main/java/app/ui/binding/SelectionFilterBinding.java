/*
 * Binds a date selection filter: a list of selected values sets a select-all check box, a title
 * text and two per-day check boxes, while five click listeners forward taps to a listener object.
 * setItems and setItem store their argument, mark a dirty bit and request a rebind;
 * executeBindings derives the checked states and title from the stored list, and onItemClick reads
 * the stored listener at tap time. Dirty bits are 0x2 for the list, 0x4 for the listener and 0x8
 * for a full invalidation, and the mask 0xa covers list changes and full invalidations.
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

import app.list.click.ItemClickListener;
import app.listeners.PriorityFilterListener;
import app.listeners.PriorityFilterListener;

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;

import java.util.ArrayList;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class SelectionFilterBinding extends ListSelectionBinding implements ItemClickListener.Callback2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 12 come from this table; the other slots up to 9 are found through binding
        // tags on those views.
        sViewsWithIds.put(R.id.flDeselectAll, 10);
        sViewsWithIds.put(R.id.tvToday, 11);
        sViewsWithIds.put(R.id.tvYesterday, 12);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView ivSelectAll;
    public final AppCompatCheckBox cbToday;
    public final AppCompatCheckBox cbYesterday;
    public final MaterialButton btnDeselectAll;
    public final MaterialButton btnSelectAll;

    public final android.view.View.OnClickListener onClickSelectAll;
    public final android.view.View.OnClickListener onClickToday;
    public final android.view.View.OnClickListener onClickYesterday;
    public final android.view.View.OnClickListener onClickDeselect;
    public final android.view.View.OnClickListener onClickClear;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x8.
     */
    public long dirtyFlags = -1;

    public SelectionFilterBinding(DataBindingComponent bindingComponent, View root) {

        // The array has 13 slots, indices 0 to 12, matching the highest index used in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SelectionFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[3]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[10]
                , (FrameLayout) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
        );
        this.checkBox.setTag(null);
        this.frameOne.setTag(null);
        this.frameThree.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.ivSelectAll = (AppCompatImageView) bindings[1];
        this.ivSelectAll.setTag(null);
        this.cbToday = (AppCompatCheckBox) bindings[5];
        this.cbToday.setTag(null);
        this.cbYesterday = (AppCompatCheckBox) bindings[7];
        this.cbYesterday.setTag(null);
        this.btnDeselectAll = (MaterialButton) bindings[8];
        this.btnDeselectAll.setTag(null);
        this.btnSelectAll = (MaterialButton) bindings[9];
        this.btnSelectAll.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Each listener carries a fixed id that onItemClick switches on: 1 dismisses, 2 and 3
        // select with 1 and 2, 4 resets and 5 applies.
        this.onClickSelectAll = new ItemClickListener(this, 3);
        this.onClickToday = new ItemClickListener(this, 5);
        this.onClickYesterday = new ItemClickListener(this, 1);
        this.onClickDeselect = new ItemClickListener(this, 2);
        this.onClickClear = new ItemClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setItem(PriorityFilterListener ViewModel) {
        // The listener is not read during executeBindings; it is only read in onItemClick when a
        // view is tapped.
        this.mItem = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public void setItems(ArrayList selected_dates) {
        // Elements are compared with contains, so they must be Integer values for the checks in
        // executeBindings to match; a Long 1, for example, does not equal the Integer 1.
        this.items = selected_dates;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(302);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatch is by the runtime type of the value and variableId is ignored; a null value
        // matches neither branch and returns false.
        if (variable instanceof PriorityFilterListener) {
            setItem((PriorityFilterListener) variable);
        } else if (variable instanceof ArrayList) {
            setItems((ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch (position) {
            case 1: {
                // localize variables for thread safety
                PriorityFilterListener listener = this.mItem;

                // The field is read once into a local, so a concurrent setItem cannot turn it null
                // between the check and the call.
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // A tap wired with id 1 (ivSelectAll) ends up here.
                    listener.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PriorityFilterListener listener = this.mItem;

                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from frameOne through the listener with id 2.
                    listener.onItemSelected(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                PriorityFilterListener listener = this.mItem;

                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from frameThree through the listener with id 3.
                    listener.onItemSelected(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                PriorityFilterListener listener = this.mItem;

                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from btnDeselectAll through the listener with id 4.
                    listener.onReset();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                PriorityFilterListener listener = this.mItem;

                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // Reached from btnSelectAll through the listener with id 5.
                    listener.onApply();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set by a setter during this pass trigger
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList selectedDates = this.items;
        java.lang.String viewModelTodayUIUtilGetRString = null;
        int selectedDatesSize = 0;
        boolean selectedDatesContains1 = false;
        boolean boolSelectedDatesSize2 = false;
        boolean boolViewModelToday = false;
        boolean selectedDatesContains0 = false;
        boolean selectAllChecked = false;

        // The list-derived values are recomputed only when the list changed or everything was
        // invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null list leaves size 0 and both contains results false, so both day boxes end up
            // unchecked.
            if (selectedDates != null) {
                // read selectedDates.size()
                selectedDatesSize = selectedDates.size();
                // read selectedDates.contains(2)
                selectedDatesContains1 = selectedDates.contains(2);
                // read selectedDates.contains(1)
                selectedDatesContains0 = selectedDates.contains(1);
            }

            // read (selectedDates.size()) == (2)
            boolSelectedDatesSize2 = (selectedDatesSize) == (2);
            if((dirtyFlags & 0xaL) != 0) {
                if(boolSelectedDatesSize2) {
                        // Bits 0x10 and 0x20 exist only in the local copy and record which branch
                        // was taken; 0x20 gates the contains(0) check below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            if(selectedDates != null) {
                // read selectedDates.contains(0)
                boolViewModelToday = selectedDates.contains(0);
            }

            // read !(selectedDates.contains(0))
            boolViewModelToday = !boolViewModelToday;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            if(boolSelectedDatesSize2) {
                    // With exactly two elements and no 0 among them, select-all is checked; [1, 2]
                    // gives true, while [0, 1] or a list of any other size gives false.
                    selectAllChecked = boolViewModelToday;
            }

            if((dirtyFlags & 0xaL) != 0) {
                if(selectAllChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if (selectAllChecked) {
                // A checked select-all shows the deselect label; otherwise, including for a null
                // list, the select label is shown.
                viewModelTodayUIUtilGetRString = ((titleText.getResources()).getString(R.string.lbl_deselect_all));
            } else {
                viewModelTodayUIUtilGetRString = ((titleText.getResources()).getString(R.string.btn_select_all));
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectAllChecked);
            // cbToday follows whether the list contains 1 and cbYesterday whether it contains 2;
            // for [1, 2] both are checked.
            CompoundButtonBindingAdapter.setChecked(this.cbToday, selectedDatesContains0);
            CompoundButtonBindingAdapter.setChecked(this.cbYesterday, selectedDatesContains1);
            TextViewBindingAdapter.setText(this.titleText, viewModelTodayUIUtilGetRString);
        }
        // Listeners are attached only on a full invalidation, because they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.frameOne.setOnClickListener(this.onClickDeselect);
            this.frameThree.setOnClickListener(this.onClickSelectAll);
            this.ivSelectAll.setOnClickListener(this.onClickYesterday);
            this.btnDeselectAll.setOnClickListener(this.onClickClear);
            this.btnSelectAll.setOnClickListener(this.onClickToday);
        }
    }
}
