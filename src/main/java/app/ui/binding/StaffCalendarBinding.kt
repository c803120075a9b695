/*
 * Binds a schedule screen's layout to a ScheduleFragment, a ScheduleViewModel and the plain values
 * visible, enabled, loading and count, and turns them into view visibility, text, drawables,
 * selected states and click listeners. Every setter and LiveData change callback ORs one bit into
 * mDirtyFlags under the object's lock and asks for a rebind. executeBindings then takes the flags
 * and clears them, and recomputes only the views whose masks hit a dirty bit. Clicks come back
 * through ItemClickListener objects that carry a numeric source id, which onItemClick maps to
 * fragment calls. The two included bindings, the branch container and the empty-state layout, get
 * the same invalidation, lifecycle owner and execution pass as this binding.
 */
package app.ui.binding

import analytics.core.Analytics
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.calendar.controller.ScheduleFragment
import app.schedule.viewmodel.ScheduleViewModel
import app.list.click.ItemClickListener
import app.util2.TextBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import field.service.schedule.management.software.widgets.MyScrollView
import field.service.schedule.management.software.widgets.calendarView.CalendarView
import androidx.lifecycle.MutableLiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.appcompat.content.res.AppCompatResources

/**
 * The private constructor gets the array filled by mapBindings, indexed by view slot, and each
 * cast must match the layout at that slot. The 5 passed to the base class is the number of
 * observed local fields, which matches the local field ids 0 to 4 handled in onFieldChange.
 */
class StaffCalendarBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : HomeContentBinding(bindingComponent,
        root,
        5,
        bindings[16] as CalendarView,
        bindings[25] as FloatingActionButton,
        bindings[31] as FloatingActionButton,
        bindings[28] as FloatingActionButton,
        bindings[4] as FrameLayout,
        bindings[0] as FrameLayout,
        bindings[22] as LinearLayout,
        bindings[38] as FrameLayout,
        bindings[14] as AppCompatImageView,
        bindings[6] as AppCompatImageView,
        bindings[5] as AppCompatImageView,
        bindings[19] as AppCompatImageView,
        bindings[33] as View,
        bindings[37] as LinearLayout,
        bindings[35] as LayoutListNoDataBinding,
        bindings[20] as MyScrollView,
        bindings[36] as Toolbar,
        bindings[15] as AppCompatTextView), ItemClickListener.Callback2 {

    /**
     * mapBindings walks the root view into a 39-slot array, using sIncludes for included layouts
     * and sViewsWithIds for views that have ids but no expressions.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds))

    /**
     * Bit set of pending changes, read and written only inside synchronized(this). Low bits are
     * inputs: 0x1 the no-data include, 0x2 summary, 0x4 date label, 0x8 ready, 0x10 hasJobSetting,
     * 0x40 visible, 0x80 loading, 0x100 count, 0x200 schedule, 0x400 enabled, 0x800 calendar.
     * 0x1000 forces every block to run. Higher bits are set inside executeBindings to record which
     * branch a derived value took. It starts at -1 until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Views bound by this class alone; the base class holds the remaining views (calendarView, the
     * fabs, the frames and icons, scrollView, titleText).
     */
    val legendLayout: LinearLayout
    val visitsLayout: LinearLayout
    val visitsLabel: AppCompatTextView
    val visitsIcon: AppCompatImageView
    val visitsValue: AppCompatTextView
    val dayViewContainer: FrameLayout
    val hoursContainer: RelativeLayout
    val monthViewContainer: LinearLayout
    val multipleBranchInclude: ContainerBinding
    val addStaffButton: FloatingActionButton
    val filterIcon: AppCompatImageView
    val dayViewButton: LinearLayout
    val dayViewLabel: AppCompatTextView
    val weekViewButton: LinearLayout
    val weekViewLabel: AppCompatTextView
    val staffIcon: AppCompatImageView
    val monthViewButton: LinearLayout
    val monthViewLabel: AppCompatTextView
    val staffListButton: LinearLayout
    val staffLabel: AppCompatTextView
    val staffArrowIcon: AppCompatImageView
    /**
     * Each listener wraps this binding with a source id that onItemClick switches on. Go by the id
     * and not the field name: for example mCallbackDayClick carries id 7, is set on
     * addStaffButton, and opens staff creation.
     */
    val mCallbackDayView: View.OnClickListener
    val mCallbackDayClick: View.OnClickListener
    val mCallbackWeekClick: View.OnClickListener
    val mCallbackBack: View.OnClickListener
    val mCallbackVisits: View.OnClickListener
    val mCallbackDayButton: View.OnClickListener
    val mCallbackToday: View.OnClickListener
    val mCallbackHours: View.OnClickListener
    val mCallbackMonthClick: View.OnClickListener
    val mCallbackFilter: View.OnClickListener
    val mCallbackMonthView: View.OnClickListener
    val mCallbackStaffList: View.OnClickListener
    val mCallbackWeekView: View.OnClickListener
    val mCallbackAddStaff: View.OnClickListener
    val mCallbackStaffIcon: View.OnClickListener

    /**
     * Tags are cleared on every bound view so that the binding's tag-based view lookup is not
     * reused later, and setContainedBinding registers an include so its changes reach this
     * binding.
     */
    init {
        calendarView.tag = null
        fabPrimary.tag = null
        fabSecondary.tag = null
        fabTertiary.tag = null
        frameOne.tag = null
        frameTwo.tag = null
        layoutMain.tag = null
        iconOne.tag = null
        iconTwo.tag = null
        iconThree.tag = null
        iconFour.tag = null
        setContainedBinding(emptyState)
        legendLayout = bindings[1] as LinearLayout
        legendLayout.tag = null
        visitsLayout = bindings[10] as LinearLayout
        visitsLayout.tag = null
        visitsLabel = bindings[11] as AppCompatTextView
        visitsLabel.tag = null
        visitsIcon = bindings[12] as AppCompatImageView
        visitsIcon.tag = null
        visitsValue = bindings[13] as AppCompatTextView
        visitsValue.tag = null
        dayViewContainer = bindings[17] as FrameLayout
        dayViewContainer.tag = null
        hoursContainer = bindings[18] as RelativeLayout
        hoursContainer.tag = null
        monthViewContainer = bindings[2] as LinearLayout
        monthViewContainer.tag = null
        multipleBranchInclude = bindings[34] as ContainerBinding
        setContainedBinding(multipleBranchInclude)
        addStaffButton = bindings[21] as FloatingActionButton
        addStaffButton.tag = null
        filterIcon = bindings[23] as AppCompatImageView
        filterIcon.tag = null
        dayViewButton = bindings[24] as LinearLayout
        dayViewButton.tag = null
        dayViewLabel = bindings[26] as AppCompatTextView
        dayViewLabel.tag = null
        weekViewButton = bindings[27] as LinearLayout
        weekViewButton.tag = null
        weekViewLabel = bindings[29] as AppCompatTextView
        weekViewLabel.tag = null
        staffIcon = bindings[3] as AppCompatImageView
        staffIcon.tag = null
        monthViewButton = bindings[30] as LinearLayout
        monthViewButton.tag = null
        monthViewLabel = bindings[32] as AppCompatTextView
        monthViewLabel.tag = null
        staffListButton = bindings[7] as LinearLayout
        staffListButton.tag = null
        staffLabel = bindings[8] as AppCompatTextView
        staffLabel.tag = null
        staffArrowIcon = bindings[9] as AppCompatImageView
        staffArrowIcon.tag = null
        scrollView.tag = null
        titleText.tag = null
        // Tagging the root with R.id.dataBinding lets the binding be recovered from the root view
        // later.
        root.setTag(R.id.dataBinding, this)
        // The listeners are built only after all views are assigned, and use source ids 1 to 15.
        mCallbackDayView = ItemClickListener(this, 11)
        mCallbackDayClick = ItemClickListener(this, 7)
        mCallbackWeekClick = ItemClickListener(this, 12)
        mCallbackBack = ItemClickListener(this, 9)
        mCallbackVisits = ItemClickListener(this, 5)
        mCallbackDayButton = ItemClickListener(this, 10)
        mCallbackToday = ItemClickListener(this, 6)
        mCallbackHours = ItemClickListener(this, 3)
        mCallbackMonthClick = ItemClickListener(this, 15)
        mCallbackFilter = ItemClickListener(this, 4)
        mCallbackMonthView = ItemClickListener(this, 8)
        mCallbackStaffList = ItemClickListener(this, 1)
        mCallbackWeekView = ItemClickListener(this, 13)
        mCallbackAddStaff = ItemClickListener(this, 2)
        mCallbackStaffIcon = ItemClickListener(this, 14)
        // Runs last so the first executeBindings pass sets every view and attaches every listener.
        invalidateAll()
    }

    /**
     * Forwards the owner to both includes so their LiveData observers follow the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        multipleBranchInclude.setLifecycleOwner(lifecycleOwner)
        emptyState.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * 0x1000 is part of every mask tested in executeBindings, so setting only this bit makes each
     * block recompute, while the includes are invalidated separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        multipleBranchInclude.invalidateAll()
        emptyState.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or if either include still has
     * pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return if (multipleBranchInclude.hasPendingBindings()) true else if (emptyState.hasPendingBindings()) true else false
    }

    /**
     * Only fieldId 0 marks the no-data include dirty (bit 0x1); any other field id returns false
     * and leaves the flags unchanged.
     */
    private fun onChangeListNoData(`object`: LayoutListNoDataBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    /**
     * Called through onFieldChange when the summary LiveData registered at local id 1 changes; it
     * sets bit 0x2 so the next pass rewrites visitsValue.
     */
    private fun onChangeCalendarSummary(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
        }
        return false
    }

    /**
     * Local id 2, the date label LiveData; bit 0x4 drives titleText.
     */
    private fun onChangeCalendarDateLabel(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
        }
        return false
    }

    /**
     * Local id 3 is the calendar's ready LiveData registered in executeBindings; bit 0x8 is part
     * of the 0x1848 mask that sets iconThree.
     */
    private fun onChangeCalendarHours(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                return true
            }
        }
        return false
    }

    /**
     * Local id 4, hasJobSetting; bit 0x10 is in the 0x1810 mask that sets frameOne's visibility.
     */
    private fun onChangeCalendarHasJobSetting(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration (1 to 4) or the include slot
     * 0. A true result means the flags were dirtied and a rebind should follow; an unknown slot
     * returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeListNoData(`object` as LayoutListNoDataBinding?, fieldId)
            1 -> onChangeCalendarSummary(`object` as MutableLiveData<*>?, fieldId)
            2 -> onChangeCalendarDateLabel(`object` as MutableLiveData<*>?, fieldId)
            3 -> onChangeCalendarHours(`object` as MutableLiveData<*>?, fieldId)
            4 -> onChangeCalendarHasJobSetting(`object` as MutableLiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Bit 0x40; property id 142 is the same id setVariable routes to setVisible.
     */
    override fun setVisible(visible: Boolean?) {
        mVisible = visible
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        notifyPropertyChanged(142)
        super.requestRebind()
    }

    /**
     * Bit 0x400, which feeds the visits label and icon through the 0x1400 mask.
     */
    override fun setEnabled(enabled: Boolean?) {
        mEnabled = enabled
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
        notifyPropertyChanged(151)
        super.requestRebind()
    }

    /**
     * Bit 0x80, which feeds staffLabel and staffArrowIcon through the 0x1080 mask.
     */
    override fun setLoading(loading: Boolean?) {
        mLoading = loading
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
        notifyPropertyChanged(174)
        super.requestRebind()
    }

    /**
     * Dispatch is by runtime type first. A ScheduleFragment, a ScheduleViewModel or an Int is
     * accepted whatever variableId is, and only Booleans are routed by id (142, 151, 174).
     * Anything else returns false, which tells the caller the variable does not belong to this
     * layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variable) {
            is ScheduleFragment -> setSchedule(variable)
            is ScheduleViewModel -> setCalendar(variable)
            is Int -> setCount(variable)
            is Boolean -> when (variableId) {
                142 -> setVisible(variable)
                151 -> setEnabled(variable)
                174 -> setLoading(variable)
                else -> return false
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x200; in executeBindings it only hands the fragment to the branch include, while
     * onItemClick reads mSchedule directly at click time.
     */
    override fun setSchedule(schedule: ScheduleFragment?) {
        mSchedule = schedule
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        notifyPropertyChanged(258)
        super.requestRebind()
    }

    /**
     * Bit 0x100; count selects the day, week or month mode in executeBindings.
     */
    override fun setCount(count: Int?) {
        mCount = count
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
        notifyPropertyChanged(318)
        super.requestRebind()
    }

    /**
     * Bit 0x800 is in every calendar-derived mask, so replacing the view model re-reads the user,
     * summary, date label, hasJobSetting and ready values.
     */
    override fun setCalendar(calendar: ScheduleViewModel?) {
        mCalendar = calendar
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
        notifyPropertyChanged(260)
        super.requestRebind()
    }

    /**
     * Flags are copied and zeroed under the lock before any work, so a change that arrives during
     * this pass sets fresh bits and triggers another rebind. The fields are snapshotted once so
     * that every block sees the same inputs.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val visible = mVisible
        val loading = mLoading
        val count = mCount
        val schedule = mSchedule
        val enabled = mEnabled
        val calendar = mCalendar

        // The 0x1020 mask covers a full rebind and its own bit; the resulting pair of visibilities
        // is applied in the block that also clears the empty-state selection.
        val noDataFlags = dirtyFlags and 0x1020L
        val hoursContainerVisibility: Int
        val addStaffVisibility: Int
        if (noDataFlags != 0L) {
            val noData = ViewDataBinding.safeUnbox(null as Boolean?)
            if (noDataFlags != 0L) {
                dirtyFlags = if (noData) {
                    dirtyFlags or 0x100000L or 0x100000000L
                } else {
                    dirtyFlags or 0x80000L or 0x80000000L
                }
            }
            // The hours container and the add-staff button are shown in opposite states.
            hoursContainerVisibility = if (noData) View.GONE else View.VISIBLE
            addStaffVisibility = if (noData) View.VISIBLE else View.GONE
        } else {
            addStaffVisibility = View.VISIBLE
            hoursContainerVisibility = View.VISIBLE
        }

        // 0x1848 covers a full rebind, calendar, visible and ready. visibleValue later decides
        // whether ready is read at all and whether the hours icon can show; a null visible unboxes
        // to false.
        val visibleFlags = dirtyFlags and 0x1848L
        val visibleValue: Boolean
        if (visibleFlags != 0L) {
            visibleValue = ViewDataBinding.safeUnbox(visible)
            if (visibleFlags != 0L) {
                dirtyFlags = if (visibleValue) {
                    dirtyFlags or 0x4000000000L
                } else {
                    dirtyFlags or 0x2000000000L
                }
            }
        } else {
            visibleValue = false
        }

        // Example: loading true shows staffArrowIcon and the lbl_staffs text; false or null hides
        // the arrow and shows lbl_all_staff.
        val loadingFlags = dirtyFlags and 0x1080L
        val staffArrowVisibility: Int
        val staffLabelText: String?
        if (loadingFlags != 0L) {
            val loadingValue = ViewDataBinding.safeUnbox(loading)
            if (loadingFlags != 0L) {
                dirtyFlags = if (loadingValue) {
                    dirtyFlags or 0x4000L or 0x10000000000L
                } else {
                    dirtyFlags or 0x2000L or 0x8000000000L
                }
            }
            staffArrowVisibility = if (loadingValue) View.VISIBLE else View.GONE
            staffLabelText = staffLabel.resources.getString(if (loadingValue) R.string.lbl_staffs else R.string.lbl_all_staff)
        } else {
            staffLabelText = null
            staffArrowVisibility = View.VISIBLE
        }

        // count holds the calendar view mode: 0 day, 1 week, 2 month
        val countFlags = dirtyFlags and 0x1100L
        val dayMode: Boolean
        val weekMode: Boolean
        val monthMode: Boolean
        val weekVisibility: Int
        val monthHiddenVisibility: Int
        // A null count unboxes to 0 and so means day mode. With count 1 (week), calendarView and
        // the divider are VISIBLE; with count 2 (month), scrollView and iconFour are GONE and
        // calendarView is GONE. With count 3, none of the three modes is selected and the month
        // icon is chosen.
        if (countFlags != 0L) {
            val countValue = ViewDataBinding.safeUnbox(count)
            dayMode = countValue == 0
            monthMode = countValue == 2
            weekMode = countValue == 1
            if (countFlags != 0L) {
                dirtyFlags = if (dayMode) {
                    dirtyFlags or 0x1000000L or 0x400000000L
                } else {
                    dirtyFlags or 0x800000L or 0x200000000L
                }
            }
            if ((dirtyFlags and 0x1100L) != 0L) {
                dirtyFlags = if (monthMode) {
                    dirtyFlags or 0x40000L or 0x400000L
                } else {
                    dirtyFlags or 0x20000L or 0x200000L
                }
            }
            if ((dirtyFlags and 0x1100L) != 0L) {
                dirtyFlags = if (weekMode) {
                    dirtyFlags or 0x4000000L or 0x40000000000L
                } else {
                    dirtyFlags or 0x2000000L or 0x20000000000L
                }
            }
            // Bit 0x200000000 is set above only when not in day mode, and it gates the
            // week-or-month drawable lookup below.
            if ((dirtyFlags and 0x200000000L) != 0L) {
                dirtyFlags = dirtyFlags or if (weekMode) 0x1000000000L else 0x800000000L
            }
            monthHiddenVisibility = if (monthMode) View.GONE else View.VISIBLE
            weekVisibility = if (weekMode) View.VISIBLE else View.GONE
        } else {
            weekMode = false
            dayMode = false
            monthMode = false
            monthHiddenVisibility = View.VISIBLE
            weekVisibility = View.VISIBLE
        }

        // Example: enabled true shows visitsIcon and the lbl_visits text; false or null hides the
        // icon and uses lbl_all_visits.
        val enabledFlags = dirtyFlags and 0x1400L
        val visitsLabelText: String?
        val visitsIconVisibility: Int
        if (enabledFlags != 0L) {
            val enabledValue = ViewDataBinding.safeUnbox(enabled)
            if (enabledFlags != 0L) {
                dirtyFlags = if (enabledValue) {
                    dirtyFlags or 0x10000L or 0x100000000000L
                } else {
                    dirtyFlags or 0x8000L or 0x80000000000L
                }
            }
            visitsLabelText = visitsLabel.resources.getString(if (enabledValue) R.string.lbl_visits else R.string.lbl_all_visits)
            visitsIconVisibility = if (enabledValue) View.VISIBLE else View.GONE
        } else {
            visitsIconVisibility = View.VISIBLE
            visitsLabelText = null
        }

        val isStaff: Boolean
        val userType: String?
        val summary: String?
        val dateLabel: String?
        val jobSettingVisibility: Int
        // 0x1816 is the union of full rebind, calendar, summary, date label and hasJobSetting, so
        // a change to only visible or count skips all of these LiveData reads.
        if ((dirtyFlags and 0x1816L) != 0L) {
            val userFlags = dirtyFlags and 0x1800L
            if (userFlags != 0L) {
                val user = calendar?.user
                userType = user?.userType
                // Compared case-insensitively: "Staff" and "STAFF" both count as staff, and a null
                // user or userType counts as not staff.
                isStaff = userType != null && userType.equals("staff", ignoreCase = true)
                if (userFlags != 0L) {
                    dirtyFlags = if (isStaff) {
                        dirtyFlags or 0x1000000000000L
                    } else {
                        dirtyFlags or 0x800000000000L
                    }
                }
            } else {
                userType = null
                isStaff = false
            }
            if ((dirtyFlags and 0x1802L) != 0L) {
                val summaryData = calendar?.summary
                // Re-points observation slot 1 at the current summary LiveData, so later value
                // changes call onChangeCalendarSummary; a null LiveData leaves nothing observed in
                // that slot.
                updateLiveDataRegistration(1, summaryData)
                summary = summaryData?.value as String?
            } else {
                summary = null
            }
            if ((dirtyFlags and 0x1804L) != 0L) {
                val dateLabelData = calendar?.dateLabel
                // Slot 2 is observed the same way, and its value becomes titleText.
                updateLiveDataRegistration(2, dateLabelData)
                dateLabel = dateLabelData?.value as String?
            } else {
                dateLabel = null
            }
            val jobSettingFlags = dirtyFlags and 0x1810L
            if (jobSettingFlags != 0L) {
                val hasJobSettingData = calendar?.hasJobSetting
                updateLiveDataRegistration(4, hasJobSettingData)
                // A null LiveData or null value unboxes to false, which hides frameOne.
                val hasJobSetting = ViewDataBinding.safeUnbox(hasJobSettingData?.value as Boolean?)
                if (jobSettingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasJobSetting) 0x40000000L else 0x20000000L
                }
                jobSettingVisibility = if (hasJobSetting) View.VISIBLE else View.GONE
            } else {
                jobSettingVisibility = View.VISIBLE
            }
        } else {
            userType = null
            jobSettingVisibility = View.VISIBLE
            summary = null
            isStaff = false
            dateLabel = null
        }

        // Bit 0x800000000000 is set only when the user is not staff, so "individual" is checked
        // only for non-staff users. Example: "Individual" gives true, "admin" or a null userType
        // gives false.
        var isIndividual = if ((dirtyFlags and 0x800000000000L) != 0L && userType != null) {
            userType.equals("individual", ignoreCase = true)
        } else {
            false
        }

        // Chooses the week icon in week mode and the month icon in any other non-day mode; day
        // mode is handled further down.
        var viewModeDrawable: Drawable? = if ((dirtyFlags and 0x200000000L) != 0L) {
            AppCompatResources.getDrawable(iconOne.context, if (weekMode) R.drawable.icn_white_week_view else R.drawable.icn_white_month_view)
        } else {
            null
        }

        // Bit 0x4000000000 is set only when visibleValue is true, so the ready LiveData is read
        // and registered at slot 3 only while visible.
        var showHours = if ((dirtyFlags and 0x4000000000L) != 0L) {
            val hoursData = calendar?.ready
            updateLiveDataRegistration(3, hoursData)
            ViewDataBinding.safeUnbox(hoursData?.value as Boolean?)
        } else {
            false
        }

        // In day mode the day icon overrides the earlier choice. Outside a count or full rebind
        // the drawable is dropped, but iconOne is only written inside the 0x1100 block anyway.
        if ((dirtyFlags and 0x1100L) != 0L) {
            if (dayMode) {
                viewModeDrawable = AppCompatResources.getDrawable(iconOne.context, R.drawable.icn_white_day_view)
            }
        } else {
            viewModeDrawable = null
        }

        val hoursFlags = dirtyFlags and 0x1848L
        val hoursIconVisibility: Int
        if (hoursFlags != 0L) {
            // Not visible forces the hours icon off whatever ready holds. Example: visible true
            // and ready true shows iconThree; visible false hides it.
            if (!visibleValue) {
                showHours = false
            }
            if (hoursFlags != 0L) {
                dirtyFlags = dirtyFlags or if (showHours) 0x400000000000L else 0x200000000000L
            }
            hoursIconVisibility = if (!showHours) View.GONE else View.VISIBLE
        } else {
            hoursIconVisibility = View.VISIBLE
        }

        // staff and individual users don't get the staff list
        val staffListFlags = dirtyFlags and 0x1800L
        val staffListVisibility: Int
        if (staffListFlags != 0L) {
            // Staff users are folded into isIndividual, so both staff and individual users end
            // with staffListButton GONE, and everyone else sees it.
            if (isStaff) {
                isIndividual = true
            }
            if (staffListFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isIndividual) 0x10000000L else 0x8000000L
            }
            staffListVisibility = if (isIndividual) View.GONE else View.VISIBLE
        } else {
            staffListVisibility = View.VISIBLE
        }

        // Apply phase: each view is written only when its mask hits a dirty bit, so views whose
        // inputs did not change keep their last state. The mode block updates the calendar, the
        // fab and label selected states, the mode icon, the divider and scrollView together.
        if ((dirtyFlags and 0x1100L) != 0L) {
            calendarView.visibility = weekVisibility
            TextBindings.setSelectedState(fabPrimary, dayMode)
            TextBindings.setSelectedState(fabSecondary, monthMode)
            TextBindings.setSelectedState(fabTertiary, weekMode)
            iconOne.setImageDrawable(viewModeDrawable)
            iconFour.visibility = monthHiddenVisibility
            divider.visibility = weekVisibility
            TextBindings.setSelectedState(dayViewLabel, dayMode)
            TextBindings.setSelectedState(weekViewLabel, weekMode)
            TextBindings.setSelectedState(monthViewLabel, monthMode)
            scrollView.visibility = monthHiddenVisibility
        }
        // Listeners are attached only on a full rebind (0x1000). Mapping: fabPrimary 11,
        // fabSecondary 15, fabTertiary 13, layoutMain 8, iconOne 6, iconTwo 2, visitsLayout 4,
        // visitsValue 5, addStaffButton 7, filterIcon 9, dayViewButton 10, weekViewButton 12,
        // staffIcon 1, monthViewButton 14, staffListButton 3.
        if ((dirtyFlags and 0x1000L) != 0L) {
            fabPrimary.setOnClickListener(mCallbackDayView)
            fabSecondary.setOnClickListener(mCallbackMonthClick)
            fabTertiary.setOnClickListener(mCallbackWeekView)
            layoutMain.setOnClickListener(mCallbackMonthView)
            iconOne.setOnClickListener(mCallbackToday)
            iconTwo.setOnClickListener(mCallbackAddStaff)
            visitsLayout.setOnClickListener(mCallbackFilter)
            visitsValue.setOnClickListener(mCallbackVisits)
            addStaffButton.setOnClickListener(mCallbackDayClick)
            filterIcon.setOnClickListener(mCallbackBack)
            dayViewButton.setOnClickListener(mCallbackDayButton)
            weekViewButton.setOnClickListener(mCallbackWeekClick)
            staffIcon.setOnClickListener(mCallbackStaffList)
            monthViewButton.setOnClickListener(mCallbackStaffIcon)
            staffListButton.setOnClickListener(mCallbackHours)
        }
        if ((dirtyFlags and 0x1810L) != 0L) {
            frameOne.visibility = jobSettingVisibility
        }
        if ((dirtyFlags and 0x1848L) != 0L) {
            iconThree.visibility = hoursIconVisibility
        }
        // Shares the 0x1020 mask, so the empty-state selection is cleared in the same pass that
        // sets hoursContainer and addStaffButton to opposite visibilities.
        if ((dirtyFlags and 0x1020L) != 0L) {
            emptyState.setSelected(null)
            hoursContainer.visibility = hoursContainerVisibility
            addStaffButton.visibility = addStaffVisibility
        }
        if ((dirtyFlags and 0x1400L) != 0L) {
            TextViewBindingAdapter.setText(visitsLabel, visitsLabelText)
            visitsIcon.visibility = visitsIconVisibility
        }
        if ((dirtyFlags and 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(visitsValue, summary)
        }
        // The branch include gets the fragment whenever the schedule changes or on a full rebind.
        if ((dirtyFlags and 0x1200L) != 0L) {
            multipleBranchInclude.setContainerViewModel(schedule)
        }
        if ((dirtyFlags and 0x1800L) != 0L) {
            staffListButton.visibility = staffListVisibility
        }
        if ((dirtyFlags and 0x1080L) != 0L) {
            TextViewBindingAdapter.setText(staffLabel, staffLabelText)
            staffArrowIcon.visibility = staffArrowVisibility
        }
        if ((dirtyFlags and 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(titleText, dateLabel)
        }
        // The includes run after this binding's own views, so their pending flags are handled in
        // the same pass.
        executeBindingsOn(multipleBranchInclude)
        executeBindingsOn(emptyState)
    }

    // callback impls
    override fun onItemClick(sourceId: Int, callbackArg: View) {
        // Each case reads mSchedule at click time and does nothing when it is null. Ids 2, 3, 4
        // and 5 pass filter options 3, 0, 1 and 2; ids 6, 8 and 9 toggle the reveal animation; ids
        // 10 to 15 select view modes 0, 0, 1, 1, 2 and 2, in pairs.
        when (sourceId) {
            1 -> {
                // The cast needs the fragment's activity to be a HomeActivity; any other host, or
                // no host, makes the cast throw instead of opening the drawer.
                val scheduleFragment = mSchedule
                if (scheduleFragment != null) {
                    (scheduleFragment.activity as HomeActivity).openNavigationDrawer()
                }
            }
            2 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.onFilterOptionSelected(3)
            }
            3 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.onFilterOptionSelected(0)
            }
            4 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.onFilterOptionSelected(1)
            }
            5 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.onFilterOptionSelected(2)
            }
            6 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.toggleRevealAnimation()
            }
            7 -> {
                val scheduleFragment = mSchedule
                // Logs the create-staff analytics event, then starts StaffProfileCreateActivity
                // with staff_type 1 and the selected branch's id, which is null when no branch is
                // selected.
                if (scheduleFragment != null) {
                    app.extensions.Analytics.logEvent(Analytics.instance, ScheduleFragment.createStaffEvent.value)
                    val intent = Intent(scheduleFragment.context, StaffProfileCreateActivity::class.java)
                    intent.putExtra("staff_type", 1)
                    val selectedBranch = scheduleFragment.getSelectedBranch().value as CompanyBranchesBean?
                    intent.putExtra("branch_id", selectedBranch?.id)
                    scheduleFragment.startActivity(intent)
                }
            }
            8 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.toggleRevealAnimation()
            }
            9 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.toggleRevealAnimation()
            }
            10 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.selectViewMode(0)
            }
            11 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.selectViewMode(0)
            }
            12 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.selectViewMode(1)
            }
            13 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.selectViewMode(1)
            }
            14 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.selectViewMode(2)
            }
            15 -> {
                val scheduleFragment = mSchedule
                scheduleFragment?.selectViewMode(2)
            }
        }
        return
    }

    /**
     * Tables shared by every instance and read by mapBindings. The parent at slot 2 includes
     * layout_multiple_branch into slot 34, and the parent at slot 17 includes layout_list_no_data
     * into slot 35. The id-only views map to slots 33, 36, 37 and 38, which must agree with the
     * casts in the constructors.
     */
    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(39)
        private val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(2,
                    arrayOf("layout_multiple_branch"),
                    intArrayOf(34),
                    intArrayOf(R.layout.layout_multiple_branch))
            sIncludes.setIncludes(17,
                    arrayOf("layout_list_no_data"),
                    intArrayOf(35),
                    intArrayOf(R.layout.layout_list_no_data))
            sViewsWithIds.put(R.id.legendLayout, 33)
            sViewsWithIds.put(R.id.toolbarHome, 36)
            sViewsWithIds.put(R.id.llHours, 37)
            sViewsWithIds.put(R.id.flView, 38)
        }
    }
}
