/*
 * Binds the contract billing screen: LiveData from an InvoiceFormViewModel, plus a Boolean and a
 * Double variable, are written into the views, and nine click sources are routed to a
 * ContractBillingActivity. Each setter and LiveData change handler ORs a bit into mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings then takes and clears those bits,
 * re-reads only the affected LiveData, re-registers it and updates the matching views. The save
 * click validates the form and, when online, posts a ContractCategoryInput through the contracts
 * API. Views stay empty until setContract runs, and clicks are ignored while no activity is set.
 */
package app.ui.binding;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrevo.model.ContractCategoriesInput;
import com.velrevo.model.ContractCategoryInput;
import com.velrevo.model.ContractTax;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import app.category.view.InvoiceFormViewModel;
import app.contract.ui.BottomSheetLayoutListener;
import app.contract.ui.ContractCreatedObserver;
import app.contract.ui.DiscountObserver;
import app.contract.ui.DiscountTextWatcher;
import app.list.click.ItemClickListener;
import app.network.callback.ContractAttachmentRepository;
import app.network.callback.CreateContractCallback;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import app.ui2.ProgressDialog;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.contract.ui.ContractBillingActivity;
import field.service.schedule.management.software.customer.models.AddServiceBean;
import field.service.schedule.management.software.customer.models.TaxAmountBean;
import field.service.schedule.management.software.database.entities.CategoryBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.ServiceBean;
import field.service.schedule.management.software.database.entities.TaxBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickListener.Callback2 so that each ItemClickListener created in the
 * constructor, tagged with an id from 1 to 9, calls back into onItemClick with that id.
 */
public class ContractBillingBinding extends ActivityContractBillingBinding implements ItemClickListener.Callback2 {

    /**
     * Included layouts of the root (slot 0): the toolbar and network-connection layouts, placed in
     * binding slots 26 and 27 and filled in by the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to binding slots 28 to 32, so mapBindings can
     * still hand those views to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    // Two-way binding: pushes the edited text back into the view model
    public InverseBindingListener termsTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads from etDiscount, the same view that gets this watcher in executeBindings and
            // whose text is set from termsContent, so edits there round-trip into the termsContent
            // LiveData.
            String text = TextViewBindingAdapter.getTextString(ContractBillingBinding.this.etDiscount);
            InvoiceFormViewModel contract = ContractBillingBinding.this.contract;

            // With no view model or no termsContent LiveData, the edit is dropped and nothing is
            // stored.
            if (contract != null) {
                MutableLiveData<String> termsContent = contract.getTermsContent();
                if (termsContent != null) {
                    // Once termsContent is registered under local id 6, this fires
                    // onChangeTermsContent, which sets bit 64 and schedules a rebind that writes
                    // the value back into etDiscount.
                    termsContent.setValue(text);
                }
            }

        }
    };
    /**
     * Click listeners with ids 1 to 9. executeBindings attaches them to views on a full
     * invalidation, and onItemClick switches on the same ids.
     */
    public final View.OnClickListener mListener1;
    public final View.OnClickListener mListener2;
    public final View.OnClickListener mListener3;
    public final View.OnClickListener mListener4;
    public final View.OnClickListener mListener5;
    public final View.OnClickListener mListener6;
    public final View.OnClickListener mListener7;
    public final View.OnClickListener mListener8;
    public final View.OnClickListener mListener9;
    /**
     * Pending-change bits. Bits 0 to 12 follow the local field ids used in onFieldChange and
     * updateLiveDataRegistration. Bit 13 (8192) is the activity, 14 (16384) isEnabled, 15 (32768)
     * amount, 16 (65536) the view model, and bit 17 (131072) means rebind everything. Bits above
     * 17 are set only on the local copy inside executeBindings, to record which branch a value
     * took. The constructor replaces the -1 start value through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Views taken from the mapBindings slots in the constructor; each is final and set once.
     */
    public final LinearLayout llContainer;
    public final LinearLayout llContent;
    public final AppCompatTextView tvStartDate;
    public final AppCompatTextView tvEndDate;
    public final AppCompatEditText etDiscount;
    public final LinearLayout llTax;
    public final AppCompatTextView tvTaxAmount;
    public final LinearLayout llDiscount;
    public final AppCompatTextView tvDiscountTitle;
    public final AppCompatTextView tvDiscountValue;
    public final AppCompatTextView tvAddDiscount;
    public final AppCompatTextView tvApplyDiscount;
    public final View dividerTop;
    public final AppCompatTextView tvNext;
    public final View dividerBottom;
    public final AppCompatTextView tvTotalAmount;
    public final AppCompatButton btnSave;
    public final AppCompatTextView tvCustomerName;
    public final AppCompatTextView tvCustomerAddress;
    public final AppCompatImageView ivEditCustomer;
    public final AppCompatImageView ivCalendar;
    public final LinearLayout llStartDate;
    public final AppCompatTextView tvSelectStartDate;
    public final LinearLayout llEndDate;

