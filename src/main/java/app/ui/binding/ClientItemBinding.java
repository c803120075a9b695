/*
 * Binds a client row: it maps 12 views, passes six of them to the superclass, and wires five
 * clickable views to ItemClickListeners with ids 1 to 5. setItem, or setVariable with a
 * DialogListener, stores the listener in the inherited item field, ORs 1 into the flags and
 * requests a rebind; invalidateAll sets the flags to 2. executeBindings takes and clears the flags
 * and attaches the listeners when the value 2 is present. A click then reaches onItemClick, which
 * calls onDismiss or onItemSelected with an index from 0 to 3 on the stored listener, and does
 * nothing when no listener is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;

/**
 * Passes itself as the callback to its own click listeners, so every click on the row goes through
 * onItemClick with that listener's id.
 */
public class ClientItemBinding extends ImageRowBinding implements ItemClickListener.Callback2 {
    public final LinearLayout rootLayout;
    public final LinearLayout activeLayout;
    public final LinearLayout editLayout;
    public final AppCompatImageView statusIcon;
    public final OnClickListener editClickListener;
    public final OnClickListener activeClickListener;
    public final OnClickListener inactiveClickListener;
    public final LinearLayout transactionsLayout;
    public final LinearLayout contractLayout;
    public final OnClickListener transactionsClickListener;
    public final OnClickListener contractClickListener;
    /**
     * Gives the eight views found by id their slots, 4 to 11.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Pending work flags: 1 after a new item, 2 after invalidateAll. The field starts at -1 until
     * the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1;

    public ClientItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // There are 12 view slots: 0 to 3 are the root and three tagged views, and 4 to 11 come
        // from viewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null, viewsWithIds));
    }

    private ClientItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // By viewsWithIds, slots 8, 7, 4, 9, 5 and 6 are ivClientStatus, llActive, llEdit,
        // tvActiveInActive, tvEdit and viewLine, passed in that order.
        super(dataBindingComponent, root, 0,
                (AppCompatImageView) bindings[8],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[4],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[5],
                (View) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that placed each of slots 0 to 3, the root and the three tagged views.
        this.rootLayout.setTag(null);
        this.statusIcon = (AppCompatImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.editLayout = (LinearLayout) bindings[2];
        this.editLayout.setTag(null);
        this.activeLayout = (LinearLayout) bindings[3];
        this.activeLayout.setTag(null);
        this.transactionsLayout = (LinearLayout) bindings[10];
        this.contractLayout = (LinearLayout) bindings[11];
        root.setTag(R.id.dataBinding, this);

        // Ids 1 to 5 here match the cases in onItemClick.
        editClickListener = new ItemClickListener(this, 1);
        activeClickListener = new ItemClickListener(this, 2);
        inactiveClickListener = new ItemClickListener(this, 3);
        transactionsClickListener = new ItemClickListener(this, 4);
        contractClickListener = new ItemClickListener(this, 5);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llEdit, 4);
        viewsWithIds.put(R.id.tvEdit, 5);
        viewsWithIds.put(R.id.viewLine, 6);
        viewsWithIds.put(R.id.llActive, 7);
        viewsWithIds.put(R.id.ivClientStatus, 8);
        viewsWithIds.put(R.id.tvActiveInActive, 9);
        viewsWithIds.put(R.id.llTransactions, 10);
        viewsWithIds.put(R.id.llCreateContract, 11);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the value 2 attaches the listeners. A pass caused by setItem alone (value 1) just
        // clears the flags, because onItemClick reads item when the click happens.
        if ((dirtyFlags & 2) != 0) {
            // Click routes: statusIcon id 1 to onDismiss, editLayout id 2 to onItemSelected(0),
            // activeLayout id 3 to onItemSelected(1), transactionsLayout id 4 to
            // onItemSelected(2), contractLayout id 5 to onItemSelected(3).
            statusIcon.setOnClickListener(editClickListener);
            editLayout.setOnClickListener(activeClickListener);
            activeLayout.setOnClickListener(inactiveClickListener);
            transactionsLayout.setOnClickListener(transactionsClickListener);
            contractLayout.setOnClickListener(contractClickListener);
        }
    }

    @Override
    public void setItem(DialogListener item) {
        // A null item is accepted; clicks then reach no listener.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 and drops a pending 1. This has no visible effect, because
            // executeBindings takes no action for 1.
            dirtyFlags = 1L << 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int id, View root) {
        // Each case checks item for null first, so a click with no listener set is ignored; ids
        // outside 1 to 5 match no case.
        boolean isPresent;
        switch (id) {
            case 1: {
                if (item != null) {
                    isPresent = true;
                } else {
                    isPresent = false;
                }
                if (isPresent) {
                    item.onDismiss();
                }
                break;
            }
            case 2: {
                if (item != null) {
                    isPresent = true;
                } else {
                    isPresent = false;
                }
                if (isPresent) {
                    item.onItemSelected(0);
                }
                break;
            }
            case 3: {
                if (item != null) {
                    isPresent = true;
                } else {
                    isPresent = false;
                }
                if (isPresent) {
                    item.onItemSelected(1);
                }
                break;
            }
            case 4: {
                if (item != null) {
                    item.onItemSelected(2);
                }
                break;
            }
            case 5: {
                if (item != null) {
                    item.onItemSelected(3);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored, so any DialogListener becomes the item. A null variable fails
        // instanceof, returns false and leaves the current item in place.
        if (variable instanceof DialogListener) {
            setItem((DialogListener) variable);
            return true;
        }
        return false;
    }
}
