/*
 * Binds the add/edit tax rate screen. It maps the inflated view tree into fields, pushes view
 * model and activity LiveData into the views, pushes user edits back into the view model, and
 * turns button clicks into activity actions. Each source of change sets a bit in dirtyFlags: a
 * setter, an observed LiveData through onFieldChange, or invalidateAll. requestRebind later runs
 * executeBindings, which refreshes only the views whose mask overlaps the bits set. Clicks arrive
 * at onItemClick through seven ItemClickListener instances; id 7 validates the form and sends a
 * create or update request whose result is observed on the activity. The included network layout
 * binding is kept in step through invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindingsOn.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import app.list.click.ItemClickListener;
import app.network.callback.TaxCallback;
import app.network.callback.UpdateTaxCallback;
import app.network.callback.TaxRepository;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.settings.listeners.DeleteTaxRateAction;
import app.settings.listeners.AddTaxRateResultObserver;
import app.settings.listeners.TaxRateResultObserver;
import app.settings.viewmodel.BranchFormViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LazyStamps;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;

import kotlin.text.StringsKt;

/**
 * Needed for the raw MutableLiveData, ApiResult and Observer types used by the submit path and for
 * the unchecked casts in onFieldChange.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AddTaxRatesBindingImpl extends AddTaxRatesBinding implements ItemClickListener.Callback2 {

    // Twenty slots match the count given to mapBindings; the root at slot 0 includes the network
    // connection layout, which is bound into slot 17.
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
    // Gives the toolbar and title views fixed slots 18 and 19, which the private constructor casts
    // and hands to the superclass.
    public static final SparseIntArray viewIdMap;

    // Two-way binding: rate field -> view model value
    public InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(rateEditText);
            BranchFormViewModel viewModel = AddTaxRatesBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.getValueLiveData();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };

    // Two-way binding: name field -> view model name
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            BranchFormViewModel viewModel = AddTaxRatesBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> liveData = viewModel.getNameLiveData();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };

    // Two-way binding: check box -> view model enabled flag
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = AddTaxRatesBindingImpl.this.enabledCheckBox.isChecked();
            BranchFormViewModel viewModel = AddTaxRatesBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> liveData = viewModel.getEnabledLiveData();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };

    // Bits: 0x1 value, 0x2 branch visible, 0x4 selected branch, 0x8 tax format, 0x10 network
    // include, 0x20 enabled, 0x40 name, 0x80 view model, 0x100 activity, 0x200 showProgress, 0x400
    // full refresh. It starts with every bit set until the constructor's invalidateAll replaces it
    // with 0x400. Reads and writes happen under the lock on this.
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final LinearLayout exclusiveContainer;
    public final AppCompatImageView exclusiveIcon;
    public final LinearLayout inclusiveContainer;
    public final AppCompatImageView inclusiveIcon;
    public final AppCompatTextView enabledLabel;
    public final AppCompatCheckBox enabledCheckBox;
    public final AppCompatButton actionButton;
    public final AppCompatImageView helpButton;
    public final AppCompatTextView branchLabel;
    // Its visibility follows the profile's hasMoreBranches flag and its alpha follows
    // showProgress; both are set in executeBindings.
    public final View overlay;
    public final TextInputLayout nameLayout;
    public final TextInputLayout rateLayout;
    // These seven listeners carry ids 1 to 7 and are attached to their views only during a full
    // refresh, when bit 0x400 is set.
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener exclusiveClickListener;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener inclusiveClickListener;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener helpClickListener;
    public final View.OnClickListener branchClickListener;

    static {
        // Marks index 17 as the slot where the layout_network_connection include at the root is
        // bound.
        includedLayouts.setIncludes(0, new String[] {"layout_network_connection"},
            new int[] {17}, new int[] {R.layout.layout_network_connection});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(field.service.schedule.management.software.R.id.toolbar, 18);
        viewIdMap.put(R.id.textTitle, 19);
    }

    public AddTaxRatesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and fills a 20-slot array using the include table
        // and view id map; the private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private AddTaxRatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching cases 0 to 6 in onFieldChange.
        // The casts assume the layout's slot order, so a layout change that moves a view breaks
        // them.
        super(bindingComponent, root, 7, (NumericEditText) bindings[9], (AppCompatEditText) bindings[7],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (NetworkConnectionBinding) bindings[17], (AppCompatTextView) bindings[19], (Toolbar) bindings[18]);
        // Clears the tags mapBindings used to find these views, now that the views are held in
        // fields.
        rateEditText.setTag(null);
        nameEditText.setTag(null);
        backButton.setTag(null);
        deleteButton.setTag(null);
        // Registers the included network layout as a child binding of this one.
        setContainedBinding(compositeLayoutNetworkConnection);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        exclusiveContainer = (LinearLayout) bindings[10];
        exclusiveContainer.setTag(null);
        exclusiveIcon = (AppCompatImageView) bindings[11];
        exclusiveIcon.setTag(null);
        inclusiveContainer = (LinearLayout) bindings[12];
        inclusiveContainer.setTag(null);
        inclusiveIcon = (AppCompatImageView) bindings[13];
        inclusiveIcon.setTag(null);
        enabledLabel = (AppCompatTextView) bindings[14];
        enabledLabel.setTag(null);
        enabledCheckBox = (AppCompatCheckBox) bindings[15];
        enabledCheckBox.setTag(null);
        actionButton = (AppCompatButton) bindings[16];
        actionButton.setTag(null);
        helpButton = (AppCompatImageView) bindings[3];
        helpButton.setTag(null);
        branchLabel = (AppCompatTextView) bindings[4];
        branchLabel.setTag(null);
        overlay = (View) bindings[5];
        overlay.setTag(null);
        nameLayout = (TextInputLayout) bindings[6];
        nameLayout.setTag(null);
        rateLayout = (TextInputLayout) bindings[8];
        rateLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        root.setTag(R.id.dataBinding, this);
        // Ids map to onItemClick cases: 1 back, 2 delete, 3 help, 4 branch, 5 exclusive, 6
        // inclusive, 7 save.
        backClickListener = new ItemClickListener(this, 1);
        exclusiveClickListener = new ItemClickListener(this, 5);
        deleteClickListener = new ItemClickListener(this, 2);
        inclusiveClickListener = new ItemClickListener(this, 6);
        saveClickListener = new ItemClickListener(this, 7);
        helpClickListener = new ItemClickListener(this, 3);
        branchClickListener = new ItemClickListener(this, 4);
        // Must run last. It sets bit 0x400 so the first executeBindings computes every value and
        // attaches all listeners, and it also invalidates the included binding.
        invalidateAll();
    }

    // Every case copies the activity field and does nothing when it is null, so clicks before
    // setActivity are ignored. Cases 5 and 6 only change LiveData; the others call into the
    // activity or open dialogs.
    @Override
    public final void onItemClick(int id, View view) {
        switch (id) {
            case 1:
                {
                    AddTaxRatesActivity activity = this.activity;
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    break;
                }
            case 2:
                {
                    AddTaxRatesActivity activity = this.activity;
                    if (activity != null) {
                        // Only shows a confirmation dialog; what happens on confirm is left to the
                        // DeleteTaxRateAction handed to it.
                        AppUtils.INSTANCE.showYesNoDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_delete_tax), activity.getString(R.string.btn_delete),
                                activity.getString(R.string.btn_cancel), new DeleteTaxRateAction(activity));
                    }
                    break;
                }
            case 3:
                {
                    AddTaxRatesActivity activity = this.activity;
                    if (activity != null) {
                        // Opens a URL built with Analytics.buildUrl from the LazyStamps default
                        // tag and help path.
                        AppUtils.INSTANCE.openUrl(activity,
                                app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, LazyStamps.helpPath.getValue()));
                    }
                    break;
                }
            case 4:
                {
                    AddTaxRatesActivity activity = this.activity;
                    if (activity != null) {
                        // Delegates to the activity; the branch label itself is refreshed only
                        // through the activity's selected branch LiveData, bit 0x4.
                        activity.observeSelectedBranch();
                    }
                    break;
                }
            case 5:
                {
                    AddTaxRatesActivity activity = this.activity;
                    if (activity != null) {
                        // Format 0 is exclusive. The write reaches local field 3 and sets bit 0x8,
                        // and the next pass marks exclusiveIcon selected and inclusiveIcon not.
                        activity.getViewModel().getTaxFormatLiveData().setValue(0);
                    }
                    break;
                }
            case 6:
                {
                    AddTaxRatesActivity activity = this.activity;
                    if (activity != null) {
                        // Format 1 selects inclusiveIcon by the same route as case 5.
                        activity.getViewModel().getTaxFormatLiveData().setValue(1);
                    }
                    break;
                }
            case 7:
                {
                    AddTaxRatesActivity activity = this.activity;
                    if (activity != null) {
                        // Submit is disabled while the request runs; the result observers (or the
                        // offline path below) enable it again.
                        activity.getViewModel().getSubmitEnabled().setValue(Boolean.FALSE);
                        BranchFormViewModel formViewModel = activity.getViewModel();
                        String name = formViewModel.getNameLiveData().getValue();
                        MutableLiveData<Integer> errorLiveData;
                        int errorRes;
                        // Validate name and rate; -1 means no error
                        if (TextUtils.isEmpty(name == null ? null : StringsKt.trim((CharSequence) name).toString())) {
                            errorLiveData = formViewModel.getErrorLiveData();
                            errorRes = R.string.msg_tax_name;
                        } else {
                            CharSequence rate = formViewModel.getValueLiveData().getValue();
                            boolean rateEmpty = rate == null || rate.length() == 0;
                            // msg_tax_rate is the default, kept when the rate is null, empty or a
                            // lone "."; the later branches replace it.
                            errorRes = R.string.msg_tax_rate;
                            if (!rateEmpty && !StringsKt.equals(formViewModel.getValueLiveData().getValue(), ".", true)) {
                                String rateText = formViewModel.getValueLiveData().getValue();
                                // Rates are parsed as float and must be above 0 and at most 100.
                                // For example, "0" and "150" give msg_invalid_tax, while "100" and
                                // "7.5" pass with -1.
                                if (!((rateText == null ? 0.0F : Float.parseFloat(rateText)) <= 0.0F)) {
                                    String rateText2 = formViewModel.getValueLiveData().getValue();
                                    if (!((rateText2 != null ? Float.parseFloat(rateText2) : 0.0F) > 100.0F)) {
                                        errorLiveData = formViewModel.getErrorLiveData();
                                        errorRes = -1;
                                    } else {
                                        errorRes = R.string.msg_invalid_tax;
                                        errorLiveData = formViewModel.getErrorLiveData();
                                    }
                                } else {
                                    errorRes = R.string.msg_invalid_tax;
                                    errorLiveData = formViewModel.getErrorLiveData();
                                }
                            } else {
                                errorLiveData = formViewModel.getErrorLiveData();
                            }
                        }
                        // Every path ends with this one write, so a passing form also clears an
                        // earlier error by storing -1.
                        errorLiveData.setValue(errorRes);
                        Integer error = formViewModel.getErrorLiveData().getValue();
                        // Reads the value back; null counts as no error, and only with no error is
                        // anything sent.
                        if ((error == null ? -1 : error.intValue()) == -1) {
                            // Connection state comes from an app-wide LiveData; a null value is
                            // treated like being offline and falls through to the tail below.
                            ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                            if (connection != null && connection.isConnected()) {
                                // The dialog is stored in the shared LoadingDialogManager.progressDialog
                                // field, replacing whatever dialog was there before. It cannot be
                                // cancelled, so it stays up until the result observer closes it.
                                ProgressDialog progressDialog = new ProgressDialog(activity);
                                progressDialog.setCancelable(false);
                                LoadingDialogManager.progressDialog = progressDialog;
                                progressDialog.setCanceledOnTouchOutside(false);
                                // The static field is re-read before each step, so each call acts
                                // on whatever dialog the field holds at that moment.
                                Dialog dialog = LoadingDialogManager.progressDialog;
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }
                                Dialog current = LoadingDialogManager.progressDialog;
                                // show is called only when the dialog is not already showing.
                                if (current != null && !current.isShowing()) {
                                    Dialog toShow = LoadingDialogManager.progressDialog;
                                    if (toShow != null) {
                                        toShow.show();
                                    }
                                }
                                Dialog shown = LoadingDialogManager.progressDialog;
                                if (shown != null) {
                                    Window window = shown.getWindow();
                                    if (window != null) {
                                        // Sizing the window after show makes the dialog fill the
                                        // screen.
                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    }
                                }
                                // taxId -1 means a new rate, sent with taxesPost; any other value
                                // updates that id with taxesIdPut. Both branches read the same
                                // name, rate, format and token.
                                int taxId = activity.getViewModel().taxId;
                                String taxFormat = "exclusive";
                                String businessableType = "";
                                MutableLiveData liveResult;
                                Observer observer;
                                if (taxId == -1) {
                                    // Create a new tax rate
                                    BranchFormViewModel model = activity.getViewModel();
                                    TaxRepository repository = MyBaseApp.getInstance().getTaxRepository();
                                    // A missing token becomes an empty string, as do a null name
                                    // or rate below, so the request is still sent.
                                    String auth = model.getPreferences().getString("user_authentication_token", "");
                                    if (auth == null) {
                                        auth = "";
                                    }
                                    String taxName = model.getNameLiveData().getValue();
                                    if (taxName == null) {
                                        taxName = "";
                                    }
                                    String taxValue = model.getValueLiveData().getValue();
                                    if (taxValue == null) {
                                        taxValue = "";
                                    }
                                    Integer format = model.getTaxFormatLiveData().getValue();
                                    // Only format 0 keeps "exclusive"; format 1 or an unset format
                                    // sends "inclusive".
                                    if (format == null || format.intValue() != 0) {
                                        taxFormat = "inclusive";
                                    }
                                    Integer businessId;
                                    int businessableId;
                                    // With a branch selected, its id is used: for example, branch
                                    // id 12 gives businessableId 12. Otherwise the user's profile
                                    // id is used. A null branch id, or a missing user or profile,
                                    // gives 0.
                                    if (model.getBranchLiveData().getValue() != null) {
                                        CompanyBranchesBean branch = model.getBranchLiveData().getValue();
                                        if (branch != null && (businessId = branch.id) != null) {
                                            businessableId = businessId;
                                        } else {
                                            businessableId = 0;
                                        }
                                    } else {
                                        User user = model.user;
                                        UserProfileResponse profile;
                                        if (user != null && (profile = user.profile) != null && (businessId = profile.getId()) != null) {
                                            businessableId = businessId;
                                        } else {
                                            businessableId = 0;
                                        }
                                    }
                                    // The type is "branch" when a branch is selected, otherwise
                                    // the user's userType, and stays "" when neither is known.
                                    if (model.getBranchLiveData().getValue() != null) {
                                        businessableType = "branch";
                                    } else {
                                        User user = model.user;
                                        if (user != null) {
                                            String userType = user.userType;
                                            if (userType != null) {
                                                businessableType = userType;
                                            }
                                        }
                                    }
                                    // A new LiveData and ApiResult per submit keep each request's
                                    // result and observer apart from those of earlier submits.
                                    liveResult = new MutableLiveData<>();
                                    ApiResult result = new ApiResult<>();
                                    // enqueue queues the call without waiting for it; the callback
                                    // is given the result holder and liveResult, which the
                                    // observer below watches.
                                    repository.getTaxesApi().taxesPost(auth, businessableId, businessableType, taxName, taxValue, "custom", taxFormat, null)
                                            .enqueue(new TaxCallback(result, liveResult, result));
                                    // Create results are handled by TaxRateResultObserver.
                                    observer = new TaxRateResultObserver(activity);
                                } else {
                                    // Update the existing tax rate
                                    BranchFormViewModel model = activity.getViewModel();
                                    TaxRepository repository = MyBaseApp.getInstance().getTaxRepository();
                                    String auth = model.getPreferences().getString("user_authentication_token", "");
                                    if (auth == null) {
                                        auth = "";
                                    }
                                    String taxName = model.getNameLiveData().getValue();
                                    if (taxName == null) {
                                        taxName = "";
                                    }
                                    String taxValue = model.getValueLiveData().getValue();
                                    if (taxValue == null) {
                                        taxValue = "";
                                    }
                                    Integer format = model.getTaxFormatLiveData().getValue();
                                    if (format == null || format.intValue() != 0) {
                                        taxFormat = "inclusive";
                                    }
                                    // Updates send the existing id and the check box state from
                                    // the enabled LiveData, which is null if it was never set.
                                    int existingId = model.taxId;
                                    Boolean enabled = model.getEnabledLiveData().getValue();
                                    liveResult = new MutableLiveData<>();
                                    ApiResult result = new ApiResult<>();
                                    repository.getTaxesApi().taxesIdPut(auth, existingId, taxName, taxValue, "custom", taxFormat, enabled)
                                            .enqueue(new UpdateTaxCallback(result, liveResult, result));
                                    // Update results are handled by AddTaxRateResultObserver.
                                    observer = new AddTaxRateResultObserver(activity);
                                }
                                // Observing with the activity as owner ties delivery to its
                                // lifecycle, so the result is handled only while the activity is
                                // active.
                                liveResult.observe(activity, observer);
                                // Leaves the switch so the offline tail below is skipped.
                                break;
                            }
                            // Reached only when offline, because the online path breaks out above.
                            // It enables submit again and shows the default no-internet message.
                            activity.getViewModel().getSubmitEnabled().setValue(Boolean.TRUE);
                            AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message), false);
                        }
                    }
                    break;
                }
            default:
                break;
        }
    }

    // Runs on rebind. It snapshots the dirty bits, computes values for each group whose mask
    // overlaps them, applies only those groups to the views, and finishes by running the included
    // binding.
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BranchFormViewModel viewModel = this.viewModel;
        AddTaxRatesActivity activity = this.activity;
        Boolean showProgress = this.showProgress;
        int gone = 8;
        String rateText;
        boolean inclusiveSelected;
        boolean exclusiveSelected;
        boolean enabledChecked;
        String nameText;
        String actionButtonText;
        int overlayVisibility;
        // 0x4e9 covers full refresh, the view model and its four LiveData bits. For example, a
        // name edit sets only 0x40: this block runs, only the 0x4c0 group matches, and only
        // nameEditText is updated below.
        if ((flags & 0x4e9L) != 0L) {
            if ((flags & 0x481L) != 0L) {
                MutableLiveData<String> valueLiveData;
                if (viewModel != null) {
                    valueLiveData = viewModel.getValueLiveData();
                } else {
                    valueLiveData = null;
                }
                // Registers the value LiveData as local field 0, which onFieldChange case 0 maps
                // back to bit 0x1.
                updateLiveDataRegistration(0, valueLiveData);
                if (valueLiveData != null) {
                    rateText = valueLiveData.getValue();
                } else {
                    rateText = null;
                }
            } else {
                rateText = null;
            }
            long formatFlags = flags & 0x488L;
            if (formatFlags != 0L) {
                MutableLiveData<Integer> formatLiveData;
                if (viewModel != null) {
                    formatLiveData = viewModel.getTaxFormatLiveData();
                } else {
                    formatLiveData = null;
                }
                updateLiveDataRegistration(3, formatLiveData);
                // safeUnbox turns a null format into 0, so with no format set the exclusive icon
                // shows as selected.
                int format = ViewDataBinding.safeUnbox(formatLiveData != null ? formatLiveData.getValue() : null);
                inclusiveSelected = format == 1;
                exclusiveSelected = format == 0;
                if (formatFlags != 0L) {
                    flags |= inclusiveSelected ? 1048576L : 524288L;
                }
                if ((flags & 0x488L) != 0L) {
                    flags |= exclusiveSelected ? 16384L : 8192L;
                }
            } else {
                exclusiveSelected = false;
                inclusiveSelected = false;
            }
            if ((flags & 0x4a0L) != 0L) {
                MutableLiveData<Boolean> enabledLiveData;
                if (viewModel != null) {
                    enabledLiveData = viewModel.getEnabledLiveData();
                } else {
                    enabledLiveData = null;
                }
                updateLiveDataRegistration(5, enabledLiveData);
                enabledChecked = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
            } else {
                enabledChecked = false;
            }
            if ((flags & 0x4c0L) != 0L) {
                MutableLiveData<String> nameLiveData;
                if (viewModel != null) {
                    nameLiveData = viewModel.getNameLiveData();
                } else {
                    nameLiveData = null;
                }
                updateLiveDataRegistration(6, nameLiveData);
                if (nameLiveData != null) {
                    nameText = nameLiveData.getValue();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            // 0x480 means full refresh or a new view model only. user and taxId are read as plain
            // fields, so changing them alone does not refresh the button text or overlay until
            // setViewModel or invalidateAll runs.
            long userFlags = flags & 0x480L;
            if (userFlags != 0L) {
                User user;
                int taxId;
                if (viewModel != null) {
                    user = viewModel.user;
                    taxId = viewModel.taxId;
                } else {
                    taxId = 0;
                    user = null;
                }
                UserProfileResponse profile;
                if (user != null) {
                    profile = user.profile;
                } else {
                    profile = null;
                }
                // Any taxId other than -1 counts as editing and gives the edit label; -1 gives the
                // add label.
                boolean editing = taxId != -1;
                if (userFlags != 0L) {
                    flags |= editing ? 16777216L : 8388608L;
                }
                Boolean branchesEnabled = profile != null ? profile.hasMoreBranches : null;
                Resources resources;
                int textRes;
                if (editing) {
                    resources = actionButton.getResources();
                    textRes = R.string.btn_edit_tax;
                } else {
                    resources = actionButton.getResources();
                    textRes = R.string.btn_add_tax;
                }
                actionButtonText = resources.getString(textRes);
                // A null profile or null branchesEnabled unboxes to false, which hides the overlay.
                boolean showOverlay = ViewDataBinding.safeUnbox(branchesEnabled);
                if ((flags & 0x480L) != 0L) {
                    flags |= showOverlay ? 65536L : 32768L;
                }
                if (!showOverlay) {
                    overlayVisibility = View.GONE;
                } else {
                    overlayVisibility = View.VISIBLE;
                }
            } else {
                actionButtonText = null;
                overlayVisibility = 0;
            }
        } else {
            actionButtonText = null;
            overlayVisibility = 0;
            rateText = null;
            enabledChecked = false;
            exclusiveSelected = false;
            inclusiveSelected = false;
            nameText = null;
        }
        int branchVisibility;
        String branchName;
        // 0x506 groups the activity-backed values: full refresh, a new activity, or either
        // activity LiveData.
        if ((flags & 0x506L) != 0L) {
            long visibleFlags = flags & 0x502L;
            if (visibleFlags != 0L) {
                LiveData<Boolean> branchVisibleLiveData;
                if (activity != null) {
                    branchVisibleLiveData = activity.getBranchVisible();
                } else {
                    branchVisibleLiveData = null;
                }
                updateLiveDataRegistration(1, branchVisibleLiveData);
                // A null activity, LiveData or value unboxes to false, which hides the branch
                // label.
                boolean branchVisible = ViewDataBinding.safeUnbox(branchVisibleLiveData != null ? branchVisibleLiveData.getValue() : null);
                if (visibleFlags != 0L) {
                    flags |= branchVisible ? 262144L : 131072L;
                }
                if (!branchVisible) {
                    branchVisibility = View.GONE;
                } else {
                    branchVisibility = View.VISIBLE;
                }
            } else {
                branchVisibility = 0;
            }
            if ((flags & 0x504L) != 0L) {
                LiveData<CompanyBranchesBean> branchLiveData;
                if (activity != null) {
                    branchLiveData = activity.getSelectedBranch();
                } else {
                    branchLiveData = null;
                }
                updateLiveDataRegistration(2, branchLiveData);
                CompanyBranchesBean branch;
                if (branchLiveData != null) {
                    branch = branchLiveData.getValue();
                } else {
                    branch = null;
                }
                // With no branch selected, the label text is set to null.
                if (branch != null) {
                    branchName = branch.name;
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
        // 0x600 means full refresh or a showProgress change. showProgress is a plain variable, not
        // an observed one, so only setShowProgress or invalidateAll update these views.
        long progressFlags = flags & 0x600L;
        int deleteVisibility;
        float alpha;
        if (progressFlags != 0L) {
            boolean show = ViewDataBinding.safeUnbox(showProgress);
            if (progressFlags != 0L) {
                if (show) {
                    flags = flags | 0x1000L | 4194304L;
                } else {
                    flags = flags | 0x800L | 2097152L;
                }
            }
            // With showProgress true, the delete button, enabled label and check box are VISIBLE
            // and the branch label and overlay drop to half alpha. False or null hides them with
            // GONE and keeps full alpha.
            deleteVisibility = show ? 0 : gone;
            alpha = show ? 0.5F : 1.0F;
        } else {
            // These values are not applied when the 0x600 group is unchanged.
            alpha = 0.0F;
            deleteVisibility = 0;
        }
        if ((flags & 0x481L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(rateEditText, rateText);
        }
        // Text watchers, the check box listener and the click listeners are attached only on a
        // full refresh, normally once after construction.
        if ((flags & 0x400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(rateEditText, null, null, null, valueListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameEditText, null, null, null, nameListener);
            backButton.setOnClickListener(backClickListener);
            deleteButton.setOnClickListener(deleteClickListener);
            exclusiveContainer.setOnClickListener(exclusiveClickListener);
            inclusiveContainer.setOnClickListener(inclusiveClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(enabledCheckBox, null, checkedListener);
            actionButton.setOnClickListener(saveClickListener);
            helpButton.setOnClickListener(helpClickListener);
            branchLabel.setOnClickListener(branchClickListener);
        }
        if ((flags & 0x4c0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameEditText, nameText);
        }
        if ((flags & 0x600L) != 0L) {
            deleteButton.setVisibility(deleteVisibility);
            enabledLabel.setVisibility(deleteVisibility);
            enabledCheckBox.setVisibility(deleteVisibility);
            // setAlpha needs API 11, so on older builds only the visibility changes apply.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                branchLabel.setAlpha(alpha);
                overlay.setAlpha(alpha);
            }
        }
        if ((flags & 0x488L) != 0L) {
            // Sets each icon's selected state from the booleans; exactly one is true for formats 0
            // and 1, and neither is for any other value.
            TextBindings.setSelectedState(exclusiveIcon, exclusiveSelected);
            TextBindings.setSelectedState(inclusiveIcon, inclusiveSelected);
        }
        if ((flags & 0x4a0L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(enabledCheckBox, enabledChecked);
        }
        if ((flags & 0x480L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, actionButtonText);
            overlay.setVisibility(overlayVisibility);
        }
        if ((flags & 0x504L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(branchLabel, branchName);
        }
        if ((flags & 0x502L) != 0L) {
            branchLabel.setVisibility(branchVisibility);
        }
        // Runs any pending bindings of the included network layout as part of this pass.
        executeBindingsOn(compositeLayoutNetworkConnection);
    }

    // Each onChange handler accepts only fieldId 0 from the object it watches. It then sets that
    // object's dirty bit and returns true so a rebind is scheduled; any other id returns false and
    // changes nothing.
    private boolean onChangeViewModelValueLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityBranchVisible(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivitySelectedBranch(LiveData<CompanyBranchesBean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaxFormat(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    // The included layout binding sets bit 0x10 in the same way.
    private boolean onChangeCompositeLayoutNetworkConnection(NetworkConnectionBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // localFieldId is the index given to updateLiveDataRegistration in executeBindings (0 value, 1
    // branch visible, 2 selected branch, 3 format, 5 enabled, 6 name); 4 is the network include.
    // Unknown ids return false.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValueLiveData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeActivityBranchVisible((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeActivitySelectedBranch((LiveData<CompanyBranchesBean>) object, fieldId);
            case 3:
                return onChangeViewModelTaxFormat((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeCompositeLayoutNetworkConnection((NetworkConnectionBinding) object, fieldId);
            case 5:
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    // Accepts the three variable ids that the setters below also pass to notifyPropertyChanged;
    // any other id returns false so the caller knows it was not handled.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (14 == variableId) {
            setActivity((AddTaxRatesActivity) variable);
        } else if (15 == variableId) {
            setViewModel((BranchFormViewModel) variable);
        } else if (182 == variableId) {
            setShowProgress((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // A new activity sets bit 0x100, which makes the next pass re-read and re-register both
    // activity LiveData objects; the method then schedules a rebind.
    @Override
    public void setActivity(AddTaxRatesActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    // A new view model sets bit 0x80, which on its own makes every view-model-backed group in
    // executeBindings run.
    @Override
    public void setViewModel(BranchFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    // Sets bit 0x200, which refreshes only the delete button, enabled label, check box and the
    // alpha of the branch label and overlay.
    @Override
    public void setShowProgress(Boolean showProgress) {
        this.showProgress = showProgress;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    // Pending work in either this binding or the included one counts.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (compositeLayoutNetworkConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Replaces the pending bits with 0x400 rather than adding to them; every mask in
    // executeBindings includes 0x400. It also invalidates the included binding before scheduling
    // the rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        compositeLayoutNetworkConnection.invalidateAll();
        requestRebind();
    }

    // Forwards the owner to the included binding so its LiveData follows the same lifecycle as
    // this binding's.
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        compositeLayoutNetworkConnection.setLifecycleOwner(lifecycleOwner);
    }
}
