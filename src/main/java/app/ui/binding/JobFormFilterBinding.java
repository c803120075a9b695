/*
 * Connects a job-form filter header to a DialogListener model so that a tap on its icon calls the
 * model's onDismiss. The constructor maps four view slots, passes slots 2 and 3 to the parent and
 * keeps slots 0 and 1. It also builds a single ItemClickListener with id 1, which executeBindings
 * attaches on a full rebind. mDirtyFlags is read and written only under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class JobFormFilterBinding extends SelectionBinding implements ItemClickListener.Callback2 {

    public static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(R.id.tvTitle, 2);
        idsMap.put(R.id.llJobFormFilter, 3);
    }

    /**
     * Bit 1 marks a model change and bit 2 a full rebind; -1 sets every bit until invalidateAll
     * narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final AppCompatImageView mboundView1;
    public final View.OnClickListener filterClickListener;

    public JobFormFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idsMap));
    }

    private JobFormFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (AppCompatTextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from
        // that view.
        setRootTag(root);
        this.filterClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on the id, not the type: a value of another type under id 107 fails the cast
        // with ClassCastException, while null is accepted and clears the model.
        if (107 == variableId) {
            setModel((DialogListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Click listener is attached only on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            this.mboundView1.setOnClickListener(this.filterClickListener);
        }

    }

    @Override
    public void setModel(DialogListener model) {
        this.mModel = model;
        synchronized (this) {
            // Only marks the binding as pending; the listener reads mModel at tap time, so no view
            // needs updating.
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that property 107, the id setVariable matches, has
        // changed.
        this.notifyPropertyChanged(107);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The id is ignored because this binding creates only one listener; with no model set, the
        // tap does nothing.
        DialogListener jobFormFilter = this.mModel;
        if (jobFormFilter != null) {
            jobFormFilter.onDismiss();
        }

    }
}
