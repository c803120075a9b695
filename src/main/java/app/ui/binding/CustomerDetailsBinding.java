/*
 * Shows one customer's details, which it reads from a LiveData that the view model exposes, and
 * rewrites the text and visibility of ten views whenever that data or the view model changes. Bit
 * 0x1 of dirtyFlags means the LiveData value changed, 0x2 means a new view model was set and 0x4
 * means a full refresh. executeBindings takes and clears these bits, then re-registers observer
 * slot 0 on the current LiveData, so a later value change comes back through onFieldChange and
 * onChange0. Empty contact fields are replaced by one shared placeholder string, and some rows are
 * shown only for corporate customers.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.customer.viewmodel.CustomerDetailsViewModel;
import app.data.customer.result.CustomerWithProperties;
import app.util2.TextBindings;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CustomerDetailsBinding extends ReportTextBinding {
  /**
   * Maps the ids of views that carry no expressions to slots 10 to 21 of the 22-slot array. The
   * views that get values fill the lower slots.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * The bits above 4 (8 to 4096) are set only inside executeBindings, where they record which
   * branch each test took.
   */
  public long dirtyFlags = -1L;

  public final NestedScrollView scrollView;

  static {
    VIEW_IDS.put(R.id.tvBranchId, 10);

    VIEW_IDS.put(R.id.view, 11);

    VIEW_IDS.put(R.id.tvHintAddress, 12);

    VIEW_IDS.put(R.id.view3, 13);

    VIEW_IDS.put(R.id.tvHintEmail, 14);

    VIEW_IDS.put(R.id.view4, 15);

    VIEW_IDS.put(R.id.tvHintWeb, 16);

    VIEW_IDS.put(R.id.view5, 17);

    VIEW_IDS.put(R.id.tvHintPhone, 18);

    VIEW_IDS.put(R.id.view6, 19);

    VIEW_IDS.put(R.id.tvHintTax, 20);

    VIEW_IDS.put(R.id.view7, 21);
  }

  public CustomerDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
  }

  // The views are looked up once and handed to the parent constructor.
  private CustomerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, which executeBindings uses for the customer
    // LiveData.
    super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5],
                 (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2],
                 (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6],
                 (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14],
                 (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[20],
                 (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[8],
                 (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (View) bindings[11],
                 (View) bindings[4], (View) bindings[13], (View) bindings[15],
                 (View) bindings[17], (View) bindings[19], (View) bindings[21]);
    // Clearing the layout tags on the bound views leaves R.id.dataBinding on the root as the only
    // tag this binding sets.
    this.totalText.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.countText.setTag(null);
    this.dateText.setTag(null);
    this.nameText.setTag(null);
    this.amountText.setTag(null);
    this.statusText.setTag(null);
    this.noteText.setTag(null);
    this.footerText.setTag(null);
    this.divider.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CustomerDetailsViewModel viewModel = this.viewModel;
    java.lang.String customerJobDescription = null;
    CustomerWithProperties customerData = null;
    boolean booleanIsEmptyCustomerEmail = false;
    java.lang.String jobTimeStamp = null;
    java.lang.String endDate = null;
    java.lang.String customerEmail = null;
    java.lang.String startDate = null;
    boolean booleanIsEmptyCustomerPhone = false;
    java.lang.String customerPhone = null;
    java.lang.String customerWebsite = null;
    CustomerEntity customerCustomerBean = null;
    boolean booleanIsEmptyStartDate = false;
    int viewEstimateVisibility = 0;
    java.lang.String companyString = null;
    java.lang.String customerType = null;
    LiveData customerLiveData = null;
    java.lang.String lastName = null;
    boolean booleanIsEmptyJobTimeStamp3 = false;
    boolean booleanTypeValue = false;
    java.lang.String customerTaxNo = null;

    // Masking with 7 keeps the three change bits. For example, a LiveData update sets 0x1, 1 & 7 =
    // 1, and the customer is read again.
    long dirtyFlagsForBinding1 = dirtyFlags & 7L;

    if (dirtyFlagsForBinding1 != 0) {
        customerLiveData = (viewModel != null) ? viewModel.getCustomerLiveData() : null;
        // Slot 0 follows whichever LiveData the current view model returns. With no view model, a
        // null is passed, which drops the earlier observer.
        updateLiveDataRegistration(0, customerLiveData);
        customerData = null;

        if (customerLiveData != null) {
          customerData = (CustomerWithProperties) customerLiveData.getValue();
        }

        if (customerData != null) {
          customerCustomerBean = customerData.customerBean;
        }
        if (customerCustomerBean != null) {
          customerType = customerCustomerBean.customerType;
          companyString = customerCustomerBean.companyName;
          customerEmail = customerCustomerBean.email;
          customerPhone = customerCustomerBean.phoneNumber;
          customerWebsite = customerCustomerBean.website;
          customerTaxNo = customerCustomerBean.taxNo;
          // The contact person is what fills nameText further down, even though the local variable
          // has a different name.
          jobTimeStamp = customerCustomerBean.contactPerson;
          lastName = customerCustomerBean.lastName;
        }
        booleanTypeValue = false;

        if (customerType != null) {
          // The match ignores case. "corporate" and "CORPORATE" both give true and then VISIBLE,
          // while null or "Individual" gives false and then GONE.
          booleanTypeValue = customerType.equalsIgnoreCase("Corporate");
        }

        if (dirtyFlagsForBinding1 != 0) {
          // These branch bits do not steer anything later: the view writes below test only the
          // 7-mask and bit 4.
          dirtyFlags |= booleanTypeValue ? 256L : 128L;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so when no customer is loaded all
        // four values count as empty.
        booleanIsEmptyCustomerEmail = TextUtils.isEmpty(customerEmail);

        booleanIsEmptyCustomerPhone = TextUtils.isEmpty(customerPhone);

        booleanIsEmptyJobTimeStamp3 = TextUtils.isEmpty(customerWebsite);

        booleanIsEmptyStartDate = TextUtils.isEmpty(customerTaxNo);

        if ((dirtyFlags & 7L) != 0) {
          dirtyFlags |= booleanIsEmptyCustomerEmail ? 64L : 32L;
        }
        if ((dirtyFlags & 7L) != 0) {
          dirtyFlags |= booleanIsEmptyCustomerPhone ? 16L : 8L;
        }
        if ((dirtyFlags & 7L) != 0) {
          dirtyFlags |= booleanIsEmptyJobTimeStamp3 ? 1024L : 512L;
        }
        if ((dirtyFlags & 7L) != 0) {
          dirtyFlags |= booleanIsEmptyStartDate ? 4096L : 2048L;
        }
        // The corporate-only rows are shown only for corporate
        // customers.
        viewEstimateVisibility = booleanTypeValue ? View.VISIBLE : View.GONE;
      }

    long dirtyFlagsForBinding = dirtyFlags & 7L;
    if (dirtyFlagsForBinding != 0) {
      // Phone, email, website and tax number all fall back to the same lbl_no_email string. A null
      // phone, for instance, makes noteText show that string instead of a blank.
      if(booleanIsEmptyCustomerPhone) {
        customerJobDescription = this.noteText.getResources().getString(R.string.lbl_no_email);
      } else {
        customerJobDescription = customerPhone;
      }

      if(booleanIsEmptyCustomerEmail) {
        customerEmail = this.statusText.getResources().getString(R.string.lbl_no_email);
      } else {
        customerEmail = customerEmail;
      }

      if(booleanIsEmptyJobTimeStamp3) {
        endDate = this.amountText.getResources().getString(R.string.lbl_no_email);
      } else {
        endDate = customerWebsite;
      }

      if (booleanIsEmptyStartDate) {
        startDate = this.footerText.getResources().getString(R.string.lbl_no_email);
      } else {
        startDate = customerTaxNo;
      }
    }

    // dirtyFlagsForBinding is at most 7, so this equals dirtyFlags & 7. Any of the three change
    // bits rewrites all ten view properties, and company, last name and contact are set to null
    // when no customer is loaded.
    if ((dirtyFlagsForBinding & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.totalText, companyString);
        TextBindings.setTextValue(this.countText, lastName);
        // The same corporate-based visibility is applied to three views, so these rows appear and
        // disappear together.
        this.dateText.setVisibility(viewEstimateVisibility);
        TextViewBindingAdapter.setText(this.nameText, jobTimeStamp);
        this.nameText.setVisibility(viewEstimateVisibility);
        TextViewBindingAdapter.setText(this.amountText, endDate);
        TextViewBindingAdapter.setText(this.statusText, customerEmail);
        TextViewBindingAdapter.setText(this.noteText, customerJobDescription);
        TextViewBindingAdapter.setText(this.footerText, startDate);
        this.divider.setVisibility(viewEstimateVisibility);
    }

    // The sensitive flag is cleared only on a full refresh, which the constructor's invalidateAll
    // brings about. Data updates alone leave it unchanged.
    if ((dirtyFlags & 4L) != 0) {
        TextBindings.setSensitive(this.countText, false);
        TextBindings.setSensitive(this.amountText, false);
        TextBindings.setSensitive(this.statusText, false);
        TextBindings.setSensitive(this.noteText, false);
        TextBindings.setSensitive(this.footerText, false);
    }
    }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 4 is set, but it still causes a complete reload, because the mask 7 used in
        // executeBindings includes it.
        dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChange0((MutableLiveData) object, fieldId);
      }
      return false;
    }

    /**
     * A change of the whole LiveData value (field id 0) marks bit 0x1, and returning true tells
     * the runtime to schedule a rebind. Other field ids are ignored.
     */
    private boolean onChange0(MutableLiveData Data, int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
      }
    return false;
  }

  @Override
  public void setViewModel(CustomerDetailsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: any CustomerDetailsViewModel is accepted under every id,
        // and anything else, null included, is refused.
        if (variable instanceof CustomerDetailsViewModel) {
            setViewModel((CustomerDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
