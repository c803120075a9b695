/*
 * Backs a taxes bottom sheet: it finds a button, an icon, a title and the taxes RecyclerView, and
 * routes taps on the first three to a BillingActionListener set as its view model. Three
 * ItemClickListener instances share one onItemClick, which picks the action by the id each was
 * built with. They are attached once per invalidateAll, while the view model is read only at tap
 * time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.list.click.ItemClickListener;
import field.service.schedule.management.software.listener.BillingActionListener;
import field.service.schedule.management.software.R;

public class TaxesBindingImpl extends BottomsheetTaxesSelectionBinding implements ItemClickListener.Callback2 {

    /**
     * Only rvTaxes is listed, at slot 4; mapBindings fills slots 0 to 3 without an id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 view model set, 0x2 full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout container;
    public final AppCompatTextView titleView;
    // listeners
    public final View.OnClickListener editListener;
    public final View.OnClickListener deleteListener;
    public final View.OnClickListener rootClickListener;
    static {
        sViewsWithIds.put(R.id.rvTaxes, 4);
    }
    public TaxesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TaxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        editListener = new ItemClickListener(this, 1);
        deleteListener = new ItemClickListener(this, 2);
        rootClickListener = new ItemClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setViewModel(BillingActionListener ViewModel) {
        // Bit 0x1 is tested nowhere in executeBindings. The stored view model takes effect because
        // onItemClick reads mViewModel on each tap.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Case 1 comes from iconView, 2 from titleView and 3 from primaryButton. With no view
        // model set a tap does nothing, and an unknown id matches no case.
        switch (position) {
            case 1: {
                BillingActionListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBottomSheetDismissed(1);
                }
                break;
            }
            case 2: {
                BillingActionListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddTaxClicked();
                }
                break;
            }
            case 3: {
                BillingActionListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onBottomSheetConfirmed(1);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the invalidate bit 0x2. A view model change sets only 0x1
        // and needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(rootClickListener);
            this.iconView.setOnClickListener(editListener);
            this.titleView.setOnClickListener(deleteListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial -1, so the first pass attaches the three
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any BillingActionListener is accepted whatever the variableId; other values return
        // false.
        if (variable instanceof BillingActionListener) {
            setViewModel((BillingActionListener) variable);
            return true;
        }
        return false;
    }
}
