/*
 * Binds a customer detail panel to a CustomerDetailsViewModel and a ClientInfoFragment. Three
 * observed LiveData values (the customer, a status filter and a list of labels) fill three text
 * views and set the container's visibility. Three icons send their clicks back to onItemClick.
 * Observer callbacks and setters OR bits into mDirtyFlags under the object lock, and
 * executeBindings takes and clears those bits, then updates only the views whose bits are set.
 * Clicks read the fragment's view model at click time, so they use the current customer value
 * rather than the last bound one.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ClientInfoFragment;
import app.customer.viewmodel.CustomerDetailsViewModel;
import app.data.customer.result.CustomerWithProperties;
import app.list.click.ItemClickListener;
import app.util2.AppUtils;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 폴더명 : ui.binding
 * 파일명 : CustomerDocumentsBinding.java
 * 설명 : 고객 문서 정보 binding
 **/
public class CustomerDocumentsBinding extends SessionPanelBinding implements ItemClickListener.Callback2 {

    /**
     * Gives rvDocuments slot 8 and tvNoPhotos slot 9 in the array that mapBindings fills, matching
     * the casts of bindings[8] and bindings[9] in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvDocuments, 8);
        sViewsWithIds.put(R.id.tvNoPhotos, 9);
    }

    /**
     * Pending work as bits: 0x1 customer, 0x2 status filter, 0x4 labels, 0x8 fragment, 0x10 view
     * model, 0x20 full rebind. It stays all ones until the constructor's invalidateAll narrows it
     * to 0x20.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mRootView;

    public final AppCompatImageView mIconOne;

    public final View.OnClickListener mClickListener2;
    public final AppCompatImageView mIconTwo;
    public final View.OnClickListener mClickListener3;
    public final AppCompatImageView mIconThree;
    public final View.OnClickListener mClickListener1;

    public CustomerDocumentsBinding(DataBindingComponent bindingComponent, View root) {
        // Views are mapped once and handed to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CustomerDocumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed LiveData fields, matching the ids 0 to 2 used
        // with updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3, (LinearLayout) bindings[7], (RecyclerView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5]);

        // Clears the layout tags that mapBindings used to locate these views.
        this.container.setTag(null);

        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);

        this.mIconOne = (AppCompatImageView) bindings[2];
        this.mIconOne.setTag(null);

        this.mIconTwo = (AppCompatImageView) bindings[4];
        this.mIconTwo.setTag(null);

        this.mIconThree = (AppCompatImageView) bindings[6];
        this.mIconThree.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.actionText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Each listener carries the case number that onItemClick switches on: 1 (phone) goes on
        // mIconOne, 2 (e-mail) on mIconTwo and 3 (website) on mIconThree, attached in
        // executeBindings.
        this.mClickListener2 = new ItemClickListener(this, 2);
        this.mClickListener3 = new ItemClickListener(this, 3);
        this.mClickListener1 = new ItemClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings binds all views and attaches the
        // listeners created above.
        invalidateAll();
    }

    /**
     * Nothing happens while no fragment is set, and unknown ids fall through to default and are
     * ignored. Ids 1 and 2 either dial or compose mail, or open the input sheet when the value is
     * missing. Id 3 opens the website only when it is non-empty.
     */
    @Override
    public final void onItemClick(int i, View view) {
        switch (i) {
            case 1: {
                ClientInfoFragment fragment = this.companyInfo;
                if (fragment != null) {
                    CustomerWithProperties customer = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                    String phoneNumber = customer != null && customer.customerBean != null ? customer.customerBean.phoneNumber : null;

                    // Without a phone number the customer input sheet is opened instead of dialing
                    if (phoneNumber == null || StringsKt.isBlank(phoneNumber)) {
                        // A missing token becomes an empty string, so showCustomerInputSheet never
                        // receives null here.
                        String token = fragment.getClientDetailsViewModel().getPreferences().getString("user_authentication_token", "");
                        if (token == null) {
                            token = "";
                        }
                        // Stays 0 when there is no customer, no bean or no id.
                        int customerId = 0;
                        CustomerWithProperties current = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                        if (current != null && current.customerBean != null) {
                            Integer id = current.customerBean.id;
                            if (id != null) {
                                customerId = id;
                            }
                        }
                        // The second argument 1 marks the phone case; the e-mail branch passes 0.
                        fragment.showCustomerInputSheet(token, 1, customerId);
                    } else {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        FragmentActivity activity = fragment.requireActivity();

                        String number = null;
                        CustomerWithProperties current = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                        if (current != null && current.customerBean != null) {
                            number = current.customerBean.phoneNumber;
                        }
                        appUtils.dialPhone(activity, number);
                    }
                }
                return;
            }
            case 2: {
                ClientInfoFragment fragment = this.companyInfo;
                if (fragment != null) {
                    CustomerWithProperties customer = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                    String emailId = customer != null && customer.customerBean != null ? customer.customerBean.email : null;

                    // Without an e-mail address the customer input sheet is opened instead of sending mail
                    if (emailId == null || StringsKt.isBlank(emailId)) {
                        String token = fragment.getClientDetailsViewModel().getPreferences().getString("user_authentication_token", "");
                        if (token == null) {
                            token = "";
                        }
                        int customerId = 0;
                        CustomerWithProperties current = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                        if (current != null && current.customerBean != null) {
                            Integer id = current.customerBean.id;
                            if (id != null) {
                                customerId = id;
                            }
                        }
                        fragment.showCustomerInputSheet(token, 0, customerId);
                    } else {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        FragmentActivity activity = fragment.requireActivity();

                        CustomerWithProperties current = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                        // Passes the customer's e-mail as the first address argument, with null
                        // and an empty string for the remaining two.
                        appUtils.sendEmail(activity, current != null && current.customerBean != null ? current.customerBean.email : null, null, "");
                    }
                }
                return;
            }
            case 3: {
                ClientInfoFragment fragment = this.companyInfo;
                if (fragment != null) {
                    boolean hasWebUrl = true;
                    CustomerWithProperties customer = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                    // A null customer, bean or website, or a website of length 0, leaves hasWebUrl
                    // false, and the click does nothing.
                    if (customer == null || customer.customerBean == null || customer.customerBean.website == null || customer.customerBean.website.length() <= 0) {
                        hasWebUrl = false;
                    }
                    if (hasWebUrl) {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        FragmentActivity activity = fragment.requireActivity();

                        String webUrl = "";
                        CustomerWithProperties current = (CustomerWithProperties) fragment.getClientDetailsViewModel().getCustomerLiveData().getValue();
                        if (current != null && current.customerBean != null && current.customerBean.website != null) {
                            webUrl = current.customerBean.website;
                        }
                        appUtils.openUrl(activity, webUrl);
                    }
                }
                return;
            }
            default:
        }
    }

