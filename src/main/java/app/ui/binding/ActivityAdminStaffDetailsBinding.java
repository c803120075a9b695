/*
 * Binds a staff details screen to a view model's LiveData staff record, a loading flag and an
 * activity, and tracks what changed in a dirty-bit field. Setters and onFieldChange set bits and
 * request a rebind. executeBindings takes the bits and clears them under a lock, then applies only
 * the groups whose bits are set. invalidateAll, hasPendingBindings and setLifecycleOwner are each
 * passed on to the included toolbar binding so that it stays in step with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.staff.viewmodel.AdminStaffDetailsViewModel;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.AdminStaffBean;
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity;

/**
 * Binding of activity_admin_staff_details: the toolbar include, the staff member's name, email,
 * phone, role and active state from the view model's admin staff record, and the loading layout
 * shown instead of the content while isLoading is true. The back icon closes the screen.
 */
public class ActivityAdminStaffDetailsBinding extends AdminStaffDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // 17 is the total number of binding slots. The toolbar include takes slot 16 inside root
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {16}, new int[] {R.layout.app_toolbar});
    }

    // 0x1 staff record, 0x2 view model, 0x4 isLoading, 0x8 activity, 0x10 rebind all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 17-element array with the tagged
     * views and the included binding.
     */
    public ActivityAdminStaffDetailsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityAdminStaffDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the staff LiveData in slot 0. It must
        // agree with onFieldChange and with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
                , (ShapeableImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[10]
                , (ToolbarElevationBinding) bindings[16]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Slot 16 holds the included binding rather than a view, so the loop stops at 15.
        for (int i = 1; i <= 15; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Makes this binding the parent of the toolbar binding, so the toolbar's rebinds run
        // through this one.
        setContainedBinding(this.toolbarElevation);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so that the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10. That bit passes both the 0x13 and the 0x14 tests, so a full pass
            // runs.
            mDirtyFlags = 0x10L;
        }
        toolbarElevation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the included toolbar binding has any, even when this binding's
        // flags are clear.
        return toolbarElevation.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is ignored, and the variable is matched by its runtime type. Any Boolean goes
        // to isLoading, and a null variable matches no case and returns false.
        if (variable instanceof AdminStaffDetailsViewModel) {
            setViewModel((AdminStaffDetailsViewModel) variable);
            return true;
        }
        if (variable instanceof AdminStaffDetailsActivity) {
            setActivity((AdminStaffDetailsActivity) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setIsLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AdminStaffDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable AdminStaffDetailsActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarElevation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the staff LiveData) with fieldId 0 (the whole value changed) marks the
        // staff bit. Anything else returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Other threads may set bits while the pass runs. Those bits are kept for the next
            // pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdminStaffDetailsViewModel viewModel = mViewModel;
        // Mask 0x13 covers the staff change (0x1), the view model (0x2) and the full rebind
        // (0x10). Slot 0 is registered again on each of these passes, so a new model's LiveData is
        // observed. With a null model nothing is registered, and all four texts are set to null.
        if ((dirtyFlags & 0x13L) != 0) {
            MutableLiveData<AdminStaffBean> staffData = viewModel != null ? viewModel.getAdminStaffLiveData() : null;
            updateLiveDataRegistration(0, staffData);
            AdminStaffBean staff = staffData != null ? staffData.getValue() : null;
            TextViewBindingAdapter.setText(nameText, staff != null ? staff.name : null);
            TextViewBindingAdapter.setText(emailText, staff != null ? staff.email : null);
            TextViewBindingAdapter.setText(phoneText, staff != null ? staff.phoneNumber : null);
            TextViewBindingAdapter.setText(roleText, staff != null ? staff.roleType : null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null flag into false. The loading layout is then hidden and the
            // content is shown.
            boolean loading = ViewDataBinding.safeUnbox(mIsLoading);
            loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
            contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
        // The toolbar binding is flushed on every pass, whatever bits this binding has.
        executeBindingsOn(toolbarElevation);
    }
}
