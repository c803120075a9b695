/*
 * Binds the dashboard layout to a DashboardFragment and a DashboardViewModel, and routes taps on
 * its views back to them. Setters and observable change callbacks only OR bits into a dirty word
 * and request a rebind. executeBindings later takes and clears that word under the object's lock.
 * It recomputes only the values whose source bits are set and writes only the views whose masks
 * match. It also registers the LiveData it reads, so their later changes return through
 * onFieldChange as new bits. The 28 ItemClickListener objects built in the init block all deliver
 * clicks to onItemClick, keyed by source id, which acts on the current scheduleFilter fragment.
 */
package app.ui.binding

import analytics.core.Analytics
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.listeners.CalendarSelectionHandler
import app.dashboard.listeners.DashboardFragment
import app.dashboard.listeners.DatePickerDialogFragment
import app.dashboard.listeners.FilterCheckClickListener
import app.dashboard.listeners.JobStatusFilterListener
import app.dashboard.listeners.NoOpActivityResultListener
import app.dashboard.listeners.PriorityFilterCallback
import app.dashboard.listeners.CheckBoxClickListener
import app.dashboard.listeners.DashboardMonthDialogEvent
import dashboard.viewmodel.DashboardViewModel
import app.list.click.ItemClickListener
import app.util.CommonUtils
import app.util2.TextBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velrevo.model.User
import field.service.schedule.management.software.BR
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity
import field.service.schedule.management.software.job.ui.JobNotesActivity
import field.service.schedule.management.software.job.ui.SignatureActivity
import field.service.schedule.management.software.widgets.EnhancedWrapContentViewPager
import field.service.schedule.management.software.widgets.calendarView.CalendarView
import field.service.schedule.management.software.widgets.viewpagerdotsindicator.DotsIndicator
import im.crisp.client.ChatActivity

