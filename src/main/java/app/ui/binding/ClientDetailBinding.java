/*
 * Wires a client-detail layout to a DialogListener through Android data binding. The constructor
 * maps the inflated views into a 17-slot array, hands eleven of them to the superclass, keeps six
 * as fields and creates six ItemClickListener instances numbered 1 to 6. executeBindings attaches
 * those listeners after invalidateAll. onItemClick turns each source number into a dismiss or an
 * indexed selection on whichever listener setViewModel stored last. Dirty flags, guarded by
 * synchronizing on the binding, record what still needs rebinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;

import field.service.schedule.management.software.R;

/**
 * Client detail options panel: the action icon and five option rows send clicks to one
 * DialogListener.
 */
public class ClientDetailBinding extends LinearSectionBinding implements ItemClickListener.Callback2 {
    public final LinearLayout llRoot;
    public final AppCompatImageView ivAction;
    public final LinearLayout llEditOption;
    public final LinearLayout llCallOption;
    public final LinearLayout llEmailOption;
    public final LinearLayout llStatusOption;
    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation; any nonzero value means a
     * rebind is pending.
     */
    public long mDirtyFlags;
    /**
     * Maps view ids to their slot in the bindings array; slots 7 to 16 come from here, and slots 0
     * to 6 are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    static {
        sViewsWithIds.put(R.id.llEdit, 7);
        sViewsWithIds.put(R.id.tvEdit, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.tvMakeCall, 10);
        sViewsWithIds.put(R.id.llActive, 11);
        sViewsWithIds.put(R.id.tvSendEmail, 12);
        sViewsWithIds.put(R.id.ivClientStatus, 13);
        sViewsWithIds.put(R.id.tvActiveInActive, 14);
        sViewsWithIds.put(R.id.ivChangeStaffPassword, 15);
        sViewsWithIds.put(R.id.tvChangeStaffPassword, 16);
    }

    public ClientDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot used, 16, so every index read in the private
        // constructor fits the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ClientDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven slots go to the superclass in its parameter order, not in index order; of these,
        // only headerLayout gets a listener in this class.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[13],
                (LinearLayout) bindings[11], (LinearLayout) bindings[6], (LinearLayout) bindings[7],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12], (View) bindings[9]);
        // The -1 is short-lived: invalidateAll at the end of the constructor replaces it with 2.
        mDirtyFlags = -1L;
        this.headerLayout.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivAction = (AppCompatImageView) bindings[1];
        this.ivAction.setTag(null);
        this.llEditOption = (LinearLayout) bindings[2];
        this.llEditOption.setTag(null);
        this.llCallOption = (LinearLayout) bindings[3];
        this.llCallOption.setTag(null);
        this.llEmailOption = (LinearLayout) bindings[4];
        this.llEmailOption.setTag(null);
        this.llStatusOption = (LinearLayout) bindings[5];
        this.llStatusOption.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries a source number that onItemClick switches on; what matters is the
        // number matching a case there, not the order of creation.
        this.mCallback2 = new ItemClickListener(this, 2);
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback4 = new ItemClickListener(this, 4);
        this.mCallback3 = new ItemClickListener(this, 3);
        this.mCallback6 = new ItemClickListener(this, 6);
        this.mCallback5 = new ItemClickListener(this, 5);
        // Leaves mDirtyFlags at 2, so the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR id of the layout's callback variable (see notifyPropertyChanged below).
        if (107 == variableId) {
            setViewModel((DialogListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DialogListener callback) {
        // onItemClick reads mCallback when a click arrives, so a new listener takes effect without
        // reattaching any view listener.
        mCallback = callback;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings ignores it, so this rebind just clears the
            // flag.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and reset under the same lock their writers use, so bits set after
            // this point stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full invalidation attaches listeners, and the listener objects never change, so
        // one attachment is enough; after construction the flags are 2 and the six views get
        // mCallback6, 1, 2, 3, 4 and 5 in that order.
        if ((dirtyFlags & 2L) != 0) {
            this.headerLayout.setOnClickListener(mCallback6);
            this.ivAction.setOnClickListener(mCallback1);
            this.llEditOption.setOnClickListener(mCallback2);
            this.llCallOption.setOnClickListener(mCallback3);
            this.llEmailOption.setOnClickListener(mCallback4);
            this.llStatusOption.setOnClickListener(mCallback5);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, for example after setViewModel sets bit 1 and until
            // executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        // The listener is read once, so the null check and the call use the same reference even if
        // setViewModel runs meanwhile; a null listener makes every click a no-op.
        final DialogListener callback = mCallback;
        switch (sourceId) {
            // Source 1 (ivAction) dismisses; sources 2 to 6 select index source minus 2, so
            // listener 5 on llStatusOption gives onItemSelected(3) and listener 6 on headerLayout
            // gives 4.
            case 1:
                if (callback != null) {
                    callback.onDismiss();
                }
                break;
            case 2:
                if (callback != null) {
                    callback.onItemSelected(0);
                }
                break;
            case 3:
                if (callback != null) {
                    callback.onItemSelected(1);
                }
                break;
            case 4:
                if (callback != null) {
                    callback.onItemSelected(2);
                }
                break;
            case 5:
                if (callback != null) {
                    callback.onItemSelected(3);
                }
                break;
            case 6:
                if (callback != null) {
                    callback.onItemSelected(4);
                }
                break;
            // Unknown source numbers are ignored.
            default:
                break;
        }
    }
}
