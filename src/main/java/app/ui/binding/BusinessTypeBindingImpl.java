package app.ui.binding;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.Analytics;
import app.list.click.ItemClickListener;
import app.signup.callbacks.BusinessTypeObserver;
import app.signup.callbacks.CompanyClickCoroutine;
import app.signup.callbacks.IndividualClickCoroutine;
import app.settings.model.ProfileSetupBean;
import app.category.callbacks.ProfileSetupServicesViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import com.google.android.material.card.MaterialCardView;
import com.velrevo.model.AddProperty;
import com.velrevo.model.User;

import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity;

import java.util.Locale;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding for the business type screen. Dirty bits are 0x1 for a header change, 0x2 for
 * activity, 0x4 for selected, 0x8 for position and 0x10 for a full rebind. 0x20 to 0x400 are
 * branch bits used only inside executeBindings.
 */
public class BusinessTypeBindingImpl extends BusinessTypeBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Starts with every bit set so that anything checking before the first invalidateAll sees
     * pending work.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout containerLayout;

    public final AppCompatTextView subtitleText;

    public final AppCompatButton continueButton;

    public final View.OnClickListener onIndividualClick;

    public final View.OnClickListener onCompanyClick;

    public final View.OnClickListener onBackClick;

    static {
        // There are seven binding slots. Slot 6 holds the included app_toolbar layout, nested
        // under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{6}, new int[]{R.layout.app_toolbar});
    }

    public BusinessTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Views are resolved once into a 7-element array whose indices the private constructor
        // depends on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private BusinessTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are the two cards, slot 1 is the progress bar and slot 6 is the toolbar.
        // The value 1 is the local field count, reserved for the header.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[3], (MaterialCardView) bindings[2],
                (ProgressBar) bindings[1], (ExpandableToolbarBinding) bindings[6]);
        // Clear the binding tags set by inflation so the views look like ordinary tagged views
        // afterwards.
        cardFirst.setTag(null);
        cardSecond.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        subtitleText = (AppCompatTextView) bindings[4];
        subtitleText.setTag(null);
        continueButton = (AppCompatButton) bindings[5];
        continueButton.setTag(null);
        progressBar.setTag(null);
        // Registers the header as local field 0, so its changes arrive through onFieldChange.
        setContainedBinding(progressOverlay);
        setRootTag(root);
        // Source ids 1 to 3 select the case in onItemClick. Each listener must keep the id its
        // handler expects.
        onIndividualClick = new ItemClickListener(this, 2);
        onCompanyClick = new ItemClickListener(this, 3);
        onBackClick = new ItemClickListener(this, 1);
        // Forces the first executeBindings to apply every expression and attach the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-rebind bit. Every section of executeBindings tests it.
            mDirtyFlags = 16;
        }
        // The header has its own flags, so it must be invalidated separately.
        progressOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.activity == variableId) {
            setActivity((BusinessTypeActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(BusinessTypeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property ids 33, 144 and 307 tell observers which variable changed. They must match the
        // ids this binding is generated with.
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the header, is observed. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0: {
                return onChangeHeader((ExpandableToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeHeader(ExpandableToolbarBinding Header, int fieldId) {
        // Only a whole-object change of the header, field id 0, marks this binding dirty. Other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Take a snapshot and clear the flags under the lock. A setter called during binding then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        java.lang.Integer position = this.mPosition;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        int boxStringSelected1zeroVisibility = 0;
        java.lang.String subtitleValue = null;
        java.lang.String continueButtonValue = null;
        int boxStringPositionPosition0 = 0;
        boolean position00 = false;

        // 0x14 covers a selected change or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // A null selected unboxes to false, so the progress bar is hidden (GONE).
            boxStringSelected1zeroVisibility = androidxDatabindingViewDataBindingSafeUnboxSelected ? View.VISIBLE : View.GONE;
        }
        // 0x18 covers a position change or a full rebind. A null position unboxes to 0 and is
        // treated like the first option. For example, position 0 picks the individual texts and
        // any other value picks the company texts.
        if ((dirtyFlags & 0x18L) != 0) {
            boxStringPositionPosition0 = ViewDataBinding.safeUnbox(position);
            position00 = boxStringPositionPosition0 == 0;
            if ((dirtyFlags & 0x18L) != 0) {
                if (position00) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            continueButtonValue = continueButton.getResources().getString(
                    position00 ? R.string.btn_individual_continue : R.string.btn_company_continue);
            subtitleValue = subtitleText.getResources().getString(
                    position00 ? R.string.msg_individual : R.string.msg_company);
        }
        // Listeners are attached only on a full rebind, since they never change.
        if ((dirtyFlags & 0x10L) != 0) {
            cardFirst.setOnClickListener(onIndividualClick);
            cardSecond.setOnClickListener(onBackClick);
            continueButton.setOnClickListener(onCompanyClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
            TextViewBindingAdapter.setText(continueButton, continueButtonValue);
        }
        // The same selected value drives both the progress bar and the header's loading state, so
        // the two stay in step.
        if ((dirtyFlags & 0x14L) != 0) {
            progressBar.setVisibility(boxStringSelected1zeroVisibility);
            progressOverlay.setExpanded(selected);
        }
        // Always flush the header, even when this binding had nothing dirty, because it may have
        // its own pending changes.
        executeBindingsOn(progressOverlay);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. An id with no case
        // does nothing.
        switch (sourceId) {
            case 1: {
                final BusinessTypeActivity callbackAllNull00 = mActivity;
                final boolean callbackAllNullcallbackAllNull00callbackCallback1boolean1callbackAllNullcallbackAllNull0Null0 = (callbackAllNull00) != (null);
                // The activity may not be bound yet, and a click before then is dropped.
                if (callbackAllNullcallbackAllNull00callbackCallback1boolean1callbackAllNullcallbackAllNull0Null0) {
                    callbackAllNull00.selectType(0);
                }
                break;
            }
            case 2: {
                final BusinessTypeActivity callbackAllNull10 = mActivity;
                final boolean callbackAllNullcallbackAllNull10callbackCallback1boolean1callbackAllNullcallbackAllNull1Null1 = (callbackAllNull10) != (null);
                if (callbackAllNullcallbackAllNull10callbackCallback1boolean1callbackAllNullcallbackAllNull1Null1) {
                    callbackAllNull10.selectType(1);
                }
                break;
            }
            case 3: {
                final BusinessTypeActivity callbackAllNull2 = mActivity;
                final boolean callbackAllNullcallbackAllNull2Null21 = (callbackAllNull2) != (null);
                if (callbackAllNullcallbackAllNull2Null21) {
                    // Continue button clicked
                    Analytics.logEvent(analytics.core.Analytics.instance, BusinessTypeActivity.continueEventName.getValue());
                    // canContinue blocks repeated submits. It is cleared before a coroutine is
                    // launched, so a second tap does nothing until something sets it back.
                    if (callbackAllNull2.canContinue) {
                        User user = callbackAllNull2.getViewModel().loadUser();
                        // Guest users skip the type-specific flow and get a fixed sample profile.
                        if (user != null && Analytics.isGuestUser(user)) {
                            SharedPreferences prefs = callbackAllNull2.prefs;
                            BusinessTypeBinding binding = callbackAllNull2.binding;
                            // The chosen position is saved before any network work, so it is
                            // stored even when offline.
                            PreferenceUtils.save(prefs, "profile_setup_type", binding.mPosition);
                            AppUtils appUtils = AppUtils.INSTANCE;
                            // Without a network only a message dialog is shown, and canContinue is
                            // left unchanged.
                            if (appUtils.isNetworkAvailable(callbackAllNull2, false)) {
                                // A non-cancelable dialog is kept in LoadingDialogManager.progressDialog,
                                // so other code can dismiss it later.
                                ProgressDialog progressDialog = new ProgressDialog(callbackAllNull2, "");
                                progressDialog.setCancelable(false);
                                LoadingDialogManager.progressDialog = progressDialog;
                                progressDialog.setCanceledOnTouchOutside(false);
                                Dialog dialog = LoadingDialogManager.progressDialog;
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }
                                Dialog shownDialog = LoadingDialogManager.progressDialog;
                                // Show the dialog only if it is not already visible, so it is
                                // never shown twice.
                                if (shownDialog != null && !shownDialog.isShowing()) {
                                    Dialog dialogToShow = LoadingDialogManager.progressDialog;
                                    if (dialogToShow != null) {
                                        dialogToShow.show();
                                    }
                                }
                                Dialog layoutDialog = LoadingDialogManager.progressDialog;
                                if (layoutDialog != null) {
                                    Window window = layoutDialog.getWindow();
                                    if (window != null) {
                                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    }
                                }
                                ProfileSetupBean profile = new ProfileSetupBean();
                                profile.name = "Guest User";
                                profile.zipCode = "01801";
                                profile.selectServiceIds = "16,14,4";
                                AddProperty property = profile.propertyAddress;
                                property.address = "100  Sample Road,Woburn , MA 01801";
                                property.street1 = "100 Sample Road";
                                property.city = "Woburn";
                                property.province = "MA";
                                property.postalCode = "01801";
                                // Publishing the profile comes before payment setup, so observers
                                // of the profile see it first.
                                callbackAllNull2.getViewModel().getProfileSetup().setValue(profile);
                                ProfileSetupServicesViewModel viewModel = callbackAllNull2.getViewModel();
                                Locale locale = Locale.US;
                                // Lower-casing with Locale.US gives "cash,check" whatever the
                                // device locale is.
                                String cash = "Cash".toLowerCase(locale);
                                String check = "Check".toLowerCase(locale);
                                // Tied to the activity's lifecycle; BusinessTypeObserver continues
                                // the flow once the result arrives.
                                viewModel.updateProfile(cash + "," + check)
                                        .observe(callbackAllNull2, new BusinessTypeObserver(callbackAllNull2));
                            } else {
                                appUtils.showOkDialog2(callbackAllNull2, callbackAllNull2.getString(R.string.app_name),
                                        callbackAllNull2.getString(R.string.default_internet_message), false);
                            }
                        } else {
                            BusinessTypeBinding binding = callbackAllNull2.binding;
                            Integer selectedPosition = binding.mPosition;
                            // Position 0 or anything else. Among the other values only 1 launches
                            // the company flow, and null or other values do nothing.
                            if (selectedPosition == null || selectedPosition.intValue() != 0) {
                                BusinessTypeBinding currentBinding = callbackAllNull2.binding;
                                Integer currentPosition = currentBinding.mPosition;
                                if (currentPosition != null && currentPosition.intValue() == 1) {
                                    callbackAllNull2.canContinue = false;
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(callbackAllNull2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            (scope, continuation) -> new CompanyClickCoroutine(callbackAllNull2).execute(continuation));
                                }
                            } else {
                                // The individual flow clears canContinue before launching, so a
                                // tap while it runs is ignored.
                                callbackAllNull2.canContinue = false;
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(callbackAllNull2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (scope, continuation) -> new IndividualClickCoroutine(callbackAllNull2).execute(continuation));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
