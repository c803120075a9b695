/*
 * Binds the contact form's views to a SearchViewModel and a ContactUsActivity, and turns a submit
 * click into a contact request. Setters and onFieldChange OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then fills the name, email
 * and description fields from the view model's user and message. Typing in the description flows
 * back into the message through textCallback. onItemClick reads that message on submit, checks
 * connectivity, shows a blocking progress dialog and posts the request through the repository,
 * while the toolbar and network-status child bindings are invalidated, rebound and given the
 * lifecycle owner along with this one.
 */
package app.ui.binding;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velrevo.api.ContactUsApi;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import app.settings.listeners.ContactUsObserver;
import app.settings.viewmodel.SearchViewModel;
import app.ui2.ProgressDialog;
import app.list.click.ItemClickListener;
import app.network.callback.SuccessModelCallback;
import app.network.callback.SettingsRepository;
import app.network.result.ApiResult;
import app.network.connectivity.ConnectionModel;
import field.service.schedule.management.software.settings.ui.ContactUsActivity;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ContactUsBinding extends ContactUsActivityBinding implements ItemClickListener.Callback2 {

    /**
     * Tells mapBindings that the view in slot 0 hosts the toolbar and network-status includes,
     * whose bindings go into slots 5 and 6 of the nine-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, stored in slots 7 and 8.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{5, 6}, new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.llUser, 8);
    }

    public final LinearLayout container;
    public final AppCompatEditText etDescription;
    public final AppCompatEditText etEmail;
    public final View.OnClickListener submitClickListener;
    public final AppCompatButton submitButton;
    /**
     * Pending-change bits: 1 toolbar child, 2 message LiveData, 4 network child, 8 view model, 16
     * activity, 32 full rebind; the derived bits 0x40 to 0x2000 are set only on executeBindings'
     * local copy.
     */
    public long dirtyFlags;

    public ContactUsBinding(DataBindingComponent bindingComponent, View view) {
        // Finds the nine views and included bindings in one pass; the private constructor casts
        // them by slot: 0 container, 1 name, 2 email, 3 description, 4 submit, 5 toolbar, 6
        // network, 7 title, 8 user row.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the superclass.
    private ContactUsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, view, 3, (AppCompatEditText) bindings[1], (NetworkConnectionBinding) bindings[6], (LinearLayout) bindings[8], (ToolbarElevationBinding) bindings[5], (TextView) bindings[7]);
        // Replaced by invalidateAll at the end of the constructor, which leaves only the
        // full-rebind bit set.
        this.dirtyFlags = -1;
        this.nameInput.setTag((String) null);
        if (this.networkConnectionBinding != null) {
            // Registers the included binding as a child so it is rebound along with this one.
            setContainedBinding(this.networkConnectionBinding);
        }
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((String) null);
        this.etEmail = (AppCompatEditText) bindings[2];
        this.etEmail.setTag((String) null);
        this.etDescription = (AppCompatEditText) bindings[3];
        this.etDescription.setTag((String) null);
        this.submitButton = (AppCompatButton) bindings[4];
        this.submitButton.setTag((String) null);
        if (this.toolbarElevationBinding != null) {
            setContainedBinding(this.toolbarElevationBinding);
        }
        // Lets this binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Submit clicks reach onItemClick with id 1; the id is not checked there because this
        // binding has a single click target.
        this.submitClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, View view) {
        ContactUsActivity contactUsActivity = this.activity;
        if (contactUsActivity != null) {
            if (!TextUtils.isEmpty((CharSequence) contactUsActivity.getViewModel().getMessage().getValue())) {
                ConnectionModel value = MyBaseApp.getInstance().getConnectionLiveData().getValue();
                // A null connection value is treated as offline.
                boolean isConnected = value == null ? false : value.isConnected();
                if (isConnected) {
                    ProgressDialog progressDialog = new ProgressDialog(contactUsActivity);
                    progressDialog.setCancelable(false);
                    // The dialog is kept in the shared LoadingDialogManager field, and every step
                    // below reads it back from there and null-checks it.
                    LoadingDialogManager.progressDialog = progressDialog;
                    progressDialog.setCanceledOnTouchOutside(false);
                    Dialog dialog = LoadingDialogManager.progressDialog;
                    if (dialog != null) {
                        dialog.setCancelable(false);
                    }
                    Dialog dialog2 = LoadingDialogManager.progressDialog;
                    boolean shouldShow = false;
                    // Showing only when not already visible avoids calling show twice on the same
                    // dialog.
                    if (dialog2 != null && !dialog2.isShowing()) {
                        shouldShow = true;
                    }
                    if (shouldShow) {
                        Dialog dialog3 = LoadingDialogManager.progressDialog;
                        if (dialog3 != null) {
                            dialog3.show();
                        }
                    }
                    Dialog dialog4 = LoadingDialogManager.progressDialog;
                    Window window;
                    if (!(dialog4 == null || (window = dialog4.getWindow()) == null)) {
                        // The dialog window is stretched to fill the screen in both directions.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    SearchViewModel viewModel = contactUsActivity.getViewModel();
                    SettingsRepository settingsRepository = viewModel.getRepository();
                    // A missing token is sent as an empty string rather than null, and the name,
                    // email and description below get the same default.
                    String authToken = viewModel.getPreferences().getString("user_authentication_token", "");
                    if (authToken == null) {
                        authToken = "";
                    }
                    // Name and email come from the stored user object, not from the text in
                    // nameInput and etEmail, so what those two fields show is not what is read
                    // here.
                    User user = viewModel.user;
                    String name;
                    if (user == null || (name = user.name) == null) {
                        name = "";
                    }
                    // The reason is the view model's query value, passed on without the
                    // empty-string default the other values get.
                    String reason = viewModel.getQuery();
                    String email;
                    if (user == null || (email = user.email) == null) {
                        email = "";
                    }
                    // Already known to be non-empty from the check at the top of the method.
                    String description = (String) viewModel.getMessage().getValue();
                    if (description == null) {
                        description = "";
                    }
                    Objects.requireNonNull(settingsRepository);
                    // A new LiveData per click: SuccessModelCallback publishes the result into it,
                    // and the observer is tied to the activity's lifecycle, so observation ends
                    // when the activity is destroyed.
                    MutableLiveData liveData = new MutableLiveData<>();
                    ApiResult apiResult = new ApiResult<>();
                    ((ContactUsApi) settingsRepository.contactUsApiLazy.getValue()).contactUsPost(authToken, name, reason, email, description).enqueue(new SuccessModelCallback(apiResult, liveData));
                    liveData.observe(contactUsActivity, new ContactUsObserver(contactUsActivity));
                    return;
                }
                AppUtils.INSTANCE.showOkDialog2(contactUsActivity, contactUsActivity.getString(R.string.app_name), contactUsActivity.getString(R.string.default_internet_message), false);
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            View root = contactUsActivity.getBinding().getRoot();
            String message = contactUsActivity.getString(R.string.msg_describe_problem);
            appUtils.showSnackbar(root, message);
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears dirtyFlags under the lock so changes arriving during this pass queue
        // up for the next one; each section then runs only when its mask meets the copy.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        String description;
        // 0x2a covers a full rebind, a new view model or a message change; the message LiveData is
        // registered as local field 1 so its updates reach onFieldChange.
        if ((dirty & 0x2aL) != 0L) {
            LiveData message = viewModel != null ? viewModel.getMessage() : null;
            updateLiveDataRegistration(1, message);
            description = message != null ? (String) message.getValue() : null;
        } else {
            description = null;
        }
        User user;
        String type;
        String email;
        boolean isCompany;
        // 0x28 is a full rebind or a new view model; the user type then records 0x80 for company
        // and 0x40 for any other type, including a null user.
        if ((dirty & 0x28L) != 0L) {
            user = viewModel != null ? viewModel.user : null;
            if (user != null) {
                type = user.type;
                email = user.email;
            } else {
                email = null;
                type = null;
            }
            isCompany = type != null && type.equalsIgnoreCase("company");
            if (isCompany) {
                dirty |= 0x80L;
            } else {
                dirty |= 0x40L;
            }
        } else {
            email = null;
            isCompany = false;
            user = null;
            type = null;
        }
        // Example: type "Individual" sets 0x40 and matches case-insensitively, so useFullName is
        // true; type "staff" leaves it false; a company user is switched to true just below.
        boolean useFullName = (dirty & 0x40L) != 0L && type != null && type.equalsIgnoreCase("individual");
        if ((dirty & 0x28L) != 0L) {
            if (isCompany) {
                useFullName = true;
            }
            // 0x200: the name field shows first and last name, 0x100: the user's name
            if (useFullName) {
                dirty |= 0x200L;
            } else {
                dirty |= 0x100L;
            }
        } else {
            useFullName = false;
        }
        String name;
        String lastName = null;
        String firstName = null;
        boolean noLastName = false;
        boolean noFirstName = false;
        // Reached only when one of the two name modes was chosen above, which happens exactly when
        // 0x28 is set.
        if ((dirty & 0x300L) != 0L) {
            if (viewModel != null) {
                user = viewModel.user;
            }
            name = (dirty & 0x100L) != 0L && user != null ? user.name : null;
            if ((dirty & 0x200L) != 0L) {
                if (user != null) {
                    lastName = user.lastName;
                    firstName = user.firstName;
                }
                noLastName = lastName == null;
                noFirstName = firstName == null;
                // Bits 0x400 to 0x2000 record which name parts were null; only the local booleans
                // are read afterwards.
                dirty |= noLastName ? 0x2000L : 0x1000L;
                dirty |= noFirstName ? 0x800L : 0x400L;
            }
        } else {
            name = null;
        }
        String fullName;
        if ((dirty & 0x200L) != 0L) {
            // Missing parts become empty strings around a single space: first name "Ann" with no
            // last name gives "Ann ", and both missing gives " ".
            fullName = (noFirstName ? "" : firstName) + " " + (noLastName ? "" : lastName);
        } else {
            fullName = null;
        }
        if ((dirty & 0x28L) != 0L) {
            if (useFullName) {
                name = fullName;
            }
        } else {
            // Without the 0x28 bits the name is never written to a view, so it is cleared.
            name = null;
        }
        if ((dirty & 0x28L) != 0L) {
            // With a null view model both fields are set to null text.
            TextViewBindingAdapter.setText(this.nameInput, name);
            TextViewBindingAdapter.setText(this.etEmail, email);
        }
        if ((dirty & 0x2aL) != 0L) {
            TextViewBindingAdapter.setText(this.etDescription, description);
        }
        // The description watcher and the submit listener are attached only on a full rebind,
        // which the constructor triggers; later passes leave them in place.
        if ((dirty & 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null, this.textCallback);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        // The included bindings are brought up to date at the end of every pass.
        executeBindingsOn(this.toolbarElevationBinding);
        executeBindingsOn(this.networkConnectionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarElevationBinding.hasPendingBindings()) {
            return true;
        } else if (this.networkConnectionBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since bit 32 lies in every mask
            // executeBindings tests.
            this.dirtyFlags = 32;
        }
        this.toolbarElevationBinding.invalidateAll();
        this.networkConnectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            ToolbarElevationBinding toolbarElevationBinding = (ToolbarElevationBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    // Bit 2 makes the next pass rewrite etDescription from the message, the same
                    // value the user's typing stores through textCallback.
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (localFieldId != 2) {
            return false;
        } else {
            NetworkConnectionBinding networkConnectionBinding = (NetworkConnectionBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their LiveData observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarElevationBinding.setLifecycleOwner(lifecycleOwner);
        this.networkConnectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SearchViewModel contactUsViewModel) {
        // Bit 8 makes the next pass reread the user and the message from the new view model.
        this.viewModel = contactUsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    // Writes the description typed by the user back into the view model.
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model or no message LiveData, the typed text is dropped.
            String viewBind = TextViewBindingAdapter.getTextString(ContactUsBinding.this.etDescription);
            SearchViewModel contactUsViewModel = ContactUsBinding.this.viewModel;
            if (contactUsViewModel != null) {
                MutableLiveData<String> message = contactUsViewModel.getMessage();
                if (message != null) {
                    message.setValue(viewBind);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 55 and 56 match the notifyPropertyChanged calls in the two setters; a value of
        // another type fails the cast, and any other id returns false.
        if (variableId == 55) setActivity((ContactUsActivity) variable);
        else if (variableId == 56) setViewModel((SearchViewModel) variable);
        else return false;
        return true;
    }
}
