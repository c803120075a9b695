package app.ui.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.poovam.pinedittextfield.LinePinField;

import app.list.click.ItemClickListener;
import app.network.connectivity.ConnectionModel;
import app.signup.callbacks.BottomSheetLayoutListener;
import app.signup.callbacks.EmailUpdateSheetHandler;
import app.signup.callbacks.VerificationResultObserver;
import app.category.callbacks.OtpViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.BR;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.signup.ui.VerificationActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data-binding class for the verification screen. Bits of dirtyFlags: 1 = view model message, 2 =
 * toolbar include, 4 = network include, 8 = activity, 16 = view model, 32 = one-time listener
 * wiring.
 */
public class ActivityVerificationBindingImpl extends VerificationBinding implements ItemClickListener.Callback2 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final OnClickListener backClickListener;
    public final OnClickListener changeEmailClickListener;
    public final OnClickListener resendClickListener;
    public long dirtyFlags;

    public ActivityVerificationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 13 is the number of view slots. Every index used below (0 to 12) has to fit inside
        // it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, viewsWithIds));
    }

    private ActivityVerificationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 3 is the count of observed local fields. They are the message LiveData (0), the
        // toolbar (1) and the network include (2), and onFieldChange switches on those same ids.
        super(bindingComponent, view, 3, (AppCompatButton) views[4], (NetworkConnectionBinding) views[6], (LinePinField) views[10], (ToolbarElevationBinding) views[5], (AppCompatTextView) views[2], (AppCompatTextView) views[1], (AppCompatTextView) views[12], (AppCompatTextView) views[3], (AppCompatTextView) views[11], (AppCompatTextView) views[8], (AppCompatTextView) views[7], (View) views[9]);
        // -1 sets every bit so that nothing counts as clean before the first bind. invalidateAll
        // then narrows it to 32.
        this.dirtyFlags = -1;
        this.submitButton.setTag(null);
        ViewDataBinding viewDataBinding = this.networkStatus;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        viewDataBinding = this.toolbar;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timerText.setTag(null);
        // Storing the binding on the root tag lets the library find this instance again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 given here are the values onItemClick switches on. Renumbering one
        // means changing both places.
        this.backClickListener = new ItemClickListener(this, 3);
        this.changeEmailClickListener = new ItemClickListener(this, 1);
        this.resendClickListener = new ItemClickListener(this, 2);

        // The call must come after the listeners are created, because the first executeBindings
        // attaches them.
        invalidateAll();
    }

    static {
        includedLayouts = new IncludedLayouts(13);
        // The includes hang off root slot 0 and fill slots 5 and 6, which the super call casts to
        // the toolbar and network bindings.
        includedLayouts.setIncludes(0, new String[]{"app_toolbar_elevation",
                "layout_network_connection"}, new int[]{5, 6},
                new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvVerificationTitle, 7);
        viewsWithIds.put(R.id.tvVerficationText, 8);
        viewsWithIds.put(R.id.viewChange, 9);
        viewsWithIds.put(R.id.pinView, 10);
        viewsWithIds.put(R.id.tvTime, 11);
        viewsWithIds.put(R.id.tvNote, 12);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = null;
        OtpViewModel viewModel = this.viewModel;
        // 49 is 1|16|32: a changed message, a new view model, or the full rebind.
        if ((dirtyFlags & 49) != 0) {
            LiveData message;
            if (viewModel != null) {
                message = viewModel.getMessage();
            } else {
                message = null;
            }
            // Registration always runs, even with null. This drops the observer on an old view
            // model's LiveData.
            updateLiveDataRegistration(0, message);
            if (message != null) {
                str = (String) message.getValue();
            }
        }
        // 32 is only set by invalidateAll, so listeners are attached once per full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.submitButton.setOnClickListener(this.backClickListener);
            this.titleText.setOnClickListener(this.changeEmailClickListener);
            this.timerText.setOnClickListener(this.resendClickListener);
        }
        // Without a view model or a message value, str stays null and the subtitle gets null.
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
        }
        // Included bindings are flushed after this one's changes so they see the same frame.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.networkStatus);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.activity == variableId) {
            setActivity((VerificationActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((OtpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(VerificationActivity verificationActivity) {
        this.activity = verificationActivity;
        synchronized (this) {
            // No bit in executeBindings reads 8. The activity is only read at click time, so this
            // just schedules a pass.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OtpViewModel otpViewModel) {
        this.viewModel = otpViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(313);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.networkStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every test in executeBindings includes 32, so all bindings
            // rerun.
            this.dirtyFlags = 32;
        }
        this.toolbar.invalidateAll();
        this.networkStatus.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The case numbers are the local field ids: 0 = message, 1 = toolbar, 2 = network.
        // Returning true marks the binding dirty.
        switch (i) {
            case 0:
                return onChangeViewModelMessage((MutableLiveData) obj, i2);
            case 1:
                ToolbarElevationBinding toolbarElevationBinding2 = (ToolbarElevationBinding) obj;
                // Only field id 0 (the whole object changed) marks the include dirty. Other
                // property ids are ignored.
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                NetworkConnectionBinding networkConnectionBinding2 = (NetworkConnectionBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMessage(MutableLiveData mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.networkStatus.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The ids are: 1 = change email (title text), 2 = resend (timer text), 3 = submit (submit
     * button). Each does nothing while no activity is set.
     */
    @Override
    public final void onItemClick(int i, View view) {
        int i2 = 0;
        if (i == 1) {
            VerificationActivity verificationActivity2 = this.activity;
            if (verificationActivity2 != null) {
                i2 = 1;
            }
            if (i2 != 0) {
                LayoutInflater layoutInflater = verificationActivity2.getLayoutInflater();
                int i3 = R.layout.bottomsheet_customer_email;
                ViewGroup containerView = null;
                View inflate = null;
                // The view is inflated with no parent and attachToParent false because the bottom
                // sheet takes ownership via setContentView.
                Object dataBindInflate = DataBindingUtil.inflate(layoutInflater, i3, containerView, false);
                EmailInviteBinding binding = (EmailInviteBinding) dataBindInflate;
                BottomSheetDialog dialog = new BottomSheetDialog(verificationActivity2, R.style.BottomSheetDialog);
                EmailUpdateSheetHandler updateSheetHandler = new EmailUpdateSheetHandler(binding, verificationActivity2, dialog);
                binding.tvTitle.setText(verificationActivity2.getString(R.string.title_hint_email));
                binding.etEmail.setText((String) verificationActivity2.getViewModel().getMessage().getValue());
                binding.tilEmail.setHint(verificationActivity2.getString(R.string.hint_email));
                binding.etEmail.setHint(verificationActivity2.getString(R.string.hint_email));
                AutoCompleteTextView autoCompleteTextView = binding.etEmail;
                CharSequence charSequence = (String) verificationActivity2.getViewModel().getMessage().getValue();
                // This puts the cursor after the prefilled email. A null message gives position 0,
                // matching the empty field.
                autoCompleteTextView.setSelection(charSequence != null ? charSequence.length() : 0);
                binding.setViewModel(updateSheetHandler);
                dialog.setContentView(binding.getRoot());
                dialog.show();
                inflate = binding.llRoot;
                // The listener must be added after show(), once the sheet content is in a window
                // and gets laid out.
                inflate.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetLayoutListener(binding));
            }
        } else if (i == 2) {
            VerificationActivity verificationActivity3 = this.activity;
            if (verificationActivity3 != null) {
                i2 = 1;
            }
            if (i2 != 0) {
                ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                // A missing connection status counts as offline, so a message is shown instead.
                if (connection != null && connection.isConnected()) {
                    // full-screen loading dialog while the request runs
                    ProgressDialog progressDialog = new ProgressDialog(verificationActivity3, "");
                    progressDialog.setCancelable(false);
                    // The dialog is published in a static holder, where other code can reach and
                    // dismiss it. Creating another one replaces the reference.
                    LoadingDialogManager.progressDialog = progressDialog;
                    progressDialog.setCanceledOnTouchOutside(false);
                    Dialog loadingDialog = LoadingDialogManager.progressDialog;
                    if (loadingDialog != null) {
                        loadingDialog.setCancelable(false);
                    }
                    loadingDialog = LoadingDialogManager.progressDialog;
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog = LoadingDialogManager.progressDialog;
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                    loadingDialog = LoadingDialogManager.progressDialog;
                    if (loadingDialog != null) {
                        Window window = loadingDialog.getWindow();
                        if (window != null) {
                            // The layout is set after show(). Before that the window may not yet
                            // have its final attributes.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                    // The observer is tied to the activity's lifecycle, so it stops when the
                    // activity is destroyed.
                    verificationActivity3.getViewModel().resendOtp().observe(verificationActivity3, new VerificationResultObserver(verificationActivity3));
                } else {
                    AppUtils.INSTANCE.showOkDialog2(verificationActivity3, verificationActivity3.getString(R.string.app_name), verificationActivity3.getString(R.string.default_internet_message), false);
                }
            }
        } else if (i == 3) {
            VerificationActivity verificationActivity4 = this.activity;
            if (verificationActivity4 != null) {
                i2 = 1;
            }
            if (i2 != 0) {
                verificationActivity4.submitVerification();
            }
        }
    }
}
