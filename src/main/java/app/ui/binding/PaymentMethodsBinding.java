/*
 * Binds the payment-methods screen: it maps the root layout, the empty-list text, the add button,
 * the payment list and two included layouts, and tracks changed values in a set of dirty bits.
 * Setters for `selected` and `activity` set a bit and request a rebind. `executeBindings` then
 * takes and clears the bits under the lock, applies the empty-text visibility, the add-button
 * listener and the activity handed to `buttonBar`, and runs both included bindings. Clicking add
 * reads the activity's selected branch, builds a lowercase, trimmed list of its existing method
 * names, and shows a bottom sheet for entering a new one.
 */
package app.ui.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;

import app.list.click.ItemClickListener;
import app.settings.listeners.BottomSheetLayoutListener;
import app.settings.listeners.PaymentMethodDialogListener;
import app.settings.viewmodel.PaymentMethodsViewModel;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public class PaymentMethodsBinding extends PaymentMethodsActivityBinding implements ItemClickListener.Callback2 {
    /**
     * The root (index 0) includes two layouts, which go into binding slots 3 and 4, and
     * `rvPayments` fills slot 5. The size 6 matches the count passed to `mapBindings`.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_branchs", "layout_network_connection"}, new int[]{3, 4}, new int[]{R.layout.app_toolbar_branchs, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPayments, 5);
    }

    public final LinearLayout mRoot;
    public final AppCompatTextView mTvNoPayments;
    public final View.OnClickListener mOnAddClick;
    /**
     * Starts with every bit set, until the constructor's `invalidateAll` replaces it with 0x20.
     * The bits are: 0x1 `toolbarBinding` changed, 0x2 `buttonBar` changed, 0x4 `selected` set, 0x8
     * `activity` set, 0x20 full refresh.
     */
    public long mDirtyFlags = -1L;

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // the views and included bindings are mapped once and shared by the super call and the fields
    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed field ids, 0 and 1, that `onFieldChange` handles. Slots 3
        // and 4 go to the toolbar and the network-connection binding, in that order.
        super(bindingComponent, root, 2, (MaterialButton) bindings[2], (NetworkConnectionBinding) bindings[4], (RecyclerView) bindings[5], (ToolbarLayoutBinding) bindings[3]);
        this.addButton.setTag(null);
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTvNoPayments = (AppCompatTextView) bindings[1];
        this.mTvNoPayments.setTag(null);
        if (this.buttonBar != null) {
            setContainedBinding(this.buttonBar);
        }
        // Tags the root with this binding so data-binding lookups on the root view return this
        // object.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mOnAddClick = new ItemClickListener(this, 1);
        // Runs last, after `mOnAddClick` exists, so the first `executeBindings` sees 0x20 and
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Click callback of the add button: opens the bottom sheet for a new payment method
        PaymentMethodsActivity activity = this.activity;

        // With no activity set, a click does nothing.
        if ((activity != null)) {
            CompanyBranchesBean branch = (CompanyBranchesBean) activity.getSelectedBranch().getValue();
            String paymentMethods;
            ArrayList<String> existingMethods;
            // A missing branch or a null method string passes `null` rather than an empty list to
            // the dialog listener.
            if (branch != null && (paymentMethods = branch.paymentMethodsList) != null) {
                Locale locale = Locale.US;
                // Example: "Cash, Card" becomes "cash, card", splits on commas into "cash" and "
                // card", and the trim below yields "cash" and "card". A limit of 0 puts no cap on
                // the number of parts.
                Iterable iterable = StringsKt.split(paymentMethods.toLowerCase(locale),
                        new String[]{","}, false, 0);
                // Uses the collection's size as the initial capacity when it has one, otherwise
                // 10.
                existingMethods = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String method : (Iterable<String>) iterable) {
                    existingMethods.add(StringsKt.trim((CharSequence) method).toString());
                }
            } else {
                existingMethods = null;
            }
            FormFieldBinding sheetBinding = (FormFieldBinding) DataBindingUtil.inflate(
                    activity.getLayoutInflater(), R.layout.bottomsheet_add_payment_method, null, false);
            // The listener gets the existing names, presumably so it can compare a new entry
            // against them.
            sheetBinding.setViewModel(new PaymentMethodDialogListener(activity, sheetBinding, existingMethods));
            (activity.bottomSheetUserUpdateDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog)).setContentView(sheetBinding.getRoot());
            sheetBinding.inputField.setInputType(8288 | android.text.InputType.TYPE_CLASS_TEXT);
            sheetBinding.setText(activity.getString(R.string.lbl_add_payment_method));
            sheetBinding.setHint(activity.getString(R.string.lbl_enter_payment_method_name));
            AppCompatEditText etName = sheetBinding.inputField;
            // The keyboard is requested before the dialog is shown.
            app.extensions.Analytics.showKeyboard(etName);
            Dialog dialog = activity.bottomSheetUserUpdateDialog;
            dialog.show();
            // The layout listener is attached after `show()`, to the sheet's `main` view.
            sheetBinding.main.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetLayoutListener(sheetBinding));
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits together under the lock, so a setter that runs during this
        // pass marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean selectedAddNoPaymentsVISIBLE = this.selected;
        PaymentMethodsActivity activity = this.activity;

        int isSelectedAddNoPaymentsVISIBLEGONE = 0;

        if ((dirtyFlags & 0x24L) != 0) {

            // A null `selected` unboxes to false, which hides the text.
            boolean selected = ViewDataBinding.safeUnbox(selectedAddNoPaymentsVISIBLE);
            if ((dirtyFlags & 0x24L) != 0) {
                if (selected) {
                    // These bits are set only on the local copy and are never written back to
                    // `mDirtyFlags`.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // `selected` true shows `mTvNoPayments`; false removes it from the layout with `GONE`.
            isSelectedAddNoPaymentsVISIBLEGONE = selected ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is set only on a full refresh (0x20), not when a variable
            // changes.
            this.addButton.setOnClickListener(this.mOnAddClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mTvNoPayments.setVisibility(isSelectedAddNoPaymentsVISIBLEGONE);
        }
        // 0x28 covers either an `activity` change or a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {

            this.buttonBar.setCategory(activity);
        }
        // The included bindings are executed on every pass, whatever the bits say.
        executeBindingsOn(this.buttonBar);
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any earlier bits. This is safe because the masks 0x24 and
            // 0x28 both include 0x20, so a full refresh already covers them.
            mDirtyFlags = 0x20L;
        }
        buttonBar.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonBar.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldVersion) {
        // Id 0 is `toolbarBinding` and id 1 is `buttonBar`; any other id reports no change.
        switch (fieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarLayoutBinding) object, fieldVersion);
            case 1:
                return onChangeButtonBar((NetworkConnectionBinding) object, fieldVersion);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarLayoutBinding ToolbarBinding, int fieldVersion) {
        // Only field version 0 marks this binding dirty; any other version returns false and
        // changes nothing.
        if (fieldVersion == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonBar(NetworkConnectionBinding ButtonBar, int fieldVersion) {
        if (fieldVersion == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 148, that `setVariable` maps back to `setSelected`.
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override
    public void setActivity(PaymentMethodsActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 234 likewise pairs with `setActivity` in `setVariable`.
        notifyPropertyChanged(234);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false without storing anything.
        if (variableId == 148) setSelected((Boolean) variable);
        else if (variableId == 234) setActivity((PaymentMethodsActivity) variable);
        else return false;
        return true;
    }

    @Override
    public void setPaymentMethod(PaymentMethodsViewModel t) {
    }

}
