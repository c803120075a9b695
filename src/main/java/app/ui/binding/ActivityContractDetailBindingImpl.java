package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.list.click.ItemClickListener;
import app.contract.bean.ContractBean;
import app.contract.bean.ContractDetailBean;
import app.contract.bean.ContractDetailCustomer;
import app.contract.ui.ContractMenuItemClickListener;
import app.contract.ui.ToolbarItemBlock;
import app.category.view.InvoiceSelectionViewModel;
import app.util2.AppUtils;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity;
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity;
import field.service.schedule.management.software.invoice.ui.InvoiceActivity;

import java.io.Serializable;
import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the contract details screen and receives its clicks through ItemClickListener.Listener,
 * keyed by the source id each callback was created with.
 */
public class ActivityContractDetailBindingImpl extends ContractDetailsBinding implements ItemClickListener.Callback2 {
  /**
   * 23 is the number of slots in the bindings array; it must match the count passed to
   * mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);

  public static final SparseIntArray sViewsWithIds;

  static {
    // The included layout goes in slot 17, which the constructor casts to
    // NetworkConnectionBinding.
    sIncludes.setIncludes(0, new String[]{"layout_network_connection"}, new int[]{17},
        new int[]{R.layout.layout_network_connection});
    // Maps view ids to binding slots 18 to 22; the constructor reads these slots by the same
    // indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarInvoice, 18);
    sViewsWithIds.put(R.id.ivProfile, 19);
    sViewsWithIds.put(R.id.tvPlaceHolder, 20);
    sViewsWithIds.put(R.id.rvExpertise, 21);
    sViewsWithIds.put(R.id.tvCurrencyCode, 22);
  }

  // Bits: 0x1 selection state, 0x2 currency code, 0x4 included layout, 0x8 view model,
  // 0x10 activity, 0x20 empty state, 0x40 full rebind.
  public long dirtyFlags = -1L;

  /**
   * 0x40 is the only bit set on the first pass and gates the click listener setup. Starting at -1
   * sets every bit, so the first rebind sees all state as dirty.
   */
  public final LinearLayout rootLayout;

  public final AppCompatImageView statusIcon;

  public final AppCompatTextView priceText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView serviceIntervalText;

  public final AppCompatTextView titleText;

  public final AppCompatButton actionButton;

  public final AppCompatTextView amountText;

  public final LinearLayout detailsLayout;

  public final AppCompatTextView dateText;

  public final AppCompatTextView contentText;

  public final AppCompatImageView imageView;

  public final View.OnClickListener mCallback41;
  public final View.OnClickListener mCallback39;
  public final View.OnClickListener clickCallback6;
  public final View.OnClickListener mCallback40;
  public final View.OnClickListener mCallback42;
  public final View.OnClickListener mCallback43;

