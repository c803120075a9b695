/*
 * Holds the calendar, action buttons, frames, header icons, scroll view and title of the
 * job-scheduling screen for a concrete binding subclass. The constructor stores each view in a
 * final field by argument. Six abstract setters supply the view model, the activity, a tab index
 * and three flags for progress, empty and retry states, each mirrored by a public @Bindable field.
 * The included calendar layout is reached through calendarBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.schedule.viewmodel.ScheduleViewModel;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity;
import field.service.schedule.management.software.widgets.MyScrollView;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;

public abstract class ScheduleJobBinding extends ViewDataBinding {

    // views for binding
    @NonNull
    public final CalendarView calendarView;
    /**
     * Three floating buttons, filled from add, edit and delete in that order.
     */
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final FloatingActionButton editButton;
    @NonNull
    public final FloatingActionButton deleteButton;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final FrameLayout timeContainer;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * The four header icons come from prev, next, info and close: dayWeekHeader, nextIcon,
     * progressView and viewModeIcon in turn.
     */
    @NonNull
    public final AppCompatImageView dayWeekHeader;
    @NonNull
    public final AppCompatImageView nextIcon;
    @NonNull
    public final AppCompatImageView progressView;
    @NonNull
    public final AppCompatImageView viewModeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Included layout binding passed in as container.
     */
    @NonNull
    public final ContainerBinding calendarBinding;
    @NonNull
    public final MyScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    // variables
    @Bindable
    public ScheduleViewModel viewModel;
    @Bindable
    public ScheduleJobActivity activity;
    /**
     * Boxed values, so each can be null as well as hold a number or true or false until its setter
     * is called.
     */
    @Bindable
    public Integer tabIndex;
    @Bindable
    public Boolean showProgress;
    @Bindable
    public Boolean showEmpty;
    @Bindable
    public Boolean showRetry;

    // constructor
    public ScheduleJobBinding( Object component, View rootView, int screenIndex, CalendarView calendar,
            FloatingActionButton add, FloatingActionButton edit, FloatingActionButton delete, FrameLayout modified,
            FrameLayout region, LinearLayout headSchedule, FrameLayout modal, AppCompatImageView prev,
            AppCompatImageView next, AppCompatImageView info, AppCompatImageView close, View boundary,
            LinearLayout footer, ContainerBinding container, MyScrollView scroll, Toolbar headerToolbar,
            AppCompatTextView title ) {
        // The int goes to ViewDataBinding as its count of observable local fields, so it is
        // separate from the bound tabIndex variable.
        super( component, rootView, screenIndex );

        this.calendarView = calendar;
        this.addButton = add;
        this.editButton = edit;
        this.deleteButton = delete;
        // The modified and region frames become overlayFrame and timeContainer.
        this.overlayFrame = modified;
        this.timeContainer = region;
        // headSchedule becomes headerLayout; the modal frame and the toolbar arguments are not
        // given fields here.
        this.headerLayout = headSchedule;
        this.dayWeekHeader = prev;
        this.nextIcon = next;
        this.progressView = info;
        this.viewModeIcon = close;
        // boundary becomes divider and footer becomes footerLayout.
        this.divider = boundary;
        this.footerLayout = footer;
        this.calendarBinding = container;
        this.scrollView = scroll;
        this.titleText = title;
    }

    /**
     * Each setter here is implemented by a concrete subclass and matches the public field of the
     * same name.
     */
    public abstract void setShowProgress( Boolean item );

    public abstract void setShowEmpty( Boolean item );

    public abstract void setShowRetry( Boolean item );

    public abstract void setTabIndex( Integer item );

    public abstract void setActivity( ScheduleJobActivity item );

    public abstract void setViewModel( ScheduleViewModel item );
}
