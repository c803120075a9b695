/*
 * Holds the views of a staff details screen and four layout variables, edit mode, activity,
 * presenter and position, each with an abstract setter for a subclass and a public field. The
 * constructor maps its parameters to fields whose names often differ from the parameter names, so
 * callers should go by the field. Lists for jobs and assigned jobs are kept as two separate
 * RecyclerViews.
 */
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

public abstract class StaffDetailsBinding extends ViewDataBinding{
    public abstract void setIsEditMode(Boolean isEditMode);

    public Boolean isEditMode;

    public abstract void setActivity(StaffDetailsActivity activity);

    public StaffDetailsActivity activity;

    public abstract void setPresenter(StaffDetailsViewModel presenter);

    public StaffDetailsViewModel presenter;

    public abstract void setPosition(Integer position);
    /**
     * Integer, so position can be null as well as any int.
     */
    public Integer position;
    public final ShapeableImageView avatarImage;

    public final AppCompatImageView ivProfile;
    public final LinearLayout llDetails;
    public final LinearLayout llList;
    public final FrameLayout flImage;
    public final LinearLayout llSections;
    public final RecyclerView jobsList;
    public final RecyclerView assignedList;
    public final ToolbarElevationBinding emptyState;
    public final AppCompatTextView tvAlternateEmail;
    public final AppCompatTextView tvEmail;
    public final AppCompatTextView phoneText;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvOtherEmail;
    public final AppCompatTextView tvPlaceHolder;

    /**
     * Parameter order must match exactly; several parameters share a type, so a swap would still
     * type-check and bind the wrong view.
     */
    public StaffDetailsBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView avatarImage, AppCompatImageView callIcon, LinearLayout infoLayout, LinearLayout jobsLayout, FrameLayout toolbarInclude, LinearLayout llContainer, LinearLayout infoContainer, LinearLayout statsLayout, RecyclerView jobsList, RecyclerView assignJobsList, ToolbarElevationBinding includeEmptySeats, AppCompatTextView tvStaffName, AppCompatTextView tvBranchCode, AppCompatTextView tvStaffDetails, AppCompatTextView tvPendingJobs, AppCompatTextView tvCompletedJobs, AppCompatTextView tvPhoneNumber) {
        super(bindingComponent, root, localFieldCount);

        this.avatarImage=avatarImage;
        // callIcon is stored as ivProfile and the FrameLayout named toolbarInclude as flImage, so
        // neither field matches its parameter's name.
        this.ivProfile=callIcon;
        this.llDetails=infoLayout;
        this.llList=jobsLayout;
        this.flImage=toolbarInclude;
        this.llSections=statsLayout;
        this.jobsList=jobsList;
        this.assignedList=assignJobsList;
        this.emptyState=includeEmptySeats;
        // The text fields shift: tvStaffName becomes tvAlternateEmail, tvBranchCode tvEmail,
        // tvPendingJobs tvName and tvCompletedJobs tvOtherEmail.
        this.tvAlternateEmail=tvStaffName;
        this.tvEmail=tvBranchCode;
        this.tvName=tvPendingJobs;
        this.tvOtherEmail=tvCompletedJobs;
        // Two text fields are crossed: tvPlaceHolder holds tvPhoneNumber and phoneText holds
        // tvStaffDetails.
        this.tvPlaceHolder=tvPhoneNumber;
        this.phoneText=tvStaffDetails;
    }

}
