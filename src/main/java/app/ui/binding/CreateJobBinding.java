package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.job.viewmodel.CreateJobViewModel;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;

/**
 * Abstract binding for the job date and time screen. Variables are set through the abstract
 * setters, and subclasses must mark them dirty and request a rebind.
 */
public abstract class CreateJobBinding extends ViewDataBinding {

    /** ViewModel for the current job being created or edited. */
    public CreateJobViewModel job;

    /** The CreateJobActivity bound to this layout. */
    public CreateJobActivity activity;

    /** Selected start hour. */
    public Integer startHour;

    /** Toolbar or screen title. */
    public String title;

    /** The main calendar view for date selection. */
    public final CalendarView calendarView;

    /** The branch row (source 3 of the clicks). */
    public final LinearLayout branchView;

    /** The previous row (source 2 of the clicks). */
    public final LinearLayout previousView;

    /** Shows the selected branch name (source 1 of the clicks). */
    public final AppCompatTextView staffView;

    /** The multiple-branch row. */
    public final View multipleBranchLayout;

    /** Icon to navigate to previous month. */
    public final AppCompatImageView previousMonthIcon;

    /** Icon to navigate to next month. */
    public final AppCompatImageView nextMonthIcon;

    /**
     * The barrier, both guidelines and the two button views are received with the other views.
     * Only the views declared as fields are kept on the binding.
     */
    public CreateJobBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Barrier barrier,
            CalendarView calendarView,
            Guideline guideline1,
            Guideline guideline2,
            AppCompatImageView nextMonthIcon,
            AppCompatImageView previousMonthIcon,
            LinearLayout startTimeLayout,
            LinearLayout endTimeLayout,
            AppCompatTextView dateText,
            AppCompatTextView btnCancel,
            AppCompatTextView btnOk,
            View divider) {
        // Initialise the base binding first; it owns the root view and the observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.previousMonthIcon = previousMonthIcon;
        this.nextMonthIcon = nextMonthIcon;
        this.branchView = startTimeLayout;
        this.previousView = endTimeLayout;
        this.staffView = dateText;
        this.multipleBranchLayout = divider;
    }

    /** Sets the title to display in the UI. */
    public abstract void setTitle(String title);

    /** Sets the CreateJobActivity bound to this layout. */
    public abstract void setActivity(CreateJobActivity activity);

    /** Sets the ViewModel for the job editing/creation screen. */
    public abstract void setJob(CreateJobViewModel job);

    /** Sets the selected start hour in the time picker. */
    public abstract void setStartHour(Integer startHour);

    /** Sets the selected end hour in the time picker. */
    public abstract void setEndHour(Integer endHour);
}
