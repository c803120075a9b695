package app.ui.binding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import app.list.click.ItemClickListener;
import dashboard.viewmodel.HomeViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class NavHeaderBindingImpl extends NavHeaderBinding implements ItemClickListener.Callback2 {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivUserProfile, 5);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    /**
     * The click callback is made once in the constructor and attached on a full rebind.
     */
    public final android.view.View.OnClickListener mCallback156;

    public NavHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NavHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field: the user LiveData, registered at slot 0 in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.roleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onItemClick, which ignores it.
        mCallback156 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is rebind all; it is the only bit that sets the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(HomeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }
    @Override
    public void setUser(HomeViewModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof HomeActivity) {
            setActivity((HomeActivity) variable);
            return true;
        }
        if (variable instanceof HomeViewModel) {
            setUser((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData from HomeViewModel.getUserLiveData.
                return onChangeUserUserLiveData0((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserUserLiveData0(MutableLiveData UserUserLiveData, int fieldId) {
        // field id 0 means the whole observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel UserModel = this.mUser;
        User UserUserLiveDataValue;
        java.lang.String UserEmail;
        boolean UserEmailIsEmpty;
        java.lang.String UserRole;
        int InfoVisibility;
        // Mask 0xd is live data, view model or rebind all; the activity flag (0x2) alone skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData UserUserLiveData;
            if (UserModel != null) {
                UserUserLiveData = UserModel.getUserData();
            } else {
                UserUserLiveData = null;
            }
            // Registering even null drops any earlier observer, so a swapped view model stops the
            // old LiveData from waking this binding.
            updateLiveDataRegistration(0, UserUserLiveData);
            if (UserUserLiveData != null) {
                UserUserLiveDataValue = (User) UserUserLiveData.getValue();
            } else {
                UserUserLiveDataValue = null;
            }
            if (UserUserLiveDataValue != null) {
                UserEmail = UserUserLiveDataValue.email;
            } else {
                UserEmail = null;
            }
            UserEmailIsEmpty = TextUtils.isEmpty(UserEmail);
            if (UserEmailIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // Role and visibility hang only on the view model or a full rebind (0xc), not on live
            // data changes.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean UserIsShowRole;
                if (UserModel != null) {
                    UserIsShowRole = !UserModel.getUserRoleTitle().isEmpty();
                    UserRole = UserModel.getUserRoleTitle();
                } else {
                    UserRole = null;
                    UserIsShowRole = false;
                }
                if (UserIsShowRole) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // The info line shows only when the role is hidden; with no view model it stays
                // visible.
                InfoVisibility = (UserIsShowRole) ? (View.GONE) : (View.VISIBLE);
            } else {
                UserRole = null;
                // Zero here is View.VISIBLE, but only written when 0xc is set, so it is never
                // applied.
                InfoVisibility = 0;
            }
        } else {
            UserRole = null;
            UserUserLiveDataValue = null;
            UserEmail = null;
            UserEmailIsEmpty = false;
            InfoVisibility = 0;
        }
        java.lang.String UserFullName;
        // The 0x20 bit, set just above when the email is empty, also gates whether the full name
        // is built.
        if ((dirtyFlags & 0x20L) != 0) {
            java.lang.String UserFirstName;
            java.lang.String UserLastName;
            if (UserUserLiveDataValue != null) {
                UserFirstName = UserUserLiveDataValue.firstName;
                UserLastName = UserUserLiveDataValue.lastName;
            } else {
                UserLastName = null;
                UserFirstName = null;
            }
            // Missing parts are left out; with first name Ann and no last name
            // the result ends in a space after Ann.
            UserFullName = (((UserFirstName != null) ? (UserFirstName + " ") : "") + ((UserLastName != null) ? UserLastName : ""));
        } else {
            UserFullName = null;
        }
        // show the full name when the user has no email
        if ((dirtyFlags & 0xdL) != 0) {
            if (UserEmailIsEmpty) {
                // The email variable is reused for the shown text, so tvUserName gets the email
                // or, when empty, the full name.
                UserEmail = UserFullName;
            }
        } else {
            UserEmail = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView1.setOnClickListener(mCallback156);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.emailText.setVisibility(InfoVisibility);
            TextViewBindingAdapter.setText(this.roleText, UserRole);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, UserEmail);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        HomeActivity Activity = mActivity;
        if (Activity != null) {
            HomeActivityBinding ActivityBinding = Activity.binding;
            if (ActivityBinding == null) {
                // A null binding throws through the helper, so the code after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (ActivityBinding.drawer.isDrawerOpen(Gravity.START)) {
                HomeActivityBinding ActivityBinding2 = Activity.binding;
                if (ActivityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ActivityBinding2.drawer.closeDrawer(Gravity.START);
            }
            // Clicking the header resets the selected item to 0 even when the drawer was already
            // closed.
            Activity.setNavigationIndex(0);
        }
    }
    // dirty flags: 0x1 user live data, 0x2 activity, 0x4 view model, 0x8 rebind all,
    // 0x10/0x20 email present/empty, 0x40/0x80 role hidden/shown
    public long mDirtyFlags = 0xffffffffffffffffL;
}
