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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.job.ui.CancelJobActivity;

import app.job.callbacks.CancelJobObserver;
import app.job.viewmodel.JobReasonViewModel;
import app.list.click.ItemClickListener;
import app.network.callback.JobRepository;
import app.network.connectivity.ConnectionModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the cancel-job screen; it also acts as the click callback for the submit button.
 */
public class CancelJobBindingImpl extends CancelJobBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final AppCompatEditText reasonEditText;
    public final AppCompatButton submitButton;
    public final View.OnClickListener clickListener;
    public InverseBindingListener reasonTextListener;
    public long dirtyFlags;

    static {
        // Six bindings in total: three from the root layout, two included layouts at indexes 3 and
        // 4, and the spinner at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{3, 4}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerReason, 5);
    }

    public CancelJobBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views already mapped from the layout.
    private CancelJobBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 3 as the count of observed fields, matching field ids 0 to 2 handled in
        // onFieldChange.
        super(dataBindingComponent, view, 3, (NetworkConnectionBinding) bindings[4], (Spinner) bindings[5], (ToolbarElevationBinding) bindings[3]);
        // Two-way binding: text typed into the edit field is pushed back into the view model's
        // reason LiveData when both are non-null.
        this.reasonTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(CancelJobBindingImpl.this.reasonEditText);
                JobReasonViewModel jobReasonViewModel = CancelJobBindingImpl.this.mViewModel;
                if ((jobReasonViewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> reasonTextState = jobReasonViewModel.getReasonTextState();
                    if ((reasonTextState != null ? 1 : 0) != 0) {
                        reasonTextState.setValue(text);
                    }
                }
            }
        };
        // All bits are set so nothing is skipped before invalidateAll narrows the mask to 32.
        this.dirtyFlags = -1;
        if (this.layoutNetwork != null) {
            setContainedBinding(this.layoutNetwork);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonEditText = (AppCompatEditText) bindings[1];
        this.reasonEditText.setTag(null);
        this.submitButton = (AppCompatButton) bindings[2];
        this.submitButton.setTag(null);
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        // Lets the data binding runtime find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // The id 1 is passed back as the first argument of onItemClick.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        CancelJobActivity cancelJobActivity = this.mActivity;
        if ((cancelJobActivity != null ? 1 : 0) != 0) {
            JobReasonViewModel viewModel = cancelJobActivity.getViewModel();
            Integer selectedId = viewModel.selectedReason.getId();
            MutableLiveData<Integer> messageState;
            int messageId;
            // A reason id of -1 means nothing is selected; a null id still goes on to the text
            // check.
            if (selectedId == null || selectedId.intValue() != -1) {
                String str = viewModel.getReasonTextState().getValue();
                // Whitespace-only text counts as empty, so the description message is set.
                if (TextUtils.isEmpty(str == null ? null : StringsKt.trim(str).toString())) {
                    messageState = viewModel.getReasonIdState();
                    messageId = R.string.msg_category_discription;
                } else {
                    messageState = viewModel.getReasonIdState();
                    messageId = -1;
                }
            } else {
                messageState = viewModel.getReasonIdState();
                messageId = R.string.msg_select_reason;
            }
            // The reason-id state doubles as the error message id, where -1 means no error.
            messageState.setValue(messageId);
            Integer num = viewModel.getReasonIdState().getValue();
            // True when no error message was set, i.e. the form passed validation; a null value
            // also counts as valid.
            boolean isValid = (num == null ? -1 : num.intValue()) == -1;
            User user = cancelJobActivity.getViewModel().getUser();
            if (isValid) {
                // With no known connection state, the request is not sent and the offline dialog
                // is shown instead.
                ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                if (connection != null && connection.isConnected()) {
                    // Show the blocking progress dialog over the whole screen
                    ProgressDialog progressDialog = new ProgressDialog(cancelJobActivity);
                    progressDialog.setCancelable(false);
                    // The dialog is stored in a shared static so the observer side can reach and
                    // dismiss it.
                    LoadingDialogManager.progressDialog = progressDialog;
                    progressDialog.setCanceledOnTouchOutside(false);
                    Dialog dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    Dialog shownDialog = LoadingDialogManager.progressDialog;
                    if (shownDialog != null && !shownDialog.isShowing()) {
                        Dialog dialogToShow = LoadingDialogManager.progressDialog;
                        if (dialogToShow != null) {
                            dialogToShow.show();
                        }
                    }
                    Dialog currentDialog = LoadingDialogManager.progressDialog;
                    if (currentDialog != null) {
                        Window window = currentDialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                    JobReasonViewModel requestViewModel = cancelJobActivity.getViewModel();
                    JobRepository repository = MyBaseApp.getInstance().getJobRepository();
                    String token = requestViewModel.getPreferences().getString("user_authentication_token", "");
                    // A missing token becomes an empty string rather than null.
                    String authToken = token == null ? "" : token;
                    int jobId = requestViewModel.jobId;
                    User currentUser = requestViewModel.getUser();
                    // The request carries the reason text and the selected reason id together with
                    // the action name.
                    repository.manageJob(authToken, jobId, currentUser != null ? currentUser.id : null, "cancel_job", requestViewModel.getReasonTextState().getValue(), requestViewModel.selectedReason.getId(),
                            "").observe(cancelJobActivity, new CancelJobObserver(cancelJobActivity, user));
                } else {
                    AppUtils.INSTANCE.showOkDialog2(cancelJobActivity, cancelJobActivity.getString(R.string.app_name), cancelJobActivity.getString(R.string.default_internet_message), false);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Reads and clears the flags under the lock so a change arriving meanwhile is kept for the
        // next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobReasonViewModel jobReasonViewModel = this.mViewModel;
        String str = null;
        // Mask 50 is bits 2, 16 and 32: the reason LiveData, the view model, or a full invalidate.
        if ((j & 50) != 0) {
            LiveData<String> reasonTextState = jobReasonViewModel != null ? jobReasonViewModel.getReasonTextState() : null;
            // Re-registers field id 1 so a later change to the reason LiveData sets bit 2.
            updateLiveDataRegistration(1, reasonTextState);
            if (reasonTextState != null) {
                str = reasonTextState.getValue();
            }
        }
        if ((50 & j) != 0) {
            TextViewBindingAdapter.setText(this.reasonEditText, str);
        }
        // Bit 32 is set only by invalidateAll, so listeners are attached once per full rebind.
        if ((j & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.reasonEditText, null, null, null, this.reasonTextListener);
            this.submitButton.setOnClickListener(this.clickListener);
        }
        // Included layouts are always rebound, whatever the flags say.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.layoutNetwork);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.layoutNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit; it replaces every other pending bit.
            this.dirtyFlags = 32;
        }
        this.toolbar.invalidateAll();
        this.layoutNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids: 0 toolbar, 1 reason text LiveData, 2 network layout.
        switch (i) {
            case 0:
                return onChangeToolbar((BackTitleToolbarBinding) obj, i2);
            case 1:
                return onChangeReasonText((MutableLiveData<String>) obj, i2);
            case 2:
                return onChangeLayoutNetwork((NetworkConnectionBinding) obj, i2);
            default:
                return false;
        }
    }

    public final boolean onChangeLayoutNetwork(NetworkConnectionBinding networkConnectionBinding, int i) {
        // Only field id 0 (all properties) marks the binding dirty; other property ids are
        // ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeToolbar(BackTitleToolbarBinding imageToolbarBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeReasonText(MutableLiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 35) {
            setActivity((CancelJobActivity) variable);
            return true;
        }
        if (variableId == 36) {
            setViewModel((JobReasonViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(CancelJobActivity cancelJobActivity) {
        this.mActivity = cancelJobActivity;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // 35 and 36 are the generated property ids for the activity and viewModel variables.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setViewModel(JobReasonViewModel jobReasonViewModel) {
        this.mViewModel = jobReasonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings need the same owner so their LiveData observations follow the
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutNetwork.setLifecycleOwner(lifecycleOwner);
    }
}