  public ActivityContractDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  /**
   * The slot indexes in the super call and below must match the layout order set out in sIncludes
   * and sViewsWithIds; a mismatch fails the casts.
   */
  private ActivityContractDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[19], (NetworkConnectionBinding) bindings[17],
        (RecyclerView) bindings[21], (RecyclerView) bindings[14], (AppCompatTextView) bindings[2],
        (Toolbar) bindings[18], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[20]);
    // Clearing each tag drops the layout's binding marker, so the view is not mapped again.
    this.backButton.setTag(null);
    this.editButton.setTag(null);
    ViewDataBinding includedBinding = this.toolbarInclude;
    if (includedBinding != null) {
      // Links the included binding back to this one as its parent.
      setContainedBinding(includedBinding);
    }

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusIcon = (AppCompatImageView) bindings[10];
    this.statusIcon.setTag(null);
    this.priceText = (AppCompatTextView) bindings[11];
    this.priceText.setTag(null);
    this.subtitleText = (AppCompatTextView) bindings[12];
    this.subtitleText.setTag(null);
    this.serviceIntervalText = (AppCompatTextView) bindings[13];
    this.serviceIntervalText.setTag(null);
    this.titleText = (AppCompatTextView) bindings[15];
    this.titleText.setTag(null);
    this.actionButton = (AppCompatButton) bindings[16];
    this.actionButton.setTag(null);
    this.amountText = (AppCompatTextView) bindings[4];
    this.amountText.setTag(null);
    this.detailsLayout = (LinearLayout) bindings[5];
    this.detailsLayout.setTag(null);
    this.dateText = (AppCompatTextView) bindings[7];
    this.dateText.setTag(null);
    this.contentText = (AppCompatTextView) bindings[8];
    this.contentText.setTag(null);
    this.imageView = (AppCompatImageView) bindings[9];
    this.imageView.setTag(null);
    this.detailsList.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    // Tags the root with this binding so it can be found from the view.
    root.setTag(R.id.dataBinding, this);
    // The numbers given to the callbacks are the cases in _internalCallbackOnClick: 1 back, 2 edit
    // menu, 3 customer details, 4 call, 5 email, 6 invoice.
    this.mCallback41 = new ItemClickListener(this, 5);
    this.mCallback39 = new ItemClickListener(this, 1);
    this.clickCallback6 = new ItemClickListener(this, 6);
    this.mCallback40 = new ItemClickListener(this, 2);
    this.mCallback42 = new ItemClickListener(this, 3);
    this.mCallback43 = new ItemClickListener(this, 4);
    // Marks a full rebind and requests it.
    invalidateAll();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    String text = null;
    Serializable extra = null;
    switch (sourceId) {
      case 1: {
        BaseActivity activity = this.mActivity;
        if (activity != null) {
          activity.onBackPressed();
        }
        break;
      }
      case 2: {
        ContractDetailsActivity activity = this.mActivity;
        if (activity != null) {
          ContractDetailsBinding binding = activity.binding;
          if (binding == null) {
            // A missing activity binding throws here rather than showing a menu with no anchor.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          AppCompatImageView anchor = binding.editButton;
          PopupMenu menu = new PopupMenu(activity, anchor);
          menu.inflate(R.menu.menu_contract_options);
          menu.setOnMenuItemClickListener(new ContractMenuItemClickListener(menu, activity));
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              ToolbarItemBlock.toolbarItemBlock(activity, menu));
          menu.show();
        }
        break;
      }
      case 3: {
        ContractDetailsActivity activity = this.mActivity;
        if (activity != null) {
          Objects.requireNonNull(activity);
          Intent intent = new Intent(activity, CustomerDetailsActivity.class);
          // With no selected detail or customer, the intent still starts with a null customer_id
          // extra.
          ContractDetailBean detail = (ContractDetailBean) activity.getViewModel().getSelectionState().getValue();
          if (detail != null) {
            ContractDetailCustomer customer = detail.customerEntity;
            if (customer != null) {
              extra = customer.id;
            }
          }
          intent.putExtra("customer_id", extra);
          activity.startActivity(intent);
        }
        break;
      }
      case 4: {
        ContractDetailsActivity activity = this.mActivity;
        if (activity != null) {
          Objects.requireNonNull(activity);
          AppUtils utils = AppUtils.INSTANCE;
          // With no phone number, dialPhone is still called with null.
          ContractDetailBean detail = (ContractDetailBean) activity.getViewModel().getSelectionState().getValue();
          if (detail != null) {
            ContractDetailCustomer customer = detail.customerEntity;
            if (customer != null) {
              text = customer.phoneNumber;
              extra = text;
            }
          }
          utils.dialPhone(activity, text);
        }
        break;
      }
      case 5: {
        ContractDetailsActivity activity = this.mActivity;
        if (activity != null) {
          Objects.requireNonNull(activity);
          AppUtils utils = AppUtils.INSTANCE;
          ContractDetailBean detail = (ContractDetailBean) activity.getViewModel().getSelectionState().getValue();
          ContractDetailCustomer customer;
          String email;
          if (detail != null && (customer = detail.customerEntity) != null) {
            email = customer.email;
          } else {
            email = null;
          }
          utils.sendEmail(activity, email, null, "");
        }
        break;
      }
      case 6: {
        ContractDetailsActivity activity = this.mActivity;
        if (activity != null) {
          Objects.requireNonNull(activity);
          Intent intent = new Intent(activity, InvoiceActivity.class);
          // Passes the view model's selectedIndex as contract_id, not a field of the bean.
          intent.putExtra("contract_id", activity.getViewModel().selectedIndex);
          activity.startActivity(intent);
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    InvoiceSelectionViewModel viewModel = this.mViewModel;
    Boolean isEmptyState = this.mIsEmptyState;
    String branchCode;
    Long startDate;
    long cancelledFlag;
    int editVisibility;
    LiveData selectionState;
    String address;
    Long endDate;
    String contractId;
    Boolean isCancelled;
    String customerName;
    String serviceInterval;
    String amount;
    ContractDetailBean detail;
    ContractBean contract;
    // 0x4b covers selection, currency, view model and full rebind. Each of these can change the
    // amount text.
    if ((0x4bL & dirty) != 0L) {
      LiveData currencyCode;
      if (viewModel != null) {
        selectionState = viewModel.getSelectionState();
        currencyCode = viewModel.getPendingState();
      } else {
        selectionState = null;
        currencyCode = null;
      }
      // Registers the LiveData under local ids 0 and 1 so onFieldChange can map its changes back
      // to bits 0x1 and 0x2.
      updateLiveDataRegistration(0, selectionState);
      updateLiveDataRegistration(1, currencyCode);
      if (selectionState != null) {
        detail = (ContractDetailBean) selectionState.getValue();
      } else {
        detail = null;
      }
      String currencyValue;
      if (currencyCode != null) {
        currencyValue = (String) currencyCode.getValue();
      } else {
        currencyValue = null;
      }
      // 0x49 leaves out the currency bit, so a currency change alone does not rebuild the customer
      // and contract fields.
      long detailsDirty = 0x49L & dirty;
      if (detailsDirty != 0L) {
        ContractDetailCustomer customer;
        if (detail != null) {
          customer = detail.customerEntity;
        } else {
          customer = null;
        }
        if (customer != null) {
          customerName = customer.name;
          branchCode = customer.branchCode;
          address = customer.address;
        } else {
          address = null;
          customerName = null;
          branchCode = null;
        }
      } else {
        address = null;
        customerName = null;
        branchCode = null;
      }
      if (detail != null) {
        contract = detail.contractEntity;
      } else {
        contract = null;
      }
      // Uppercases the currency code for display; it stays null when no code is set.
      String upperCurrency = currencyValue != null ? currencyValue.toUpperCase() : null;
      if (detailsDirty != 0L) {
        if (contract != null) {
          startDate = contract.startDate;
          contractId = contract.contractId;
          isCancelled = contract.isCancelled;
          serviceInterval = contract.serviceInterval;
          endDate = contract.endDate;
        } else {
          endDate = null;
          contractId = null;
          isCancelled = null;
          startDate = null;
          serviceInterval = null;
        }
        // safeUnbox reads a null isCancelled as false, so the edit button is shown.
        boolean cancelled = ViewDataBinding.safeUnbox(isCancelled);
        if (detailsDirty != 0L) {
          if (cancelled) {
            cancelledFlag = 4096L;
            dirty |= 0x1000L;
          } else {
            cancelledFlag = 4096L;
            dirty |= 0x800L;
          }
        } else {
          cancelledFlag = 4096L;
        }
        if (cancelled) {
          // A cancelled contract hides the edit button.
          editVisibility = View.GONE;
        } else {
          editVisibility = View.VISIBLE;
        }
      } else {
        cancelledFlag = 4096L;
        endDate = null;
        contractId = null;
        isCancelled = null;
        startDate = null;
        serviceInterval = null;
        editVisibility = 0;
      }
      Double contractAmount;
      if (contract != null) {
        contractAmount = contract.getTotalAmount();
      } else {
        contractAmount = null;
      }
      // Concatenates the formatted amount, " (", the code and " )". For example, an amount
      // formatted as 12.50 with currency usd becomes "12.50 (USD )".
      amount = AppUtils.INSTANCE.formatPrice(contractAmount) + " (" +
          upperCurrency + " )";
    } else {
      cancelledFlag = 4096L;
      editVisibility = 0;
      contractId = null;
      amount = null;
      endDate = null;
      address = null;
      branchCode = null;
      contract = null;
      customerName = null;
      serviceInterval = null;
      detail = null;
      startDate = null;
      selectionState = null;
      isCancelled = null;
    }
    int emptyState;
    int listVisibility;
    // 0x69 adds the activity and empty state bits to the detail bits; the title visibility depends
    // on all of them.
    if ((dirty & 0x69L) != 0L) {
      boolean empty = ViewDataBinding.safeUnbox(isEmptyState);
      long emptyDirty = dirty & 0x60L;
      if (emptyDirty != 0L) {
        boolean notEmpty = !empty;
        if (emptyDirty != 0L) {
          dirty |= notEmpty ? 256L : 128L;
        }
        // The list is shown only when the state is not empty; a null isEmptyState counts as not
        // empty.
        listVisibility = notEmpty ? View.VISIBLE : View.GONE;
      } else {
        listVisibility = 0;
      }
      if (empty) {
        emptyState = 1;
      } else {
        emptyState = 0;
      }
      if ((dirty & 0x69L) != 0L) {
        if (emptyState != 0) {
          dirty |= 0x4000L;
        } else {
          dirty |= 0x2000L;
        }
      }
    } else {
      emptyState = 0;
      listVisibility = 0;
    }
    boolean notCancelled;
    // Bit 0x4000 is set only when the state is empty. In that case it reads the cancelled state
    // again, registering the selection LiveData afresh.
    if ((dirty & 0x4000L) != 0L) {
      LiveData state = viewModel != null ? viewModel.getSelectionState() : selectionState;
      updateLiveDataRegistration(0, state);
      if (state != null) {
        detail = (ContractDetailBean) state.getValue();
      }
      if (detail != null) {
        contract = detail.contractEntity;
      }
      boolean cancelled = ViewDataBinding.safeUnbox(contract != null ? contract.isCancelled : isCancelled);
      if ((dirty & 0x49L) != 0L) {
        dirty |= !cancelled ? 2048L : cancelledFlag;
      }
      notCancelled = !cancelled;
    } else {
      notCancelled = false;
    }
    long titleDirty = dirty & 0x69L;
    int titleVisibility;
    if (titleDirty != 0L) {
      // When the state is not empty the title is hidden whatever the contract state. It is shown
      // only for an empty state with a contract that is not cancelled.
      if (emptyState == 0) {
        notCancelled = false;
      }
      if (titleDirty != 0L) {
        dirty |= notCancelled ? 1024L : 512L;
      }
      titleVisibility = notCancelled ? View.VISIBLE : View.GONE;
    } else {
      titleVisibility = 0;
    }
    // Listeners are attached only on a full rebind, because the callback objects never change.
    if ((dirty & 0x40L) != 0L) {
      this.backButton.setOnClickListener(this.mCallback39);
      this.editButton.setOnClickListener(this.mCallback40);
      this.statusIcon.setOnClickListener(this.mCallback41);
      this.actionButton.setOnClickListener(this.clickCallback6);
      this.detailsLayout.setOnClickListener(this.mCallback42);
      this.imageView.setOnClickListener(this.mCallback43);
    }
    if ((dirty & 0x49L) != 0L) {
      this.editButton.setVisibility(editVisibility);
      TextBindings.setDateText(this.priceText, startDate);
      TextBindings.setDateText(this.subtitleText, endDate);
      TextViewBindingAdapter.setText(this.serviceIntervalText, serviceInterval);
      TextViewBindingAdapter.setText(this.dateText, branchCode);
      TextViewBindingAdapter.setText(this.contentText, address);
      TextViewBindingAdapter.setText(this.firstText, contractId);
      TextViewBindingAdapter.setText(this.secondText, customerName);
    }
    if ((dirty & 0x69L) != 0L) {
      this.titleText.setVisibility(titleVisibility);
    }
    if ((0x4bL & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.amountText, amount);
    }
    if ((dirty & 0x60L) != 0L) {
      this.detailsList.setVisibility(listVisibility);
    }
    // The included binding is always run after this one, whatever bits were set.
    executeBindingsOn(this.toolbarInclude);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        NetworkConnectionBinding include = (NetworkConnectionBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      MutableLiveData currencyCode = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    MutableLiveData selectionState = (MutableLiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids are the ones each setter below notifies.
    if (variableId == 59) {
      setActivity((ContractDetailsActivity) variable);
    } else if (variableId == 60) {
      setViewModel((InvoiceSelectionViewModel) variable);
    } else if (variableId == 160) {
      setIsEmptyState((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setActivity(ContractDetailsActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      this.dirtyFlags |= 16L;
    }

    // Each setter sets its own dirty bit, notifies its property id and requests a rebind.
    this.notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public void setViewModel(InvoiceSelectionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 8L;
    }

    this.notifyPropertyChanged(60);
    requestRebind();
  }

  @Override
  public void setIsEmptyState(Boolean isEmptyState) {
    this.mIsEmptyState = isEmptyState;
    synchronized (this) {
      this.dirtyFlags |= 32L;
    }

    this.notifyPropertyChanged(160);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }

    return this.toolbarInclude.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting the flags to 0x40 drops all other pending bits and marks only a full rebind; the
      // included binding is reset as well.
      this.dirtyFlags = 64L;
    }

    this.toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    // The included binding gets the same lifecycle owner so its LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(owner);
    this.toolbarInclude.setLifecycleOwner(owner);
  }
}
