/*
 * Binds a contract receipt layout to a ContractReceiptActivity and a ReceiptViewModel. Setters and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and updates only the views whose masks match. The
 * view model's invoice detail and file path LiveData are registered as local fields 0 and 2, so
 * changes to their values come back through onFieldChange. Five ItemClickListener objects send
 * clicks from the bound views to onItemClick, which calls into the activity by listener id. The
 * included layout binding held in toolbarLayout is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this binding.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.data.customer.result.ContractWithContractCategories;
import app.invoice.viewmodel.ReceiptViewModel;
import app.list.click.ItemClickListener;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.TextBindings;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.ContractEntity;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.invoice.ui.ContractReceiptActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("java:S100")
public class ContractReceiptBindingImpl extends ContractReceiptBinding implements ItemClickListener.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are twenty-one binding slots. The root in slot 0 includes
        // layout_network_connection, and that include's binding is placed in slot 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{18},
                new int[]{R.layout.layout_network_connection});
        // These views have ids but no expressions. mapBindings still puts them in slots 19 and 20,
        // so the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarInvoice, 19);
        sViewsWithIds.put(R.id.rvServices, 20);
    }

    @Nullable
    public final AppCompatButton mboundView17;
    @Nullable
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatTextView vendorText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView emailText;
    @NonNull
    public final AppCompatTextView notesText;
    @NonNull
    public final AppCompatTextView taxText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView addressText;
    @NonNull
    public final AppCompatTextView netText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView payText;
    @NonNull
    public final View.OnClickListener arrow_mCallback5;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener toolbarCallback;
    @NonNull
    public final View.OnClickListener vendor_mCallback3;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Pending-change bits are 0x01 invoice LiveData, 0x02 included layout, 0x04 file path
     * LiveData, 0x08 activity, 0x10 loading, 0x20 empty, 0x40 view model and 0x80 full rebind. The
     * starting value of -1 is replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ContractReceiptBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // mapBindings walks the view tree once and returns the 21-slot array, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ContractReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[2],
                (NetworkConnectionBinding) bindings[18], (RecyclerView) bindings[20],
                (RecyclerView) bindings[15], (Toolbar) bindings[19]);
        // Clearing the tags that mapBindings used to find these views leaves no binding tag on
        // them.
        this.backButton.setTag(null);
        // Making the include a child of this binding sends its rebind requests through this
        // binding.
        if (this.toolbarLayout != null) {
            setContainedBinding(this.toolbarLayout);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (AppCompatTextView) bindings[10];
        this.titleText.setTag(null);
        this.dateText = (AppCompatTextView) bindings[11];
        this.dateText.setTag(null);
        this.vendorText = (AppCompatTextView) bindings[12];
        this.vendorText.setTag(null);
        this.arrowIcon = (AppCompatImageView) bindings[13];
        this.arrowIcon.setTag(null);
        this.netText = (AppCompatTextView) bindings[14];
        this.netText.setTag(null);
        this.payText = (AppCompatTextView) bindings[16];
        this.payText.setTag(null);
        this.mboundView17 = (AppCompatButton) bindings[17];
        this.mboundView17.setTag(null);
        this.addressText = (AppCompatTextView) bindings[3];
        this.addressText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[4];
        this.statusText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[5];
        this.nameText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[6];
        this.priceText.setTag(null);
        this.taxText = (AppCompatTextView) bindings[7];
        this.taxText.setTag(null);
        this.notesText = (AppCompatTextView) bindings[8];
        this.notesText.setTag(null);
        this.emailText = (AppCompatTextView) bindings[9];
        this.emailText.setTag(null);
        this.summaryList.setTag(null);
        // Tagging the root with this binding lets the binding be looked up later from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        // The ids given here are the cases in onItemClick. Id 1 goes back, 2 requests storage
        // permission 1, 3 and 4 call updateEmptyState, and 5 requests storage permission 0.
        this.arrow_mCallback5 = new ItemClickListener(this, 4);
        this.mCallback4 = new ItemClickListener(this, 5);
        this.toolbarCallback = new ItemClickListener(this, 1);
        this.vendor_mCallback3 = new ItemClickListener(this, 2);
        this.mCallback2 = new ItemClickListener(this, 3);

        // Everything is marked dirty so that the first executeBindings sets every view and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x80 is part of every mask tested in executeBindings,
            // so this bit alone makes all the blocks run.
            this.mDirtyFlags = 0x80;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding has no changes of its own, pending work in the include still
        // counts.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are 0 for the invoice LiveData, 1 for the network include, and 2 for
        // the file path LiveData; they match the updateRegistration(0, ...) and updateRegistration(2, ...) registrations in f().
        switch (localFieldId) {
            case 0:
                return onChangeInvoiceEntry((MutableLiveData) object, fieldId);
            case 1:
                return onChangeNetworkConnection((NetworkConnectionBinding) object, fieldId);
            case 2:
                return onChangeFilePath((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean onChangeInvoiceEntry(MutableLiveData liveData, int fieldId) {
        // Only field id 0 sets the invoice bit and returns true. Any other id is ignored and
        // returns false, which reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkConnection(NetworkConnectionBinding networkConnectionBinding, int fieldId) {
        // Same rule as the invoice callback, but this one sets bit 0x02 for the included layout.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x02;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean onChangeFilePath(MutableLiveData liveData, int fieldId) {
        // Same rule as the invoice callback, but this one sets bit 0x04 for the file path
        // LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x04;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids here are the same ones each setter passes to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type fails its cast with ClassCastException.
        if (61 == variableId) {
            setActivity((ContractReceiptActivity) variable);
        } else if (62 == variableId) {
            setViewModel((ReceiptViewModel) variable);
        } else if (177 == variableId) {
            setShowDetails((Boolean) variable);
        } else if (179 == variableId) {
            setIsEditable((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(@Nullable ContractReceiptActivity Activity) {
        // Bit 0x08 is in none of the masks tested in executeBindings. The listeners read
        // this.activity at click time, so a new activity takes effect without any views being
        // rebound.
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x08;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReceiptViewModel ViewModel) {
        // Bit 0x40 is in the 0xc5 and 0xc1 masks. A new view model therefore re-registers its
        // LiveData and refreshes the text views.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        // The ShowDetails value is kept in the empty field under bit 0x20. The 0xa0 block turns it
        // into the visibility of arrowIcon.
        this.empty = ShowDetails;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(177);
        requestRebind();
    }

    @Override
    public void setIsEditable(@Nullable Boolean IsEditable) {
        // The IsEditable value is kept in the loading field under bit 0x10. The 0x90 block turns
        // it into the visibility of summaryList and the choice of arrow drawable.
        this.loading = IsEditable;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock. A change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean LBoolean5 = this.loading;
        Boolean LBoolean2 = this.empty;
        Drawable drawableArrowUpDrawable = null;
        int VISIBLE1 = 0;
        boolean LOADING = false;
        String _1 = null;
        String _2 = null;
        String _3 = null;
        Long LLONG = null;
        Double DOUBLEStrings1 = null, DOUBLEStrings2 = null, DOUBLEStrings3 = null;
        String _4 = null;
        ContractEntity OUBLEStrings = null;
        String CombinedStrings = null;
        LiveData LiveData8 = null;
        LiveData LiveData6 = null;
        String STRING2 = null;
        int mVISIBILITY4 = 0;
        String _5 = null;
        String PRICE1 = null;
        String plusPrice = null;
        String minusPrice = null;
        String SQUAREBRACKETSRIGHT = null;
        boolean EMPTY = false;
        ReceiptViewModel ViewModel = this.viewModel;
        int mVISIBILITY3 = 0;
        // safeUnbox turns a null Boolean into false. For example, setIsEditable(true) sets 0x10,
        // the 0x90 mask matches, summaryList becomes VISIBLE and arrowIcon gets icn_arrow_up. A
        // false or null value gives GONE and icn_arrow_down.
        if ((dirtyFlags & 0x90L) != 0) {
            LOADING = ViewDataBinding.safeUnbox(LBoolean5);
            if ((dirtyFlags & 0x90L) != 0) {
                if (LOADING) {
                    // The bits added to the local copy here and in the blocks below are all above
                    // 0xFF, so they never match any mask tested later in this method.
                    dirtyFlags |= 0x2000L;
                    mVISIBILITY3 = 0x8000;
                } else {
                    dirtyFlags |= 0x1000L;
                    mVISIBILITY3 = 0x4000;
                }
                dirtyFlags = dirtyFlags | mVISIBILITY3;
            }

            VISIBLE1 = (LOADING) ? View.VISIBLE : View.GONE;
            Context e2 = this.arrowIcon.getContext();
            drawableArrowUpDrawable = (LOADING) ? AppCompatResources.getDrawable(e2, R.drawable.icn_arrow_up) : AppCompatResources.getDrawable(e2, R.drawable.icn_arrow_down);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // LOADING is reused here to hold the empty value. True shows arrowIcon, while false or
            // null hides it with GONE.
            LOADING = ViewDataBinding.safeUnbox(LBoolean2);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (LOADING) {
                    dirtyFlags |= 0x800L;
                    mVISIBILITY4 = 0x800;
                } else {
                    dirtyFlags |= 0x400L;
                    mVISIBILITY4 = 0x400;
                }
                dirtyFlags = dirtyFlags | mVISIBILITY4;
            }

            mVISIBILITY4 = (LOADING) ? View.VISIBLE : View.GONE;
        }
        // This block runs on an invoice or file path LiveData change, a new view model or a full
        // rebind. A null view model gives null LiveData and null values, so the texts below are
        // built from nulls.
        if ((dirtyFlags & 0xc5L) != 0) {
            LiveData8 = (ViewModel != null) ? ViewModel.getInvoiceDetail() : null;
            LiveData6 = (ViewModel != null) ? ViewModel.getFilePathLiveData() : null;
            // Re-registering at ids 0 and 2 replaces the earlier observations. After a view model
            // swap, only the new LiveData raise onFieldChange.
            this.updateLiveDataRegistration(0, LiveData8);
            this.updateLiveDataRegistration(2, LiveData6);
            ContractWithContractCategories mVENDOR = (LiveData8 != null) ? (ContractWithContractCategories) LiveData8.getValue() : null;
            STRING2 = (LiveData6 != null) ? (String) LiveData6.getValue() : null;
            OUBLEStrings = (mVENDOR != null) ? mVENDOR.contractEntity : null;
            // This part is skipped when only the file path changed (0x04). The contract fields
            // then stay null, and the views they feed are not updated either.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (OUBLEStrings != null) {
                    DOUBLEStrings2 = OUBLEStrings.taxAmount;
                    _2 = OUBLEStrings.contractId;
                    DOUBLEStrings1 = OUBLEStrings.grossAmount;
                    _3 = OUBLEStrings.termsAndCondition;
                    LLONG = OUBLEStrings.startDate;
                    _4 = OUBLEStrings.invoiceNumber;
                    DOUBLEStrings3 = OUBLEStrings.discountAmount;
                }

                String PRICE2 = AppUtils.INSTANCE.formatPrice(DOUBLEStrings2);
                PRICE1 = AppUtils.INSTANCE.formatPrice(DOUBLEStrings1);
                String PRICE3 = AppUtils.INSTANCE.formatPrice(DOUBLEStrings3);
                // For example, a tax amount that formats as X becomes "+ X" in netText, and a
                // discount that formats as Y becomes "- Y" in dateText.
                plusPrice = CommonUtils.concatTwoStrings("+ ", PRICE2);
                minusPrice = CommonUtils.concatTwoStrings("- ", PRICE3);
            }

            String PRICE4 = AppUtils.INSTANCE.formatPrice((OUBLEStrings != null) ? OUBLEStrings.totalAmount : null);
            // The file path string is joined with the formatted total for addressText. This runs
            // on every pass through the block, including passes where only the file path changed.
            CombinedStrings = CommonUtils.concatTwoStrings(STRING2, PRICE4);
            // payText gets the total on its own, and only when the 0xc1 views are being refreshed.
            SQUAREBRACKETSRIGHT = ((dirtyFlags & 0xc1L) != 0) ? CommonUtils.concatTwoStrings("", PRICE4) : null;
            CustomerEntity customer = (mVENDOR != null) ? mVENDOR.customerEntity : null;
            if ((dirtyFlags & 0xc1L) != 0) {
                if (customer != null) {
                    _5 = customer.name;
                    _1 = customer.email;
                }

                // TextUtils.isEmpty is true for a null email as well as an empty one, so a missing
                // customer also shows as having no email.
                EMPTY = TextUtils.isEmpty(_1);
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= (EMPTY) ? 0x200L : 0x100L;
                }
            }
        }
        // When the 0xc1 bits are clear, b is null but is not used, because emailText is only set
        // inside the same mask. Otherwise b is the lbl_no_email string or the email itself.
        String b = (((dirtyFlags & 0xc1L) == 0)) ? null : (EMPTY) ? this.emailText.getResources().getString(R.string.lbl_no_email) : _1;
        // Listeners are attached only on a full rebind, because the listener objects are final and
        // never change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backButton.setOnClickListener(this.vendor_mCallback3);
            this.mboundView1.setOnClickListener(this.toolbarCallback);
            this.vendorText.setOnClickListener(this.mCallback2);
            this.arrowIcon.setOnClickListener(this.arrow_mCallback5);
            this.mboundView17.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Values go to the views as follows: gross to titleText, discount to dateText, tax to
            // netText, total to payText, contractId to statusText, invoiceNumber to nameText,
            // startDate to priceText, terms to taxText and customer name to notesText.
            TextViewBindingAdapter.setText(this.titleText, PRICE1);
            TextViewBindingAdapter.setText(this.dateText, minusPrice);
            TextViewBindingAdapter.setText(this.netText, plusPrice);
            TextViewBindingAdapter.setText(this.payText, SQUAREBRACKETSRIGHT);
            TextViewBindingAdapter.setText(this.statusText, _2);
            TextViewBindingAdapter.setText(this.nameText, _4);
            TextBindings.setDateText(this.priceText, LLONG);
            TextViewBindingAdapter.setText(this.taxText, _3);
            TextViewBindingAdapter.setText(this.notesText, _5);
            TextViewBindingAdapter.setText(this.emailText, b);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.arrowIcon.setImageDrawable(drawableArrowUpDrawable);
            this.summaryList.setVisibility(VISIBLE1);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.arrowIcon.setVisibility(mVISIBILITY4);
        }
        // addressText is the only view that also follows the file path bit 0x04.
        if ((dirtyFlags & 0xc5L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, CombinedStrings);
        }
        // The include's pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void onItemClick(int localFieldCount, View count) {
        boolean _1 = false;
        ContractReceiptActivity L;
        switch (localFieldCount) {
            case 4:
                L = this.activity;
                _1 = !(L == null);
                if (_1) {
                    L.updateEmptyState();
                }
                return;
            case 5:
                L = this.activity;
                _1 = !(L == null);
                if (_1) {
                    L.requestStoragePermission(0);
                }
                return;
            case 2:
                L = this.activity;
                _1 = !(L == null);
                if (_1) {
                    L.requestStoragePermission(1);
                }
                return;
            case 3:
                L = this.activity;
                _1 = !(L == null);
                if (_1) {
                    L.updateEmptyState();
                }
                return;
            case 1: {
                // The activity is read as a BaseActivity here only to call onBackPressed.
                BaseActivity baseActivity = this.activity;
                boolean hasActivity = (baseActivity == null) ? false : true;
                if (hasActivity) {
                    baseActivity.onBackPressed();
                }
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the include's LiveData observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

}