    /**
     * The value work is split into groups by mask. 0x31 (customer, view model or full rebind)
     * covers e-mail and website, 0x32 covers the title, 0x34 covers the container, and 0x20 alone
     * covers listeners and sensitivity.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean filterEmpty;

        String webUrl;
        String emailId;
        String filterText;

        // Bits are swapped out under the lock, so a change that arrives during this pass sets a
        // fresh bit and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomerDetailsViewModel viewModel = this.sessionInfo;
        String titleValue = null;

        int containerVisibility = 0;
        boolean sensitive = false;

        // 0x37 is the union of the group masks. When no group bit is set, every value keeps its
        // default and no view below is touched.
        if ((0x37L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData customer = viewModel != null ? viewModel.getCustomerLiveData() : null;
                // Registers the customer LiveData as field 0, so its changes reach onFieldChange
                // and set bit 0x1.
                updateLiveDataRegistration(0, customer);

                CustomerWithProperties value = customer != null ? (CustomerWithProperties) customer.getValue() : null;

                CustomerEntity customerBean = value != null ? value.customerBean : null;
                if (customerBean != null) {
                    webUrl = customerBean.website;
                    emailId = customerBean.email;
                } else {
                    emailId = null;
                    webUrl = null;
                }
            } else {
                emailId = null;
                webUrl = null;
            }
            if ((0x32L & dirtyFlags) != 0) {
                // statusFilterLiveData holds a MutableLiveData as its value. That inner LiveData
                // is what gets observed as field 1, and its string is the filter text.
                LiveData statusFilter = viewModel != null ? (MutableLiveData) viewModel.statusFilterLiveData.getValue() : null;
                updateLiveDataRegistration(1, statusFilter);
                String filterValue = statusFilter != null ? (String) statusFilter.getValue() : null;
                // TextUtils.isEmpty treats both null and "" as empty.
                filterEmpty = TextUtils.isEmpty(filterValue);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (filterEmpty) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                filterText = filterValue;
            } else {
                filterText = null;
                filterEmpty = false;
            }
            if ((0x34L & dirtyFlags) != 0) {
                LiveData labels = viewModel != null ? viewModel.getPriorityLabels() : null;
                // Registers the label list as field 2, which maps to bit 0x4 in onFieldChange.
                updateLiveDataRegistration(2, labels);
                ArrayList labelList = labels != null ? (ArrayList) labels.getValue() : null;
                // For example, a null list counts as size 0, which gives GONE. One
                // or more labels give VISIBLE.
                boolean hasLabels = (labelList != null ? labelList.size() : 0) > 0;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (hasLabels) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                containerVisibility = hasLabels ? View.VISIBLE : View.GONE;
            }
        } else {
            filterText = null;
            filterEmpty = false;
            containerVisibility = 0;
            webUrl = null;
            emailId = null;
        }

        if ((0x32L & dirtyFlags) != 0) {
            if (filterEmpty) {
                // For example, a null or "" filter shows the lbl_no_email string, while a filter
                // of "Open" is shown unchanged.
                titleValue = this.titleText.getResources().getString(R.string.lbl_no_email);
            } else {
                titleValue = filterText;
            }
        }

        if ((0x34L & dirtyFlags) != 0) {
            this.container.setVisibility(containerVisibility);
        }

        if ((0x20L & dirtyFlags) != 0) {
            this.mIconOne.setOnClickListener(this.mClickListener1);
            this.mIconTwo.setOnClickListener(this.mClickListener2);
            this.mIconThree.setOnClickListener(this.mClickListener3);

            // sensitive is only ever false, so the three text views are marked not sensitive once
            // per full rebind.
            TextBindings.setSensitive(this.titleText, sensitive);
            TextBindings.setSensitive(this.subtitleText, sensitive);
            TextBindings.setSensitive(this.actionText, sensitive);
        }

        if ((0x32L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }

        // E-mail goes to subtitleText and website to actionText; both are null when there is no
        // customer or bean.
        if ((0x31L & dirtyFlags) != 0) {
            TextBindings.setTextValue(this.subtitleText, emailId);
            TextBindings.setTextValue(this.actionText, webUrl);
        }
    }

    /**
     * Maps field ids 0, 1 and 2 to dirty bits 0x1, 0x2 and 0x4. Only fieldId 0, the whole-value
     * change, is accepted, and returning true makes the binding schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                MutableLiveData customerLiveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }
                    return true;
                }
            case 1:
                MutableLiveData filterLiveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2;
                    }
                    return true;
                }
            case 2:
                MutableLiveData labelsLiveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4;
                    }
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model recomputes every value and
     * re-registers all three LiveData fields on the next pass.
     */
    @Override
    public void setSessionInfo(CustomerDetailsViewModel sessionInfo) {
        this.sessionInfo = sessionInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(43);

        requestRebind();
    }

    /**
     * Bit 0x8 is in none of executeBindings' masks. The fragment is read only when onItemClick
     * runs.
     */
    @Override
    public void setCompanyInfo(ClientInfoFragment companyInfo) {
        this.companyInfo = companyInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(44);

        super.requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones value a binding starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 0x20 rather than OR-ing it in. Because 0x20 is in every mask checked by
     * executeBindings, the next pass still rebinds everything, including listeners and
     * sensitivity.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Dispatches on the variable's type and ignores variableId. Any other type returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof CustomerDetailsViewModel) {
            setSessionInfo((CustomerDetailsViewModel) variable);
            return true;
        }
        if (variable instanceof ClientInfoFragment) {
            setCompanyInfo((ClientInfoFragment) variable);
            return true;
        }
        return false;
    }
}
