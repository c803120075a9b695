package app.ui.binding;

import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velrevo.model.BusinessTaxResponse;
import com.velrevo.model.User;

import app.job.callbacks.JobLineItemsFragment;
import app.job.viewmodel.JobDetailViewModel;
import app.list.click.ItemClickListener;
import app.util2.TextBindings;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.util.ArrayList;
import androidx.lifecycle.MutableLiveData;

/**
 * Binding for the job line-items summary: it shows staff, tax and discount rows from
 * JobDetailViewModel LiveData, and its button opens CreateJobActivity.
 */
public class FragmentJobLineItemsBinding extends FragmentDetailBinding implements ItemClickListener.Callback2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 to 12 are views with no binding expressions; slots 0 to 7 come from tags in the
        // layout.
        sViewsWithIds.put(R.id.rvLineItems, 8);
        sViewsWithIds.put(R.id.tvSubTotal, 9);
        sViewsWithIds.put(R.id.tvDiscount, 10);
        sViewsWithIds.put(R.id.tvTax, 11);
        sViewsWithIds.put(R.id.tvTotal, 12);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final AppCompatTextView mboundView4;
    public final LinearLayout mboundView5;
    public final LinearLayout mboundView6;
    public final View.OnClickListener mCallback;

    public FragmentJobLineItemsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentJobLineItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields: job, business tax and assignable staff,
        // matching the onFieldChange cases.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[7]
                , (RecyclerView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
        );
        this.button.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        JobLineItemsFragment jobModel = this.jobModel;
        if (jobModel != null) {
            Intent intent = new Intent(jobModel.requireActivity(), CreateJobActivity.class);
            intent.putExtra("is_from_option", 1);
            // The job value is passed even when it is null.
            intent.putExtra("job_detail_bean", (Parcelable) jobModel.getViewModel().getJobLiveData().getValue());
            jobModel.startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        JobDetailViewModel headerModel = this.headerModel;
        int subtitleVisibility;
        BusinessTaxResponse headerModelBusinessTaxGetValue;
        int staffVisibility;
        int noStaffVisibility;
        int staffRoleVisibility;
        // 0x2f covers the three LiveData bits plus the header model bit and the invalidate bit;
        // 0x10, the job-model bit, is absent because it changes nothing drawn here.
        if ((dirtyFlags & 0x2fL) != 0L) {
            long jobDirty = dirtyFlags & 0x29L;
            if (jobDirty != 0L) {
                LiveData headerModelJobLiveData = headerModel != null ? headerModel.getJobLiveData() : null;
                // Registering in slot 0 moves the observer to the new LiveData and sends its
                // changes to onChangeJobLiveData.
                updateLiveDataRegistration(0, headerModelJobLiveData);
                JobWithCustomerModel headerModelJobLiveDataGetValue = headerModelJobLiveData != null
                        ? (JobWithCustomerModel) headerModelJobLiveData.getValue() : null;
                JobEntity headerModelJobLiveDataGetValueJob = headerModelJobLiveDataGetValue != null
                        ? headerModelJobLiveDataGetValue.jobEntity : null;
                // A missing job, or a null discount, counts as zero, so the subtitle is hidden.
                boolean noDiscount = ViewDataBinding.safeUnbox((Double) (headerModelJobLiveDataGetValueJob != null
                        ? headerModelJobLiveDataGetValueJob.discountAmount : null)) == 0.0;
                if (jobDirty != 0L) {
                    // Bits 0x40 to 0x2000 only record the chosen branch and are never read.
                    dirtyFlags |= noDiscount ? 0x2000L : 0x1000L;
                }
                subtitleVisibility = noDiscount ? View.GONE : View.VISIBLE;
            } else {
                subtitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                LiveData headerModelBusinessTax = headerModel != null ? headerModel.getBusinessTax() : null;
                updateLiveDataRegistration(1, headerModelBusinessTax);
                headerModelBusinessTaxGetValue = headerModelBusinessTax != null
                        ? (BusinessTaxResponse) headerModelBusinessTax.getValue() : null;
            } else {
                headerModelBusinessTaxGetValue = null;
            }
            long staffDirty = dirtyFlags & 0x2cL;
            if (staffDirty != 0L) {
                LiveData headerModelAssignableStaff = headerModel != null ? headerModel.getAssignableStaff() : null;
                updateLiveDataRegistration(2, headerModelAssignableStaff);
                ArrayList headerModelAssignableStaffGetValue = headerModelAssignableStaff != null
                        ? (ArrayList) headerModelAssignableStaff.getValue() : null;
                boolean headerModelAssignableStaffGetValueSizeGT0 =
                        (headerModelAssignableStaffGetValue != null ? headerModelAssignableStaffGetValue.size() : 0) > 0;
                if (staffDirty != 0L) {
                    if (headerModelAssignableStaffGetValueSizeGT0) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                    }
                }
                staffVisibility = headerModelAssignableStaffGetValueSizeGT0 ? View.VISIBLE : View.GONE;
                noStaffVisibility = headerModelAssignableStaffGetValueSizeGT0 ? View.GONE : View.VISIBLE;
            } else {
                staffVisibility = View.VISIBLE;
                noStaffVisibility = View.VISIBLE;
            }
            // The role is a plain field, not LiveData, so it is read again only when the header
            // model is replaced or everything is invalidated.
            long userDirty = dirtyFlags & 0x28L;
            if (userDirty != 0L) {
                User headerModelUser = headerModel != null ? headerModel.user : null;
                String headerModelUserRole = headerModelUser != null ? headerModelUser.role : null;
                // Compared ignoring case, and a null role counts as not staff.
                boolean userRoleEqualsIgnoreCaseStaff = headerModelUserRole != null
                        ? headerModelUserRole.equalsIgnoreCase("staff") : false;
                if (userDirty != 0L) {
                    dirtyFlags |= userRoleEqualsIgnoreCaseStaff ? 0x200L : 0x100L;
                }
                // hidden for staff users
                staffRoleVisibility = userRoleEqualsIgnoreCaseStaff ? View.GONE : View.VISIBLE;
            } else {
                staffRoleVisibility = View.VISIBLE;
            }
        } else {
            headerModelBusinessTaxGetValue = null;
            staffRoleVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
            staffVisibility = View.VISIBLE;
            noStaffVisibility = View.VISIBLE;
        }
        // Only invalidateAll sets 0x20, so the click listener is attached once.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.button.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.mboundView1.setVisibility(staffVisibility);
            this.mboundView6.setVisibility(noStaffVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            this.mboundView2.setVisibility(staffRoleVisibility);
            this.mboundView5.setVisibility(staffRoleVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // May pass null when the tax LiveData or its value is missing.
            TextBindings.setTaxText(this.mboundView4, headerModelBusinessTaxGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers match the slot ids given to updateLiveDataRegistration in
                // executeBindings.
                return onChangeJobLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeBusinessTax((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeAssignableStaff((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJobLiveData(MutableLiveData JobLiveData, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBusinessTax(MutableLiveData BusinessTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssignableStaff(MutableLiveData AssignableStaff, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (variableId == 202) {
            setJobModel((JobLineItemsFragment) variable);
            return true;
        }
        if (variableId == 203) {
            setHeaderModel((JobDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setJobModel(JobLineItemsFragment JobModel) {
        this.jobModel = JobModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 202 and 203 are the generated property ids for jobModel and headerModel.
        notifyPropertyChanged(202);
        requestRebind();
    }

    @Override
    public void setHeaderModel(JobDetailViewModel HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the listener bit alone; LiveData-backed views are refreshed once
            // setHeaderModel marks 0x8.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
