package app.ui.binding;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import app.list.click.ItemClickListener;
import app.network.callback.ClearIdentitySuccessCallback;
import app.network.callback.StaffRepository;
import app.network.callback.UserRepository;
import app.network.connectivity.ConnectionModel;
import app.network.result.ApiResult;
import app.settings.listeners.ChangePasswordObserver;
import app.settings.listeners.ChangeStaffPasswordObserver;
import app.settings.viewmodel.AdminStaffViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.AdminStaffBean;
import field.service.schedule.management.software.database.entities.StaffBean;
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class ChangePasswordBindingImpl extends ChangePasswordBinding
  implements ItemClickListener.Callback2 {


  /**
   * Eleven bound views; index 0 includes the toolbar at slot 9 and the network connection layout
   * at slot 10.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  static {
    sIncludes.setIncludes(0, new String[]{"app_toolbar_elevation", "layout_network_connection"}, new int[]{9, 10},
      new int[]{R.layout.app_toolbar_elevation, R.layout.layout_network_connection});
  }

  public final View.OnClickListener submitClickListener;

  public final LinearLayout rootLayout;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout newPasswordLayout;

  public final TextInputLayout confirmPasswordLayout;


  // Two-way binding: copies the old password field's text into the view model.
  public InverseBindingListener oldPasswordCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Both null checks are needed because the callback can fire before a view model is set or
      // before its LiveData exists.
      String nameBindingAdapterGetTextValue = TextViewBindingAdapter.getTextString(confirmPasswordField);

      AdminStaffViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;

      if ((viewModel != null)) {


        MutableLiveData<String> name = viewModel.getName();

        if ((name != null)) {


          name.setValue(nameBindingAdapterGetTextValue);
        }
      }
    }
  };
  // Two-way binding: copies the confirmation field's text into the view model.
  public InverseBindingListener confirmPasswordCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String emailBindingAdapterGetTextValue = TextViewBindingAdapter.getTextString(passwordField);

      AdminStaffViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;

      if ((viewModel != null)) {


        MutableLiveData<String> email = viewModel.getEmail();

        if ((email != null)) {


          email.setValue(emailBindingAdapterGetTextValue);
        }
      }
    }
  };
  // Two-way binding: copies the new password field's text into the view model.
  public InverseBindingListener newPasswordCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      String phoneBindingAdapterGetTextValue = TextViewBindingAdapter.getTextString(newPasswordField);

      AdminStaffViewModel viewModel = ChangePasswordBindingImpl.this.viewModel;

      if ((viewModel != null)) {


        MutableLiveData<String> phone = viewModel.getPhone();

        if ((phone != null)) {


          phone.setValue(phoneBindingAdapterGetTextValue);
        }
      }
    }
  };

  /**
   * Starts as all bits set until the constructor's invalidateAll replaces it with 0x100.
   */
  public long dirtyFlags = -1L;

  public ChangePasswordBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, null));
  }

  private ChangePasswordBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // The 5 is the count of observed local fields, matching cases 0 to 4 in onFieldChange.
    super(component, root, 5,
      (AppCompatButton) bindings[8]
      , (AppCompatEditText) bindings[6]
      , (AppCompatEditText) bindings[4]
      , (AppCompatEditText) bindings[2]
      , (NetworkConnectionBinding) bindings[10]
      , (ToolbarElevationBinding) bindings[9]
      , (AppCompatTextView) bindings[7]
    );
    this.submitButton.setTag(null);
    this.passwordField.setTag(null);
    this.newPasswordField.setTag(null);
    this.confirmPasswordField.setTag(null);
    setContainedBinding(this.toolbar);
    rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    passwordLayout = (TextInputLayout) bindings[1];
    this.passwordLayout.setTag(null);
    newPasswordLayout = (TextInputLayout) bindings[3];
    this.newPasswordLayout.setTag(null);
    confirmPasswordLayout = (TextInputLayout) bindings[5];
    this.confirmPasswordLayout.setTag(null);
    setContainedBinding(this.contentLayout);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source id 1 is passed back to onItemClick as sourceId.
    this.submitClickListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  // A fieldId of 0 stands for a change of the whole observed object.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((ToolbarElevationBinding) object, fieldId);
      case 1:
        return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
      case 3:
        return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
      case 4:
        return onChangeContentLayout((NetworkConnectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(ToolbarElevationBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelName(MutableLiveData<String> viewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPhone(MutableLiveData<String> viewModelPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeContentLayout(NetworkConnectionBinding ContentLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so changes made while binding mark a new pass
      // instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelNameValue = null;
    String viewModelEmailValue = null;
    Integer errorCode = this.errorCode;

    String viewModelPhoneValue = null;
    LiveData<String> viewModelName = null;
    LiveData<String> viewModelEmail = null;
    AdminStaffViewModel viewModel = this.viewModel;
    LiveData<String> viewModelPhone = null;
    int passwordLayoutVisibility = View.VISIBLE;
    int titleTextVisibility = View.VISIBLE;

    // 0x12e is the union of the name, email, phone, viewModel and full-rebind masks below.
    if ((dirtyFlags & 0x12eL) != 0) {

      // 0x122 is name, viewModel or a full rebind. A new view model also needs its LiveData
      // re-registered.
      if ((dirtyFlags & 0x122L) != 0) {


        if (viewModel != null) {
          viewModelName = viewModel.getName();
        }

        // This also runs with null, which drops any earlier registration when the view model is
        // gone.
        updateLiveDataRegistration(1, viewModelName);


        if (viewModelName != null) {
          viewModelNameValue = viewModelName.getValue();
        }
      }
      if ((dirtyFlags & 0x124L) != 0) {


        if (viewModel != null) {
          viewModelEmail = viewModel.getEmail();
        }

        updateLiveDataRegistration(2, viewModelEmail);


        if (viewModelEmail != null) {
          viewModelEmailValue = viewModelEmail.getValue();
        }
      }
      if ((dirtyFlags & 0x128L) != 0) {


        if (viewModel != null) {
          viewModelPhone = viewModel.getPhone();
        }

        updateLiveDataRegistration(3, viewModelPhone);


        if (viewModelPhone != null) {
          viewModelPhoneValue = viewModelPhone.getValue();
        }
      }
    }

    // 0x180 is errorCode or a full rebind. A null errorCode unboxes to 0 here.
    if ((dirtyFlags & 0x180L) != 0) {

      boolean viewModelErrorCodeInt0 = ViewDataBinding.safeUnbox(errorCode) == 0;

      // The 0x200 to 0x1000 bits only record which branch was taken. Nothing later in this pass
      // reads them.
      if ((dirtyFlags & 0x180L) != 0) {
        if (viewModelErrorCodeInt0) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x180L) != 0) {
        if (!viewModelErrorCodeInt0) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }

      // The old password input is only shown for code 0, the title text only otherwise.
      passwordLayoutVisibility = viewModelErrorCodeInt0 ? View.VISIBLE : View.GONE;
      titleTextVisibility = viewModelErrorCodeInt0 ? View.GONE : View.VISIBLE;
    }
    // Listeners and text watchers are attached only on a full rebind, because they do not depend
    // on any observed value.
    if ((dirtyFlags & 0x100L) != 0) {
      this.submitButton.setOnClickListener(submitClickListener);
      TextBindings.setSensitive(this.passwordField, false);
      TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, confirmPasswordCallback);
      TextBindings.setSensitive(this.newPasswordField, false);
      TextViewBindingAdapter.setTextWatcher(this.newPasswordField, null, null, null, newPasswordCallback);
      TextBindings.setSensitive(this.confirmPasswordField, false);
      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, null, null, null, oldPasswordCallback);
    }
    // Each field shows its LiveData value. Email goes to passwordField, phone to newPasswordField
    // and name to confirmPasswordField.
    if ((dirtyFlags & 0x124L) != 0) {
      TextViewBindingAdapter.setText(this.passwordField, viewModelEmailValue);
    }
    if ((dirtyFlags & 0x128L) != 0) {
      TextViewBindingAdapter.setText(this.newPasswordField, viewModelPhoneValue);
    }
    if ((dirtyFlags & 0x122L) != 0) {
      TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelNameValue);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      passwordLayout.setVisibility(passwordLayoutVisibility);
      titleText.setVisibility(titleTextVisibility);
    }
    // Child bindings run after this one's own views are updated.
    executeBindingsOn(contentLayout);
    executeBindingsOn(toolbar);
  }

  // Validates the entered passwords and, when valid and online, sends the change request.
  // Code 0 checks the old password and uses the user endpoint; other codes use the staff
  // endpoint (1 for an admin staff member, else a staff member).
  @Override
  public final void onItemClick(int sourceId, View view) {
    // Nothing happens while no activity is set.
    ChangePasswordActivity activity = this.activity;
    if (activity != null) {
      AdminStaffViewModel activityViewModel = activity.getViewModel();
      Integer viewModelErrorCode = activity.binding.errorCode;
      // A null errorCode counts as mode 0, the same as in executeBindings.
      int mode = viewModelErrorCode == null ? 0 : viewModelErrorCode;

      // The checks stop at the first failure: old password (mode 0 only), then new, then
      // confirmation, then a match check. Null means no check has failed yet.
      Integer messageId = null;
      if (mode == 0) {
        String oldPassword = activityViewModel.getName().getValue();
        // A null value, or one that is empty after StringsKt.k0, counts as blank.
        if (TextUtils.isEmpty(oldPassword == null ? null : StringsKt.trim(oldPassword).toString())) {
          messageId = R.string.msg_old_blank_password;
        }
      }
      if (messageId == null) {
        String newPassword = activityViewModel.getPhone().getValue();
        if (TextUtils.isEmpty(newPassword == null ? null : StringsKt.trim(newPassword).toString())) {
          messageId = R.string.msg_new_blank_password;
        } else {
          String confirmPassword = activityViewModel.getEmail().getValue();
          if (TextUtils.isEmpty(confirmPassword == null ? null : StringsKt.trim(confirmPassword).toString())) {
            messageId = R.string.msg_confirm_new_blank_password;
          } else {
            // The values are read again here and compared after k0. For example, "abc " and "abc"
            // pass only if k0 drops the trailing space.
            String newValue = activityViewModel.getPhone().getValue();
            String trimmedNew = newValue == null ? "" : StringsKt.trim(newValue).toString();
            String confirmValue = activityViewModel.getEmail().getValue();
            String trimmedConfirm = confirmValue == null ? "" : StringsKt.trim(confirmValue).toString();
            // -1 means no validation error
            messageId = trimmedNew.equals(trimmedConfirm) ? -1 : R.string.msg_password_not_match;
          }
        }
      }
      // The result is stored in getPosition(), so observers of that LiveData can show the message.
      // -1 lets the request go ahead.
      activityViewModel.getPosition().setValue(messageId);

      Integer currentMessage = activityViewModel.getPosition().getValue();
      if ((currentMessage == null ? -1 : currentMessage) == -1) {
        Integer screenMode = activity.binding.errorCode;
        // A null errorCode takes the staff branch here, unlike the mode above, which treated null
        // as 0. With a null code, mode 0's old-password check still runs first.
        if (screenMode == null || screenMode != 0) {
          ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
          if (connection != null && connection.isConnected()) {
            // The dialog cannot be cancelled and is sized to fill the window (-1 is match parent).
            // It is kept in LoadingDialogManager.progressDialog so other code can dismiss it.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            LoadingDialogManager.progressDialog = progressDialog;
            progressDialog.setCanceledOnTouchOutside(false);
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
              dialog.setCancelable(false);
            }
            dialog = LoadingDialogManager.progressDialog;
            if (dialog != null && !dialog.isShowing()) {
              Dialog shownDialog = LoadingDialogManager.progressDialog;
              if (shownDialog != null) {
                shownDialog.show();
              }
            }
            dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
              Window window = dialog.getWindow();
              if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
              }
            }

            AdminStaffViewModel passwordViewModel = activity.getViewModel();
            Integer userTypeValue = activity.binding.errorCode;
            // Only type 1 reads the current admin. Every other value reads the current staff
            // member.
            int userType = userTypeValue != null ? userTypeValue : 0;
            StaffRepository staffRepository = MyBaseApp.getInstance().getStaffRepository();
            String authToken = passwordViewModel.getPreferences().getString("user_authentication_token", "");
            if (authToken == null) {
              authToken = "";
            }
            // If no admin or staff bean is loaded, the id stays 0 and the role is sent as "".
            int staffId = 0;
            if (userType == 1) {
              AdminStaffBean admin = passwordViewModel.getAdminStaffBean().getValue();
              if (admin != null) {
                staffId = admin.id;
              }
            } else {
              StaffBean staff = passwordViewModel.getStaffBean().getValue();
              if (staff != null) {
                Integer id = staff.id;
                if (id != null) {
                  staffId = id;
                }
              }
            }
            String roleType;
            if (userType == 1) {
              AdminStaffBean admin = passwordViewModel.getAdminStaffBean().getValue();
              String adminRole = admin != null ? admin.roleType : null;
              roleType = adminRole != null ? adminRole : "";
            } else {
              StaffBean staff = passwordViewModel.getStaffBean().getValue();
              String staffRole = staff != null ? staff.roleType : null;
              roleType = staffRole != null ? staffRole : "";
            }
            // The new password comes from getPhone(). The staff request does not send the old
            // password or the confirmation.
            String password = passwordViewModel.getPhone().getValue();
            if (password == null) {
              password = "";
            }
            // The callback posts the response into result. Observing with the activity ties
            // delivery to its lifecycle.
            MutableLiveData result = new MutableLiveData<>();
            ApiResult apiResult = new ApiResult<>();
            staffRepository.getStaffsApi().staffsChangePasswordPut(authToken, staffId, roleType, password)
              .enqueue(new ClearIdentitySuccessCallback(apiResult, result));
            result.observe(activity, new ChangeStaffPasswordObserver(activity));
            // Returning here skips the offline alert below.
            return;
          }
        } else {
          ConnectionModel connection = MyBaseApp.getInstance().getConnectionLiveData().getValue();
          if (connection != null && connection.isConnected()) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            LoadingDialogManager.progressDialog = progressDialog;
            progressDialog.setCanceledOnTouchOutside(false);
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
              dialog.setCancelable(false);
            }
            dialog = LoadingDialogManager.progressDialog;
            if (dialog != null && !dialog.isShowing()) {
              Dialog shownDialog = LoadingDialogManager.progressDialog;
              if (shownDialog != null) {
                shownDialog.show();
              }
            }
            dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
              Window window = dialog.getWindow();
              if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
              }
            }

            AdminStaffViewModel passwordViewModel = activity.getViewModel();
            UserRepository userRepository = MyBaseApp.getInstance().getUserRepository();
            String authToken = passwordViewModel.getPreferences().getString("user_authentication_token", "");
            if (authToken == null) {
              authToken = "";
            }
            String oldPassword = passwordViewModel.getName().getValue();
            if (oldPassword == null) {
              oldPassword = "";
            }
            String newPassword = passwordViewModel.getPhone().getValue();
            if (newPassword == null) {
              newPassword = "";
            }
            String passwordConfirmation = passwordViewModel.getEmail().getValue();
            if (passwordConfirmation == null) {
              passwordConfirmation = "";
            }
            MutableLiveData result = new MutableLiveData<>();
            ApiResult apiResult = new ApiResult<>();
            // Null values are sent as empty strings, because validation above passed for the
            // values read earlier.
            userRepository.getUsersManagementApi().usersPasswordPut(authToken, oldPassword, newPassword, passwordConfirmation)
              .enqueue(new ClearIdentitySuccessCallback(apiResult, result));
            result.observe(activity, new ChangePasswordObserver(activity));
            return;
          }
        }
        // Reached only when validation passed but there is no connection, or the network state is
        // still null.
        AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.default_internet_message), false);
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags, so a full rebind covers every bit through the 0x100
      // masks.
      dirtyFlags = 0x100L;
    }
    contentLayout.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either included layout also counts, so the whole screen's bindings are
    // flushed together.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (contentLayout.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentLayout.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setActivity(ChangePasswordActivity Activity) {
    this.activity = Activity;
    synchronized (this) {
      // 0x40 appears in no mask in executeBindings, so changing the activity does not rebind any
      // view by itself.
      dirtyFlags |= 0x40L;
    }
    // d() notifies using the generated BR id for this property. u() then schedules a rebind.
    notifyPropertyChanged(39);
    requestRebind();
  }

  @Override
  public void setViewModel(AdminStaffViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // 0x20 appears in the 0x12e masks, so a new view model rebinds all three text fields and
      // their LiveData registrations.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(40);
    requestRebind();
  }

  @Override
  public void setErrorCode(Integer ErrorCode) {
    this.errorCode = ErrorCode;
    synchronized (this) {
      // errorCode switches which inputs are visible through the 0x180 mask.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(144);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 39) setActivity((ChangePasswordActivity) variable);
        else if (variableId == 40) setViewModel((AdminStaffViewModel) variable);
        else if (variableId == 144) setErrorCode((Integer) variable);
        else return false;
        return true;
    }
}
