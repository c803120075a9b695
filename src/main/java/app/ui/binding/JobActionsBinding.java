/*
 * Binds a job actions menu layout and turns taps on it into calls on a DialogListener. The
 * constructor fetches every view once through mapBindings, hands part of them to the superclass
 * and keeps the rest. It then creates seven ItemClickListener objects with ids 1 to 7, all routing
 * back to onItemClick. invalidateAll sets a dirty bit and requests a rebind, and executeBindings
 * attaches those listeners to the icon and option rows. setItem stores the DialogListener in the
 * shared callback field that onItemClick reads on each tap, where each id maps either to a dismiss
 * or to a fixed option index.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.R;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;

/**
 * Binds the job actions menu: an icon and six option rows. Each row reports a fixed option index
 * to the DialogListener set through setItem.
 */
public class JobActionsBinding extends LinearLayoutsBinding
    implements ItemClickListener.Callback2 {

    /**
     * Maps view ids to binding slots 8 to 19 so mapBindings can find views that carry no binding
     * tag; the lower slots are filled from the layout's binding tags.
     */
    public static final SparseIntArray INCLUDED_VIEWS = new SparseIntArray();

    static {
        INCLUDED_VIEWS.put(R.id.llEditJob, 8);
        INCLUDED_VIEWS.put(R.id.tvEditJob, 9);
        INCLUDED_VIEWS.put(R.id.viewLine, 10);
        INCLUDED_VIEWS.put(R.id.llCancelJob, 11);
        INCLUDED_VIEWS.put(R.id.tvCancelJob, 12);
        INCLUDED_VIEWS.put(R.id.tvDeleteJob, 13);
        INCLUDED_VIEWS.put(R.id.llCreateSimilarJob, 14);
        INCLUDED_VIEWS.put(R.id.tvCreateSimilarJob, 15);
        INCLUDED_VIEWS.put(R.id.llViewInvoice, 16);
        INCLUDED_VIEWS.put(R.id.tvViewInvoice, 17);
        INCLUDED_VIEWS.put(R.id.llJobHistory, 18);
        INCLUDED_VIEWS.put(R.id.tvJobHistory, 19);
    }

    /**
     * Bit 0x1 records a new callback and bit 0x2 records that listeners must be attached; the
     * constructor's call to invalidateAll replaces this initial value with 0x2.
     */
    public long dirtyFlags = -1;

    public final LinearLayout optionLayout7;

    public final LinearLayout rootLayout;

    public final AppCompatImageView iconView;

    public final LinearLayout optionLayout2;

    public final LinearLayout optionLayout3;

    public final LinearLayout optionLayout5;

    public final LinearLayout optionLayout6;

    public final View.OnClickListener clickListener3;

    public final View.OnClickListener clickListener2;

    public final View.OnClickListener clickListener5;

    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener1;

    public final View.OnClickListener clickListener7;

    public final View.OnClickListener clickListener6;

    public JobActionsBinding(DataBindingComponent component, View view) {
        // The slot count of 20 must exceed the highest index used, 19, or the array lookups in the
        // private constructor would go out of bounds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, INCLUDED_VIEWS));
    }

    // Views are looked up once and passed on by their binding slot index.
    private JobActionsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 passed to the superclass means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(component, view, 0, (LinearLayout) bindings[11], (LinearLayout) bindings[14], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[18], (LinearLayout) bindings[16], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[17], (View) bindings[10]);

        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        deleteJobLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (AppCompatImageView) bindings[1];
        iconView.setTag(null);
        optionLayout2 = (LinearLayout) bindings[2];
        optionLayout2.setTag(null);
        optionLayout3 = (LinearLayout) bindings[3];
        optionLayout3.setTag(null);
        optionLayout5 = (LinearLayout) bindings[5];
        optionLayout5.setTag(null);
        optionLayout6 = (LinearLayout) bindings[6];
        optionLayout6.setTag(null);
        optionLayout7 = (LinearLayout) bindings[7];
        optionLayout7.setTag(null);
        // Tagging the root with this object lets the binding be retrieved later from the view
        // itself.
        view.setTag(R.id.dataBinding, this);

        // Each listener passes its fixed id to onItemClick, so these ids must stay in step with
        // the cases of the switch there.
        clickListener3 = new ItemClickListener(this, 3);
        clickListener2 = new ItemClickListener(this, 2);
        clickListener5 = new ItemClickListener(this, 5);
        clickListener4 = new ItemClickListener(this, 4);
        clickListener1 = new ItemClickListener(this, 1);
        clickListener7 = new ItemClickListener(this, 7);
        clickListener6 = new ItemClickListener(this, 6);
        // Schedules the first pass, which is the one that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Reads callback at tap time, so a callback set later still takes effect without attaching the
     * listeners again. For example, a tap on optionLayout3 reaches case 3 and calls
     * onItemSelected(4), and a tap on deleteJobLayout reaches case 4 and calls onItemSelected(5).
     */
    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            // Id 1 belongs to the icon, which dismisses the menu instead of choosing an option.
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                // A tap that arrives before setItem has been called, or after callback was set to
                // null, is ignored.
                if (callbackJavaLangObjectNull) {
                    callback.onDismiss();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemSelected(0);
                }
                break;
            }
            case 3: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemSelected(4);
                }
                break;
            }
            case 4: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemSelected(5);
                }
                break;
            }
            case 5: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemSelected(1);
                }
                break;
            }
            case 6: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemSelected(3);
                }
                break;
            }
            case 7: {
                // callback != null
                boolean callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onItemSelected(2);
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so any bit set during the pass is kept for
     * the next one. Only bit 0x2 causes work here.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 alone does not reach this branch, because a new callback needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.deleteJobLayout.setOnClickListener(clickListener4);
            this.iconView.setOnClickListener(clickListener1);
            this.optionLayout2.setOnClickListener(clickListener2);
            this.optionLayout3.setOnClickListener(clickListener3);
            this.optionLayout5.setOnClickListener(clickListener5);
            this.optionLayout6.setOnClickListener(clickListener6);
            this.optionLayout7.setOnClickListener(clickListener7);
        }
    }

    /**
     * Returns true while any dirty bit is set, which includes the time between setItem and the
     * next pass.
     */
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
     * Sets only bit 0x2 and drops any pending 0x1; this is harmless, because callback is already
     * stored.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * With no observed fields, no field change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the listener before setting bit 0x1, so a pass that starts right after the lock is
     * released sees the new value.
     */
    @Override
    public void setItem(DialogListener item) {
        this.callback = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed before the rebind is requested.
        notifyPropertyChanged(107);
        requestRebind();
    }

    /**
     * Accepts any DialogListener, whatever the variableId. A null variable fails the instanceof
     * test and returns false, so null can only be set by calling setItem directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof DialogListener) {
            setItem((DialogListener) variable);
            return true;
        }
        return false;
    }
}
