/*
 * Binds a job filter layout holding a select-all checkbox, two status checkboxes, an icon and two
 * buttons. The constructor fetches the views through mapBindings, passes part of them to the
 * superclass and creates five ItemClickListener objects with ids 1 to 5. invalidateAll sets bit
 * 0x8, and the following executeBindings pass sets the select-all label, unchecks the three
 * checkboxes and attaches the listeners. Every listener reports to onItemClick, whose body does
 * nothing, and setVariable accepts no variable.
 */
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

import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;

import app.list.click.ItemClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JobFilterBinding extends CheckBoxFrameBinding
    implements ItemClickListener.Callback2 {

    /**
     * Slots 10 to 12 are found by view id; slots 0 to 9 come from binding tags.
     */
    public static final SparseIntArray INCLUDED_VIEWS = new SparseIntArray();

    static {
        INCLUDED_VIEWS.put(R.id.flDeselectAll, 10);
        INCLUDED_VIEWS.put(R.id.tvActive, 11);
        INCLUDED_VIEWS.put(R.id.tvInactive, 12);
    }

    /**
     * Bit 0x8 marks that listeners, label and checkboxes all need setting; the 0x9 test also
     * covers bit 0x1.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatCheckBox checkBoxActive;

    public final AppCompatCheckBox checkBoxInactive;

    public final MaterialButton buttonFirst;

    public final MaterialButton buttonSecond;

    public final View.OnClickListener clickListener5;

    public final View.OnClickListener clickListener3;

    public final View.OnClickListener clickListener1;

    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener2;

    public JobFilterBinding(DataBindingComponent component, View view) {
        // The 13 slots cover indices 0 to 12, the highest being 12.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, INCLUDED_VIEWS));
    }

    // Views are looked up once and passed on by their binding slot index.
    private JobFilterBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatCheckBox) bindings[3], (FrameLayout) bindings[4], (FrameLayout) bindings[10], (FrameLayout) bindings[6], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[12]);

        checkBoxSelectAll.setTag(null);
        frameFirst.setTag(null);
        frameSecond.setTag(null);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        imageView = (AppCompatImageView) bindings[1];
        imageView.setTag(null);
        checkBoxActive = (AppCompatCheckBox) bindings[5];
        checkBoxActive.setTag(null);
        checkBoxInactive = (AppCompatCheckBox) bindings[7];
        checkBoxInactive.setTag(null);
        buttonFirst = (MaterialButton) bindings[8];
        buttonFirst.setTag(null);
        buttonSecond = (MaterialButton) bindings[9];
        buttonSecond.setTag(null);
        textSelectAll.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Ids: imageView uses 1, frameFirst 2, frameSecond 3, buttonFirst 4 and buttonSecond 5.
        clickListener5 = new ItemClickListener(this, 5);
        clickListener3 = new ItemClickListener(this, 3);
        clickListener1 = new ItemClickListener(this, 1);
        clickListener4 = new ItemClickListener(this, 4);
        clickListener2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Receives the id and view of each tapped element, but ignores both.
     */
    @Override
    public final void onItemClick(int id, View view) {

    }

    /**
     * Worked case: after invalidateAll, dirtyFlags is 0x8. 0x8 & 0x9 is 0x8, so the label and
     * checkboxes are set, and 0x8 & 0x8 is 0x8, so the listeners are attached too.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringSelectAll = null;
        // Never reassigned, so each pass through the 0x9 branch unchecks all three checkboxes.
        boolean jobDataSelectFilter = false;

        if ((dirtyFlags & 0x9L) != 0) {
            stringSelectAll = textSelectAll.getResources().getString(R.string.btn_select_all);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBoxSelectAll, jobDataSelectFilter);
            CompoundButtonBindingAdapter.setChecked(checkBoxActive, jobDataSelectFilter);
            CompoundButtonBindingAdapter.setChecked(checkBoxInactive, jobDataSelectFilter);
            TextViewBindingAdapter.setText(textSelectAll, stringSelectAll);
        }
        // Runs only for bit 0x8, so the listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            frameFirst.setOnClickListener(clickListener2);
            frameSecond.setOnClickListener(clickListener3);
            imageView.setOnClickListener(clickListener1);
            buttonFirst.setOnClickListener(clickListener4);
            buttonSecond.setOnClickListener(clickListener5);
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

    /**
     * Replaces any pending bits with 0x8, which the 0x9 test covers, so a full pass redoes every
     * step.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id or value, so the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
