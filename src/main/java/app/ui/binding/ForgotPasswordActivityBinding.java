/*
 * Binds the forgot-password screen. The email field is bound both ways to the view model's string
 * LiveData. The reset button's enabled and clickable state follows its boolean LiveData. Button
 * taps go to a handler that validates the email and posts a password reset request. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags and request a rebind; executeBindings takes
 * and clears those bits under the object lock and refreshes only the views whose masks match. The
 * included toolbar and network-status layouts are kept in step through setContainedBinding,
 * invalidateAll, hasPendingBindings and setLifecycleOwner.
 */
package app.ui.binding;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.apple.signin.ForgotPasswordObserver;
import i.a.a.a.a.u.viewmodel.AuthStateViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.SuccessModelLiveDataCallback;
import app.network.callback.UserRepository;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.login.ui.ForgotPasswordActivity;
import field.service.schedule.management.software.widgets.EmailAutoCompleteEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickListener.Callback2 so the ItemClickListener built in the constructor can
 * call onItemClick when the reset button is tapped.
 */
public class ForgotPasswordActivityBinding extends ForgotPasswordBinding implements ItemClickListener.Callback2 {

    /**
     * Describes the two layouts included in the root view (slot 0): the toolbar is mapped to slot
     * 3 and the network-status layout to slot 4 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bound both ways: executeBindings writes the view model's string into this field, and
     * emailWatcher copies user edits back.
     */
    @NonNull
    public final EmailAutoCompleteEditText emailEdit;
    /**
     * The only click listener; it is built with id 1, and onItemClick receives that id as
     * resourceId.
     */
    @NonNull
    public final View.OnClickListener clickListener;
    // listeners
    @NonNull
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(emailEdit);
            final AuthStateViewModel viewModel = mViewModel;
            final boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                final MutableLiveData<String> stringData = viewModel.getStringData();
                final boolean isImpl = stringData != null;
                if (isImpl) {
                    stringData.setValue(textValue);
                }
            }
        }
    };
    /**
     * Bits: 0x1 string LiveData changed, 0x2 boolean LiveData changed, 0x4 toolbar include
     * changed, 0x8 network include changed, 0x10 view model set, 0x20 activity set, 0x40 full
     * invalidation. The field starts at -1 (every bit set), and the constructor's invalidateAll
     * replaces that with 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        // Five slots in all: root 0, email field 1, reset button 2, and the two includes at 3 and
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{3, 4},
                new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
    }

    public ForgotPasswordActivityBinding(@Nullable final DataBindingComponent bindingComponent,
                                         @NonNull final View root) {
        // mapBindings walks the inflated view tree and returns a 5-entry array in the slot order
        // above; the private constructor then reads views out of it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ForgotPasswordActivityBinding(@Nullable final DataBindingComponent bindingComponent,
                                          @NonNull final View root, final Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[2]
                , (NetworkConnectionBinding) bindings[4]
                , (ToolbarElevationBinding) bindings[3]
        );
        // Clears the layout's binding tags on views now that they are held in fields.
        this.resetButton.setTag(null);
        // Links the include to this binding so its rebind requests are forwarded here.
        if (this.networkConnection != null) {
            setContainedBinding(this.networkConnection);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailEdit = (EmailAutoCompleteEditText) bindings[1];
        this.emailEdit.setTag(null);
        if (this.toolbarElevation != null) {
            setContainedBinding(this.toolbarElevation);
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        // Leaves only bit 0x40 set, so the first executeBindings pass runs every update, including
        // attaching the text watcher.
        this.invalidateAll();
    }

    /**
     * Does nothing when no activity has been set. Otherwise it disables the button, writes a
     * validation code to intData, and continues only when that code is -1: online, it shows the
     * progress dialog and sends the request; offline, it shows a message.
     */
    @Override
    public final void onItemClick(final int resourceId, @SuppressWarnings("unused") final View view) {
        final ForgotPasswordActivity viewModelNotNullActivity = mActivity;
        final boolean viewModelNotNull = viewModelNotNullActivity != null;
        if (viewModelNotNull) {
            // Disables the button immediately so another tap cannot start a second request; within
            // this method only the offline branch sets it back to true.
            viewModelNotNullActivity.getViewModel().getBoolData().setValue(false);
            final AuthStateViewModel viewModel = viewModelNotNullActivity.getViewModel();
            final MutableLiveData<String> stringData = viewModel.getStringData();
            final String isImplValue = stringData.getValue();
            String emailText = "";
            final MutableLiveData<Integer> mutableLiveData2;
            final int errorCode;
            // Codes written to intData: null or empty gives msg_blank_email; text rejected by
            // AppUtils.isValidEmail gives msg_valid_email; anything else gives -1. For example, ""
            // yields the blank-email message and never reaches the validator.
            if (isImplValue == null || isImplValue.length() == 0) {
                mutableLiveData2 = viewModel.getIntData();
                errorCode = R.string.msg_blank_email;
            } else {
                final AppUtils appUtils = AppUtils.INSTANCE;
                final MutableLiveData<String> mutableLiveData = viewModel.getStringData();
                final String value = mutableLiveData.getValue();
                final boolean isValidEmail = appUtils.isValidEmail(value == null ? "" : value);
                if (!isValidEmail) {
                    mutableLiveData2 = viewModel.getIntData();
                    errorCode = R.string.msg_valid_email;
                } else {
                    mutableLiveData2 = viewModel.getIntData();
                    // -1 marks a valid email
                    errorCode = -1;
                }
            }
            mutableLiveData2.setValue(errorCode);
            // The code is read back from the LiveData rather than taken from errorCode; a null
            // value is treated as -1 and counts as valid.
            final Integer errorCodeValue = viewModel.getIntData().getValue();
            final boolean isValid = (errorCodeValue == null ? -1 : errorCodeValue) == -1;
            if (isValid) {
                // Connectivity comes from the app-wide LiveData; a null ConnectionModel counts as
                // offline.
                final ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                final boolean networkConnected = connection != null && connection.isConnected();
                if (networkConnected) {
                    final ProgressDialog progressDialog = new ProgressDialog(viewModelNotNullActivity, "");
                    progressDialog.setCancelable(false);
                    // The dialog is published through the static
                    // LoadingDialogManager.progressDialog field, and every step below acts on that
                    // field rather than the local variable.
                    LoadingDialogManager.progressDialog = progressDialog;
                    progressDialog.setCanceledOnTouchOutside(false);
                    final Dialog cancelDialog = LoadingDialogManager.progressDialog;
                    if (cancelDialog != null) {
                        cancelDialog.setCancelable(false);
                    }
                    final Dialog currentDialog = LoadingDialogManager.progressDialog;
                    // The dialog is shown only if it is not already showing; then its window is
                    // stretched to MATCH_PARENT in both directions.
                    if (currentDialog != null && !currentDialog.isShowing()) {
                        final Dialog showDialog = LoadingDialogManager.progressDialog;
                        if (showDialog != null) {
                            showDialog.show();
                        }
                    }
                    final Dialog layoutDialog = LoadingDialogManager.progressDialog;
                    if (layoutDialog != null) {
                        final Window window = layoutDialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                    final AuthStateViewModel passwordViewModel = viewModelNotNullActivity.getViewModel();
                    final UserRepository userRepository = MyBaseApp.getInstance().getUserRepository();
                    final String textValue = passwordViewModel.getStringData().getValue();
                    // A null email value falls back to the empty string set above.
                    if (textValue != null) {
                        emailText = textValue;
                    }
                    // SuccessModelLiveDataCallback fills apiPasswordLiveData from the response.
                    // LiveData.observe scopes ForgotPasswordObserver to the activity's lifecycle,
                    // so it receives results only while the activity is active.
                    final MutableLiveData apiPasswordLiveData = new MutableLiveData<>();
                    final ApiResult apiResult = new ApiResult<>(null, null);
                    userRepository.getUsersManagementApi().usersPasswordPost(emailText)
                            .enqueue(new SuccessModelLiveDataCallback(apiResult, apiPasswordLiveData));
                    apiPasswordLiveData.observe(viewModelNotNullActivity, new ForgotPasswordObserver(viewModelNotNullActivity));
                } else {
                    // Offline: re-enables the button so the user can retry, then shows the default
                    // no-internet dialog.
                    viewModelNotNullActivity.getViewModel().getBoolData().setValue(true);
                    AppUtils.INSTANCE.showOkDialog2(viewModelNotNullActivity, viewModelNotNullActivity.getString(R.string.app_name), viewModelNotNullActivity.getString(R.string.default_internet_message), false);
                }
            }
        }
    }

    /**
     * Copies the dirty bits and clears them under the lock, so changes that arrive during the pass
     * set fresh bits for the next pass. Masks: 0x51 (0x40|0x10|0x1) rewrites the email, 0x52
     * (0x40|0x10|0x2) updates the button, and 0x40 alone attaches the watcher. For example, a
     * boolData change sets only 0x2, so the button updates and the email text is left alone.
     */
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AuthStateViewModel model = mViewModel;
        boolean buttonEnabled = false;
        String textEmail;
        // 0x53 joins both masks below; when neither applies, textEmail stays null and is not used.
        if ((0x53L & localDirtyFlags) != 0L) {
            if ((0x51L & localDirtyFlags) != 0L) {

                // model.getStringData()
                final LiveData<String> stringData1 = model != null ? model.getStringData() : null;
                // Registering slot 0 routes later stringData changes to onFieldChange with
                // localFieldId 0; passing null drops the old observation once the view model is
                // cleared.
                this.updateLiveDataRegistration(0, stringData1);

                textEmail = stringData1 != null ? stringData1.getValue() : null;
            } else {
                textEmail = null;
            }
            if ((0x52L & localDirtyFlags) != 0L) {

                // model.getBoolData()
                final LiveData<Boolean> boolData = model != null ? model.getBoolData() : null;
                this.updateLiveDataRegistration(1, boolData);

                // safeUnbox turns a null Boolean into false, so the button stays disabled until
                // the LiveData holds true.
                buttonEnabled = ViewDataBinding.safeUnbox(boolData != null ? boolData.getValue() : null);
            }
        } else {
            textEmail = null;
        }
        if ((0x52L & localDirtyFlags) != 0L) {
            this.resetButton.setEnabled(buttonEnabled);
            // The listener is set again with each button update, and clickable always mirrors
            // enabled.
            this.resetButton.setOnClickListener(clickListener);
            this.resetButton.setClickable(buttonEnabled);
        }
        if ((0x51L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emailEdit, textEmail);
        }
        if ((0x40L & localDirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, this.emailWatcher);
        }
        // Included layouts apply their own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(this.toolbarElevation);
        executeBindingsOn(this.networkConnection);

    }

    /**
     * Returns true if this binding or either include has changes not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.toolbarElevation.hasPendingBindings()) {
            return true;
        }
        if (this.networkConnection.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits instead of ORing them in. 0x40 is part of every mask in
        // executeBindings, so the next pass refreshes all views.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        this.toolbarElevation.invalidateAll();
        this.networkConnection.invalidateAll();

        requestRebind();

    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0 string, 1 boolean) or the
     * include index (2 toolbar, 3 network). Unknown slots return false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelStringData((MutableLiveData) object, fieldId);

            case 1:
                return onChangeModelBoolData((MutableLiveData) object, fieldId);

            case 2:
                return onChangeToolbarElevationBinding((ToolbarElevationBinding) object, fieldId);

            case 3:
                return onChangeNetworkConnectionBinding((NetworkConnectionBinding) object, fieldId);

        }
        return false;
    }

    private boolean onChangeModelStringData(final MutableLiveData<String> modelStringData, final int fieldId) {
        // fieldId 0 means the whole object changed; only then is the bit set and true returned,
        // which leads to a rebind.
        final boolean isAnonymous = fieldId == 0;
        if (isAnonymous) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBoolData(final MutableLiveData<Boolean> modelBoolData, final int fieldId) {
        final boolean isAnonymous = fieldId == 0;
        if (isAnonymous) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarElevationBinding(final ToolbarElevationBinding toolbarElevationBinding, final int fieldId) {
        final boolean isAnonymous = fieldId == 0;
        if (isAnonymous) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNetworkConnectionBinding(final NetworkConnectionBinding networkConnectionBinding, final int fieldId) {
        final boolean isAnonymous = fieldId == 0;
        if (isAnonymous) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for any id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((ForgotPasswordActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((AuthStateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable final ForgotPasswordActivity activity) {
        // Bit 0x20 is in no mask in executeBindings, so no view is redrawn; the activity is only
        // read when a click arrives.
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final AuthStateViewModel viewModel) {
        // Bit 0x10 makes the next pass re-register both LiveData slots against the new model and
        // refresh the text and the button.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Passes the owner to both includes so their LiveData observations follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarElevation.setLifecycleOwner(lifecycleOwner);
        this.networkConnection.setLifecycleOwner(lifecycleOwner);
    }
}
