/*
 * Connects a tax-selection bottom sheet to a BillingActionListener so that taps on its button,
 * icon and title reach that listener. The constructor maps five slots, passes the button, icon and
 * tax list to the parent and keeps the root layout and title text. It also creates three
 * ItemClickListeners whose ids onItemClick switches on. executeBindings attaches them on a full
 * rebind. setModel only marks bit 1, because the listeners read mModel when tapped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import field.service.schedule.management.software.listener.BillingActionListener;
import app.list.click.ItemClickListener;
import field.service.schedule.management.software.R;
import androidx.databinding.DataBindingComponent;

public class TaxesBinding extends BottomsheetTaxSelectionBinding implements ItemClickListener.Callback2 {

    public static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(R.id.rvTaxes, 4);
    }

    /**
     * Bit 1 marks a model change and bit 2 a full rebind; -1 from the constructor sets every bit
     * until invalidateAll narrows it to bit 2.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final View.OnClickListener addClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener saveClickListener;
    public final AppCompatTextView titleText;

    public TaxesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idsMap));
    }

    private TaxesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 3 as the button, slot 1 as the icon and slot 4, the only
        // id-mapped view, as the list.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[3], (AppCompatImageView) bindings[1], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1L;
        // btnAction and ivIcon are the parent's fields for slots 3 and 1; their binding tags are
        // cleared here like those of the views this class keeps.
        this.btnAction.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Ids map to onItemClick cases: 1 calls onBottomSheetDismissed(1), 2 calls onAddTaxClicked
        // and 3 calls onBottomSheetConfirmed(1).
        this.saveClickListener = new ItemClickListener(this, 2);
        this.addClickListener = new ItemClickListener(this, 3);
        this.cancelClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
            // covers all that executeBindings does.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Click listeners are attached only on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            // Pairing by id: btnAction gets id 3 (onBottomSheetConfirmed), ivIcon id 1
            // (onBottomSheetDismissed) and titleText id 2 (onAddTaxClicked).
            this.btnAction.setOnClickListener(this.addClickListener);
            this.ivIcon.setOnClickListener(this.cancelClickListener);
            this.titleText.setOnClickListener(this.saveClickListener);
        }

    }

    @Override
    public void setModel(BillingActionListener model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        BillingActionListener it;
        // With no model set, each case does nothing; ids other than 1 to 3 match no case.
        switch (id) {
            case 1:
                it = this.mModel;
                if (it != null) {
                    it.onBottomSheetDismissed(1);
                }
                break;
            case 2:
                it = this.mModel;
                if (it != null) {
                    it.onAddTaxClicked();
                }
                break;
            case 3:
                it = this.mModel;
                if (it != null) {
                    it.onBottomSheetConfirmed(1);
                }
                break;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on the value's type, not on variableId, so any id carrying a
        // BillingActionListener sets the model; null fails instanceof and returns false.
        if (variable instanceof BillingActionListener) {
            setModel((BillingActionListener) variable);
            return true;
        }
        return false;
    }
}
