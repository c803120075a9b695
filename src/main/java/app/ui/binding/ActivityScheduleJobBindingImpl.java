package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velrevo.model.User;

import app.list.click.ItemClickListener;
import app.schedule.viewmodel.ScheduleViewModel;
import app.util2.TextBindings;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity;
import field.service.schedule.management.software.widgets.MyScrollView;
import field.service.schedule.management.software.widgets.calendarView.CalendarView;

/**
 * Data-binding implementation for the schedule screen. Each bit in dirtyFlags marks one input or
 * derived branch that must be recomputed on the next executeBindings pass.
 */
public class ActivityScheduleJobBindingImpl extends ScheduleJobBinding implements ItemClickListener.Callback2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout visitsFilterLayout;
    @NonNull
    public final AppCompatTextView visitsFilterText;
    @NonNull
    public final AppCompatImageView visitsFilterIcon;
    @NonNull
    public final AppCompatTextView filterValueText;
    @NonNull
    public final LinearLayout branchContainer;
    @NonNull
    public final AppCompatImageView toggleIcon;
    @Nullable
    public final LinearLayout dayTab;
    @NonNull
    public final AppCompatTextView dayTabText;
    @NonNull
    public final LinearLayout weekTab;
    @NonNull
    public final AppCompatTextView weekTabText;
    @NonNull
    public final LinearLayout monthTab;
    @NonNull
    public final AppCompatTextView monthTabText;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final LinearLayout staffFilterLayout;
    @NonNull
    public final AppCompatTextView staffFilterText;
    @NonNull
    public final AppCompatImageView staffFilterIcon;
    @Nullable
    public final View.OnClickListener weekTabClickListener;
    @Nullable
    public final View.OnClickListener toggleLayoutClickListener;
    @Nullable
    public final View.OnClickListener staffFilterClickListener;
    @Nullable
    public final View.OnClickListener weekButtonClickListener;
    @Nullable
    public final View.OnClickListener toggleIconClickListener;
    @Nullable
    public final View.OnClickListener visitsFilterClickListener;
    @Nullable
    public final View.OnClickListener dayTabClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener monthTabClickListener;
    @Nullable
    public final View.OnClickListener filterValueClickListener;
    @Nullable
    public final View.OnClickListener dayButtonClickListener;
    @Nullable
    public final View.OnClickListener viewModeClickListener;
    @Nullable
    public final View.OnClickListener filterIconClickListener;
    @Nullable
    public final View.OnClickListener monthButtonClickListener;
    public long dirtyFlags;

    static {
        // Thirty-five binding slots. Slot 31 is the included branch layout, inserted under the
        // view at index 2.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(35);
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"layout_multiple_branch"}, new int[]{31}, new int[]{R.layout.layout_multiple_branch});
        VIEW_ID_TO_INDEX = new SparseIntArray();
        // Views with an id but no binding expression get fixed slots 30 and 32 to 34 here, so the
        // constructor can pick them out of the bindings array.
        VIEW_ID_TO_INDEX.put(R.id.legendLayout, 30);
        VIEW_ID_TO_INDEX.put(R.id.toolbarHome, 32);
        VIEW_ID_TO_INDEX.put(R.id.llHours, 33);
        VIEW_ID_TO_INDEX.put(R.id.flView, 34);
    }

    public ActivityScheduleJobBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the views ordered by slot index.
        // The private constructor relies on that ordering for every cast.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, INCLUDED_LAYOUTS, VIEW_ID_TO_INDEX));
    }

    // Receives the views collected by mapBindings, indexed as in the layout.
    private ActivityScheduleJobBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 5 is the number of observed local fields. It matches ids 0 to 4 in onFieldChange:
        // filter value, progress, overlay, branch layout and title.
        super(dataBindingComponent, view, 5,
                (CalendarView) bindings[16], (FloatingActionButton) bindings[22], (FloatingActionButton) bindings[28],
                (FloatingActionButton) bindings[25], (FrameLayout) bindings[4], (FrameLayout) bindings[0], (LinearLayout) bindings[19],
                (FrameLayout) bindings[34], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[17], (View) bindings[30], (LinearLayout) bindings[33],
                (ContainerBinding) bindings[31], (MyScrollView) bindings[18], (Toolbar) bindings[32], (AppCompatTextView) bindings[15]);

        // Marks everything dirty until invalidateAll narrows it to the single 0x800 "all" bit
        // below.
        dirtyFlags = -1L;
        calendarView.setTag(null);
        addButton.setTag(null);
        editButton.setTag(null);
        deleteButton.setTag(null);
        overlayFrame.setTag(null);
        timeContainer.setTag(null);
        headerLayout.setTag(null);
        viewModeIcon.setTag(null);
        nextIcon.setTag(null);
        progressView.setTag(null);
        dayWeekHeader.setTag(null);
        // The included binding gets this as its container so that its changes can propagate back
        // up.
        if (calendarBinding != null) {
            setContainedBinding(calendarBinding);
        }
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        visitsFilterLayout = (LinearLayout) bindings[10];
        visitsFilterLayout.setTag(null);
        visitsFilterText = (AppCompatTextView) bindings[11];
        visitsFilterText.setTag(null);
        visitsFilterIcon = (AppCompatImageView) bindings[12];
        visitsFilterIcon.setTag(null);
        filterValueText = (AppCompatTextView) bindings[13];
        filterValueText.setTag(null);
        branchContainer = (LinearLayout) bindings[2];
        branchContainer.setTag(null);
        toggleIcon = (AppCompatImageView) bindings[20];
        toggleIcon.setTag(null);
        dayTab = (LinearLayout) bindings[21];
        dayTab.setTag(null);
        dayTabText = (AppCompatTextView) bindings[23];
        dayTabText.setTag(null);
        weekTab = (LinearLayout) bindings[24];
        weekTab.setTag(null);
        weekTabText = (AppCompatTextView) bindings[26];
        weekTabText.setTag(null);
        monthTab = (LinearLayout) bindings[27];
        monthTab.setTag(null);
        monthTabText = (AppCompatTextView) bindings[29];
        monthTabText.setTag(null);
        backIcon = (AppCompatImageView) bindings[3];
        backIcon.setTag(null);
        staffFilterLayout = (LinearLayout) bindings[7];
        staffFilterLayout.setTag(null);
        staffFilterText = (AppCompatTextView) bindings[8];
        staffFilterText.setTag(null);
        staffFilterIcon = (AppCompatImageView) bindings[9];
        staffFilterIcon.setTag(null);
        scrollView.setTag(null);
        titleText.setTag(null);
        // Tagging the root lets the data-binding framework find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        // The integer is the source id passed back to onClick. Each id is unique per listener, and
        // onClick's switch must stay in step with these numbers.
        weekTabClickListener = new ItemClickListener(this, 11);
        toggleLayoutClickListener = new ItemClickListener(this, 7);
        staffFilterClickListener = new ItemClickListener(this, 3);
        weekButtonClickListener = new ItemClickListener(this, 12);
        toggleIconClickListener = new ItemClickListener(this, 8);
        visitsFilterClickListener = new ItemClickListener(this, 4);
        dayTabClickListener = new ItemClickListener(this, 9);
        backClickListener = new ItemClickListener(this, 1);
        monthTabClickListener = new ItemClickListener(this, 13);
        filterValueClickListener = new ItemClickListener(this, 5);
        dayButtonClickListener = new ItemClickListener(this, 10);
        viewModeClickListener = new ItemClickListener(this, 6);
        filterIconClickListener = new ItemClickListener(this, 2);
        monthButtonClickListener = new ItemClickListener(this, 14);
        // Sets the 0x800 bit so the first executeBindings runs every branch, including the
        // click-listener wiring.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the flags under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean bool = showEmpty;
        Boolean bool2 = showProgress;
        Boolean bool3 = showRetry;
        Integer num = tabIndex;
        ScheduleJobActivity scheduleJobActivity = activity;
        ScheduleViewModel scheduleViewModel = viewModel;
        String string;
        int visitsIconVisibility;
        // Mask 0x820 is showEmpty (0x20) or the all bit (0x800). The same pattern holds below:
        // each mask is an input bit combined with 0x800, and for the view model, 0x400.
        if ((j & 0x820L) != 0) {
            // safeUnbox treats a null Boolean as false, so an unset showEmpty shows "all visits"
            // with the icon hidden.
            boolean visitsSelected = ViewDataBinding.safeUnbox(bool);
            if ((j & 0x820L) != 0) {
                if (visitsSelected) {
                    // The higher bits record which side of each condition was taken. Later checks
                    // test them to decide which dependent values to compute.
                    j |= 0x20000L;
                    j |= 0x80000000L;
                } else {
                    j |= 0x10000L;
                    j |= 0x40000000L;
                }
            }
            string = visitsFilterText.getResources().getString(visitsSelected ? R.string.lbl_visits : R.string.lbl_all_visits);
            visitsIconVisibility = visitsSelected ? View.VISIBLE : View.GONE;
        } else {
            string = null;
            visitsIconVisibility = View.VISIBLE;
        }
        boolean progressShown;
        // Mask 0xc42 covers showProgress (0x40), progressVisible live data (0x2), the view model
        // (0x400) and the all bit. The progress spinner depends on both inputs.
        if ((j & 0xc42L) != 0) {
            progressShown = ViewDataBinding.safeUnbox(bool2);
            if ((j & 0xc42L) != 0) {
                // 0x800000 is set only when showProgress is true. The progress live data is read
                // further down only in that case.
                j |= progressShown ? 0x800000L : 0x400000L;
            }
        } else {
            progressShown = false;
        }
        int staffIconVisibility;
        String string2;
        if ((j & 0x880L) != 0) {
            boolean staffSelected = ViewDataBinding.safeUnbox(bool3);
            if ((j & 0x880L) != 0) {
                j |= staffSelected ? 0x2000L : 0x1000L;
                j |= staffSelected ? 0x2000000L : 0x1000000L;
            }
            staffIconVisibility = staffSelected ? View.VISIBLE : View.GONE;
            string2 = (staffSelected ? staffFilterText.getResources().getString(R.string.lbl_staffs) : staffFilterText.getResources().getString(R.string.lbl_all_staff));
        } else {
            string2 = null;
            staffIconVisibility = View.VISIBLE;
        }
        boolean dayTabSelected;
        boolean weekTabSelected;
        boolean monthTabSelected;
        int weekVisibility;
        int monthHiddenVisibility;
        if ((j & 0x900L) != 0) {
            // A null tabIndex unboxes to 0, which selects the day tab. Values outside 0 to 2 leave
            // all three tabs unselected.
            int tab = ViewDataBinding.safeUnbox(num);
            dayTabSelected = tab == 0;
            weekTabSelected = tab == 1;
            monthTabSelected = tab == 2;
            if ((j & 0x900L) != 0) {
                j |= dayTabSelected ? 0x8000L : 0x4000L;
                j |= dayTabSelected ? 0x2000000000L : 0x1000000000L;
            }
            // The 0x4000 bit means "day not selected". Only then does the week/month icon choice
            // below matter.
            if ((j & 0x4000L) != 0) {
                j |= weekTabSelected ? 0x200000L : 0x100000L;
            }
            if ((j & 0x900L) != 0) {
                j |= weekTabSelected ? 0x8000000L : 0x4000000L;
                j |= weekTabSelected ? 0x8000000000L : 0x4000000000L;
            }
            if ((j & 0x900L) != 0) {
                j |= monthTabSelected ? 0x80000L : 0x40000L;
                j |= monthTabSelected ? 0x20000000L : 0x10000000L;
            }
            weekVisibility = weekTabSelected ? View.VISIBLE : View.GONE;
            // The month view hides the day/week header and the hourly scroll view. Those two views
            // are visible for any other tab.
            monthHiddenVisibility = monthTabSelected ? View.GONE : View.VISIBLE;
        } else {
            monthTabSelected = false;
            weekVisibility = View.VISIBLE;
            dayTabSelected = false;
            weekTabSelected = false;
            monthHiddenVisibility = View.VISIBLE;
        }
        int overlayVisibility;
        boolean equalsIgnoreCase;
        String userType;
        String filterValue;
        String title;
        if ((j & 0xc15L) != 0) {
            if ((j & 0xc00L) != 0) {
                // A null view model, user or userType all fall through to "not staff" without
                // throwing.
                User user = scheduleViewModel != null ? scheduleViewModel.user : null;
                userType = user != null ? user.userType : null;
                if (userType != null) {
                    equalsIgnoreCase = userType.equalsIgnoreCase("staff");
                } else {
                    equalsIgnoreCase = false;
                }
                if ((j & 0xc00L) != 0) {
                    // 0x400000000 records "not staff". The "individual" check below runs only on
                    // that path.
                    j |= equalsIgnoreCase ? 0x800000000L : 0x400000000L;
                }
            } else {
                userType = null;
                equalsIgnoreCase = false;
            }
            if ((j & 0xc01L) != 0) {
                LiveData<String> filterValueData = scheduleViewModel != null ? scheduleViewModel.getSummary() : null;
                // Re-registers observer slot 0 on the current live data. The old source is
                // replaced when the view model changes, so a stale LiveData no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, filterValueData);
                if (filterValueData != null) {
                    filterValue = filterValueData.getValue();
                } else {
                    filterValue = null;
                }
            } else {
                filterValue = null;
            }
            if ((j & 0xc04L) != 0) {
                LiveData<Boolean> overlayData = scheduleViewModel != null ? scheduleViewModel.getHasJobSetting() : null;
                updateLiveDataRegistration(2, overlayData);
                // A null live data or a null value unboxes to false, which hides the overlay.
                boolean overlayShown = ViewDataBinding.safeUnbox(overlayData != null ? overlayData.getValue() : null);
                if ((j & 0xc04L) != 0) {
                    j |= overlayShown ? 0x80000000000L : 0x40000000000L;
                }
                overlayVisibility = overlayShown ? View.VISIBLE : View.GONE;
            } else {
                overlayVisibility = View.VISIBLE;
            }
            if ((j & 0xc10L) != 0) {
                LiveData<String> titleData = scheduleViewModel != null ? scheduleViewModel.getDateLabel() : null;
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            title = null;
            filterValue = null;
            userType = null;
            overlayVisibility = View.VISIBLE;
            equalsIgnoreCase = false;
        }
        boolean individual;
        // Checked only when the user is not staff. Together with the staff result this yields the
        // "hide staff filter" condition.
        if ((j & 0x400000000L) != 0 && userType != null) {
            individual = userType.equalsIgnoreCase("individual");
        } else {
            individual = false;
        }
        Drawable b;
        if ((j & 0x4000L) != 0) {
            b = weekTabSelected ? AppCompatResources.getDrawable(viewModeIcon.getContext(), R.drawable.icn_white_week_view) : AppCompatResources.getDrawable(viewModeIcon.getContext(), R.drawable.icn_white_month_view);
        } else {
            b = null;
        }
        boolean progressVisible;
        // The progress live data is observed only while showProgress is true. Its slot is not
        // registered otherwise.
        if ((j & 0x800000L) != 0) {
            LiveData<Boolean> progressData = scheduleViewModel != null ? scheduleViewModel.getReady() : null;
            updateLiveDataRegistration(1, progressData);
            progressVisible = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
        } else {
            progressVisible = false;
        }
        Drawable b2;
        if ((j & 0x900L) != 0) {
            // Day selected gives the day icon. Otherwise b gives the week icon when week is
            // selected, and the month icon for anything else.
            b2 = dayTabSelected ? AppCompatResources.getDrawable(viewModeIcon.getContext(), R.drawable.icn_white_day_view) : b;
        } else {
            b2 = null;
        }
        int progressVisibility;
        if ((j & 0xc42L) != 0) {
            // The spinner shows only when both showProgress and the live data are true.
            if (!progressShown) {
                progressVisible = false;
            }
            if ((j & 0xc42L) != 0) {
                j |= progressVisible ? 0x200000000L : 0x100000000L;
            }
            progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = View.VISIBLE;
        }
        int staffFilterVisibility;
        if ((j & 0xc00L) != 0) {
            // Staff or individual users get the staff filter hidden (GONE). Any other user type,
            // or none, shows it.
            if (equalsIgnoreCase) {
                individual = true;
            }
            if ((j & 0xc00L) != 0) {
                j |= individual ? 0x20000000000L : 0x10000000000L;
            }
            staffFilterVisibility = individual ? View.GONE : View.VISIBLE;
        } else {
            staffFilterVisibility = View.VISIBLE;
        }
        if ((j & 0x900L) != 0) {
            calendarView.setVisibility(weekVisibility);
            app.util2.TextBindings.setSelectedState(addButton, dayTabSelected);
            app.util2.TextBindings.setSelectedState(editButton, monthTabSelected);
            app.util2.TextBindings.setSelectedState(deleteButton, weekTabSelected);
            viewModeIcon.setImageDrawable(b2);
            dayWeekHeader.setVisibility(monthHiddenVisibility);
            divider.setVisibility(weekVisibility);
            app.util2.TextBindings.setSelectedState(dayTabText, dayTabSelected);
            app.util2.TextBindings.setSelectedState(weekTabText, weekTabSelected);
            app.util2.TextBindings.setSelectedState(monthTabText, monthTabSelected);
            scrollView.setVisibility(monthHiddenVisibility);
        }
        // Listeners are attached only on a full invalidation. They are final fields and never
        // change afterwards.
        if ((0x800L & j) != 0) {
            addButton.setOnClickListener(dayButtonClickListener);
            editButton.setOnClickListener(monthButtonClickListener);
            deleteButton.setOnClickListener(weekButtonClickListener);
            headerLayout.setOnClickListener(toggleLayoutClickListener);
            viewModeIcon.setOnClickListener(viewModeClickListener);
            nextIcon.setOnClickListener(filterIconClickListener);
            visitsFilterLayout.setOnClickListener(visitsFilterClickListener);
            filterValueText.setOnClickListener(filterValueClickListener);
            toggleIcon.setOnClickListener(toggleIconClickListener);
            dayTab.setOnClickListener(dayTabClickListener);
            weekTab.setOnClickListener(weekTabClickListener);
            monthTab.setOnClickListener(monthTabClickListener);
            backIcon.setOnClickListener(backClickListener);
            staffFilterLayout.setOnClickListener(staffFilterClickListener);
        }
        if ((j & 0xc04L) != 0) {
            overlayFrame.setVisibility(overlayVisibility);
        }
        if ((j & 0xc42L) != 0) {
            progressView.setVisibility(progressVisibility);
        }
        if ((0xa00L & j) != 0) {
            // calendarBinding is dereferenced here and below without a null check, unlike in the
            // constructor.
            calendarBinding.setContainerViewModel(scheduleJobActivity);
        }
        if ((0x820L & j) != 0) {
            TextBindings.setTextValue(visitsFilterText, string);
            visitsFilterIcon.setVisibility(visitsIconVisibility);
        }
        if ((j & 0xc01L) != 0) {
            TextBindings.setTextValue(filterValueText, filterValue);
        }
        if ((j & 0xc00L) != 0) {
            staffFilterLayout.setVisibility(staffFilterVisibility);
        }
        if ((j & 0x880L) != 0) {
            TextBindings.setTextValue(staffFilterText, string2);
            staffFilterIcon.setVisibility(staffIconVisibility);
        }
        if ((j & 0xc10L) != 0) {
            TextBindings.setTextValue(titleText, title);
        }
        // The included layout is flushed in the same pass so that both bindings render together.
        executeBindingsOn(calendarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending changes in the child binding also count, so the framework will not skip a needed
        // rebind.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (calendarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, the all bit. It deliberately clears any other pending bits, because
            // the all bit forces every branch anyway.
            dirtyFlags = 2048;
        }
        calendarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        ScheduleJobActivity scheduleJobActivity;
        switch (i) {
            case 1:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.onBackPressed();
                }
                return;
            case 2:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    // The filter dialog argument differs per control: 3 for the filter icon, 0 for
                    // staff, 1 for visits, 2 for the filter value.
                    scheduleJobActivity.showFilterDialog(3);
                }
                return;
            case 3:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.showFilterDialog(0);
                }
                return;
            case 4:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.showFilterDialog(1);
                }
                return;
            case 5:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.showFilterDialog(2);
                }
                return;
            case 6:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.toggleRevealAnimation();
                }
                return;
            case 7:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.toggleRevealAnimation();
                }
                return;
            case 8:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.toggleRevealAnimation();
                }
                return;
            case 9:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    // Tab and button pairs map to the same index: 9/10 to day (0), 11/12 to week
                    // (1), 13/14 to month (2). These match tabIndex in executeBindings.
                    scheduleJobActivity.selectTab(0);
                }
                return;
            case 10:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.selectTab(0);
                }
                return;
            case 11:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.selectTab(1);
                }
                return;
            case 12:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.selectTab(1);
                }
                return;
            case 13:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.selectTab(2);
                }
                return;
            case 14:
                scheduleJobActivity = activity;
                if (scheduleJobActivity != null) {
                    scheduleJobActivity.selectTab(2);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeFilterValue((MutableLiveData) obj, i2);
            case 1:
                return onChangeProgressVisible((MutableLiveData) obj, i2);
            case 2:
                return onChangeOverlayVisible((MutableLiveData) obj, i2);
            case 3:
                return onChangeBranchLayout((ContainerBinding) obj, i2);
            case 4:
                return onChangeTitle((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeFilterValue(MutableLiveData mutableLiveData, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 pairs with the 0xc01 mask that refreshes the filter text.
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeProgressVisible(MutableLiveData mutableLiveData, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOverlayVisible(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeBranchLayout(ContainerBinding binding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is set but no mask in executeBindings tests it. The child binding refreshes
            // through its own executePendingBindings.
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setShowProgress(@Nullable Boolean bool) {
        showProgress = bool;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        // The numeric ids are generated binding-resource ids for the properties and must match the
        // generated BR class.
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void setShowEmpty(@Nullable Boolean bool) {
        showEmpty = bool;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(151);
        requestRebind();
    }

    @Override
    public void setShowRetry(@Nullable Boolean bool) {
        showRetry = bool;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(174);
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable ScheduleJobActivity scheduleJobActivity) {
        activity = scheduleJobActivity;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(259);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ScheduleViewModel scheduleViewModel) {
        viewModel = scheduleViewModel;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(260);
        requestRebind();
    }

    @Override
    public void setTabIndex(@Nullable Integer num) {
        tabIndex = num;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(318);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner, or its LiveData observers would never become
        // active.
        calendarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ScheduleJobActivity) {
            setActivity((ScheduleJobActivity) variable);
            return true;
        }
        if (variable instanceof ScheduleViewModel) {
            setViewModel((ScheduleViewModel) variable);
            return true;
        }
        if (variable instanceof Integer) {
            setTabIndex((Integer) variable);
            return true;
        }
        return false;
    }
}
