/*
 * Connects a client detail section's layout to a DialogListener model so that taps on four of its
 * views reach that model. The constructor maps the inflated views into a 13-slot array. It passes
 * the id-mapped views to the parent, keeps the rest as mboundView fields and creates one
 * ItemClickListener per tappable view, each with an id. executeBindings attaches the listeners on
 * a full rebind, and onItemClick switches on that id to call the model. mDirtyFlags is shared by
 * setModel, invalidateAll and executeBindings, and is only read or written under the object's
 * lock.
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

public class ClientActionsBinding extends DetailSectionBinding implements ItemClickListener.Callback2 {

    /**
     * Maps layout view ids to slots 5 to 12 of the bindings array; slots 0 to 4 are not listed and
     * are filled from the views' binding tags.
     */
    public static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(R.id.llCreateInvoiceVisit, 5);
        idsMap.put(R.id.tvEdit, 6);
        idsMap.put(R.id.viewLine, 7);
        idsMap.put(R.id.llCreateInvoiceJob, 8);
        idsMap.put(R.id.tvMakeCall, 9);
        idsMap.put(R.id.llCreateInvoiceLater, 10);
        idsMap.put(R.id.ivClientStatus, 11);
        idsMap.put(R.id.tvActiveInActive, 12);
    }

    /**
     * Bit 1 marks a model change and bit 2 a full rebind; -1 sets every bit, so hasPendingBindings
     * reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener jobClickListener;
    public final View.OnClickListener laterClickListener;
    public final LinearLayout mboundView0;
    public final AppCompatImageView mboundView1;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView4;
    public final View.OnClickListener visitClickListener;

    public ClientActionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, idsMap));
    }

    private ClientActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[11], (LinearLayout) bindings[8], (LinearLayout) bindings[10],
                (LinearLayout) bindings[5], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9],
                (View) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id onItemClick switches on: 1 calls onDismiss, while 2, 3 and
        // 4 call onItemSelected with 0, 1 and 2.
        this.laterClickListener = new ItemClickListener(this, 4);
        this.editClickListener = new ItemClickListener(this, 2);
        this.jobClickListener = new ItemClickListener(this, 3);
        this.visitClickListener = new ItemClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, so a pending model bit is replaced by bit 2, which
            // covers everything executeBindings does.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps any flag set while bindings run for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Click listeners are attached only on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            // A model change alone gives flags 1, and 1 & 2 = 0, so nothing is reattached; none is
            // needed because onItemClick reads mModel at tap time.
            this.mboundView1.setOnClickListener(this.visitClickListener);
            this.mboundView2.setOnClickListener(this.editClickListener);
            this.mboundView3.setOnClickListener(this.jobClickListener);
            this.mboundView4.setOnClickListener(this.laterClickListener);
        }

    }

    @Override
    public void setModel(DialogListener model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 1 only marks the binding as pending; executeBindings has no step for it.
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        DialogListener model;
        // With no model set, each case does nothing, so a tap before setModel is ignored; ids
        // outside 1 to 4 match no case.
        switch(id) {
            case 1:
                model = this.mModel;
                if (model != null) {
                    model.onDismiss();
                }
                break;
            case 2:
                model = this.mModel;
                if (model != null) {
                    model.onItemSelected(0);
                }
                break;
            case 3:
                model = this.mModel;
                if (model != null) {
                    model.onItemSelected(1);
                }
                break;
            case 4:
                model = this.mModel;
                if (model != null) {
                    model.onItemSelected(2);
                }
                break;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on the value's type, not on variableId, so any id carrying a DialogListener sets
        // the model; null fails instanceof and returns false.
        if (variable instanceof DialogListener) {
            setModel((DialogListener) variable);
            return true;
        }
        return false;
    }
}
