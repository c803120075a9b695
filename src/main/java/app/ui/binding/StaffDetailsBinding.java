package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.staff.viewmodel.StaffDetailsViewModel;
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity;

/**
 * Binding for the staff details screen.
 */
public abstract class StaffDetailsBinding extends ViewDataBinding{
    public abstract void setIsEditMode(Boolean isEditMode);

    public Boolean isEditMode;

    public abstract void setActivity(StaffDetailsActivity activity);

    public StaffDetailsActivity activity;

    public abstract void setPresenter(StaffDetailsViewModel presenter);

    public StaffDetailsViewModel presenter;

    public abstract void setPosition(Integer position);
    public Integer position;
    public final ShapeableImageView avatarImage;

    public final AppCompatImageView callIcon;
    public final LinearLayout infoLayout;
    public final LinearLayout jobsLayout;
    public final FrameLayout toolbarInclude;
    public final LinearLayout statsLayout;
    public final RecyclerView jobsList;
    public final RecyclerView assignedList;
    public final ToolbarElevationBinding emptyState;
    public final AppCompatTextView nameText;
    public final AppCompatTextView branchText;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView pendingText;
    public final AppCompatTextView completedText;
    public final AppCompatTextView roleText;

    /**
     * llContainer and infoContainer are accepted but not stored.
     */
    public StaffDetailsBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarImage, AppCompatImageView callIcon, LinearLayout infoLayout, LinearLayout jobsLayout, FrameLayout toolbarInclude, LinearLayout llContainer, LinearLayout infoContainer, LinearLayout statsLayout, RecyclerView jobsList, RecyclerView assignJobsList, ToolbarElevationBinding includeEmptySeats, AppCompatTextView tvStaffName, AppCompatTextView tvBranchCode, AppCompatTextView tvStaffDetails, AppCompatTextView tvPendingJobs, AppCompatTextView tvCompletedJobs, AppCompatTextView tvPhoneNumber) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage=avatarImage;
        this.callIcon=callIcon;
        this.infoLayout=infoLayout;
        this.jobsLayout=jobsLayout;
        this.toolbarInclude=toolbarInclude;
        this.statsLayout=statsLayout;
        this.jobsList=jobsList;
        this.assignedList=assignJobsList;
        this.emptyState=includeEmptySeats;
        this.nameText=tvStaffName;
        this.branchText=tvBranchCode;
        this.pendingText=tvPendingJobs;
        this.completedText=tvCompletedJobs;
        // Two text fields are crossed: roleText holds tvPhoneNumber and phoneText holds
        // tvStaffDetails.
        this.roleText=tvPhoneNumber;
        this.phoneText=tvStaffDetails;
    }

}