// Binding implementation for the dashboard layout.
class DashboardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MainScheduleBinding(
    bindingComponent, root, 12,
    bindings[75] as ProgressBar?,
    bindings[53] as FrameLayout?,
    bindings[65] as CalendarView?,
    bindings[72] as CircularProgressIndicator?,
    bindings[60] as CardView?,
    bindings[86] as CardView?,
    bindings[74] as CardView?,
    bindings[33] as CardView?,
    bindings[83] as DotsIndicator?,
    bindings[84] as AppCompatEditText?,
    bindings[5] as FrameLayout?,
    bindings[3] as FrameLayout?,
    bindings[85] as FrameLayout?,
    bindings[77] as FrameLayout?,
    bindings[64] as FrameLayout?,
    bindings[44] as AppCompatImageView?,
    bindings[7] as AppCompatImageView?,
    bindings[92] as AppCompatImageView?,
    bindings[8] as AppCompatImageView?,
    bindings[46] as AppCompatImageView?,
    bindings[9] as AppCompatImageView?,
    bindings[2] as AppCompatImageView?,
    bindings[78] as AppCompatImageView?,
    bindings[61] as CounterBinding?,
    bindings[54] as LinearLayout?,
    bindings[47] as LinearLayout?,
    bindings[69] as LinearLayout?,
    bindings[43] as LinearLayout?,
    bindings[62] as LayoutListNoDataBinding?,
    bindings[73] as LinearLayout?,
    bindings[67] as MotionLayout?,
    bindings[0] as MotionLayout?,
    bindings[68] as NestedScrollView?,
    bindings[52] as RecyclerView?,
    bindings[42] as RecyclerView?,
    bindings[66] as SwipeRefreshLayout?,
    bindings[63] as Toolbar?,
    bindings[76] as AppCompatTextView?,
    bindings[27] as AppCompatTextView?,
    bindings[89] as AppCompatTextView?,
    bindings[71] as AppCompatTextView?,
    bindings[29] as AppCompatTextView?,
    bindings[93] as AppCompatTextView?,
    bindings[80] as AppCompatTextView?,
    bindings[88] as AppCompatTextView?,
    bindings[28] as AppCompatTextView?,
    bindings[70] as AppCompatTextView?,
    bindings[87] as AppCompatTextView?,
    bindings[4] as AppCompatTextView?,
    bindings[81] as AppCompatTextView?,
    bindings[79] as AppCompatTextView?,
    bindings[49] as AppCompatTextView?,
    bindings[91] as AppCompatTextView?,
    bindings[90] as AppCompatTextView?,
    bindings[48] as AppCompatTextView?,
    bindings[82] as EnhancedWrapContentViewPager?
), ItemClickListener.Callback2 {

  // Fills a 94-slot array with the inflated views, using sIncludes for included layouts and
  // sViewsWithIds for views found by id. It then passes the array to the primary constructor,
  // which casts fixed slots to each view type. The 12 passed there is the count of observable
  // local fields, and onFieldChange handles ids 0 to 11.
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds)
  )

  // Bits 0x1 to 0x800 mark the observable fields handled in onFieldChange. Bits 0x1000 to 0x200000
  // mark the variables set by the setters, and 0x400000 marks a full rebind. Higher bits are ORed
  // into a local copy during executeBindings to record branches. The starting value -1 marks every
  // bit until the init block's invalidateAll resets the word to 0x400000 alone.
  var mDirtyFlags: Long = -1L
  // Second dirty word, checked by hasPendingBindings together with the first. invalidateAll and
  // each binding pass reset it to 0.
  var mDirtyFlags1: Long = -1L
  // Views taken from fixed slots of the mapped array in the init block. Each cast is non-null, so
  // the layout must provide a view of that type at that slot or construction throws.
  val llWeekDays: LinearLayout
  val llBanner: LinearLayout
  val tvBannerMessage: AppCompatTextView
  val ivCloseBanner: AppCompatImageView
  val tvTotalVisits: AppCompatTextView
  val llCompletedVisits: LinearLayout
  val tvCompletedVisits: AppCompatTextView
  val llUnscheduled: LinearLayout
  val tvUnscheduledLabel: AppCompatTextView
  val llScheduledVisits: LinearLayout
  val tvScheduledVisits: AppCompatTextView
  val llPendingVisits: LinearLayout
  val tvPendingVisits: AppCompatTextView
  val tvCompletedVisitsLabel: AppCompatTextView
  val tvTotalVisitsLabel: AppCompatTextView
  val tvPendingVisitsLabel: AppCompatTextView
  val cvActiveJob: CardView
  val clActiveJob: ConstraintLayout
  val tvNoActiveJob: AppCompatTextView
  val cvScheduledCount: CardView
  val tvScheduledCount: AppCompatTextView
  val tvPendingCount: AppCompatTextView
  val cvCompletedCount: CardView
  val tvCompletedCount: AppCompatTextView
  val tvCompletedLabel: AppCompatTextView
  val cvUnscheduledCount: CardView
  val tvUnscheduledCount: AppCompatTextView
  val llStaffStatus: LinearLayout
  val tvViewStaffStatus: AppCompatTextView
  val ivInternetStatus: AppCompatImageView
  val viewFilterDivider: View
  val flNoData: FrameLayout
  val llCreateCustomer: LinearLayout
  val llCreateJob: LinearLayout
  val llCreateStaff: LinearLayout
  val llCreateService: LinearLayout
  val llCreateAdmin: LinearLayout
  val tvBranchName: AppCompatTextView
  // Each listener is an ItemClickListener created in the init block with a fixed source id that
  // onItemClick switches on. executeBindings attaches them to their views only on a full rebind
  // (0x400000).
  val createServiceClick: View.OnClickListener
  val unscheduledRowClick: View.OnClickListener
  val createAdminClick: View.OnClickListener
  val completedCardClick: View.OnClickListener
  val scheduledRowClick: View.OnClickListener
  val closeBannerClick: View.OnClickListener
  val createStaffClick: View.OnClickListener
  val completedRowClick: View.OnClickListener
  val toolbarActionClick: View.OnClickListener
  val scheduledCardClick: View.OnClickListener
  val menuClick: View.OnClickListener
  val filterClick: View.OnClickListener
  val datePickerClick: View.OnClickListener
  val pendingCardClick: View.OnClickListener
  val createNewClick: View.OnClickListener
  val unscheduledCardClick: View.OnClickListener
  val pendingRowClick: View.OnClickListener
  val staffStatusClick: View.OnClickListener
  val activeJobClick: View.OnClickListener
  val overlayClick: View.OnClickListener
  val createCustomerClick: View.OnClickListener
  val branchClick: View.OnClickListener
  val statusFilterClick: View.OnClickListener
  val chatClick: View.OnClickListener
  val priorityFilterClick: View.OnClickListener
  val switchFirstClick: View.OnClickListener
  val switchSecondClick: View.OnClickListener
  val createJobClick: View.OnClickListener

  // Reports pending work when either dirty word is non-zero. Only when both are clear does it ask
  // calendarHeader and then calendarFooter, outside the lock. The lock guards just the read of the
  // two words.
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L || mDirtyFlags1 != 0L) {
        return true
      }
    }
    return if (calendarHeader.hasPendingBindings()) {
      true
    } else if (calendarFooter.hasPendingBindings()) {
      true
    } else {
      false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 4194304 is 0x400000, the full-rebind bit. Every view mask in executeBindings includes it,
      // so the next pass recomputes and writes every value, and it also attaches the click
      // listeners.
      mDirtyFlags = 4194304L
      mDirtyFlags1 = 0L
    }
    // The contained bindings keep their own dirty state, so they are invalidated separately.
    // requestRebind then schedules the pass that runs them through executeBindingsOn at its end.
    calendarHeader.invalidateAll()
    calendarFooter.invalidateAll()
    requestRebind()
  }

  // Passes the same owner to both contained bindings, so the LiveData they observe follows the
  // same lifecycle as this binding's.
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    calendarHeader.setLifecycleOwner(lifecycleOwner)
    calendarFooter.setLifecycleOwner(lifecycleOwner)
  }

  // Called when a registered observable changes. localFieldId is the index passed to
  // updateLiveDataRegistration in executeBindings. A true result lets the base class request a
  // rebind, and an id outside 0 to 11 returns false.
  override fun onFieldChange(localFieldId: Int, other: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelFilterCollapsed(other, fieldId)
      1 -> return onChangeDashboardFragmentBranchVisible(other, fieldId)
      2 -> return onChangeViewModelPriorityFilterVisible(other, fieldId)
      3 -> return onChangeViewModelJobStatusCounts(other, fieldId)
      4 -> return onChangeViewModelUnscheduledLabel(other, fieldId)
      5 -> return onChangeLayoutListNoData(other, fieldId)
      6 -> return onChangeViewModelBannerMessage(other, fieldId)
      7 -> return onChangeViewModelActiveJob(other, fieldId)
      8 -> return onChangeBannerDismissed(other, fieldId)
      9 -> return onChangeViewModelDateLabel(other, fieldId)
      10 -> return onChangeLayoutWeekDays(other, fieldId)
      11 -> return onChangeDashboardFragmentSelectedBranch(other, fieldId)
    }
    return false
  }

  // Routes generated variable ids to the setters and returns whether the id belongs to this
  // layout. An id not listed returns false and changes nothing. Each cast throws if the value has
  // another type.
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      88 -> setScheduleFilter(variable as DashboardFragment?)
      89 -> setShiftData(variable as DashboardViewModel?)
      142 -> setLoading(variable as Boolean?)
      153 -> setEmpty(variable as Boolean?)
      164 -> setRefreshing(variable as Boolean?)
      169 -> setEnabled(variable as Boolean?)
      175 -> setSelected(variable as Boolean?)
      176 -> setChecked(variable as Boolean?)
      else -> return false
    }
    return true
  }

  // Marks 0x80000, which is part of the branch masks in executeBindings. onItemClick also reads
  // the stored fragment on every tap, and each of its cases does nothing while the fragment is
  // null.
  override fun setScheduleFilter(dashboardFragment: DashboardFragment?) {
    scheduleFilter = dashboardFragment
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x80000L
    }
    notifyPropertyChanged(88)
    super.requestRebind()
  }

  // Marks 0x10000, which is part of every view-model mask, so each LiveData-backed value is read
  // again and registered against the new model. With a null model those registrations are cleared
  // and the values fall back to null, false or their placeholders.
  override fun setShiftData(dashboardViewModel: DashboardViewModel?) {
    shiftData = dashboardViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10000L
    }
    notifyPropertyChanged(89)
    super.requestRebind()
  }

  // Bit 0x20000 drives ivInternetStatus, which is visible only while this value is true. Null
  // counts as false.
  override fun setLoading(value: Boolean?) {
    isLoading = value
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20000L
    }
    notifyPropertyChanged(142)
    super.requestRebind()
  }

  // Bit 0x4000 picks which switch image is shown selected. True selects imageSix, while false or
  // null selects imageFour.
  override fun setEmpty(value: Boolean?) {
    isEmpty = value
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4000L
    }
    notifyPropertyChanged(153)
    super.requestRebind()
  }

  // Bit 0x1000 hides recyclerOne while the value is true. The value is also passed unchanged, null
  // included, to calendarFooter.setSelected.
  override fun setRefreshing(value: Boolean?) {
    isRefreshing = value
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1000L
    }
    notifyPropertyChanged(164)
    super.requestRebind()
  }

  override fun setVisible(value: Boolean?) {}

  // Bit 0x100000 shows imageOne only while the value is true.
  override fun setEnabled(value: Boolean?) {
    isEnabled = value
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x100000L
    }
    notifyPropertyChanged(169)
    super.requestRebind()
  }

  // Bit 0x2000 hides the staff status section while the value is true. The bit is also part of the
  // user mask, so a change reruns the role checks.
  override fun setSelected(value: Boolean?) {
    isSelected = value
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2000L
    }
    notifyPropertyChanged(175)
    super.requestRebind()
  }

  // Backing field for setChecked. executeBindings reads it to show or hide both switch images.
  var mIsOverdue: Boolean? = null

  // Marks 0x200000. A true value makes imageFour and imageSix visible, while false or null makes
  // both GONE.
  override fun setChecked(value: Boolean?) {
    mIsOverdue = value
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x200000L
    }
    notifyPropertyChanged(176)
    super.requestRebind()
  }

  // Each value below is only recomputed when one of its source bits is dirty. Each view is only
  // written when its own mask matches. The masks pair a source bit with 0x400000 (full rebind)
  // and, for view-model fields, with 0x10000 (view model replaced). The higher bits that get ORed
  // in along the way only record which branch was taken.
  protected override fun executeBindings() {
    // Both words are copied and cleared in one locked step. A setter that runs during the pass
    // therefore marks fresh bits and schedules another pass, and its change is not lost.
    var dirtyFlags = 0L
    var dirtyFlags1 = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
      dirtyFlags1 = mDirtyFlags1
      mDirtyFlags1 = 0L
    }
    // Each input is read once into a local, so a value changed mid-pass cannot leave the computed
    // values inconsistent. The locals are renamed: isRefreshing becomes isAppInBackground,
    // isSelected becomes isHistory, isLoading becomes isInternet and isEnabled becomes isOngoing.
    val isAppInBackground = isRefreshing
    val isHistory = isSelected
    val isEmpty = this.isEmpty
    val viewModel = shiftData
    val isInternet = isLoading
    val dashboardFragment = scheduleFilter
    val isOngoing = isEnabled
    val isOverdue = mIsOverdue

    // 0x1000 comes from setIsAppInBackground. While the app is in the background the job list is
    // hidden, and it is shown again otherwise.
    val listFlag = 0x401000L and dirtyFlags
    // The VISIBLE default is never written alone. recyclerOne is written only under the same
    // 0x401000 mask that computes this value.
    var listVisibility = View.VISIBLE
    if (listFlag != 0L) {
      // safeUnbox turns null into false, so an unset value leaves the list shown.
      val appInBackground = ViewDataBinding.safeUnbox(isAppInBackground)
      if (listFlag != 0L) {
        dirtyFlags = dirtyFlags or (if (appInBackground) 18014398509481984L else 9007199254740992L)
      }
      listVisibility = if (appInBackground) View.GONE else View.VISIBLE
    }

    val emptyFlag = dirtyFlags and 0x404000L
    var firstSelected = false
    var secondSelected = false
    if (emptyFlag != 0L) {
      // secondSelected copies isEmpty and firstSelected is its negation, so exactly one switch
      // image ends up selected. For example, isEmpty true selects imageSix and clears imageFour.
      secondSelected = ViewDataBinding.safeUnbox(isEmpty)
      if (emptyFlag != 0L) {
        val extraFlags: Long
        if (secondSelected) {
          dirtyFlags = dirtyFlags or 0x10000000000L
          extraFlags = 1024L
        } else {
          dirtyFlags = dirtyFlags or 0x8000000000L
          extraFlags = 512L
        }
        dirtyFlags1 = dirtyFlags1 or extraFlags
      }
      firstSelected = !secondSelected
    }

    // Results of the user and view-model block start as null, false or VISIBLE. Each is
    // overwritten only inside the branch whose bits are dirty, and the views that use it are
    // written under those same bits.
    var isCompany = false
    var isStaffAdmin = false
    var isStaff = false
    var bannerEmpty = false
    var jobTitle: String? = null
    var customerName: String? = null
    var unscheduledCount: String? = null
    var pendingVisitsLabel: String? = null
    var priorityFilterVisibility = View.VISIBLE
    var priorityCount = 0
    var selectedPriorities: ArrayList<Int>? = null
    var totalVisitsLabel: String? = null
    var unscheduledLabel: String? = null
    var completedLabel: String? = null
    var noJobVisibility = View.VISIBLE
    var totalCount: String? = null
    var filterDrawable: Drawable? = null
    var filterOptionsVisibility = View.VISIBLE
    var hasPriorityFilter = false
    var completedVisitsLabel: String? = null
    var role: String? = null
    var activeJobVisibility = View.VISIBLE
    var dateLabel: String? = null
    var user: User? = null
    var bannerMessage: String? = null
    var completedCount: String? = null
    var scheduledCount: String? = null
    var pendingCount: String? = null
    // 0x4123dd gathers every bit that needs the view model or the user: 0x1, 0x4, 0x8, 0x10, 0x40,
    // 0x80, 0x100, 0x200, 0x2000, 0x10000 and 0x400000. When none of them is dirty, the whole
    // block is skipped.
    if ((dirtyFlags and 0x4123ddL) != 0L) {
      val filterFlag = dirtyFlags and 0x410001L
      if (filterFlag != 0L) {
        // With a null view model, the registration at index 0 is cleared and the value unboxes to
        // false. That chooses the close icon and visible filter options.
        val filterCollapsedData = viewModel?.filterCollapsed
        updateLiveDataRegistration(0, filterCollapsedData)
        val filterCollapsed = ViewDataBinding.safeUnbox(filterCollapsedData?.value)
        if (filterFlag != 0L) {
          val extraFlags: Long
          if (filterCollapsed) {
            dirtyFlags = dirtyFlags or 0x400000000L
            extraFlags = 64L
          } else {
            dirtyFlags = dirtyFlags or 0x200000000L
            extraFlags = 32L
          }
          dirtyFlags1 = dirtyFlags1 or extraFlags
        }
        // imageFive's icon also serves as state. onItemClick source 19 compares it with
        // icn_filter_dashboard to decide which way to toggle, so the icon must stay in step with
        // filterCollapsed. Collapsed shows the filter icon and hides layoutTwo and the divider.
        // Expanded shows the close icon and both views.
        filterDrawable = AppCompatResources.getDrawable(
          imageFive.context,
          if (filterCollapsed) R.drawable.icn_filter_dashboard else R.drawable.icn_close_dashboard
        )
        filterOptionsVisibility = if (filterCollapsed) View.GONE else View.VISIBLE
      }
      val priorityFilterFlag = dirtyFlags and 0x410004L
      if (priorityFilterFlag != 0L) {
        val priorityFilterData = viewModel?.priorityFilterVisible
        updateLiveDataRegistration(2, priorityFilterData)
        // textEleven is shown only for a true value. Null or false hides it.
        val showPriorityFilter = ViewDataBinding.safeUnbox(priorityFilterData?.value)
        if (priorityFilterFlag != 0L) {
          dirtyFlags = dirtyFlags or (if (showPriorityFilter) 1073741824L else 536870912L)
        }
        priorityFilterVisibility = if (!showPriorityFilter) View.GONE else View.VISIBLE
      }
      val viewModelFlag = dirtyFlags and 0x410000L
      if (viewModelFlag != 0L) {
        // priorityFilter is read directly and is not registered as an observable. A change to its
        // contents shows only after a pass with 0x10000 or 0x400000 dirty. A null or empty list
        // gives a count of 0 and no active filter.
        selectedPriorities = viewModel?.priorityFilter
        priorityCount = selectedPriorities?.size ?: 0
        hasPriorityFilter = priorityCount > 0
        if (viewModelFlag != 0L) {
          dirtyFlags = dirtyFlags or (if (hasPriorityFilter) 1152921504606846976L else 576460752303423488L)
        }
      }
      if ((dirtyFlags and 0x410008L) != 0L) {
        // When the counts value is null, every count string stays null. The concatenations below
        // then append the text null after each label's resource text.
        val countsData = viewModel?.getFilterState
        updateLiveDataRegistration(3, countsData)
        val counts = countsData?.value
        if (counts != null) {
          pendingCount = counts.pendingJobs
          unscheduledCount = counts.unAssignedJobs
          totalCount = counts.totalJobs
          scheduledCount = counts.activeJobs
          completedCount = counts.completedJobs
        }
        // With totalJobs of 12, the total label reads the lbl_total_visits text, a space and 12.
        // The completed label uses a colon and a space instead.
        pendingVisitsLabel = tvPendingVisitsLabel.resources.getString(R.string.lbl_pending_visits) + " " + pendingCount
        totalVisitsLabel = tvTotalVisitsLabel.resources.getString(R.string.lbl_total_visits) + " " + totalCount
        completedVisitsLabel = tvCompletedVisitsLabel.resources.getString(R.string.lbl_completed_visits) + ": " + completedCount
      }
      if ((dirtyFlags and 0x410010L) != 0L) {
        val unscheduledLabelData = viewModel?.unscheduledLabel
        updateLiveDataRegistration(4, unscheduledLabelData)
        unscheduledLabel = unscheduledLabelData?.value
      }
      val userFlag = dirtyFlags and 0x412000L
      if (userFlag != 0L) {
        // currentUser is read directly and is not observed, so a role change appears only after
        // 0x2000, 0x10000 or a full rebind. The role comparisons ignore case, so Company and
        // COMPANY both match, and a null role matches none.
        user = viewModel?.currentUser
        role = user?.role
        isCompany = role?.equals("company", ignoreCase = true) ?: false
        if (userFlag != 0L) {
          dirtyFlags = dirtyFlags or (if (isCompany) 0x4000000000L else 0x2000000000L)
        }
        // isStaff and isStaffAdmin are set only when 0x10000 or 0x400000 is dirty. In a pass
        // started only by setSelected, isStaff stays false, but the views it feeds are written
        // only under 0x410000. isStaffAdmin is computed again further down for canManage.
        if ((dirtyFlags and 0x410000L) != 0L) {
          if (role != null) {
            isStaff = role.equals("staff", ignoreCase = true)
            isStaffAdmin = role.equals("staff_admin", ignoreCase = true)
          }
          if ((dirtyFlags and 0x2000000L) != 0L) {
            dirtyFlags = dirtyFlags or (if (isStaff) 16777216L else 8388608L)
          }
          if ((dirtyFlags and 0x410000L) != 0L) {
            dirtyFlags = dirtyFlags or (if (isStaff) 72057594037927936L else 36028797018963968L)
          }
          if ((dirtyFlags and 0x410000L) != 0L) {
            // The recorded bit is read below. 0x4000000 (staff_admin) enables the customer
            // permission check, and 0x2000000 (not staff_admin) lets a staff role hide the
            // create-customer option.
            dirtyFlags = dirtyFlags or (if (isStaffAdmin) 0x4000000L else 0x2000000L)
          }
          // A staff role labels the completed tile with lbl_complete. Every other role, including
          // none, gets lbl_completed_cancel.
          completedLabel = tvCompletedLabel.resources.getString(
            if (isStaff) R.string.lbl_complete else R.string.lbl_completed_cancel
          )
        }
      }
      val bannerFlag = dirtyFlags and 0x410140L
      if (bannerFlag != 0L) {
        // The mask also holds 0x100, so dismissing the banner reads the message again as well.
        val bannerData = viewModel?.maintenanceNote()
        updateLiveDataRegistration(6, bannerData)
        bannerMessage = bannerData?.value
        // bannerEmpty is true for null or an empty string. Its other branch records 0x8000000, and
        // only that bit lets the dismissed flag be read below.
        bannerEmpty = TextUtils.isEmpty(bannerMessage)
        if (bannerFlag != 0L) {
          dirtyFlags = dirtyFlags or (if (bannerEmpty) 268435456L else 134217728L)
        }
      }
      val activeJobFlag = dirtyFlags and 0x410080L
      if (activeJobFlag != 0L) {
        val activeJobData = viewModel?.jobLiveData
        updateLiveDataRegistration(7, activeJobData)
        // A null view model and a null job value both count as no active job. The card content is
        // hidden, the no-job text is shown, and both job text fields get null.
        val activeJob = activeJobData?.value
        val job = activeJob?.jobEntity
        val customer = activeJob?.customerEntity
        val hasActiveJob = activeJob != null
        if (activeJobFlag != 0L) {
          dirtyFlags = if (hasActiveJob) {
            dirtyFlags or 0x1000000000000L or 1125899906842624L
          } else {
            dirtyFlags or 0x800000000000L or 562949953421312L
          }
        }
        jobTitle = job?.categoryName
        customerName = customer?.name
        noJobVisibility = if (hasActiveJob) View.GONE else View.VISIBLE
        activeJobVisibility = if (hasActiveJob) View.VISIBLE else View.GONE
      }
      if ((dirtyFlags and 0x410200L) != 0L) {
        val dateLabelData = viewModel?.getDateLabel
        updateLiveDataRegistration(9, dateLabelData)
        dateLabel = dateLabelData?.value
      }
    }

    val internetFlag = dirtyFlags and 0x420000L
    var internetVisibility = View.VISIBLE
    if (internetFlag != 0L) {
      val internet = ViewDataBinding.safeUnbox(isInternet)
      if (internetFlag != 0L) {
        dirtyFlags = dirtyFlags or (if (internet) 4503599627370496L else 2251799813685248L)
      }
      internetVisibility = if (!internet) View.GONE else View.VISIBLE
    }

    var branchVisibility = View.VISIBLE
    var branchName: String? = null
    // 0x480802 covers the fragment side: branch visibility 0x2, selected branch 0x800, the
    // fragment itself 0x80000 and a full rebind.
    if ((dirtyFlags and 0x480802L) != 0L) {
      val branchVisibleFlag = dirtyFlags and 0x480002L
      if (branchVisibleFlag != 0L) {
        // Both branch values come from the fragment, not the view model, and are registered at
        // indexes 1 and 11. With no fragment set, the branch text is hidden and its name is null.
        val branchVisibleData = dashboardFragment?.getBranchVisible()
        updateLiveDataRegistration(1, branchVisibleData)
        val branchVisible = ViewDataBinding.safeUnbox(branchVisibleData?.value)
        if (branchVisibleFlag != 0L) {
          dirtyFlags = dirtyFlags or (if (branchVisible) 4611686018427387904L else 2305843009213693952L)
        }
        branchVisibility = if (!branchVisible) View.GONE else View.VISIBLE
      }
      if ((dirtyFlags and 0x480800L) != 0L) {
        val selectedBranchData = dashboardFragment?.getSelectedBranch()
        updateLiveDataRegistration(11, selectedBranchData)
        // Only the branch's name is shown. A null branch or a null name writes null text.
        branchName = selectedBranchData?.value?.name
      }
    }

    val ongoingFlag = dirtyFlags and 0x500000L
    var toolbarActionVisibility = View.VISIBLE
    if (ongoingFlag != 0L) {
      val ongoing = ViewDataBinding.safeUnbox(isOngoing)
      if (ongoingFlag != 0L) {
        dirtyFlags1 = dirtyFlags1 or (if (ongoing) 16L else 8L)
      }
      toolbarActionVisibility = if (!ongoing) View.GONE else View.VISIBLE
    }

    val overdueFlag = dirtyFlags and 0x600000L
    var switchVisibility = View.VISIBLE
    if (overdueFlag != 0L) {
      val overdue = ViewDataBinding.safeUnbox(isOverdue)
      if (overdueFlag != 0L) {
        dirtyFlags = dirtyFlags or (if (overdue) 70368744177664L else 35184372088832L)
      }
      switchVisibility = if (!overdue) View.GONE else View.VISIBLE
    }

    // Only roles other than company (branch bit 0x2000000000) are tested for branch_head here. A
    // company role is switched to true further down, so after both steps this holds for company or
    // branch_head, ignoring case.
    var isCompanyOrBranchHead =
      if ((dirtyFlags and 0x2000000000L) != 0L && role != null) role.equals("branch_head", ignoreCase = true) else false
    var priorityFilterActive = false
    // 0x1000000000000000 records a non-empty priority list. A list that contains 0 counts as
    // inactive, so [2, 3] gives true and [0, 2] gives false.
    if ((dirtyFlags and 0x1000000000000000L) != 0L) {
      priorityFilterActive = !(selectedPriorities?.contains(0) ?: false)
    }

    val bannerDismissedFlag = dirtyFlags and 0x8000000L
    var bannerVisibility = View.VISIBLE
    if (bannerDismissedFlag != 0L) {
      // bannerDismissed is held by TextBindings, not by this binding. It is read and registered at
      // index 8 only after this pass saw a non-empty message. Setting it from onItemClick source 7
      // therefore comes back as bit 0x100.
      val bannerDismissedData = TextBindings.bannerDismissed
      updateLiveDataRegistration(8, bannerDismissedData)
      val bannerDismissed = ViewDataBinding.safeUnbox(bannerDismissedData?.value)
      if (bannerDismissedFlag != 0L) {
        dirtyFlags = dirtyFlags or (if (bannerDismissed) 288230376151711744L else 144115188075855872L)
      }
      bannerVisibility = if (bannerDismissed) View.GONE else View.VISIBLE
    }
    // An empty message always hides the banner. A non-empty message hides it only once it is
    // dismissed, so a non-empty message not yet dismissed leaves llBanner VISIBLE.
    if ((dirtyFlags and 0x410140L) != 0L) {
      if (bannerEmpty) {
        bannerVisibility = View.GONE
      }
    } else {
      bannerVisibility = View.VISIBLE
    }

    val companyFlag = dirtyFlags and 0x412000L
    if (companyFlag != 0L) {
      if (isCompany) {
        isCompanyOrBranchHead = true
      }
      if (companyFlag != 0L) {
        // dirtyFlags1 bit 0x80 means neither company nor branch_head, and it triggers the
        // staff_admin check below. 0x100 records the other case.
        dirtyFlags1 = dirtyFlags1 or (if (isCompanyOrBranchHead) 256L else 128L)
      }
    } else {
      isCompanyOrBranchHead = false
    }

    val priorityFlag = dirtyFlags and 0x410000L
    var priorityFilterBackground: Drawable? = null
    if (priorityFlag != 0L) {
      // An empty list always leaves the filter inactive, whatever the contains check above found.
      if (!hasPriorityFilter) {
        priorityFilterActive = false
      }
      if (priorityFlag != 0L) {
        dirtyFlags = if (priorityFilterActive) {
          dirtyFlags or 0x100000000L or 17592186044416L
        } else {
          dirtyFlags or 0x80000000L or 8796093022208L
        }
      }
      // An active filter draws textEleven with the green border and an inactive one with the gray
      // border.
      priorityFilterBackground = AppCompatResources.getDrawable(
        textEleven.context,
        if (priorityFilterActive) R.drawable.bg_corner_border_radius_green else R.drawable.bg_border_radius_gray
      )
    } else {
      priorityFilterActive = false
    }
    var priorityFilterText: String? = null
    // Text for an active filter: two selected priorities give Priority (2). When the filter is
    // inactive, the step below replaces it with the lbl_priority string.
    if ((dirtyFlags and 0x100000000L) != 0L) {
      priorityFilterText = "Priority ($priorityCount)"
    }
    // Applies only to users who are neither company nor branch_head. isStaffAdmin is checked again
    // here, so canManage is right even in a pass where the role checks above were skipped.
    if ((dirtyFlags1 and 0x80L) != 0L) {
      if (role != null) {
        isStaffAdmin = role.equals("staff_admin", ignoreCase = true)
      }
      if ((dirtyFlags and 0x410000L) != 0L) {
        dirtyFlags = dirtyFlags or (if (isStaffAdmin) 0x4000000L else 0x2000000L)
      }
    }
    val priorityTextFlag = dirtyFlags and 0x410000L
    if (priorityTextFlag != 0L) {
      if (!priorityFilterActive) {
        priorityFilterText = textEleven.resources.getString(R.string.lbl_priority)
      }
    } else {
      priorityFilterText = null
    }

    var canManage = false
    var unscheduledVisibility = View.VISIBLE
    if ((dirtyFlags and 0x412000L) != 0L) {
      // canManage is true for company, branch_head or staff_admin, and false for staff or no role.
      // Example: role Staff_Admin gives isCompanyOrBranchHead false, then isStaffAdmin true, so
      // canManage is true.
      canManage = if (isCompanyOrBranchHead) true else isStaffAdmin
      if (priorityTextFlag != 0L) {
        dirtyFlags = dirtyFlags or (if (canManage) 68719476736L else 34359738368L)
      }
      if ((dirtyFlags and 0x412000L) != 0L) {
        dirtyFlags1 = dirtyFlags1 or (if (canManage) 4L else 2L)
      }
      // The unscheduled row is hidden for users who cannot manage. It is written only under
      // 0x410000, the same bits this test requires.
      unscheduledVisibility = if ((dirtyFlags and 0x410000L) != 0L && !canManage) View.GONE else View.VISIBLE
    }
    // Starting value for the create-customer option: GONE for a staff role that is not
    // staff_admin, VISIBLE otherwise.
    var createCustomerVisibility = if ((dirtyFlags and 0x2000000L) != 0L && isStaff) View.GONE else View.VISIBLE
    var showStaffStatus = false
    if ((dirtyFlags1 and 4L) != 0L) {
      // The staff status section needs canManage (dirtyFlags1 bit 4) and a false or null
      // isSelected. A true isSelected hides it.
      showStaffStatus = !ViewDataBinding.safeUnbox(isHistory)
    }

    val staffAdminFlag = dirtyFlags and 0x4000000L
    var permissionVisibility = View.VISIBLE
    if (staffAdminFlag != 0L) {
      // Only a staff_admin reaches this check. The option is visible when customersAuthorities
      // contains 1. A missing profile, authorities object or list counts as no permission.
      val permissions = user?.profile?.authorities?.customersAuthorities
      val hasPermission = permissions?.contains(1) ?: false
      if (staffAdminFlag != 0L) {
        dirtyFlags = dirtyFlags or (if (hasPermission) 4398046511104L else 2199023255552L)
      }
      permissionVisibility = if (!hasPermission) View.GONE else View.VISIBLE
    }
    // Combined rule for llCreateCustomer: staff hides it, staff_admin follows the permission
    // check, and any other role shows it.
    if ((dirtyFlags and 0x410000L) != 0L) {
      if (isStaffAdmin) {
        createCustomerVisibility = permissionVisibility
      }
    } else {
      createCustomerVisibility = View.VISIBLE
    }

    val staffStatusFlag = dirtyFlags and 0x412000L
    var staffStatusVisibility = View.VISIBLE
    if (staffStatusFlag != 0L) {
      if (!canManage) {
        showStaffStatus = false
      }
      if (staffStatusFlag != 0L && !showStaffStatus) {
        dirtyFlags = dirtyFlags or Long.MIN_VALUE
      }
      // One value drives both llStaffStatus and recyclerTwo, so the header and its list always
      // show or hide together.
      staffStatusVisibility = if (!showStaffStatus) View.GONE else View.VISIBLE
    }

    // The listeners are fixed objects created in the init block, so they are attached only on a
    // full rebind and later passes leave them alone.
    if ((dirtyFlags and 0x400000L) != 0L) {
      container.setOnClickListener(overlayClick)
      cvCreate.setOnClickListener(createNewClick)
      cardBottom.setOnClickListener(pendingCardClick)
      frameOne.setOnClickListener(branchClick)
      frameTwo.setOnClickListener(datePickerClick)
      imageOne.setOnClickListener(toolbarActionClick)
      imageTwo.setOnClickListener(chatClick)
      imageFour.setOnClickListener(switchFirstClick)
      imageFive.setOnClickListener(filterClick)
      imageSix.setOnClickListener(switchSecondClick)
      imageSeven.setOnClickListener(menuClick)
      ivCloseBanner.setOnClickListener(closeBannerClick)
      llCompletedVisits.setOnClickListener(completedRowClick)
      llUnscheduled.setOnClickListener(unscheduledRowClick)
      llScheduledVisits.setOnClickListener(scheduledRowClick)
      llPendingVisits.setOnClickListener(pendingRowClick)
      cvActiveJob.setOnClickListener(activeJobClick)
      cvScheduledCount.setOnClickListener(scheduledCardClick)
      cvCompletedCount.setOnClickListener(completedCardClick)
      cvUnscheduledCount.setOnClickListener(unscheduledCardClick)
      tvViewStaffStatus.setOnClickListener(staffStatusClick)
      llCreateCustomer.setOnClickListener(createCustomerClick)
      llCreateJob.setOnClickListener(createJobClick)
      llCreateStaff.setOnClickListener(createStaffClick)
      llCreateService.setOnClickListener(createServiceClick)
      llCreateAdmin.setOnClickListener(createAdminClick)
      textEleven.setOnClickListener(priorityFilterClick)
      textTwelve.setOnClickListener(statusFilterClick)
    }
    if ((dirtyFlags and 0x500000L) != 0L) {
      imageOne.visibility = toolbarActionVisibility
    }
    if ((dirtyFlags and 0x600000L) != 0L) {
      imageFour.visibility = switchVisibility
      imageSix.visibility = switchVisibility
    }
    if ((dirtyFlags and 0x404000L) != 0L) {
      TextBindings.setSelectedState(imageFour, firstSelected)
      TextBindings.setSelectedState(imageSix, secondSelected)
    }
    if ((dirtyFlags and 0x410001L) != 0L) {
      imageFive.setImageDrawable(filterDrawable)
      layoutTwo.visibility = filterOptionsVisibility
      viewFilterDivider.visibility = filterOptionsVisibility
    }
    if ((0x440000L and dirtyFlags) != 0L) {
      calendarHeader.setCount(0)
    }
    if ((0x401000L and dirtyFlags) != 0L) {
      calendarFooter.setSelected(isAppInBackground)
      recyclerOne.visibility = listVisibility
    }
    if ((dirtyFlags and 0x410140L) != 0L) {
      llBanner.visibility = bannerVisibility
    }
    if ((0x410040L and dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(tvBannerMessage, bannerMessage)
    }
    if ((dirtyFlags and 0x410008L) != 0L) {
      TextViewBindingAdapter.setText(tvTotalVisits, totalCount)
      TextViewBindingAdapter.setText(tvCompletedVisits, completedCount)
      TextViewBindingAdapter.setText(tvScheduledVisits, scheduledCount)
      TextViewBindingAdapter.setText(tvPendingVisits, pendingCount)
      TextViewBindingAdapter.setText(tvCompletedVisitsLabel, completedVisitsLabel)
      TextViewBindingAdapter.setText(tvTotalVisitsLabel, totalVisitsLabel)
      TextViewBindingAdapter.setText(tvPendingVisitsLabel, pendingVisitsLabel)
      TextViewBindingAdapter.setText(tvScheduledCount, scheduledCount)
      TextViewBindingAdapter.setText(tvPendingCount, pendingCount)
      TextViewBindingAdapter.setText(tvCompletedCount, completedCount)
      TextViewBindingAdapter.setText(tvUnscheduledCount, unscheduledCount)
      // textOne shows the pending count, as do the pending tile and the pending row.
      TextViewBindingAdapter.setText(textOne, pendingCount)
    }
    if ((dirtyFlags and 0x410000L) != 0L) {
      llUnscheduled.visibility = unscheduledVisibility
      TextViewBindingAdapter.setText(tvCompletedLabel, completedLabel)
      llCreateCustomer.visibility = createCustomerVisibility
      textEleven.background = priorityFilterBackground
      TextViewBindingAdapter.setText(textEleven, priorityFilterText)
    }
    if ((dirtyFlags and 0x410010L) != 0L) {
      TextViewBindingAdapter.setText(tvUnscheduledLabel, unscheduledLabel)
    }
    if ((dirtyFlags and 0x410080L) != 0L) {
      clActiveJob.visibility = activeJobVisibility
      tvNoActiveJob.visibility = noJobVisibility
      TextViewBindingAdapter.setText(textThree, jobTitle)
      TextViewBindingAdapter.setText(textSix, customerName)
    }
    if ((dirtyFlags and 0x412000L) != 0L) {
      llStaffStatus.visibility = staffStatusVisibility
      recyclerTwo.visibility = staffStatusVisibility
    }
    if ((dirtyFlags and 0x420000L) != 0L) {
      ivInternetStatus.visibility = internetVisibility
    }
    if ((dirtyFlags and 0x480800L) != 0L) {
      TextViewBindingAdapter.setText(tvBranchName, branchName)
    }
    if ((dirtyFlags and 0x480002L) != 0L) {
      tvBranchName.visibility = branchVisibility
    }
    if ((dirtyFlags and 0x410200L) != 0L) {
      TextViewBindingAdapter.setText(textEight, dateLabel)
    }
    if ((dirtyFlags and 0x410004L) != 0L) {
      textEleven.visibility = priorityFilterVisibility
    }
    // Runs the pending bindings of both contained layouts as part of this pass, after this
    // layout's own views are written.
    executeBindingsOn(calendarHeader)
    executeBindingsOn(calendarFooter)
  }

  // Receives every click from the listeners built in the init block, where sourceId tells which
  // view was tapped. The fragment is read once from scheduleFilter, and every case returns without
  // acting when no fragment is set.
  override fun onItemClick(sourceId: Int, view: View?) {
    val fragment = scheduleFilter

    when (sourceId) {

      1 -> {
        // The host activity must be a HomeActivity. Any other host fails the cast with an
        // exception.
        fragment ?: return
        (fragment.activity as HomeActivity).openNavigationDrawer()
      }

      2 -> {
        fragment ?: return
        app.extensions.Analytics.logEvent(Analytics.instance, DashboardMonthDialogEvent().toString())
        // The isShowing check prevents a second picker from opening while one is already up, for
        // example on a double tap.
        if (!DatePickerDialogFragment.isShowing) {
          val selectedDate = fragment.viewModel.getDateRange.value
          val currentBranch = fragment.viewModel.getSelectedBranch.value
          val datePicker = DatePickerDialogFragment()
          val bundle = Bundle()
          // The current date range is always passed under local_date, even when it is null. The
          // branch is added only when one is selected.
          bundle.putSerializable("local_date", selectedDate)
          if (currentBranch != null) {
            bundle.putParcelable("current_branch", currentBranch)
          }
          datePicker.arguments = bundle
          // The picked date comes back through CalendarSelectionHandler, which is given the
          // fragment.
          val callback = CalendarSelectionHandler(fragment)
          datePicker.onDateSelected = callback
          datePicker.show(fragment.childFragmentManager, "date_picker")
        }
      }

      3 -> {
        fragment ?: return
        fragment.observeSelectedBranch()
      }

      4 -> {
        fragment ?: return
        // Starts the chat screen for a result, with NoOpActivityResultListener as the listener.
        fragment.launchForResult(
          Intent(fragment.activity, ChatActivity::class.java),
          NoOpActivityResultListener
        )
      }

      5 -> {
        fragment ?: return
        // The two switch images select tab 0 and tab 1.
        fragment.onTabSelected(0)
      }

      6 -> {
        fragment ?: return
        fragment.onTabSelected(1)
      }

      7 -> {
        fragment ?: return
        // Only sets the shared dismissed flag. llBanner is hidden by the next pass, which
        // onChangeBannerDismissed triggers through bit 0x100.
        TextBindings.bannerDismissed.value = true
      }

      8 -> {
        fragment ?: return
        // The completed row and the completed card (source 15) both open status list 2. The
        // scheduled row and card open list 0, and the pending row and card open list 1. The
        // unscheduled row and card both call openPendingJobs.
        fragment.openJobStatusList(2)
      }

      9 -> {
        fragment ?: return
        fragment.openPendingJobs()
      }

      10 -> {
        fragment ?: return
        fragment.openJobStatusList(0)
      }

      11 -> {
        fragment ?: return
        fragment.openJobStatusList(1)
      }

      12 -> {
        fragment ?: return
        // The status defaults to 1 when there is no active job or no status, which sends the tap
        // to ActiveJobStepsActivity.
        var jobStatus = 1
        fragment.viewModel.jobLiveData?.value?.jobEntity?.status?.let { jobStatus = it }
        var extraKey = "job_id"
        var extraValue: Int? = null
        var intent: Intent? = null
        // From status 4 upward, a saved step decides the screen. Its key is the job id followed by
        // job_notes_signature_steps. No saved value (-1) falls through to the steps screen, 0
        // opens JobNotesActivity, and any other value opens SignatureActivity. Example: job 42
        // with status 5 and saved step 0 opens notes with job_id 42.
        if (jobStatus >= 4) {
          val preferences: SharedPreferences = fragment.viewModel.preferences
          val jobId = fragment.viewModel.jobLiveData?.value?.jobEntity?.id ?: 0
          if (preferences.getInt("${jobId}job_notes_signature_steps", -1) != -1) {
            val stepPreferences: SharedPreferences = fragment.viewModel.preferences
            val currentJobId = fragment.viewModel.jobLiveData?.value?.jobEntity?.id ?: 0
            // Step 0 means the notes step is still open, otherwise the signature step follows
            intent = if (stepPreferences.getInt("${currentJobId}job_notes_signature_steps", -1) == 0) {
              Intent(fragment.context, JobNotesActivity::class.java)
            } else {
              Intent(fragment.context, SignatureActivity::class.java)
            }
            extraValue = fragment.viewModel.jobLiveData?.value?.jobEntity?.id
          }
        }
        // Fallback for a status below 4 or no saved step. The intent gets job_id here and
        // job_status through the shared extra below.
        if (intent == null) {
          intent = Intent(fragment.context, ActiveJobStepsActivity::class.java)
          intent.putExtra("job_id", fragment.viewModel.jobLiveData?.value?.jobEntity?.id)
          extraValue = fragment.viewModel.jobLiveData?.value?.jobEntity?.status
          extraKey = "job_status"
        }
        // extraKey and extraValue hold job_id for the notes or signature screen, and job_status
        // for the steps screen.
        intent.putExtra(extraKey, extraValue)
        fragment.startActivity(intent)
      }

      13 -> {
        fragment ?: return
        fragment.openJobStatusList(0)
      }

      14 -> {
        fragment ?: return
        fragment.openJobStatusList(1)
      }

      15 -> {
        fragment ?: return
        fragment.openJobStatusList(2)
      }

      16 -> {
        fragment ?: return
        fragment.openPendingJobs()
      }

      17 -> {
        fragment ?: return
        // The selected branch id is passed as branch_id. It is null when no branch is selected.
        val startFieldStaffStatusIntent =
          Intent(fragment.context, FieldStaffStatusActivity::class.java)
        startFieldStaffStatusIntent.putExtra(
          "branch_id",
          fragment.viewModel.getSelectedBranch.value?.id
        )
        fragment.startActivity(startFieldStaffStatusIntent)
      }

      18 -> {
        fragment ?: return
        fragment.clearSearch()
      }

      19 -> {
        fragment ?: return
        // Toggles the filter panel by checking the icon executeBindings last set. Matching
        // constant states mean imageFive shows icn_filter_dashboard, so the panel is collapsed and
        // filterCollapsed becomes false. The close icon, or a drawable with no constant state,
        // sets it to true. The change returns as bit 0x1 and swaps the icon and the panel.
        val filterCollapsed = fragment.viewModel.filterCollapsed
        var showsFilterIcon = false
        val constantState = fragment.binding.imageFive.drawable.constantState
        if (constantState != null) {
          val drawable = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.icn_filter_dashboard)
          if (constantState == drawable?.constantState) {
            showsFilterIcon = true
          }
        }
        filterCollapsed.value = !showsFilterIcon
      }

      20 -> {
        fragment ?: return
        // Builds a new status filter sheet on each tap, inflated without a parent and opened fully
        // expanded.
        val bottomSheetCustomerFilterBinding = DataBindingUtil.inflate<FilterOptionsBinding>(
          fragment.layoutInflater,
          R.layout.bottomsheet_job_status_filter, null, false
        )
        val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
        bottomSheetDialog.setContentView(bottomSheetCustomerFilterBinding.root)
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(im.crisp.client.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
          BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The sheet starts from the view model's statusFilter with a selected count of 5 and
        // frameSix hidden. The select-all box and each filter item report to the fragment through
        // the listeners set here.
        bottomSheetCustomerFilterBinding.setSelectedItems(fragment.viewModel.statusFilter)
        bottomSheetCustomerFilterBinding.setSelectedCount(5)
        bottomSheetCustomerFilterBinding.frameSix.visibility = View.GONE
        bottomSheetCustomerFilterBinding.selectAllBox.setOnClickListener(
          CheckBoxClickListener(bottomSheetCustomerFilterBinding, fragment)
        )
        bottomSheetCustomerFilterBinding.setFilterItem(
          JobStatusFilterListener(
            fragment,
            bottomSheetDialog,
            bottomSheetCustomerFilterBinding
          )
        )
        bottomSheetDialog.show()
        // Hides frameFive after the dialog is shown, only for a role equal to staff with exact
        // case.
        if (fragment.viewModel.currentUser?.role == "staff") {
          val flCancelled = bottomSheetCustomerFilterBinding.frameFive
          app.extensions.Analytics.hide(flCancelled)
        }
      }

      21 -> {
        fragment ?: return
        // Follows the same pattern as the status sheet. This one is seeded with the view model's
        // priorityFilter list, and PriorityFilterCallback gets the fragment, the dialog and the
        // sheet binding.
        val dashboardBottomSheetPriorityBinding = DataBindingUtil.inflate<CheckBoxListBinding>(
          fragment.layoutInflater,
          R.layout.bottomsheet_job_priority_filter, null, false
        )
        val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
        bottomSheetDialog.setContentView(dashboardBottomSheetPriorityBinding.root)
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(im.crisp.client.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
          BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dashboardBottomSheetPriorityBinding.setItems(fragment.viewModel.priorityFilter)
        dashboardBottomSheetPriorityBinding.checkBox.setOnClickListener(
          FilterCheckClickListener(
            dashboardBottomSheetPriorityBinding,
            fragment
          )
        )
        dashboardBottomSheetPriorityBinding.setAccount(
          PriorityFilterCallback(
            fragment,
            bottomSheetDialog,
            dashboardBottomSheetPriorityBinding
          )
        )
        val isIndividual = fragment.viewModel.currentUser?.role == "individual"
        if (!isIndividual) {
          fragment.viewModel.currentUser?.role?.equals("staff")
        }
        bottomSheetDialog.show()
      }

      22 -> {
        fragment ?: return
        // The overlay acts only while the fragment reports it is expanded, so taps after it has
        // closed do nothing.
        if (!fragment.isExpanded) {
          return
        }
        // The flag is cleared before the transition starts, so a second tap during the animation
        // stops at the check above.
        fragment.isExpanded = false
        fragment.binding.motionTwo.transitionToStart()
        // The animation runs for 200 ms, then once more in reverse. Its start, repeat and end go
        // to fragment.animationListener.
        val alphaAnimation = AlphaAnimation(1.0f, 1.0f)
        alphaAnimation.duration = 200L
        alphaAnimation.repeatCount = 1
        alphaAnimation.repeatMode = Animation.REVERSE
        alphaAnimation.setAnimationListener(fragment.animationListener)
        fragment.binding.textFour.startAnimation(alphaAnimation)
      }

      23 -> {
        fragment ?: return
        // The arguments are DashboardTransitionListener's types: 0 customer, 1 job, 2 service, 3
        // admin, 4 staff, and -1 from the create button.
        fragment.onCreateClick(0)
      }

      24 -> {
        fragment ?: return
        fragment.onCreateClick(1)
      }

      25 -> {
        fragment ?: return
        fragment.onCreateClick(4)
      }

      26 -> {
        fragment ?: return
        fragment.onCreateClick(2)
      }

      27 -> {
        fragment ?: return
        fragment.onCreateClick(3)
      }

      28 -> {
        fragment ?: return
        fragment.onCreateClick(-1)
      }
    }
  }

  // Every onChange handler has this shape. A LiveData change arrives as a whole-object change
  // (BR._all) and sets the handler's bit, here 0x1. Any other field id is ignored and returns
  // false, so no rebind is requested.
  private fun onChangeViewModelFilterCollapsed(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  // Bit 0x2 feeds only the branch visibility check (mask 0x480002).
  private fun onChangeDashboardFragmentBranchVisible(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  // Bit 0x4 reaches only textEleven's visibility.
  private fun onChangeViewModelPriorityFilterVisible(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  // Bit 0x8 reads the counts again and rewrites every count and label text.
  private fun onChangeViewModelJobStatusCounts(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  // Bit 0x10 rewrites tvUnscheduledLabel.
  private fun onChangeViewModelUnscheduledLabel(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeLayoutListNoData(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  // Bit 0x40 reads the banner message again and reruns the banner visibility rule.
  private fun onChangeViewModelBannerMessage(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  // Bit 0x80 refreshes the active job card and the no-job text.
  private fun onChangeViewModelActiveJob(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  // Bit 0x100 is part of the banner mask, so a dismissal reruns the whole banner rule, message
  // included.
  private fun onChangeBannerDismissed(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  // Bit 0x200 rewrites textEight with the date label.
  private fun onChangeViewModelDateLabel(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  private fun onChangeLayoutWeekDays(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }

  // Bit 0x800 rewrites tvBranchName's text but not its visibility.
  private fun onChangeDashboardFragmentSelectedBranch(
    other: Any?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      return true
    }
    return false
  }

  companion object {
    /**
     * Describes the 94-slot layout. Each included layout is given by the slot of its parent view,
     * its layout name, the slot its binding goes into and its layout resource.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(94)
    private val sViewsWithIds: SparseIntArray

    init {
      // The week-days layout sits inside slot 1 and its binding lands in slot 61, which the
      // constructor casts to CounterBinding. The list-no-data layout sits inside slot 51 and lands
      // in slot 62 as LayoutListNoDataBinding.
      sIncludes.setIncludes(
        1, arrayOf("layout_week_days"), intArrayOf(61), intArrayOf(R.layout.layout_week_days)
      )
      sIncludes.setIncludes(
        51, arrayOf("layout_list_no_data"), intArrayOf(62), intArrayOf(R.layout.layout_list_no_data)
      )
      // Views without expressions are found by id. Slots 63 to 93 must match the constructor's
      // casts, for example toolbar at 63 as Toolbar and viewPager at 82 as
      // EnhancedWrapContentViewPager.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(field.service.schedule.management.software.R.id.toolbar, 63)
      sViewsWithIds.put(R.id.flSwitch, 64)
      sViewsWithIds.put(R.id.calendarView, 65)
      sViewsWithIds.put(R.id.swipeView, 66)
      sViewsWithIds.put(R.id.mlContainer, 67)
      sViewsWithIds.put(R.id.nsvDashboard, 68)
      sViewsWithIds.put(R.id.llFreeTiral, 69)
      sViewsWithIds.put(R.id.tvDaysLeft, 70)
      sViewsWithIds.put(R.id.tvBuyNow, 71)
      sViewsWithIds.put(R.id.cpvCompletedJobs, 72)
      sViewsWithIds.put(R.id.llVisitStatusContainer, 73)
      sViewsWithIds.put(R.id.cvJobStatus, 74)
      sViewsWithIds.put(R.id.activeProgress, 75)
      sViewsWithIds.put(R.id.tvActive, 76)
      sViewsWithIds.put(R.id.flProfile, 77)
      sViewsWithIds.put(R.id.ivProfile, 78)
      sViewsWithIds.put(R.id.tvPlaceHolder, 79)
      sViewsWithIds.put(R.id.tvCurrentStatus, 80)
      sViewsWithIds.put(R.id.tvPaymentStatusCurrency, 81)
      sViewsWithIds.put(R.id.viewPager, 82)
      sViewsWithIds.put(R.id.dotsIndicator, 83)
      sViewsWithIds.put(R.id.etSearch, 84)
      sViewsWithIds.put(R.id.flFilter, 85)
      sViewsWithIds.put(R.id.cvCreateNewOptions, 86)
      sViewsWithIds.put(R.id.tvJob, 87)
      sViewsWithIds.put(R.id.tvCustomer, 88)
      sViewsWithIds.put(R.id.tvAdmin, 89)
      sViewsWithIds.put(R.id.tvStaff, 90)
      sViewsWithIds.put(R.id.tvServiceAndProduct, 91)
      sViewsWithIds.put(R.id.ivClose, 92)
      sViewsWithIds.put(R.id.tvCreate, 93)
    }
  }

  // Runs after the field initializers above, so both dirty words already hold -1 here.
  // setTag(null) clears the tags mapBindings used to find each view.
  init {
    container.setTag(null)
    cvCreate.setTag(null)
    cardBottom.setTag(null)
    frameOne.setTag(null)
    frameTwo.setTag(null)
    imageOne.setTag(null)
    imageTwo.setTag(null)
    imageFour.setTag(null)
    imageFive.setTag(null)
    imageSix.setTag(null)
    imageSeven.setTag(null)
    // Marks calendarHeader and calendarFooter as contained bindings, so a rebind they request is
    // routed through this binding.
    setContainedBinding(calendarHeader)
    layoutOne.setTag(null)
    layoutTwo.setTag(null)
    layoutFour.setTag(null)
    setContainedBinding(calendarFooter)
    // These casts are non-null. A slot the layout leaves empty, or fills with another view type,
    // throws here during construction.
    llWeekDays = bindings[1] as LinearLayout
    llWeekDays.setTag(null)
    llBanner = bindings[10] as LinearLayout
    llBanner.setTag(null)
    tvBannerMessage = bindings[11] as AppCompatTextView
    tvBannerMessage.setTag(null)
    ivCloseBanner = bindings[12] as AppCompatImageView
    ivCloseBanner.setTag(null)
    tvTotalVisits = bindings[13] as AppCompatTextView
    tvTotalVisits.setTag(null)
    llCompletedVisits = bindings[14] as LinearLayout
    llCompletedVisits.setTag(null)
    tvCompletedVisits = bindings[15] as AppCompatTextView
    tvCompletedVisits.setTag(null)
    llUnscheduled = bindings[16] as LinearLayout
    llUnscheduled.setTag(null)
    tvUnscheduledLabel = bindings[17] as AppCompatTextView
    tvUnscheduledLabel.setTag(null)
    llScheduledVisits = bindings[18] as LinearLayout
    llScheduledVisits.setTag(null)
    tvScheduledVisits = bindings[19] as AppCompatTextView
    tvScheduledVisits.setTag(null)
    llPendingVisits = bindings[20] as LinearLayout
    llPendingVisits.setTag(null)
    tvPendingVisits = bindings[21] as AppCompatTextView
    tvPendingVisits.setTag(null)
    tvCompletedVisitsLabel = bindings[22] as AppCompatTextView
    tvCompletedVisitsLabel.setTag(null)
    tvTotalVisitsLabel = bindings[23] as AppCompatTextView
    tvTotalVisitsLabel.setTag(null)
    tvPendingVisitsLabel = bindings[24] as AppCompatTextView
    tvPendingVisitsLabel.setTag(null)
    cvActiveJob = bindings[25] as CardView
    cvActiveJob.setTag(null)
    clActiveJob = bindings[26] as ConstraintLayout
    clActiveJob.setTag(null)
    tvNoActiveJob = bindings[30] as AppCompatTextView
    tvNoActiveJob.setTag(null)
    cvScheduledCount = bindings[31] as CardView
    cvScheduledCount.setTag(null)
    tvScheduledCount = bindings[32] as AppCompatTextView
    tvScheduledCount.setTag(null)
    tvPendingCount = bindings[34] as AppCompatTextView
    tvPendingCount.setTag(null)
    cvCompletedCount = bindings[35] as CardView
    cvCompletedCount.setTag(null)
    tvCompletedCount = bindings[36] as AppCompatTextView
    tvCompletedCount.setTag(null)
    tvCompletedLabel = bindings[37] as AppCompatTextView
    tvCompletedLabel.setTag(null)
    cvUnscheduledCount = bindings[38] as CardView
    cvUnscheduledCount.setTag(null)
    tvUnscheduledCount = bindings[39] as AppCompatTextView
    tvUnscheduledCount.setTag(null)
    llStaffStatus = bindings[40] as LinearLayout
    llStaffStatus.setTag(null)
    tvViewStaffStatus = bindings[41] as AppCompatTextView
    tvViewStaffStatus.setTag(null)
    ivInternetStatus = bindings[45] as AppCompatImageView
    ivInternetStatus.setTag(null)
    viewFilterDivider = bindings[50] as View
    viewFilterDivider.setTag(null)
    flNoData = bindings[51] as FrameLayout
    flNoData.setTag(null)
    llCreateCustomer = bindings[55] as LinearLayout
    llCreateCustomer.setTag(null)
    llCreateJob = bindings[56] as LinearLayout
    llCreateJob.setTag(null)
    llCreateStaff = bindings[57] as LinearLayout
    llCreateStaff.setTag(null)
    llCreateService = bindings[58] as LinearLayout
    llCreateService.setTag(null)
    llCreateAdmin = bindings[59] as LinearLayout
    llCreateAdmin.setTag(null)
    tvBranchName = bindings[6] as AppCompatTextView
    tvBranchName.setTag(null)
    motionTwo.setTag(null)
    recyclerOne.setTag(null)
    recyclerTwo.setTag(null)
    textOne.setTag(null)
    textThree.setTag(null)
    textSix.setTag(null)
    textEight.setTag(null)
    textEleven.setTag(null)
    textTwelve.setTag(null)
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the root
    // view.
    root.setTag(R.id.dataBinding, this)
    // Each listener carries the source id that onItemClick switches on. Ids 1 to 28 are each used
    // exactly once.
    createServiceClick = ItemClickListener(this, 26)
    unscheduledRowClick = ItemClickListener(this, 9)
    createAdminClick = ItemClickListener(this, 27)
    completedCardClick = ItemClickListener(this, 15)
    scheduledRowClick = ItemClickListener(this, 10)
    closeBannerClick = ItemClickListener(this, 7)
    createStaffClick = ItemClickListener(this, 25)
    completedRowClick = ItemClickListener(this, 8)
    toolbarActionClick = ItemClickListener(this, 18)
    scheduledCardClick = ItemClickListener(this, 13)
    menuClick = ItemClickListener(this, 1)
    filterClick = ItemClickListener(this, 19)
    datePickerClick = ItemClickListener(this, 2)
    pendingCardClick = ItemClickListener(this, 14)
    createNewClick = ItemClickListener(this, 28)
    unscheduledCardClick = ItemClickListener(this, 16)
    pendingRowClick = ItemClickListener(this, 11)
    staffStatusClick = ItemClickListener(this, 17)
    activeJobClick = ItemClickListener(this, 12)
    overlayClick = ItemClickListener(this, 22)
    createCustomerClick = ItemClickListener(this, 23)
    branchClick = ItemClickListener(this, 3)
    statusFilterClick = ItemClickListener(this, 20)
    chatClick = ItemClickListener(this, 4)
    priorityFilterClick = ItemClickListener(this, 21)
    switchFirstClick = ItemClickListener(this, 5)
    switchSecondClick = ItemClickListener(this, 6)
    createJobClick = ItemClickListener(this, 24)
    // The first full pass is scheduled only here, after every field and listener is assigned,
    // because that pass attaches these listeners to their views.
    invalidateAll()
  }
}
