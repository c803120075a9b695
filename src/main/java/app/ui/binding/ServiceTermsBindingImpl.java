package app.ui.binding;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.list.click.ItemClickListener;
import app.network.callback.ContentsRepository;
import app.network.connectivity.ConnectionModel;
import app.settings.listeners.ServiceTermsObserver;
import app.settings.viewmodel.TermsViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity;

import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the service terms screen: a two-way bound text field, a continue button enabled only
 * while the view model's loading status is true, and two included layouts (toolbar and network
 * connection).
 */
public class ServiceTermsBindingImpl extends ServiceTermsBinding implements ItemClickListener.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final LinearLayout llContainer;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bit 1 is the toolbar include, 2 loading status, 4 terms text, 8 the network include, 16 the
     * view model, 32 the activity and 64 the invalidateAll marker; -1 at construction marks every
     * bit dirty.
     */
    public long mDirtyFlags;
    // Two-way binding: writes the edited text back into the view model
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs whenever the user edits nameInput, so the view model's terms text follows the
            // field; a missing view model or LiveData silently drops the edit.
            String text = TextViewBindingAdapter.getTextString(nameInput);
            final TermsViewModel viewModel = ServiceTermsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> data = viewModel.getTermsText();
                if (data != null) {
                    data.setValue(text);
                }
            }
        }
    };

    static {
        // Five binding slots: root container 0, text field 1, button 2, toolbar include 3, network
        // include 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0, new String[]{"app_toolbar_elevation", "layout_network_connection"},
                new int[]{3, 4}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection}
        );
    }

    public ServiceTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ServiceTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of locally observed fields, matching localFieldIds 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4,
                (AppCompatEditText) bindings[1]
                , (NetworkConnectionBinding) bindings[4]
                , (ToolbarElevationBinding) bindings[3]
        );
        mDirtyFlags = -1L;
        nameInput.setTag(null);
        setContainedBinding(emptyState);
        llContainer = (LinearLayout) bindings[0];
        llContainer.setTag(null);
        btnContinue = (AppCompatButton) bindings[2];
        btnContinue.setTag(null);
        setContainedBinding(toolbarLayout);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ItemClickListener(this, 1);
        // Schedules the first full bind; until it runs, the button has no click listener.
        invalidateAll();
    }

    /**
     * Continue button handler; it sets loading status false first, which disables the button
     * through the binding until one of the error paths sets it back to true.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ServiceTermsActivity activity = this.activity;
        if (activity != null) {
            activity.getViewModel().getLoadingStatus().setValue(false);
            // Connectivity is read from the app-wide holder; a null value counts as offline.
            ConnectionModel connection = (ConnectionModel) MyBaseApp.getInstance().getConnectionLiveData().getValue();
            boolean network = connection != null && connection.isConnected();
            if (network) {
                CharSequence termsText = activity.getViewModel().getTermsText().getValue();
                // Empty or null text never reaches the network; the user sees the terms message
                // and the button is re-enabled.
                if (termsText != null && termsText.length() != 0) {
                    // Full-screen, non-cancelable progress dialog while the terms are posted
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setCancelable(false);
                    // The dialog is stored in the shared static slot so it can be dismissed later
                    // from outside this method, such as by the result observer.
                    LoadingDialogManager.progressDialog = progressDialog;
                    progressDialog.setCanceledOnTouchOutside(false);
                    Dialog dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        Dialog current = LoadingDialogManager.progressDialog;
                        if (current != null) {
                            current.show();
                        }
                    }
                    dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                    TermsViewModel model = activity.getViewModel();
                    Objects.requireNonNull(model);
                    ContentsRepository repository = MyBaseApp.getInstance().getContentsRepository();
                    // A missing token is sent as an empty string rather than null.
                    String token = model.getPreferences().getString("user_authentication_token", "");
                    String terms = model.getTermsText().getValue();
                    repository.postStaticContent(token == null ? "" : token,
                            "service_terms",
                            terms != null ? terms : "")
                            .observe(activity, new ServiceTermsObserver(activity));
                } else {
                    activity.getViewModel().getLoadingStatus().setValue(true);
                    AppUtils.INSTANCE.showOkDialog2(activity,
                            activity.getString(R.string.app_name), activity.getString(R.string.msg_service_terms),
                            false);
                }
            } else {
                activity.getViewModel().getLoadingStatus().setValue(true);
                AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name),
                        activity.getString(R.string.default_internet_message),
                        false);
            }
        }
    }

    /**
     * Reads and clears the dirty bits under the lock, then applies only the parts whose inputs
     * changed.
     */
    @Override
    public void executeBindings() {
        String viewModelTermText = null;
        boolean isProgressViewVisible = false;
        MutableLiveData<String> viewModelTerms = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TermsViewModel viewModel = this.viewModel;
        // 86 is 2|4|16 and 82 is 2|16, 84 is 4|16: each LiveData is re-read when it changed or
        // when the view model was replaced.
        if ((dirtyFlags & 86L) != 0) {
            MutableLiveData<Boolean> viewModelLoading = null;
            if ((dirtyFlags & 82L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingStatus();
                }
                // Re-registering on slot 1 moves the observer to the new LiveData, or drops it
                // when null.
                updateLiveDataRegistration(1, viewModelLoading);
                // A null or unset loading value unboxes to false, leaving the button disabled.
                isProgressViewVisible = ViewDataBinding.safeUnbox(
                        viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 84L) != 0) {
                if (viewModel != null) {
                    viewModelTerms = viewModel.getTermsText();
                }
                updateLiveDataRegistration(2, viewModelTerms);
                if (viewModelTerms != null) {
                    viewModelTermText = viewModelTerms.getValue();
                }
            }
        }
        if ((dirtyFlags & 84L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelTermText);
        }
        if ((dirtyFlags & 64L) != 0) {
            // The text-change listener is attached only on a full invalidate (bit 64), not on
            // every rebind.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.textCallback);
        }
        if ((dirtyFlags & 82L) != 0) {
            // Despite the variable name, this flag is the loading status; true enables the button.
            this.btnContinue.setEnabled(isProgressViewVisible);
            this.btnContinue.setOnClickListener(mCallback1);
            this.btnContinue.setClickable(isProgressViewVisible);
        }
        // Included bindings are flushed here so the whole screen updates in one pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending if either included layout has unapplied changes.
        return toolbarLayout.hasPendingBindings() || emptyState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, so only the full-bind marker stays; field bits come back
            // through the setters and observers.
            this.mDirtyFlags = 64L;
        }
        toolbarLayout.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    /**
     * Maps each observed slot to its dirty bit; returning true asks for a rebind.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarElevationBinding) object, fieldId);
            case 1:
                return onChangeViewModelLoadingStatus((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelTermsText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeEmptyState((NetworkConnectionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarLayout(ToolbarElevationBinding toolbarElevationBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingStatus(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTermsText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(NetworkConnectionBinding emptyStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ServiceTermsActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(274);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TermsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(275);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 274) setActivity((ServiceTermsActivity) variable);
        else if (variableId == 275) setViewModel((TermsViewModel) variable);
        else return false;
        return true;
    }
}
