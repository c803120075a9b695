/*
 * Binds a job sort bottom sheet whose two check icons are shown or hidden by an Integer iconCount,
 * and whose three tappable views report to a DialogListener. Setters store a variable, set a bit
 * in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits and
 * updates only the affected views. Clicks go through ItemClickListener instances that call back
 * into onItemClick with a fixed id, which then picks the DialogListener call to make. The
 * constructor's invalidateAll makes sure the first executeBindings pass attaches the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;

/**
 * Binding for the job sort options sheet. Each icon's visibility follows iconCount, and clicks are
 * forwarded to the DialogListener.
 */
public class BottomsheetJobSortOptionsBindingImpl extends BottomsheetJobSortOptionsBinding implements ItemClickListener.Callback2 {

    /**
     * Maps layout view ids to binding slots 6 to 11: views that have no binding expressions but
     * are handed to the superclass constructor as named fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAscending, 6);
        sViewsWithIds.put(R.id.tvEdit, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.llDescending, 9);
        sViewsWithIds.put(R.id.ivClientStatus, 10);
        sViewsWithIds.put(R.id.tvActiveInActive, 11);
    }

    public final LinearLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    public final LinearLayout mboundView4;
    public final androidx.appcompat.widget.AppCompatImageView mboundView5;
    public final LinearLayout mboundView6;
    public final androidx.appcompat.widget.AppCompatImageView mboundView7;

    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback9;

    /**
     * Pending-work bits: 0x1 means iconCount changed, 0x2 means iconViewModel changed, 0x4 means a
     * full rebind. The field starts at -1 (all bits set) until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public BottomsheetJobSortOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array: slots 0 to 5 come from tagged views in the layout,
        // and slots 6 to 11 are found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private BottomsheetJobSortOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (View) bindings[8]);

        // Slot indices and field names differ: mboundView4 comes from slot 2, mboundView5 from
        // slot 3, and so on.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (LinearLayout) bindings[2];
        mboundView4.setTag(null);
        mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        mboundView5.setTag(null);
        mboundView6 = (LinearLayout) bindings[4];
        mboundView6.setTag(null);
        mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        mboundView7.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback8 = new ItemClickListener(this, 2);
        mCallback9 = new ItemClickListener(this, 3);
        mCallback7 = new ItemClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer iconCount = this.iconCount;

        boolean intIconCountion0 = false;
        boolean intIconCountion1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null iconCount into 0, so with no count set mboundView5 shows and
            // mboundView7 hides. A count of 2 hides both.
            intIconCountion0 = (ViewDataBinding.safeUnbox(iconCount)) == (0);
            intIconCountion1 = (ViewDataBinding.safeUnbox(iconCount)) == (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if (intIconCountion0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (intIconCountion1) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Listeners are attached only on a full rebind (bit 0x4). The callbacks are final, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView5.setVisibility((intIconCountion0) ? View.VISIBLE : View.GONE);
            this.mboundView7.setVisibility((intIconCountion1) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1: {
                // The listener is read at click time, which is why setIconViewModel needs no view
                // update and executeBindings has no branch for bit 0x2. A null listener means the
                // click is dropped.
                DialogListener viewModel = this.iconViewModel;
                boolean callbackNull = viewModel != null;
                if (callbackNull) {
                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                DialogListener viewModel = this.iconViewModel;
                boolean callbackNull = viewModel != null;
                if (callbackNull) {
                    viewModel.onItemSelected(0);
                }
                break;
            }
            case 3: {

                DialogListener viewModel = this.iconViewModel;
                boolean callbackNull = viewModel != null;
                if (callbackNull) {
                    viewModel.onItemSelected(1);
                }
                break;
            }
        }
    }

    @Override
    public void setIconViewModel(DialogListener iconViewModel) {
        this.iconViewModel = iconViewModel;
        synchronized (this) {
            mDirtyFlags |= (long) 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setIconCount(Integer iconCount) {
        this.iconCount = iconCount;
        synchronized (this) {
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including right after construction before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The choice is made on the runtime type and variableId is ignored: any DialogListener
        // becomes iconViewModel, any Integer becomes iconCount, and anything else, null included,
        // returns false.
        if (variable instanceof DialogListener) {
            setIconViewModel((DialogListener) variable);
            return true;
        }
        if (variable instanceof Integer) {
            setIconCount((Integer) variable);
            return true;
        }
        return false;
    }
}
