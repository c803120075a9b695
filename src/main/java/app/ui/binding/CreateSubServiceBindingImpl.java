/*
 * Connects a form for creating or editing a sub-service or product to its activity and view model
 * through Android data binding, and sends the form's clicks back to the activity. Observed
 * LiveData, the three variable setters and the two included layouts each set one bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, re-reads only the
 * sources whose bits are set, and writes only the views that depend on them. Three inverse
 * listeners copy typed text from the name, description and amount fields into the view model. Five
 * ItemClickListener instances pass clicks to onItemClick with source ids 1 to 5, which handles
 * branch selection, speech input, the currency dialog, and validation plus submission.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.SetupDetail;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import analytics.core.Analytics;
import app.list.click.ItemClickListener;
import app.network.callback.ServiceRepository;
import app.network.connectivity.ConnectionModel;
import app.subservice.ui.ServiceDetailObserver;
import app.subservice.ui.SettingsLaunchHandler;
import app.subservice.viewmodel.CreateSubServiceViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.TextBindings;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import kotlin.text.StringsKt;

public class CreateSubServiceBindingImpl extends CreateSubServiceBinding implements ItemClickListener.Callback2 {

    /**
     * The bindings array has 18 slots, indices 0 to 17. The static block below puts the two
     * included layouts in slots 16 and 17.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Inverse Binding Event Handlers
    public InverseBindingListener amountandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and stores it in the view model's amount LiveData. With
        // no view model, or a null LiveData, the typed text is dropped. Setting the LiveData sets
        // bit 0x400 through slot 10, so the next pass writes the same text back.
        // TextViewBindingAdapter.setText returns early when the contents are unchanged, so this
        // round trip does not loop or move the cursor.
        @Override
        public void onChange() {
            // amountInput text -> viewModel.amountLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
            CreateSubServiceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelAmountLiveData = viewModel.getAmountLiveData();
                if (viewModelAmountLiveData != null) {
                    viewModelAmountLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the amount listener, for the description field. The change comes back as
     * bit 0x2 through slot 1.
     */
    public InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // descriptionInput text -> viewModel.descriptionLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionInput);
            CreateSubServiceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDescriptionLiveData = viewModel.getDescriptionLiveData();
                if (viewModelDescriptionLiveData != null) {
                    viewModelDescriptionLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for the name field. The change comes back as bit 0x20 through slot 5.
     */
    public InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // nameInput text -> viewModel.nameLiveData
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            CreateSubServiceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNameLiveData = viewModel.getNameLiveData();
                if (viewModelNameLiveData != null) {
                    viewModelNameLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    // bits 0x1-0x400: observed fields, 0x800: activity, 0x1000: view model, 0x2000: isLoading, 0x4000: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    /**
     * These views have no field in the base binding, so the constructor casts each one from the
     * bindings array. Each index must match where mapBindings placed that view.
     */
    public final LinearLayout mboundView1;
    public final LinearLayout currencyLayout;
    public final AppCompatTextView currencySymbolText;
    public final LinearLayout mboundView13;
    public final AppCompatButton createButton;
    public final AppCompatTextView branchNameText;
    public final View branchDivider;
    public final TextInputLayout nameLayout;
    public final AppCompatImageView nameMic;
    public final TextInputLayout descriptionLayout;
    public final AppCompatImageView descriptionMic;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    static {
        // Registers the toolbar and network-connection layouts included under the root view at
        // index 0, in slots 16 and 17. The private constructor casts those same slots to
        // ToolbarElevationBinding and NetworkConnectionBinding.
        sIncludes.setIncludes(0,
            new String[] {"app_toolbar_elevation", "layout_network_connection"},
            new int[] {16, 17},
            new int[] {R.layout.app_toolbar_elevation,
                R.layout.layout_network_connection});
    }

    /**
     * mapBindings walks the view tree under root and fills an 18-slot array, which the private
     * constructor then reads by index.
     */
    public CreateSubServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, null));
    }

    private CreateSubServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, slots 0 to 10. It matches the cases in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration. The base class
        // receives the views at indices 14, 8, 5 and 11 and the included bindings at 17 and 16.
        super(bindingComponent, root, 11
            , (NumericEditText) bindings[14]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[5]
            , (AppCompatImageView) bindings[11]
            , (NetworkConnectionBinding) bindings[17]
            , (ToolbarElevationBinding) bindings[16]
            );
        // mapBindings finds views by their tags, so each mapped view's tag is reset to null once
        // it has been found.
        this.amountInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.nameInput.setTag(null);
        this.serviceImage.setTag(null);
        // Registers the network include as a contained binding, so a change in it reaches this
        // binding through onFieldChange case 6.
        setContainedBinding(this.viewNetworkElevation);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.currencyLayout = (LinearLayout) bindings[10];
        this.currencyLayout.setTag(null);
        this.currencySymbolText = (AppCompatTextView) bindings[12];
        this.currencySymbolText.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.createButton = (AppCompatButton) bindings[15];
        this.createButton.setTag(null);
        this.branchNameText = (AppCompatTextView) bindings[2];
        this.branchNameText.setTag(null);
        this.branchDivider = (View) bindings[3];
        this.branchDivider.setTag(null);
        this.nameLayout = (TextInputLayout) bindings[4];
        this.nameLayout.setTag(null);
        this.nameMic = (AppCompatImageView) bindings[6];
        this.nameMic.setTag(null);
        this.descriptionLayout = (TextInputLayout) bindings[7];
        this.descriptionLayout.setTag(null);
        this.descriptionMic = (AppCompatImageView) bindings[9];
        this.descriptionMic.setTag(null);
        setContainedBinding(this.toolbarInclude);
        // Storing this binding under R.id.dataBinding on the root lets
        // DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        // binding invalidate in case data change just after binding created
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16384 is 0x4000, the full-rebind bit. Assigning instead of OR-ing is enough,
                // because every mask in executeBindings includes 0x4000.
                mDirtyFlags = 16384L;
        }
        // The included bindings are invalidated as well, so executeBindingsOn at the end of the
        // next pass rebinds them fully too.
        toolbarInclude.invalidateAll();
        viewNetworkElevation.invalidateAll();
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // frame therefore collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's own flags are non-zero or either included
        // binding reports pending work. The lock is released before the included bindings are
        // asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (viewNetworkElevation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1<<n.
        // For example, slot 9, the selected branch, sets 0x200. A true return makes the base class
        // request a rebind. An unknown slot returns false, and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityBranchVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTypeLiveData((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonEnabledLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrencySymbolLiveData((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNameLiveData((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewNetworkElevation((NetworkConnectionBinding) object, fieldId);
            case 7 :
                return onChangeToolbarInclude((ToolbarElevationBinding) object, fieldId);
            case 8 :
                return onChangeViewModelImageLiveData((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeActivitySelectedBranchLiveData((LiveData<CompanyBranchesBean>) object, fieldId);
            case 10 :
                return onChangeViewModelAmountLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler ORs one bit under the lock, so changes that arrive between passes
     * accumulate until executeBindings clears them all at once.
     */
    private boolean onChangeActivityBranchVisibleLiveData(LiveData<Boolean> activityBranchVisibleLiveData, int fieldId) {
        // LiveData reports its changes with field id 0. Any other id is ignored and returns false,
        // so no bit is set and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelDescriptionLiveData(MutableLiveData<String> viewModelDescriptionLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelTypeLiveData(MutableLiveData<Integer> viewModelTypeLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelButtonEnabledLiveData(MutableLiveData<Boolean> viewModelButtonEnabledLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelCurrencySymbolLiveData(MutableLiveData<String> viewModelCurrencySymbolLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelNameLiveData(MutableLiveData<String> viewModelNameLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Fires when the included network-connection binding reports a change with field id 0. The
     * included layout's own views are refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeViewNetworkElevation(NetworkConnectionBinding viewNetworkElevation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeToolbarInclude(ToolbarElevationBinding toolbarInclude, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelImageLiveData(MutableLiveData<Integer> viewModelImageLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeActivitySelectedBranchLiveData(LiveData<CompanyBranchesBean> activitySelectedBranchLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeViewModelAmountLiveData(MutableLiveData<String> viewModelAmountLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData bound inside the toolbar and network layouts observe
        // with the same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        viewNetworkElevation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each of the three variable ids is mapped to its typed setter. An id this layout does not
        // declare returns false, so the caller knows the variable was not used. A wrong object
        // type for a known id fails at the cast.
        if (72 == variableId) {
            setActivity((CreateSubServiceActivity) variable);
        } else if (73 == variableId) {
            setViewModel((CreateSubServiceViewModel) variable);
        } else if (182 == variableId) {
            setIsLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(CreateSubServiceActivity Activity) {
        // The field is assigned before the lock is taken and the dirty bit is set. A rebind
        // already running may read the new activity before its bit is set, and this call then
        // schedules another pass.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies property listeners on this binding under the same id used in setVariable, then
        // schedules a pass that re-reads everything under the 0x800 masks.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CreateSubServiceViewModel ViewModel) {
        // Replacing the view model sets 0x1000, which is part of every view-model mask. The next
        // pass therefore moves all seven view-model LiveData registrations to the new instance and
        // re-reads mode.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean isLoading) {
        // isLoading is a plain Boolean, not LiveData. The alpha and enabled state of the branch
        // label update only when this setter runs or on a full rebind.
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under one lock. A change that arrives while the views
            // are being updated sets fresh bits and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once, after the flags are cleared. The whole pass then works with
        // one consistent set even if a setter runs on another thread meanwhile.
        CreateSubServiceActivity activity = mActivity;
        CreateSubServiceViewModel viewModel = mViewModel;
        Boolean isLoading = mIsLoading;
        int branchVisibility;
        String branchName;
        // Bit 0x4000 (full rebind) is part of both masks, so the branch block runs on the first
        // pass and after invalidateAll even when no branch field changed. 0x4a01 is 0x4000 | 0x800
        // (activity) | 0x200 (selected branch) | 0x1 (branch visible).
        if ((dirtyFlags & 0x4a01L) != 0L) {
            // 0x4801 is 0x4000, 0x800 and 0x1. Visibility is recomputed on a full rebind, on a new
            // activity, or when the visibility LiveData changes, but not when only the selected
            // branch changes.
            long branchVisibleFlags = dirtyFlags & 0x4801L;
            if (branchVisibleFlags != 0L) {
                // read activity.branchVisibleLiveData.value
                LiveData<Boolean> activityBranchVisibleLiveData;
                if (activity != null) {
                    activityBranchVisibleLiveData = activity.getBranchVisible();
                } else {
                    activityBranchVisibleLiveData = null;
                }
                // Registering here moves the observer in slot 0 to the activity's current
                // LiveData. With a null activity, the old observer is dropped.
                updateLiveDataRegistration(0, activityBranchVisibleLiveData);
                // safeUnbox turns a null LiveData or a null value into false. The label and
                // divider are therefore hidden until the activity posts true.
                boolean branchVisible = ViewDataBinding.safeUnbox(activityBranchVisibleLiveData != null ? activityBranchVisibleLiveData.getValue() : null);
                if (branchVisibleFlags != 0L) {
                    // These high bits are set only for the branch taken, and no mask tested below
                    // checks them. They do not change which views are written in this pass.
                    dirtyFlags |= branchVisible ? 67108864L : 33554432L;
                }
                if (!branchVisible) {
                    branchVisibility = View.GONE;
                } else {
                    branchVisibility = View.VISIBLE;
                }
            } else {
                // A zero here is only a placeholder. The visibility write is guarded by the same
                // 0x4801 mask, so this value is never applied to a view.
                branchVisibility = 0;
            }
            // 0x4a00 leaves out 0x1. When only the visibility bit is set, branchName stays null
            // here, but the text write at the end uses the same mask, so the label text is not
            // cleared.
            if ((dirtyFlags & 0x4a00L) != 0L) {
                // read activity.selectedBranchLiveData.value.name
                LiveData<CompanyBranchesBean> activitySelectedBranchLiveData;
                if (activity != null) {
                    activitySelectedBranchLiveData = activity.getSelectedBranch();
                } else {
                    activitySelectedBranchLiveData = null;
                }
                updateLiveDataRegistration(9, activitySelectedBranchLiveData);
                CompanyBranchesBean selectedBranch;
                if (activitySelectedBranchLiveData != null) {
                    selectedBranch = activitySelectedBranchLiveData.getValue();
                } else {
                    selectedBranch = null;
                }
                if (selectedBranch != null) {
                    // A null selected branch gives a null name, and setText then clears the label.
                    branchName = selectedBranch.name;
                } else {
                    branchName = null;
                }
            } else {
                branchName = null;
            }
        } else {
            branchName = null;
            branchVisibility = 0;
        }
        boolean buttonEnabled;
        String currencySymbol;
        String name;
        String buttonText;
        String amount;
        int image;
        String description;
        String descriptionHint;
        String nameHint;
        // 0x553e is 0x4000 | 0x1000 (view model) | the bits of every view-model LiveData read in
        // this block. A new view-model field needs its bit added here and to its own per-field
        // mask, or it is skipped when only that field changes.
        if ((dirtyFlags & 0x553eL) != 0L) {
            // 0x5002 is 0x4000, 0x1000 and 0x2. The description is re-read for a full rebind, a
            // new view model, or a description change.
            if ((dirtyFlags & 0x5002L) != 0L) {
                MutableLiveData<String> viewModelDescriptionLiveData;
                if (viewModel != null) {
                    viewModelDescriptionLiveData = viewModel.getDescriptionLiveData();
                } else {
                    viewModelDescriptionLiveData = null;
                }
                updateLiveDataRegistration(1, viewModelDescriptionLiveData);
                if (viewModelDescriptionLiveData != null) {
                    description = viewModelDescriptionLiveData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // The type drives both hints. It is re-read on a full rebind, a new view model, or a
            // type change through slot 2.
            long typeFlags = dirtyFlags & 0x5004L;
            if (typeFlags != 0L) {
                MutableLiveData<Integer> viewModelTypeLiveData;
                if (viewModel != null) {
                    viewModelTypeLiveData = viewModel.getTypeLiveData();
                } else {
                    viewModelTypeLiveData = null;
                }
                updateLiveDataRegistration(2, viewModelTypeLiveData);
                // type 0 is a service, anything else a product
                boolean isService = ViewDataBinding.safeUnbox(viewModelTypeLiveData != null ? viewModelTypeLiveData.getValue() : null) == 0;
                if (typeFlags != 0L) {
                    if (isService) {
                        dirtyFlags = dirtyFlags | 0x40000L | 4194304L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 2097152L;
                    }
                }
                // safeUnbox makes a null type 0, so a missing type shows the service hints here.
                // For example, type 2 gives the product name and description hints.
                if (isService) {
                    nameHint = nameLayout.getResources().getString(R.string.hint_service_name);
                } else {
                    nameHint = nameLayout.getResources().getString(R.string.hint_product_name);
                }
                descriptionHint = descriptionLayout.getResources()
                        .getString(isService ? R.string.hint_service_description_optional
                        : R.string.hint_product_description_optional);
            } else {
                nameHint = null;
                descriptionHint = null;
            }
            // The create button's enabled state comes from getLoadingLiveData through slot 3. A
            // null LiveData or value unboxes to false, and the button is then disabled and not
            // clickable.
            if ((dirtyFlags & 0x5008L) != 0L) {
                MutableLiveData<Boolean> viewModelButtonEnabledLiveData;
                if (viewModel != null) {
                    viewModelButtonEnabledLiveData = viewModel.getLoadingLiveData();
                } else {
                    viewModelButtonEnabledLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelButtonEnabledLiveData);
                buttonEnabled = ViewDataBinding.safeUnbox(viewModelButtonEnabledLiveData != null ? viewModelButtonEnabledLiveData.getValue() : null);
            } else {
                buttonEnabled = false;
            }
            // The currency symbol is read through slot 4. A null LiveData gives null, which clears
            // the symbol text.
            if ((dirtyFlags & 0x5010L) != 0L) {
                MutableLiveData<String> viewModelCurrencySymbolLiveData;
                if (viewModel != null) {
                    viewModelCurrencySymbolLiveData = viewModel.getCurrencySymbolLiveData();
                } else {
                    viewModelCurrencySymbolLiveData = null;
                }
                updateLiveDataRegistration(4, viewModelCurrencySymbolLiveData);
                if (viewModelCurrencySymbolLiveData != null) {
                    currencySymbol = viewModelCurrencySymbolLiveData.getValue();
                } else {
                    currencySymbol = null;
                }
            } else {
                currencySymbol = null;
            }
            // The name is read through slot 5. This same LiveData is filled by
            // nameandroidTextAttrChanged.
            if ((dirtyFlags & 0x5020L) != 0L) {
                MutableLiveData<String> viewModelNameLiveData;
                if (viewModel != null) {
                    viewModelNameLiveData = viewModel.getNameLiveData();
                } else {
                    viewModelNameLiveData = null;
                }
                updateLiveDataRegistration(5, viewModelNameLiveData);
                if (viewModelNameLiveData != null) {
                    name = viewModelNameLiveData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // A null image LiveData or value unboxes to 0, and 0 is what TextBindings.setImage
            // then receives.
            if ((dirtyFlags & 0x5100L) != 0L) {
                MutableLiveData<Integer> viewModelImageLiveData;
                if (viewModel != null) {
                    viewModelImageLiveData = viewModel.getImageLiveData();
                } else {
                    viewModelImageLiveData = null;
                }
                updateLiveDataRegistration(8, viewModelImageLiveData);
                image = ViewDataBinding.safeUnbox(viewModelImageLiveData != null ? viewModelImageLiveData.getValue() : null);
            } else {
                image = 0;
            }
            // mode is a plain field, not LiveData, so it is re-read only when the view model is
            // replaced or on a full rebind. Changing mode later does not relabel the button until
            // one of those happens.
            long modeFlags = dirtyFlags & 0x5000L;
            if (modeFlags != 0L) {
                int mode;
                if (viewModel != null) {
                    // With no view model the mode is 0, so the button shows btn_create_service.
                    mode = viewModel.getSelectedBranchIndex();
                } else {
                    mode = 0;
                }
                // mode 1 edits an existing entry
                boolean isEdit = mode == 1;
                if (modeFlags != 0L) {
                    dirtyFlags |= isEdit ? 16777216L : 8388608L;
                }
                Resources resources;
                int buttonTextId;
                if (isEdit) {
                    resources = createButton.getResources();
                    buttonTextId = R.string.btn_save_changes;
                } else {
                    resources = createButton.getResources();
                    buttonTextId = R.string.btn_create_service;
                }
                buttonText = resources.getString(buttonTextId);
            } else {
                buttonText = null;
            }
            // The amount is read through slot 10, which amountandroidTextAttrChanged also writes.
            if ((dirtyFlags & 0x5400L) != 0L) {
                MutableLiveData<String> viewModelAmountLiveData;
                if (viewModel != null) {
                    viewModelAmountLiveData = viewModel.getAmountLiveData();
                } else {
                    viewModelAmountLiveData = null;
                }
                updateLiveDataRegistration(10, viewModelAmountLiveData);
                if (viewModelAmountLiveData != null) {
                    amount = viewModelAmountLiveData.getValue();
                } else {
                    amount = null;
                }
            } else {
                amount = null;
            }
        } else {
            // No view-model bit or full-rebind bit is set in this pass. These placeholder values
            // are never written, because every view write below checks a mask from the skipped
            // block.
            buttonText = null;
            description = null;
            image = 0;
            amount = null;
            name = null;
            currencySymbol = null;
            nameHint = null;
            descriptionHint = null;
            buttonEnabled = false;
        }
        // 0x6000 is 0x4000 | 0x2000 (isLoading). A null isLoading unboxes to false, which gives
        // full alpha and a clickable branch label.
        long loadingFlags = dirtyFlags & 0x6000L;
        float branchAlpha;
        boolean branchEnabled;
        if (loadingFlags != 0L) {
            // A null isLoading counts as false. For example, TRUE gives alpha 0.5 and disables the
            // branch label, and FALSE gives alpha 1.0 and enables it.
            boolean loading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingFlags != 0L) {
                dirtyFlags |= loading ? 1048576L : 524288L;
            }
            branchAlpha = loading ? 0.5F : 1.0F;
            branchEnabled = !loading;
            if ((dirtyFlags & 0x6000L) != 0L) {
                dirtyFlags |= branchEnabled ? 65536L : 32768L;
            }
        } else {
            // These values are never applied, because the alpha and enabled writes below use the
            // same 0x6000 mask.
            branchEnabled = false;
            branchAlpha = 0.0F;
        }
        // batch finished
        if ((dirtyFlags & 0x5400L) != 0L) {
            // The amount text is written back only when its own mask matches. Because the adapter
            // skips unchanged text, echoing the user's input does not reset the selection.
            TextViewBindingAdapter.setText(this.amountInput, amount);
        }
        // Text watchers and click listeners are attached only on a full rebind, since they do not
        // depend on data. Without the watchers, typing would not reach the view model.
        if ((dirtyFlags & 0x4000L) != 0L) {
            // The three null arguments leave the before, on and after callbacks unset. Only the
            // inverse listener is attached, and it runs after every text change.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameandroidTextAttrChanged);
            // Click listeners stay attached between passes and are reattached only on a full
            // rebind, apart from the create button, which is reattached with its enabled state
            // below.
            this.currencyLayout.setOnClickListener(mCallback4);
            this.branchNameText.setOnClickListener(mCallback1);
            this.nameMic.setOnClickListener(mCallback2);
            this.descriptionMic.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionInput, description);
        }
        if ((dirtyFlags & 0x5020L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((dirtyFlags & 0x5100L) != 0L) {
            // The image resource value goes to TextBindings.setImage, which receives 0 when the
            // LiveData is missing or empty.
            TextBindings.setImage(this.serviceImage, image);
        }
        if ((dirtyFlags & 0x5010L) != 0L) {
            TextViewBindingAdapter.setText(this.currencySymbolText, currencySymbol);
        }
        // The click listener is re-attached on every enabled-state change. setEnabled alone is not
        // relied on to block clicks, so clickable is set from the same value.
        if ((dirtyFlags & 0x5008L) != 0L) {
            this.createButton.setEnabled(buttonEnabled);
            View view = this.createButton;
            view.setOnClickListener(mCallback5);
            view.setClickable(buttonEnabled);
        }
        if ((dirtyFlags & 0x5000L) != 0L) {
            // The button label is written whenever the view model is replaced or on a full rebind,
            // because mode has no LiveData of its own.
            TextViewBindingAdapter.setText(this.createButton, buttonText);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.branchNameText.setAlpha(branchAlpha);
            }
            this.branchNameText.setEnabled(branchEnabled);
        }
        if ((dirtyFlags & 0x4a00L) != 0L) {
            TextViewBindingAdapter.setText(this.branchNameText, branchName);
        }
        if ((dirtyFlags & 0x4801L) != 0L) {
            // The divider shares the label's visibility, so both appear or disappear together.
            this.branchNameText.setVisibility(branchVisibility);
            this.branchDivider.setVisibility(branchVisibility);
        }
        if ((dirtyFlags & 0x5004L) != 0L) {
            // The hints are set on the TextInputLayout wrappers, not on the edit texts, and both
            // change together when the type changes.
            this.nameLayout.setHint(nameHint);
            this.descriptionLayout.setHint(descriptionHint);
        }
        // Included layouts are bound after this binding so that their own pending changes are
        // flushed in the same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(viewNetworkElevation);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // activity
        CreateSubServiceActivity activity = mActivity;

        // sourceId comes from the ItemClickListener built with that id in the constructor. Every
        // case reads the activity captured above, and a click that arrives before setActivity does
        // nothing.
        switch(sourceId) {
            // case 1: branch selection
            case 1: {
                if (activity != null) {
                    // The branch label hands branch selection to the activity. The chosen branch
                    // comes back through the selected-branch LiveData in slot 9.
                    activity.observeSelectedBranch();
                }
                break;
            }
            // case 2: speech input for the name
            case 2: {
                if (activity != null) {
                    // The argument tells the activity which field is being dictated: 0 for the
                    // name icon and 1 for the description icon.
                    activity.startSpeechRecognition(0);
                }
                break;
            }
            // case 3: speech input for the description
            case 3: {
                if (activity != null) {
                    activity.startSpeechRecognition(1);
                }
                break;
            }
            // case 4: currency change, only when not editing
            case 4: {
                // Currency change is offered only when not editing (mode 1). The dialog only leads
                // to settings and does not change the currency here.
                if (activity != null && activity.getViewModel().getSelectedBranchIndex() != 1) {
                    // The tap is logged only when the dialog is actually offered, so edit-mode
                    // taps are not counted.
                    app.extensions.Analytics.logEvent(Analytics.instance, CreateSubServiceActivity.currencyChangeTapEvent.getValue());
                    AppUtils appUtils = AppUtils.INSTANCE;
                    String message = activity.getString(R.string.msg_currency_change);
                    String cancelText = activity.getString(R.string.btn_cancel);
                    // The positive button leads to the settings screen through
                    // SettingsLaunchHandler, which holds the activity. Cancel just closes the
                    // dialog.
                    appUtils.showYesNoDialogWithCallback(activity, activity.getString(R.string.app_name), message, activity.getString(R.string.btn_go_to_setting), cancelText,
                            false, new SettingsLaunchHandler(activity));
                }
                break;
            }
            // case 5: validate and save
            case 5: {
                if (activity != null) {
                    // Logs the submit tap before any validation, so taps that later fail
                    // validation are counted too.
                    app.extensions.Analytics.logEvent(Analytics.instance, CreateSubServiceActivity.addButtonTapEvent.getValue());
                    // The button is disabled before validation to block double submits. It is
                    // re-enabled here only on the offline path. The validation-error and request
                    // paths leave that to other observers of these LiveData.
                    activity.getViewModel().getLoadingLiveData().setValue(Boolean.FALSE);
                    // Reads the app-wide connection LiveData once, without observing it. The last
                    // posted value decides the path.
                    ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                    // A null connection value counts as offline.
                    if (connection != null && connection.isConnected()) {
                        // Validation runs in a fixed order: name, then a missing amount or ".",
                        // then an amount of zero or less. Only the first failure is reported. For
                        // example, name "Cut" with amount "." yields msg_amount.
                        CreateSubServiceViewModel viewModel = activity.getViewModel();
                        String nameValue = viewModel.getNameLiveData().getValue();
                        MutableLiveData<Integer> errorLiveData;
                        int errorMessage;
                        // A name that is empty or only whitespace fails, with a product or service
                        // message chosen by type. A null type picks the product message.
                        if (TextUtils.isEmpty(nameValue == null ? null : StringsKt.trim((CharSequence) nameValue).toString())) {
                            errorLiveData = viewModel.getErrorMessageLiveData();
                            Integer type = viewModel.getTypeLiveData().getValue();
                            // For example, type 1 or a null type gives msg_product_name, and type
                            // 0 gives msg_sub_service_name.
                            errorMessage = type == null || type.intValue() != 0 ? R.string.msg_product_name
                                    : R.string.msg_sub_service_name;
                        } else {
                            CharSequence amountText = viewModel.getAmountLiveData().getValue();
                            boolean amountEmpty = amountText == null || amountText.length() == 0;
                            // msg_amount is the default that the empty and "." cases keep. The
                            // later branches overwrite it.
                            errorMessage = R.string.msg_amount;
                            // A lone "." passes the length check but is not a number, so it is
                            // rejected before parseFloat. Text such as "1.2.3" would still throw
                            // NumberFormatException there.
                            if (amountEmpty || StringsKt.equals(viewModel.getAmountLiveData().getValue(), ".", true)) {
                                errorLiveData = viewModel.getErrorMessageLiveData();
                            } else {
                                String amountValue = viewModel.getAmountLiveData().getValue();
                                // Zero and negative amounts are rejected. For example, "0.00"
                                // parses to 0.0 and gets msg_amount_invalid.
                                if ((amountValue == null ? 0.0F : Float.parseFloat(amountValue)) <= 0.0F) {
                                    errorLiveData = viewModel.getErrorMessageLiveData();
                                    errorMessage = R.string.msg_amount_invalid;
                                } else {
                                    // -1 means no validation error
                                    errorLiveData = viewModel.getErrorMessageLiveData();
                                    errorMessage = -1;
                                }
                            }
                        }
                        // The error is written first and then read back. Submission goes ahead
                        // only when the stored value is -1; a null read also counts as no error.
                        errorLiveData.setValue(errorMessage);
                        Integer error = viewModel.getErrorMessageLiveData().getValue();
                        if ((error == null ? -1 : error.intValue()) == -1) {
                            // The progress dialog is stored in the shared LoadingDialogManager
                            // slot, replacing any earlier one, and is made non-cancelable so the
                            // user cannot back out mid-request.
                            ProgressDialog progressDialog = new ProgressDialog(activity);
                            progressDialog.setCancelable(false);
                            LoadingDialogManager.progressDialog = progressDialog;
                            progressDialog.setCanceledOnTouchOutside(false);
                            // The same static slot is read again before each step, and each step
                            // is skipped if the slot is null.
                            Dialog loadingDialog = LoadingDialogManager.progressDialog;
                            if (loadingDialog != null) {
                                loadingDialog.setCancelable(false);
                            }
                            Dialog hiddenDialog = LoadingDialogManager.progressDialog;
                            // The dialog is shown only if it is not already showing.
                            if (hiddenDialog != null && !hiddenDialog.isShowing()) {
                                Dialog dialogToShow = LoadingDialogManager.progressDialog;
                                if (dialogToShow != null) {
                                    dialogToShow.show();
                                }
                            }
                            Dialog shownDialog = LoadingDialogManager.progressDialog;
                            if (shownDialog != null) {
                                Window window = shownDialog.getWindow();
                                if (window != null) {
                                    // Setting both dimensions to MATCH_PARENT after show makes the
                                    // dialog window cover the whole screen behind the request.
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                            }
                            // The setup detail is updated and saved before either request path
                            // starts, so it is saved before the outcome of the request is known.
                            SetupDetail detail = activity.getViewModel().getSetupDetail();
                            if (detail != null) {
                                // The flag is set only when setup detail already exists. A null
                                // detail is written back unchanged.
                                detail.serviceCreated = Boolean.TRUE;
                            }
                            activity.getViewModel().saveSetupDetail(detail);
                            // Mode 1 hands saving an existing entry to the activity. Any other
                            // mode builds a create request here.
                            if (activity.getViewModel().getSelectedBranchIndex() == 1) {
                                activity.saveService();
                            } else {
                                CreateSubServiceViewModel createViewModel = activity.getViewModel();
                                ServiceRepository repository = MyBaseApp.getInstance().getServiceRepository();
                                SharedPreferences preferences = createViewModel.getPreferences();
                                // branchType starts empty and is filled below only when a branch
                                // or a user type is available.
                                String branchType = "";
                                // A missing token falls back to an empty string, so the request is
                                // still sent without an auth value.
                                String token = preferences.getString("user_authentication_token", "");
                                String authToken = token == null ? "" : token;
                                // The service id comes from the view model as is, and is sent to
                                // createService unchanged.
                                int serviceId = createViewModel.getSelectedServiceId();
                                String nameInputValue = createViewModel.getNameLiveData().getValue();
                                // Each text field falls back to an empty string, so createService
                                // never receives null for name, amount, description or currency.
                                String serviceName = nameInputValue == null ? "" : nameInputValue;
                                String amountInputValue = createViewModel.getAmountLiveData().getValue();
                                String serviceAmount = amountInputValue == null ? "" : amountInputValue;
                                String descriptionInputValue = createViewModel.getDescriptionLiveData().getValue();
                                String serviceDescription = descriptionInputValue == null ? "" : descriptionInputValue;
                                String currencyValue = createViewModel.getCurrencyCodeLiveData().getValue();
                                String serviceCurrency = currencyValue == null ? "" : currencyValue;
                                Integer id;
                                int branchId;
                                // selected branch id, else the user's profile id
                                if (createViewModel.getBranchLiveData().getValue() != null) {
                                    CompanyBranchesBean branch = createViewModel.getBranchLiveData().getValue();
                                    // A branch that is present but has a null id also sends 0,
                                    // with branchType still "branch".
                                    if (branch != null && (id = branch.id) != null) {
                                        branchId = id;
                                    } else {
                                        branchId = 0;
                                    }
                                } else {
                                    User user = createViewModel.user;
                                    UserProfileResponse profile;
                                    if (user != null && (profile = user.profile) != null
                                            && (id = profile.getId()) != null) {
                                        branchId = id;
                                    } else {
                                        branchId = 0;
                                    }
                                }
                                // The branch type must match the id source chosen above: "branch"
                                // with a branch id, otherwise the user's type with the profile id.
                                // It stays an empty string if the user or type is null.
                                if (createViewModel.getBranchLiveData().getValue() != null) {
                                    // This uses the same non-null check on getBranchLiveData as
                                    // the id choice above, so the type and the id always come from
                                    // the same source.
                                    branchType = "branch";
                                } else {
                                    User user = createViewModel.user;
                                    if (user != null) {
                                        String userType = user.userType;
                                        if (userType != null) {
                                            branchType = userType;
                                        }
                                    }
                                }
                                // The observer is tied to the activity's lifecycle, so the result
                                // is delivered only while the activity is active.
                                repository.createService(authToken, serviceId, "custom", serviceName, serviceAmount, serviceDescription,
                                        serviceCurrency, branchId, branchType, "service", null)
                                        .observe(activity, new ServiceDetailObserver(activity));
                            }
                        }
                    } else {
                        // Setting TRUE flows through slot 3 into buttonEnabled on the next pass,
                        // which enables the create button and makes it clickable again. An OK
                        // dialog with the default internet message is then shown.
                        activity.getViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
                        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                                activity.getString(R.string.default_internet_message), false);
                    }
                }
                break;
            }
        }
    }
}