    /**
     * Assigns rather than ORs. Every top-level mask in executeBindings includes bit 17, so this
     * single bit forces all values to be recomputed and makes any other pending bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 131072L;
        }

        // Included layouts keep their own dirty state, so they are invalidated separately;
        // requestRebind then schedules executeBindings.
        this.emptyState.invalidateAll();
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeSaveEnabled((MutableLiveData)observable, fieldId);
            case 1:
                return this.onChangeDiscountPercent((MutableLiveData)observable, fieldId);
            case 2:
                return this.onChangeLoading((MutableLiveData)observable, fieldId);
            case 3:
                return this.onChangeDiscountAmount((MutableLiveData)observable, fieldId);
            case 4:
                return this.onChangeDescription((MutableLiveData)observable, fieldId);
            case 5:
                return this.onChangeStartDate((MutableLiveData)observable, fieldId);
            case 6:
                return this.onChangeTermsContent((MutableLiveData)observable, fieldId);
            case 7:
                return this.onChangeToolbarBinding((NetworkConnectionBinding)observable, fieldId);
            case 8:
                return this.onChangeEmptyState((ToolbarElevationBinding)observable, fieldId);
            case 9:
                return this.onChangeTaxEnabled((MutableLiveData)observable, fieldId);
            case 10:
                return this.onChangeCustomer((MutableLiveData)observable, fieldId);
            case 11:
                return this.onChangeTotalAmount((MutableLiveData)observable, fieldId);
            case 12:
                return this.onChangeTaxTotal((MutableLiveData)observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole observable changed; only then is a bit set and true returned. No
     * mask in executeBindings tests bit 256, but the rebind it causes still ends with
     * executeBindingsOn for both included bindings.
     */
    private boolean onChangeEmptyState(ToolbarElevationBinding emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern with bit 128, which also appears in no mask in executeBindings; its effect is
     * the rebind that re-executes the included bindings.
     */
    private boolean onChangeToolbarBinding(NetworkConnectionBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2048 feeds mask 0x30800, which writes the totalAmount text into tvTaxAmount.
     */
    private boolean onChangeTotalAmount(MutableLiveData<String> totalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4096 feeds mask 0x31000, which writes the taxTotal text into tvTotalAmount.
     */
    private boolean onChangeTaxTotal(MutableLiveData<String> taxTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 512 is part of mask 0x38200, so a tax toggle re-runs the amount check and recomputes the
     * visibility of the discount views.
     */
    private boolean onChangeTaxEnabled(MutableLiveData<Boolean> taxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1024 feeds mask 0x30400, which refreshes the customer name, address and company name
     * views.
     */
    private boolean onChangeCustomer(MutableLiveData<CustomerEntity> customer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 feeds mask 0x30002, which rebuilds the discount title with or without the percentage
     * label.
     */
    private boolean onChangeDiscountPercent(MutableLiveData<String> discountPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 feeds mask 0x30004, which sets the enabled and clickable state of btnSave.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 32 feeds mask 0x30020, which writes the notes value into tvSelectStartDate.
     */
    private boolean onChangeStartDate(MutableLiveData<String> startDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 64 feeds mask 0x30040, which writes termsContent into etDiscount.
     */
    private boolean onChangeTermsContent(MutableLiveData<String> termsContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 16 feeds mask 0x30010, which writes the description value into tvStartDate.
     */
    private boolean onChangeDescription(MutableLiveData<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 feeds mask 0x30008, which writes the discountAmount text into tvDiscountValue.
     */
    private boolean onChangeDiscountAmount(MutableLiveData<String> discountAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1 feeds mask 0x30001, which shows or hides tvEndDate.
     */
    private boolean onChangeSaveEnabled(MutableLiveData<Boolean> saveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Collects the layout's 33 views into an array using sIncludes and sViewsWithIds, then hands
     * the array to the private constructor.
     */
    public ContractBillingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, ContractBillingBinding.sIncludes, ContractBillingBinding.sViewsWithIds));
    }

    private ContractBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 13 as the number of local observable fields (ids 0 to 12), along with the views
        // in slots 32, 28, 27, 31, 21, 30, 26, 2 and 29 for the superclass fields.
        super(bindingComponent, root, 13, (AppCompatCheckBox)bindings[32], (AppCompatImageView)bindings[28],
                (NetworkConnectionBinding)bindings[27], (RecyclerView)bindings[31], (RecyclerView)bindings[21],
                (Spinner)bindings[30], (ToolbarElevationBinding)bindings[26], (AppCompatTextView)bindings[2],
                (AppCompatTextView)bindings[29]);
        // Links the included toolbar binding to this one so its rebind requests run through this
        // binding; emptyState is linked the same way further down.
        setContainedBinding(this.toolbarLayout);
        this.llContainer = (LinearLayout)bindings[0];
        // Each bound view's tag is cleared once mapBindings has found the view.
        this.llContainer.setTag(null);
        this.llContent = (LinearLayout)bindings[1];
        this.llContent.setTag(null);
        this.tvStartDate = (AppCompatTextView)bindings[10];
        this.tvStartDate.setTag(null);
        this.tvEndDate = (AppCompatTextView)bindings[11];
        this.tvEndDate.setTag(null);
        this.etDiscount = (AppCompatEditText)bindings[12];
        this.etDiscount.setTag(null);
        this.llTax = (LinearLayout)bindings[13];
        this.llTax.setTag(null);
        this.tvTaxAmount = (AppCompatTextView)bindings[14];
        this.tvTaxAmount.setTag(null);
        this.llDiscount = (LinearLayout)bindings[15];
        this.llDiscount.setTag(null);
        this.tvDiscountTitle = (AppCompatTextView)bindings[16];
        this.tvDiscountTitle.setTag(null);
        this.tvDiscountValue = (AppCompatTextView)bindings[17];
        this.tvDiscountValue.setTag(null);
        this.tvAddDiscount = (AppCompatTextView)bindings[18];
        this.tvAddDiscount.setTag(null);
        this.tvApplyDiscount = (AppCompatTextView)bindings[19];
        this.tvApplyDiscount.setTag(null);
        this.dividerTop = (View)bindings[20];
        this.dividerTop.setTag(null);
        this.tvNext = (AppCompatTextView)bindings[22];
        this.tvNext.setTag(null);
        this.dividerBottom = (View)bindings[23];
        this.dividerBottom.setTag(null);
        this.tvTotalAmount = (AppCompatTextView)bindings[24];
        this.tvTotalAmount.setTag(null);
        this.btnSave = (AppCompatButton)bindings[25];
        this.btnSave.setTag(null);
        this.tvCustomerName = (AppCompatTextView)bindings[3];
        this.tvCustomerName.setTag(null);
        this.tvCustomerAddress = (AppCompatTextView)bindings[4];
        this.tvCustomerAddress.setTag(null);
        this.ivEditCustomer = (AppCompatImageView)bindings[5];
        this.ivEditCustomer.setTag(null);
        this.ivCalendar = (AppCompatImageView)bindings[6];
        this.ivCalendar.setTag(null);
        this.llStartDate = (LinearLayout)bindings[7];
        this.llStartDate.setTag(null);
        this.tvSelectStartDate = (AppCompatTextView)bindings[8];
        this.tvSelectStartDate.setTag(null);
        this.llEndDate = (LinearLayout)bindings[9];
        this.llEndDate.setTag(null);
        this.taxList.setTag(null);
        setContainedBinding(this.emptyState);
        this.totalText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the source id that onItemClick receives, so creation order does
        // not matter.
        this.mListener7 = new ItemClickListener(this, 7);
        this.mListener3 = new ItemClickListener(this, 3);
        this.mListener4 = new ItemClickListener(this, 4);
        this.mListener8 = new ItemClickListener(this, 8);
        this.mListener5 = new ItemClickListener(this, 5);
        this.mListener1 = new ItemClickListener(this, 1);
        this.mListener9 = new ItemClickListener(this, 9);
        this.mListener6 = new ItemClickListener(this, 6);
        this.mListener2 = new ItemClickListener(this, 2);
        // Schedules the first full bind, which also attaches every click listener and the text
        // watcher.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copies the pending bits and clears them under the lock, so changes that arrive while
        // views are being written set fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean isEnabled = this.isEnabled;
        Double amount = this.amount;
        InvoiceFormViewModel contract = this.contract;
        // Mask 0x24000 is bit 17 (full rebind) or bit 14 (isEnabled); the result drives taxList
        // visibility.
        long enabledFlags = 0x24000L & dirtyFlags;
        int rootVisibility;
        if (enabledFlags != 0L) {
            boolean enabled = ViewDataBinding.safeUnbox(isEnabled);
            if (enabledFlags != 0L) {
                // Bits 23 and 22 record which branch was taken; they live only in this local copy.
                dirtyFlags |= enabled ? 8388608L : 4194304L;
            }
            // A null isEnabled unboxes to false, so the
            // whole layout is hidden until setEnabled(true) is called.
            rootVisibility = enabled ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder; the value is applied only when mask 0x24000 matched.
            rootVisibility = 0;
        }

        // Mask 0x38200 covers full rebind, view model, amount and taxEnabled. hasAmount is true
        // only for a strictly positive amount: 250.0 gives true, while 0.0 or a null amount
        // (unboxed to 0.0) gives false.
        long amountFlags = 0x38200L & dirtyFlags;
        boolean hasAmount;
        int dividerVisibility;
        if (amountFlags != 0L) {
            hasAmount = ViewDataBinding.safeUnbox(amount) > 0.0;
            if (amountFlags != 0L) {
                if (hasAmount) {
                    // Bits 21 and 29 mark a positive amount and later allow the taxEnabled
                    // LiveData to be read; bits 20 and 28 mark the opposite case.
                    dirtyFlags = dirtyFlags | 0x200000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x28000L) != 0L) {
                dirtyFlags |= hasAmount ? 2147483648L : 1073741824L;
            }
            // dividerVisibility is GONE when the amount is not positive and VISIBLE otherwise, but
            // it is applied only when mask 0x28000 (full rebind or amount change) matched.
            if ((dirtyFlags & 0x28000L) != 0L && !hasAmount) {
                dividerVisibility = View.GONE;
            } else {
                dividerVisibility = View.VISIBLE;
            }
        } else {
            hasAmount = false;
            dividerVisibility = 0;
        }

        String companyName;
        String totalAmountText;
        String discountAmountText;
        int endDateVisibility;
        String description;
        String discountPercent;
        String termsContent;
        String startDate;
        boolean hasDiscountPercent;
        String customerAddress;
        String customerName;
        String taxTotalText;
        boolean loading;
        // Mask 0x31c7f is the union of every LiveData-backed mask below, so a change that touches
        // none of them skips all these reads.
        if ((dirtyFlags & 0x31c7fL) != 0L) {
            long saveEnabledFlags = dirtyFlags & 0x30001L;
            if (saveEnabledFlags != 0L) {
                // updateLiveDataRegistration with local id 0 moves the observer to the current
                // LiveData; with no view model it receives null and the old observer is removed.
                LiveData<Boolean> saveEnabledData = contract != null ? contract.getSaveEnabled() : null;
                updateLiveDataRegistration(0, saveEnabledData);
                boolean saveEnabled = ViewDataBinding.safeUnbox(saveEnabledData != null ? saveEnabledData.getValue() : null);
                if (saveEnabledFlags != 0L) {
                    dirtyFlags |= saveEnabled ? 134217728L : 67108864L;
                }
                // tvEndDate is visible only while saveEnabled is true; null unboxes to false and
                // hides it.
                endDateVisibility = !saveEnabled ? View.GONE : View.VISIBLE;
            } else {
                endDateVisibility = 0;
            }

            long discountPercentFlags = dirtyFlags & 0x30002L;
            if (discountPercentFlags != 0L) {
                LiveData<String> discountPercentData = contract != null ? contract.getDiscountPercent() : null;
                updateLiveDataRegistration(1, discountPercentData);
                discountPercent = discountPercentData != null ? discountPercentData.getValue() : null;
                // TextUtils.isEmpty treats both null and an empty string as no percentage: ""
                // gives false and "10" gives true.
                hasDiscountPercent = !TextUtils.isEmpty(discountPercent);
                if (discountPercentFlags != 0L) {
                    if (hasDiscountPercent) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                discountPercent = null;
                hasDiscountPercent = false;
            }

            if ((dirtyFlags & 0x30004L) != 0L) {
                LiveData<Boolean> loadingData = contract != null ? contract.getLoading() : null;
                updateLiveDataRegistration(2, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loading = false;
            }

            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData<String> discountAmountData = contract != null ? contract.getDiscountAmount() : null;
                updateLiveDataRegistration(3, discountAmountData);
                // String concatenation turns a null LiveData value into the text "null"; a value
                // of "15" gives "15".
                discountAmountText = "" + (discountAmountData != null ? discountAmountData.getValue() : null);
            } else {
                discountAmountText = null;
            }

            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData<String> descriptionData = contract != null ? contract.getDescription() : null;
                updateLiveDataRegistration(4, descriptionData);
                description = descriptionData != null ? descriptionData.getValue() : null;
            } else {
                description = null;
            }

            if ((dirtyFlags & 0x30020L) != 0L) {
                // The value shown as the start date comes from getNotes, the same LiveData that
                // the date pickers and the save validation read as the start date.
                LiveData<String> startDateData = contract != null ? contract.getNotes() : null;
                updateLiveDataRegistration(5, startDateData);
                startDate = startDateData != null ? startDateData.getValue() : null;
            } else {
                startDate = null;
            }

            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData<String> termsContentData = contract != null ? contract.getTermsContent() : null;
                updateLiveDataRegistration(6, termsContentData);
                termsContent = termsContentData != null ? termsContentData.getValue() : null;
            } else {
                termsContent = null;
            }

            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData<CustomerEntity> customerData = contract != null ? contract.getCustomer() : null;
                updateLiveDataRegistration(10, customerData);
                CustomerEntity customerEntity = customerData != null ? customerData.getValue() : null;
                // A missing customer clears all three customer views on the next write.
                if (customerEntity != null) {
                    customerName = customerEntity.name;
                    companyName = customerEntity.companyName;
                    customerAddress = customerEntity.address;
                } else {
                    companyName = null;
                    customerAddress = null;
                    customerName = null;
                }
            } else {
                companyName = null;
                customerAddress = null;
                customerName = null;
            }

            if ((dirtyFlags & 0x30800L) != 0L) {
                LiveData<String> totalAmountData = contract != null ? contract.getTotalAmount() : null;
                updateLiveDataRegistration(11, totalAmountData);
                totalAmountText = "" + (totalAmountData != null ? totalAmountData.getValue() : null);
            } else {
                totalAmountText = null;
            }

            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData<String> taxTotalData = contract != null ? contract.getTaxTotal() : null;
                updateLiveDataRegistration(12, taxTotalData);
                taxTotalText = "" + (taxTotalData != null ? taxTotalData.getValue() : null);
            } else {
                taxTotalText = null;
            }
        } else {
            // Nothing LiveData-related changed. These defaults are never written to views, because
            // each write below that uses them is guarded by a mask that failed here.
            taxTotalText = null;
            totalAmountText = null;
            customerAddress = null;
            startDate = null;
            companyName = null;
            hasDiscountPercent = false;
            customerName = null;
            endDateVisibility = 0;
            loading = false;
            discountAmountText = null;
            discountPercent = null;
            termsContent = null;
            description = null;
        }

        boolean showApplyDiscount;
        boolean showDiscount;
        // taxEnabled is read and registered (local id 9) only when the amount branch set bit 21 or
        // 29, that is, only for a positive amount; with amount 0 it is neither read nor observed
        // in this pass.
        if ((dirtyFlags & 0x20200000L) != 0L) {
            LiveData<Boolean> taxEnabledData = contract != null ? contract.getTaxEnabled() : null;
            updateLiveDataRegistration(9, taxEnabledData);
            boolean taxEnabled = ViewDataBinding.safeUnbox(taxEnabledData != null ? taxEnabledData.getValue() : null);
            // With a positive amount, exactly one of the two discount controls is shown:
            // taxEnabled true shows llDiscount and tvAddDiscount, and taxEnabled false shows
            // tvApplyDiscount. For example, amount 250.0 with taxEnabled false gives
            // applyDiscountVisibility VISIBLE and discountVisibility GONE.
            showApplyDiscount = (dirtyFlags & 0x200000L) != 0L ? !taxEnabled : false;
            if ((dirtyFlags & 0x20000000L) != 0L) {
                showDiscount = taxEnabled;
            } else {
                showDiscount = false;
            }
        } else {
            showDiscount = false;
            showApplyDiscount = false;
        }

        // Built only when a non-empty percentage was read this pass; discountPercent "10" yields
        // "(10%)".
        String percentLabel = (dirtyFlags & 0x2000000L) != 0L ? "(" + discountPercent + "%)" : null;
        long discountFlags = dirtyFlags & 0x38200L;
        int applyDiscountVisibility;
        int discountVisibility;
        if (discountFlags != 0L) {
            // A non-positive amount hides both discount controls, whatever taxEnabled holds.
            if (!hasAmount) {
                showApplyDiscount = false;
            }
            if (!hasAmount) {
                showDiscount = false;
            }
            if (discountFlags != 0L) {
                // Bits 19/18 and 33/32 record the chosen branches for this pass only.
                dirtyFlags |= showApplyDiscount ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x38200L) != 0L) {
                dirtyFlags |= showDiscount ? 8589934592L : 4294967296L;
            }
            applyDiscountVisibility = showApplyDiscount ? View.VISIBLE : View.GONE;
            discountVisibility = showDiscount ? View.VISIBLE : View.GONE;
        } else {
            discountVisibility = 0;
            applyDiscountVisibility = 0;
        }

        long discountTitleFlags = dirtyFlags & 0x30002L;
        String discountTitle;
        if (discountTitleFlags != 0L) {
            // The title is the R.string.lbl_discount text followed by the percentage label, or by
            // nothing when no percentage is set; with "10" the suffix is "(10%)".
            String percentText = !hasDiscountPercent ? "" : percentLabel;
            discountTitle = this.tvDiscountTitle.getResources().getString(R.string.lbl_discount) + percentText;
        } else {
            discountTitle = null;
        }

        // Only invalidateAll sets bit 17, so listeners and the text watcher are attached on the
        // first bind and after later full invalidations, not on every change.
        if ((dirtyFlags & 0x20000L) != 0L) {
            this.tvStartDate.setOnClickListener(this.mListener4);
            this.tvEndDate.setOnClickListener(this.mListener5);
            // Only the inverse-binding listener is supplied, so each etDiscount edit runs
            // termsTextAttrChanged and updates termsContent.
            TextViewBindingAdapter.setTextWatcher(this.etDiscount, null, null, null, this.termsTextAttrChanged);
            this.tvAddDiscount.setOnClickListener(this.mListener6);
            this.tvApplyDiscount.setOnClickListener(this.mListener7);
            this.tvNext.setOnClickListener(this.mListener8);
            this.ivEditCustomer.setOnClickListener(this.mListener1);
            this.ivCalendar.setOnClickListener(this.mListener2);
            this.tvSelectStartDate.setOnClickListener(this.mListener3);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            // tvStartDate displays the description LiveData, the value that case 4 of onItemClick
            // opens as the selected date in its picker.
            TextViewBindingAdapter.setText(this.tvStartDate, description);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            this.tvEndDate.setVisibility(endDateVisibility);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            // Writes termsContent into etDiscount; together with termsTextAttrChanged this keeps
            // the edit text and the LiveData in step.
            TextViewBindingAdapter.setText(this.etDiscount, termsContent);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            // tvTaxAmount shows the totalAmount text, which the save request sends as grossAmount.
            TextViewBindingAdapter.setText(this.tvTaxAmount, totalAmountText);
        }
        if ((0x38200L & dirtyFlags) != 0L) {
            // llDiscount and tvAddDiscount share one visibility, and tvApplyDiscount gets the
            // other choice when the amount is positive.
            this.llDiscount.setVisibility(discountVisibility);
            this.tvAddDiscount.setVisibility(discountVisibility);
            this.tvApplyDiscount.setVisibility(applyDiscountVisibility);
        }
        if (discountTitleFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvDiscountTitle, discountTitle);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDiscountValue, discountAmountText);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            // The top divider, tvNext and the bottom divider are shown or hidden together.
            this.dividerTop.setVisibility(dividerVisibility);
            this.tvNext.setVisibility(dividerVisibility);
            this.dividerBottom.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            // tvTotalAmount shows taxTotal, the value the save validation requires to be above
            // zero and sends as the request total.
            TextViewBindingAdapter.setText(this.tvTotalAmount, taxTotalText);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            // btnSave's enabled and clickable state both follow the loading value; case 9 sets it
            // to false when a save starts and back to true when there is no connection.
            this.btnSave.setEnabled(loading);
            this.btnSave.setOnClickListener(this.mListener9);
            this.btnSave.setClickable(loading);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCustomerName, customerName);
            // The address goes through app.extensions.Analytics.setAddressText instead of the
            // plain text adapter, and companyName is written into totalText.
            app.extensions.Analytics.setAddressText(this.tvCustomerAddress, customerAddress);
            TextViewBindingAdapter.setText(this.totalText, companyName);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSelectStartDate, startDate);
        }
        if ((dirtyFlags & 0x24000L) != 0L) {
            // taxList follows isEnabled: it is VISIBLE only when isEnabled is true.
            this.taxList.setVisibility(rootVisibility);
        }
        // Included bindings run after this binding's own views are written.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.toolbarLayout);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The unchecked cast to T lets the
     * compiler accept the throw, and the declared RuntimeException return type lets callers write
     * throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Dispatches the click callbacks registered in the constructor by their source id
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Anything a handler throws, including checked exceptions from activity or parsing code,
        // is rethrown unchanged through rethrow.
        try {
            switch (sourceId) {
                // Id 1 comes from ivEditCustomer. It dials the current customer's phone number,
                // passing null when no customer is loaded.
                case 1: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        CustomerEntity customer = activity.getViewModel().getCustomer().getValue();
                        AppUtils.INSTANCE.dialPhone(activity, customer == null ? null : customer.phoneNumber);
                    }
                    break;
                }
                // Id 2 comes from ivCalendar. It calls AppUtils.sendEmail with the customer's
                // email, or with null when no customer is loaded.
                case 2: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        CustomerEntity customer = activity.getViewModel().getCustomer().getValue();
                        AppUtils.INSTANCE.sendEmail(activity, customer == null ? null : customer.email, null, "");
                    }
                    break;
                }
                // Id 3 comes from tvSelectStartDate. It opens the date picker on the current notes
                // value (empty when unset), with the true flag and no third argument.
                case 3: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        String startDate = activity.getViewModel().getNotes().getValue();
                        activity.showDatePicker(startDate != null ? startDate : "", true, null);
                    }
                    break;
                }
                // Id 4 comes from tvStartDate. With notes set, it opens the picker on the
                // description value with the false flag, passing the parsed notes date in
                // milliseconds as the third argument. Otherwise it shows a snackbar asking for
                // that date first.
                case 4: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        CharSequence startDate = activity.getViewModel().getNotes().getValue();
                        if (startDate != null && startDate.length() != 0) {
                            String description = activity.getViewModel().getDescription().getValue();
                            String selectedDate = description != null ? description : "";
                            DateUtils dateUtils = DateUtils.INSTANCE;
                            String minDate = activity.getViewModel().getNotes().getValue();
                            // Notes was just checked non-empty, so this re-read should be
                            // non-null; requireNonNull throws otherwise.
                            Objects.requireNonNull(minDate);
                            activity.showDatePicker(selectedDate, false, dateUtils.parseDate(minDate).getTime());
                            // Leaves the case so the snackbar below runs only when notes is empty.
                            break;
                        }
                        View root = activity.binding.getRoot();
                        String message = activity.getString(R.string.msg_select_form_date);
                        AppUtils.INSTANCE.showSnackbar(root, message);
                    }
                    break;
                }
                // Id 5 comes from tvEndDate. It hides the keyboard, then adds a service row to the
                // view model.
                case 5: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        AppUtils.INSTANCE.hideKeyboard(activity);
                        activity.getViewModel().addServiceRow();
                    }
                    break;
                }
                // Id 6 comes from tvAddDiscount and leaves all handling to the activity.
                case 6: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        activity.onAddDiscountClick();
                    }
                    break;
                }
                // Id 7 comes from tvApplyDiscount and builds and shows the discount bottom sheet.
                // The inflated binding and the dialog are stored in activity fields, and the
                // observer, watcher and layout listener registered below each receive the
                // activity.
                case 7: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        SettingsFormBinding discountBinding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                                R.layout.bottomsheet_discount, null, false);
                        (activity.bottomSheetDiscountBinding = discountBinding).setSettingsItem(activity);
                        activity.bottomSheetDiscountBinding.setLifecycleOwner(activity);
                        BottomSheetDialog discountDialog = activity.bottomSheetDiscountDialog =
                                new BottomSheetDialog(activity, R.style.BottomSheetDialogNoMargin);
                        discountDialog.setContentView(activity.bottomSheetDiscountBinding.getRoot());
                        // The sheet opens in percentage mode: the checked state is true, the view
                        // model's amount-discount flag is false, and the count starts at 0.
                        activity.bottomSheetDiscountBinding.setChecked(Boolean.TRUE);
                        activity.getViewModel().setAmountDiscount(false);
                        activity.bottomSheetDiscountBinding.setCount(0);
                        String totalAmount = activity.getViewModel().getTotalAmount().getValue();
                        // Double.parseDouble throws NumberFormatException if totalAmount is not
                        // numeric; a null total passes null.
                        activity.bottomSheetDiscountBinding.setAmount(totalAmount == null ? null : Double.valueOf(Double.parseDouble(totalAmount)));
                        // Observes discountAmount for the activity's lifecycle. The input is
                        // pre-filled before the text watcher is added, so the pre-fill itself does
                        // not reach the watcher.
                        activity.getViewModel().getDiscountAmount().observe(activity, new DiscountObserver(activity));
                        activity.bottomSheetDiscountBinding.numericInput.setText(activity.getViewModel().getDiscountAmount().getValue());
                        activity.bottomSheetDiscountBinding.numericInput.addTextChangedListener(new DiscountTextWatcher(activity));
                        Dialog dialog = activity.bottomSheetDiscountDialog;
                        dialog.show();
                        activity.bottomSheetDiscountBinding.row3.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new BottomSheetLayoutListener(activity));
                    }
                    break;
                }
                case 8: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        activity.onNextClick();
                    }
                    break;
                }
                // Id 9 comes from btnSave. It validates the form and submits the contract.
                case 9: {
                    ContractBillingActivity activity = this.activity;
                    if (activity != null) {
                        // Setting loading to false disables btnSave through the binding while the
                        // save is processed.
                        activity.getViewModel().getLoading().setValue(Boolean.FALSE);
                        InvoiceFormViewModel formViewModel = activity.getViewModel();
                        CharSequence startDate = formViewModel.getNotes().getValue();
                        // index of the first invalid entry, or -1 when everything is valid
                        int invalidIndex;
                        validation: {
                            // Checks run in order and the first failure wins: empty notes, then
                            // empty description, then a taxTotal not above zero (null counts as
                            // 0), then each selected service row. Each failure puts a string
                            // resource id into the counter LiveData.
                            if (startDate == null || startDate.length() == 0) {
                                formViewModel.getCounter().setValue(R.string.msg_select_from_date);
                                invalidIndex = 0;
                            } else {
                                CharSequence description = formViewModel.getDescription().getValue();
                                if (description != null && description.length() != 0) {
                                    String taxTotal = formViewModel.getTaxTotal().getValue();
                                    // Example: taxTotal "0.00" parses to 0.0 and fails, while
                                    // "120.5" passes.
                                    if ((taxTotal == null ? 0.0F : Float.parseFloat(taxTotal)) <= 0.0F) {
                                        formViewModel.getCounter().setValue(R.string.msg_payable_amount_invalid);
                                        invalidIndex = 0;
                                        break validation;
                                    }
                                    int size = formViewModel.getSelectedServices().size();
                                    // Row checks run in order: no category, amount empty or just
                                    // ".", amount not above zero, then an empty unit count. A
                                    // valid row stores -1 in the counter.
                                    for (invalidIndex = 0; invalidIndex < size; invalidIndex++) {
                                        AddServiceBean bean = formViewModel.getSelectedServices().get(invalidIndex);
                                        int message;
                                        if (bean.getCategoryBean() == null) {
                                            message = R.string.msg_category_selection;
                                        } else if (bean.getAmount().length() == 0
                                                || Objects.equals(bean.getAmount(), ".")) {
                                            // Empty text or a lone "." reports msg_amount here;
                                            // without the "." check, Float.parseFloat on the next
                                            // branch would throw on it.
                                            message = R.string.msg_amount;
                                        } else if (Float.parseFloat(bean.getAmount()) <= 0.0F) {
                                            message = R.string.msg_amount_invalid;
                                        } else {
                                            CharSequence units = bean.getNoUnits().get();
                                            message = units == null || units.length() == 0 ? R.string.hint_no_units : -1;
                                        }
                                        formViewModel.getCounter().setValue(message);
                                        // Reads the counter back rather than using message
                                        // directly; a null value counts as -1.
                                        Integer error = formViewModel.getCounter().getValue();
                                        // Example: with three rows where the second has amount
                                        // "0", row 0 stores -1, row 1 stores msg_amount_invalid,
                                        // and the block ends with invalidIndex 1.
                                        if ((error == null ? -1 : error.intValue()) != -1) {
                                            String logMessage = "==> " + invalidIndex;
                                            break validation;
                                        }
                                    }
                                    // Reached only when every row passed, including when there are
                                    // no rows.
                                    invalidIndex = -1;
                                } else {
                                    formViewModel.getCounter().setValue(R.string.msg_select_to_date);
                                    invalidIndex = 0;
                                }
                            }
                        }
                        // On any validation failure nothing more happens here: loading stays false
                        // and the counter holds the message id.
                        if (invalidIndex == -1) {
                            // The connection state comes from the application's connection
                            // LiveData; a null value counts as offline.
                            ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                            if (connection != null && connection.isConnected()) {
                                // The non-cancellable progress dialog is kept in the static
                                // LoadingDialogManager.progressDialog and shown full screen; each
                                // null and isShowing check re-reads that static field.
                                ProgressDialog progressDialog = new ProgressDialog(activity);
                                progressDialog.setCancelable(false);
                                LoadingDialogManager.progressDialog = progressDialog;
                                progressDialog.setCanceledOnTouchOutside(false);
                                Dialog loadingDialog = LoadingDialogManager.progressDialog;
                                if (loadingDialog != null) {
                                    loadingDialog.setCancelable(false);
                                }
                                Dialog currentDialog = LoadingDialogManager.progressDialog;
                                if (currentDialog != null && !currentDialog.isShowing()) {
                                    Dialog dialogToShow = LoadingDialogManager.progressDialog;
                                    if (dialogToShow != null) {
                                        dialogToShow.show();
                                    }
                                }
                                Dialog shownDialog = LoadingDialogManager.progressDialog;
                                if (shownDialog != null) {
                                    Window window = shownDialog.getWindow();
                                    if (window != null) {
                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    }
                                }
                                // Builds the create-contract request from the view model's current
                                // values.
                                InvoiceFormViewModel requestViewModel = activity.getViewModel();
                                ContractCategoryInput input = new ContractCategoryInput();
                                CustomerEntity customer = requestViewModel.getCustomer().getValue();
                                input.setCustomerId(customer == null ? null : customer.id);
                                int branchId = requestViewModel.getBranchId();
                                Integer entityId;
                                // The contract owner is the branch when branchId is non-zero,
                                // otherwise the user's profile. contractableType follows the same
                                // choice below: "branch" or the user's userType.
                                if (branchId != 0) {
                                    entityId = branchId;
                                } else {
                                    User user = requestViewModel.getUser();
                                    if (user != null) {
                                        UserProfileResponse profile = user.profile;
                                        if (profile != null) {
                                            entityId = profile.getId();
                                        } else {
                                            entityId = null;
                                        }
                                    } else {
                                        entityId = null;
                                    }
                                }
                                input.setContractableId(entityId);
                                String entityType;
                                if (requestViewModel.getBranchId() != 0) {
                                    entityType = "branch";
                                } else {
                                    User user = requestViewModel.getUser();
                                    entityType = user == null ? null : user.userType;
                                }
                                input.setContractableType(entityType);
                                String taxTotal = requestViewModel.getTaxTotal().getValue();
                                // The request total comes from the taxTotal LiveData and the gross
                                // amount from totalAmount; new BigDecimal throws on non-numeric
                                // text.
                                input.setTotalAmount(taxTotal == null ? null : new BigDecimal(taxTotal));
                                String totalAmount = requestViewModel.getTotalAmount().getValue();
                                input.setGrossAmount(totalAmount == null ? null : new BigDecimal(totalAmount));
                                double taxAmount = 0.0;
                                // Sums every tax amount as a double and sends its decimal string.
                                // For example, "1.5" and "2.25" give 3.75, sent as "3.75", and no
                                // taxes give "0.0".
                                for (TaxAmountBean bean : requestViewModel.getTaxAmounts()) {
                                    taxAmount += Double.parseDouble(bean.getAmount());
                                }
                                input.setTaxAmount(new BigDecimal(String.valueOf(taxAmount)));
                                // 1 marks an amount discount and 0 a percentage.
                                input.setDiscountType(!requestViewModel.isAmountDiscount() ? 0 : 1);
                                // A discount value is sent only while taxEnabled is TRUE: the
                                // percentage or the amount string, depending on the discount mode.
                                // When taxEnabled is null or false, 0 is sent.
                                if (Objects.equals(requestViewModel.getTaxEnabled().getValue(), Boolean.TRUE)) {
                                    BigDecimal discount;
                                    if (!requestViewModel.isAmountDiscount()) {
                                        String discountPercent = requestViewModel.getDiscountPercent().getValue();
                                        if (discountPercent != null) {
                                            discount = new BigDecimal(discountPercent);
                                        } else {
                                            discount = null;
                                        }
                                    } else {
                                        String discountAmount = requestViewModel.getDiscountAmount().getValue();
                                        if (discountAmount != null) {
                                            discount = new BigDecimal(discountAmount);
                                        } else {
                                            discount = null;
                                        }
                                    }
                                    input.setDiscountValue(discount);
                                } else {
                                    input.setDiscountValue(BigDecimal.valueOf(0L));
                                }
                                // discountAmount is sent regardless of the mode: an empty or null
                                // value sends 0, otherwise the parsed amount.
                                CharSequence discountAmount = requestViewModel.getDiscountAmount().getValue();
                                BigDecimal discountValue;
                                if (discountAmount != null && discountAmount.length() != 0) {
                                    String amountText = requestViewModel.getDiscountAmount().getValue();
                                    if (amountText == null) {
                                        discountValue = null;
                                    } else {
                                        discountValue = new BigDecimal(amountText);
                                    }
                                } else {
                                    discountValue = BigDecimal.valueOf(0L);
                                }
                                input.setDiscountAmount(discountValue);
                                // Selected tax ids are joined with ", " and no prefix, suffix or
                                // limit, so [3, 7] gives "3, 7".
                                input.setTaxIds(CollectionsKt.joinToString(requestViewModel.getSelectedTaxIds(), ", ", "", "", -1, "...", null));
                                input.setTermsAndCondition(requestViewModel.getTermsContent().getValue());
                                DateUtils dateUtils = DateUtils.INSTANCE;
                                String fromDate = requestViewModel.getNotes().getValue();
                                // Both dates are converted to milliseconds with
                                // DateUtils.DATE_FORMAT; a null date is passed as an empty string.
                                long startMillis = dateUtils.toMillis(fromDate == null ? "" : fromDate, DateUtils.DATE_FORMAT);
                                String toDate = requestViewModel.getDescription().getValue();
                                long endMillis = dateUtils.toMillis(toDate == null ? "" : toDate, DateUtils.DATE_FORMAT);
                                input.setStartDate(startMillis);
                                input.setEndDate(endMillis);
                                input.setServiceInterval(requestViewModel.getPendingQuery());
                                ArrayList<ContractCategoriesInput> categories = new ArrayList<>();
                                // Adds one ContractCategoriesInput per selected service row. The
                                // earlier row checks ensure a category, a positive amount and a
                                // non-empty unit count before these parses run.
                                for (AddServiceBean bean : requestViewModel.getSelectedServices()) {
                                    ContractCategoriesInput categoryInput = new ContractCategoriesInput();
                                    CategoryBean categoryBean = bean.getCategoryBean();
                                    Integer categoryId;
                                    if (categoryBean == null) {
                                        categoryId = null;
                                    } else {
                                        categoryId = categoryBean.getCategoryId();
                                    }
                                    categoryInput.setCategoryId(categoryId);
                                    ServiceBean subCategoryBean = bean.getSubCategoryBean();
                                    categoryInput.setBusinessServiceId(subCategoryBean == null ? null : subCategoryBean.getId());
                                    categoryInput.setCurrencyCode(bean.getCurrencyCode());
                                    String units = bean.getNoUnits().get();
                                    // Integer.parseInt throws on a unit count that is not a whole
                                    // number.
                                    categoryInput.setQuantity(units == null ? null : Integer.valueOf(Integer.parseInt(units)));
                                    categoryInput.setAmount(new BigDecimal(bean.getAmount()));
                                    categoryInput.setDescription(bean.getServiceDescription().get());
                                    categoryInput.setTermsAndCondition(bean.getTermsCondition().get());
                                    categoryInput.setServiceInterval(bean.getServiceInterval());
                                    categories.add(categoryInput);
                                }
                                input.setContractCategoriesAttributes(categories);
                                ArrayList<ContractTax> taxes = new ArrayList<>();
                                // For each selected tax id, scans the tax amounts for the first
                                // bean whose TaxBean id equals it; an id with no matching bean
                                // adds no ContractTax entry.
                                Iterator<Integer> taxIdIterator = requestViewModel.getSelectedTaxIds().iterator();
                                while (taxIdIterator.hasNext()) {
                                    int taxId = taxIdIterator.next().intValue();
                                    Iterator<TaxAmountBean> taxAmountIterator = requestViewModel.getTaxAmounts().iterator();
                                    TaxAmountBean match;
                                    boolean found;
                                    do {
                                        if (!taxAmountIterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = taxAmountIterator.next();
                                        TaxBean taxBean = match.getTaxBean();
                                        Integer id;
                                        // A bean without a TaxBean, or with a null id, never
                                        // matches.
                                        found = taxBean != null && (id = taxBean.getId()) != null && id.intValue() == taxId;
                                    } while (!found);
                                    if (match != null) {
                                        ContractTax tax = new ContractTax();
                                        TaxBean taxBean = match.getTaxBean();
                                        tax.setTaxId(taxBean == null ? null : taxBean.getId());
                                        tax.setAmount(new BigDecimal(match.getAmount()));
                                        taxes.add(tax);
                                    }
                                }
                                input.setContractTaxesAttributes(taxes);
                                ContractAttachmentRepository repository = MyBaseApp.getInstance().getContractAttachmentRepository();
                                // The auth token is read from preferences under
                                // user_authentication_token and falls back to an empty string.
                                String token = requestViewModel.getPreferences().getString("user_authentication_token", "");
                                String auth = token != null ? token : "";
                                MutableLiveData result = new MutableLiveData<>();
                                ApiResult apiResult = new ApiResult<>();
                                // The request is queued asynchronously. CreateContractCallback
                                // fills result, and the observer bound to the activity's lifecycle
                                // handles the outcome.
                                repository.getContractsApi().contractsPost(auth, input).enqueue(new CreateContractCallback(apiResult, result, apiResult));
                                result.observe(activity, new ContractCreatedObserver(activity));
                                // Leaves the case so the offline path below is skipped.
                                break;
                            }
                            // Offline: setting loading to true enables btnSave again, and an OK
                            // dialog shows the app name and the internet message.
                            activity.getViewModel().getLoading().setValue(Boolean.TRUE);
                            AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                                    activity.getString(R.string.default_internet_message), false);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void setActivity(ContractBillingActivity activity) {
        this.activity = activity;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void setContract(InvoiceFormViewModel contract) {
        this.contract = contract;
        synchronized(this) {
            this.mDirtyFlags |= 65536L;
        }

        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized(this) {
            this.mDirtyFlags |= 16384L;
        }

        notifyPropertyChanged(230);
        requestRebind();
    }

    @Override
    public void setAmount(Double amount) {
        this.amount = amount;
        synchronized(this) {
            this.mDirtyFlags |= 32768L;
        }

        notifyPropertyChanged(305);
        requestRebind();
    }

    static {
        // 33 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Index 0 is the root; the toolbar layout goes to slot 26 and the network-connection
        // layout to slot 27, matching the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{26, 27}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 28);
        sViewsWithIds.put(R.id.tvPlaceHolder, 29);
        sViewsWithIds.put(R.id.spinnerServiceInterval, 30);
        sViewsWithIds.put(R.id.rvAddServices, 31);
        sViewsWithIds.put(R.id.cbSetDefault, 32);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ContractBillingActivity) {
            setActivity((ContractBillingActivity) variable);
            return true;
        }
        if (variable instanceof InvoiceFormViewModel) {
            setContract((InvoiceFormViewModel) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (variable instanceof Double) {
            setAmount((Double) variable);
            return true;
        }
        return false;
    }
}
