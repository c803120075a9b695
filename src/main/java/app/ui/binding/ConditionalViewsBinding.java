/*
 * Drives the visibility of an icon, a title, a subtitle and their LinearLayout root from one
 * nullable Boolean, selected. setSelected stores the value, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2 instead. executeBindings takes and clears the flags under
 * the lock. If either of the low two bits is set, it shows all four views when selected is true
 * and hides them otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

public class ConditionalViewsBinding extends LayoutListNoDataBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ConditionalViewsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are looked up once and handed to the base constructor.
    private ConditionalViewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // OR-ing keeps any bit already pending, such as the full-refresh bit from
            // invalidateAll, so an earlier request is not lost.
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(164);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            // Reading and clearing in one locked block means a flag set during the rest of this
            // method stays for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean selectedValue = this.selected;
        // Defaults to View.VISIBLE when selected is true.
        int visibility = View.VISIBLE;
        // Masking with 3 covers both the selected bit and the full-refresh bit. Right after
        // construction flags is 2, so 3 & 2 = 2 and the views are updated.
        long changedFlags = (long)3 & flags;
        if (changedFlags != 0) {
            // A null selected unboxes to false, so until setSelected supplies TRUE the four views
            // are set to GONE on each pass.
            boolean isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if(changedFlags != 0) {
                if (isSelected) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            if (!isSelected) {
                visibility = View.GONE;
            }
        }

        if ((flags & 3) != 0) {
            this.iconView.setVisibility(visibility);
            this.rootLayout.setVisibility(visibility);
            this.titleText.setVisibility(visibility);
            this.subtitleText.setVisibility(visibility);
        }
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
