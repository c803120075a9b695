/*
 * Shows a job list with two tabs, a date-filtered list and an unscheduled list, driven by the
 * LiveData in JobListViewModel. onViewCreated binds the layout, restores the saved date, status
 * and priority filter state, starts a server fetch through jobRepository, and attaches observer
 * classes that each receive this fragment or its view model. applyDateFilter turns a preset
 * position into start and end date strings, starts a load, and saves the filter model as JSON in
 * preferences. Changing a job's priority goes from showPriorityPicker through a job fetch to an
 * observer, and the location permission path ends in updateJob, which builds a JobUpdate and sends
 * it with the view model's coordinates.
 */
package app.job.callbacks

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAppFragment
import app.branch.BranchProvider
import app.listener.DialogListener
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import app.job.viewmodel.JobListViewModel
import app.ui.binding.BaseCategoryBinding
import app.ui.binding.FragmentJobListBindingImpl
import app.ui.binding.ListWithHeaderBinding
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.DateRangeDefaults
import app.util2.DateUtils
import app.util2.LoadingDialogManager
import app.util2.PermissionHelper
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.velrevo.model.JobTax
import com.velrevo.model.JobUpdate
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.ui.adapter.PaymentStatusJobListAdapter
import app.ui.adapter.UnscheduledJobAdapter
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.widgets.WrapContentLinearLayoutManager
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class JobListFragment : BaseAppFragment(), BranchProvider {

    companion object {
        /**
         * applyDateFilter uses this as the prefix of the logged event name, so position 2 logs
         * "jobs_date_filter_tap_2".
         */
        val dateFilterTapEvent by lazy {
            "jobs_date_filter_tap"
        }

        val filterTapEvent by lazy {
            "jobs_filter_tap"
        }

        val addButtonTapEvent by lazy {
            "jobs_add_button_tap"
        }

        val noFieldStaffPopupEvent by lazy {
            "jobs_no_fieldstaff_popup"
        }

        /**
         * The value stored under "is_from" is read back in onViewCreated as both the total and the
         * tab index, with 0 when it is missing.
         */
        fun newInstance(isFrom: Int): JobListFragment {
            val categoryFragment = JobListFragment()
            val bundle = Bundle()
            bundle.putInt("is_from", isFrom)
            categoryFragment.arguments = bundle
            return categoryFragment
        }

        /**
         * The picker opens on dateValue, or on today when dateValue is empty. The picked date goes
         * to DateFilterListener together with isStartDate and the callback.
         */
        fun showDatePicker(
            fragment: JobListFragment,
            dateValue: String,
            isStartDate: Boolean,
            callback: (String, String) -> Unit
        ) {
            val calcurrent = if (dateValue.isNotEmpty())
                DateUtils.parseDate(dateValue) else
                Calendar.getInstance().time
            val c = Calendar.getInstance()
            c.time = calcurrent
            val dp = DatePickerDialog(
                fragment.requireContext(),
                DateFilterListener(fragment, isStartDate, callback),
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
            )
            // Only the end-date picker gets a lower bound, and that bound is the start date
            // currently held in the view model. An unset start date is passed to parseMillis as an
            // empty string.
            if (!isStartDate) {
                dp.datePicker.minDate = DateUtils.toMillis(
                    fragment.viewModel.startDateLiveData.value ?: "",
                    DateUtils.DATE_FORMAT
                )
            }
            dp.show()
        }
    }

    /**
     * Assigned in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseCategoryBinding
    val viewModel: JobListViewModel by viewModels()
    @JvmField var countLiveData: LiveData<Int>? = null
    @JvmField var countObserver: Observer<Int>? = null
    /**
     * updateTabState reads these: on tab 0 loading is shown when statusFilterSet is 0, and on tab
     * 1 the empty state is shown when dateFilterSet is 0.
     */
    @JvmField var dateFilterSet = 0
    @JvmField var statusFilterSet = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with no parent and is not attached, because the fragment manager
        // adds the returned root. The binding is stored before the root is returned, so
        // onViewCreated can use it.
        return DataBindingUtil.inflate<BaseCategoryBinding>(
            layoutInflater,
            R.layout.fragment_job_list, null, false
        ).apply {
            binding = this
        }.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These calls hand the fragment and the view model to the layout variables. Setting
        // lifecycleOwner lets the layout's expressions observe LiveData.
        binding.setTeam(this)
        binding.setStaff(viewModel)
        binding.lifecycleOwner = this
        binding.setLoading(false)
        binding.setEmpty(false)
        binding.setRefreshing(false)
        binding.setTabIndex(0)
        // Both values come from the same "is_from" argument, so the setTabIndex(0) call above is
        // replaced at once.
        binding.setTotal(arguments?.getInt("is_from", 0) ?: 0)
        binding.setTabIndex(arguments?.getInt("is_from", 0) ?: 0)

        val user = viewModel.user
        // A staff_admin can edit only with job authority 1 or 3, and gets false when the authority
        // list is missing. Any other role, including a null user, gets true.
        val canEdit = if (user?.role == "staff_admin") user.profile?.authorities?.jobsAuthorities?.let {
            it.contains(3) || it.contains(1)
        } ?: false else true

        val statuses = viewModel.statusFilterLiveData.value
        // A filter list that is empty or contains 0 counts as "all". The button shows when a
        // status or priority filter is active, and otherwise only when the date position is not 4.
        // For example, statuses [2,3] give true, while empty statuses, priorities [0] and position
        // 4 give false.
        binding.setShowButton(if (statuses.isNullOrEmpty() || statuses.contains(0)) {
            val statuses = viewModel.priorityFilterLiveData.value
            if (statuses.isNullOrEmpty() || statuses.contains(0)) {
                viewModel.filterModelLiveData.value?.selectedPosition != 4
            } else true
        } else true)

        binding.listNoData.titleText.text = getString(R.string.lbl_no_job_history)
        binding.listNoData.subtitleText.text = getString(R.string.msg_no_job_history)
        binding.listNoData.iconView.setImageResource(R.drawable.icn_no_job_history)

        binding.listNoDataSecond.titleText.text = getString(R.string.lbl_no_job_history)
        binding.listNoDataSecond.subtitleText.text = getString(R.string.msg_no_job_history)
        binding.listNoDataSecond.iconView.setImageResource(R.drawable.icn_no_job_history)
        // This restores the saved date preset. A missing filter model gives -1, which takes the
        // "All" branch. The call also logs an analytics event and saves the filter again.
        applyDateFilter(viewModel.filterModelLiveData.value?.selectedPosition ?: -1)

        viewModel.filterLocalJobs()

        // Position -1 and any position without a preset show the generic "filter by date" label.
        setFilterLabel(viewModel.filterModelLiveData.value?.selectedPosition ?: -1)


        binding.listCategory.layoutManager = WrapContentLinearLayoutManager(context)
        // userType is set after the adapter is built, and notifyDataSetChanged redraws the rows so
        // they use the role. A missing role becomes an empty string.
        binding.listCategory.adapter = PaymentStatusJobListAdapter(JobItemClickHandler(this), 0, requireActivity())

        (binding.listCategory.adapter as PaymentStatusJobListAdapter).userType = viewModel.user?.role ?: ""
        (binding.listCategory.adapter as PaymentStatusJobListAdapter).notifyDataSetChanged()

        binding.listSubCategory.layoutManager = WrapContentLinearLayoutManager(context)
        binding.listSubCategory.adapter =
            UnscheduledJobAdapter(UnscheduledItemClick(this), context = requireActivity())

        // Falls back to the general timestamp when no job timestamp is stored
        val timestamp = viewModel.preferences
            .getLong("job_timestamp", viewModel.preferences.getLong("general_timestamp", 0L))
        // A missing token is sent as an empty string, and a zero timestamp is sent as null. The
        // result is observed with viewLifecycleOwner, so the observer is removed when the view is
        // destroyed.
        MyBaseApp.instance.jobRepository.getJobs(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            if (timestamp.toInt() == 0) null else timestamp
        ).observe(viewLifecycleOwner, JobResultObserver(this))


        binding.searchEditText.addTextChangedListener(SearchTextWatcher(this))

        val statusList = viewModel.statusFilterLiveData.value
        binding.countText.apply {
            // With no active status filter the chip is gray and shows only the title. Otherwise it
            // is green and shows the count, so statuses [1,2] give "<title> (2)".
            if (statusList.isNullOrEmpty() || statusList.contains(0)) {
                background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_border_radius_gray
                )
                text = getString(R.string.title_status)
            } else {
                background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_corner_border_radius_green
                )
                text = String.format(
                    "%s %s%s%s",
                    getString(R.string.title_status),
                    "(",
                    statusList.size,
                    ")"
                )
            }

        }

        // The date chip is green unless position 4 is selected. A null filter model gives a null
        // position, which is not 4, so the chip is green.
        binding.titleText.background =
            if (viewModel.filterModelLiveData.value?.selectedPosition != 4)
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_corner_border_radius_green
                ) else
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_border_radius_gray
                )

        // The flag is set to false when a status, priority or date filter is active. When none is
        // active the flag is left as it is and never set to true here.
        if (viewModel.statusFilterLiveData.value.let { !it.isNullOrEmpty() && !it.contains(0) })
            viewModel.booleanFlagLiveData.value = false
        else if (viewModel.priorityFilterLiveData.value.let { !it.isNullOrEmpty() && !it.contains(0) })
            viewModel.booleanFlagLiveData.value = false
        else if ((viewModel.filterModelLiveData.value?.selectedPosition ?: -1) != 4)
            viewModel.booleanFlagLiveData.value = false

        countObserver = CountChangeObserver(this)

        // Every observer below uses viewLifecycleOwner, so they all detach in onDestroyView and
        // are attached again when the view is rebuilt.
        viewModel.branchLiveData.observe(viewLifecycleOwner, JobListBranchObserver(this))

        MyBaseApp.instance.lHelper.scheduleDao.observeCompanyBranches()
            .observe(viewLifecycleOwner, BranchesObserver(this))


        // This observes the stored count for the name "job".
        MyBaseApp.instance.lHelper.scheduleDao?.observeCountByName("job")
            ?.observe(viewLifecycleOwner, UnscheduledCountObserver(this))

        // The unscheduled (status 0) jobs, cached by the view model for the tab's search.
        MyBaseApp.instance.lHelper.scheduleDao.observeJobsByStatusAndKeyword(0, "")
            .observe(viewLifecycleOwner, app.job.viewmodel.ItemListObserver(viewModel))
        // Each LiveData in the view model gets its own observer class, which receives this
        // fragment.
        viewModel.filteredJobsLiveData
            .observe(viewLifecycleOwner, UnscheduledJobsObserver(this))
        viewModel.allJobsLiveData.observe(viewLifecycleOwner, AllJobsObserver(this))

        viewModel.sortDescLiveData.observe(viewLifecycleOwner, JobSortObserver(this))


    }

    /**
     * The selected branch is the view model's branchLiveData. observeSelectedBranch shows a bottom
     * sheet of viewModel.branches and writes the picked branch into that LiveData, which delivers
     * it to the JobListBranchObserver attached in onViewCreated.
     */
    override fun getSelectedBranch(): LiveData<CompanyBranchesBean> {
        return viewModel.branchLiveData
    }

    override fun observeSelectedBranch() {
        showMultipleBranchesBottomSheet(viewModel.branches) { branch ->
            viewModel.branchLiveData.value = branch
        }
    }

    /**
     * Branch visibility comes from app-wide LiveData, so it is shared with every screen that reads
     * it.
     */
    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }


    /**
     * The position codes are 0 today, 1 yesterday, 2 last week, 3 last month and 5 custom range.
     * Position 4 and any other value load all jobs. loading is set to true before any load starts.
     */
    fun applyDateFilter(position: Int) {
        app.extensions.Analytics.logEvent("${dateFilterTapEvent}_$position")
        val viewModel = this.viewModel
        viewModel.loading = true
        binding.setPosition(position)

        val startLive = viewModel.startDateLiveData
        val endLive = viewModel.endDateLiveData


        when (position) {
            0 -> {
                // Today
                val calendar = Calendar.getInstance()
                // Locale.US keeps the formatted digits ASCII whatever the device locale.
                val dateFormat = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.clear(Calendar.MILLISECOND)
                val start = dateFormat.format(calendar.time)
                startLive.value = start

                val calendar2 = Calendar.getInstance()
                val dateFormat2 = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)

                calendar2.set(Calendar.HOUR_OF_DAY, 23)
                calendar2.set(Calendar.MINUTE, 59)
                calendar2.set(Calendar.SECOND, 59)
                calendar2.clear(Calendar.MILLISECOND)
                val endOfDay = dateFormat2.format(calendar2.time)

                endLive.value = endOfDay

                // setValue on the main thread updates value at once, so loadJobsForCurrentRange
                // reads the dates that were just set.
                loadJobsForCurrentRange(viewModel)
            }

            1 -> {
                // Yesterday
                startLive.value = DateRangeDefaults.yesterdayStart()


                endLive.value = DateRangeDefaults.yesterdayEnd()

                loadJobsForCurrentRange(viewModel)
            }

            2 -> {
                // Last week
                val calendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                // This goes back one week and then moves to the locale's first day of the week,
                // which is Sunday in the US and Monday in many other locales. On Wednesday the
                // 17th with Sunday first, it gives Wednesday the 10th, then Sunday the 7th, and
                // the end becomes Saturday the 13th.
                calendar.add(Calendar.WEEK_OF_MONTH, -1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.clear(Calendar.MILLISECOND)
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                val weekStart = dateFormat.format(calendar.time)

                // The end is the last day of the same week (six days after its first day).
                calendar.add(Calendar.DAY_OF_MONTH, 6)
                val weekEnd = dateFormat.format(calendar.time)

                startLive.value = weekStart
                endLive.value = weekEnd
                loadJobsForCurrentRange(viewModel)
            }

            3 -> {
                // Last month
                val calendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.US)
                // Last month goes back one month, then takes day 1 and the month's actual last
                // day. On 15 March this gives 1 February to 28 or 29 February. Only the dates are
                // kept; the range runs to the end of the last day.
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val monthStart = dateFormat.format(calendar.time)
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                val monthEnd = dateFormat.format(calendar.time)
                startLive.value = monthStart
                endLive.value = monthEnd

                loadJobsForCurrentRange(viewModel)
            }

            // The custom range keeps the start and end dates already held in the view model.
            5 -> {
                // Custom range
                loadJobsForCurrentRange(viewModel)
            }

            else -> {
                // Default (All)
                viewModel.viewModelScope.launch {
                    // loadAllJobs runs in viewModelScope, so it is asynchronous and the filter is
                    // saved below before it finishes. The start and end dates are not changed.
                    viewModel.loadAllJobs()
                }
            }
        }

        // label and value hold the start and end dates. In the "All" case they keep the previous
        // range. With a null filter model Gson writes the string "null".
        viewModel.filterModelLiveData.value?.label = startLive.value ?: ""
        viewModel.filterModelLiveData.value?.value = endLive.value ?: ""

        PreferenceUtils.save(
            viewModel.preferences,
            "job_date_filter",
            Gson().toJson(viewModel.filterModelLiveData.value)
        )


    }

    /**
     * Unset dates are passed as empty strings. The start becomes millis through toMillis and the
     * end through endMillis. Users with the "staff" role are limited to their own id, and every
     * other role passes 0.
     */
    private fun loadJobsForCurrentRange(viewModel: JobListViewModel) {
        val fromTimestamp = DateUtils.toMillis(
            viewModel.startDateLiveData.value ?: "",
            DateUtils.DATE_FORMAT
        )
        val toTimestamp = DateUtils.endMillis(
            viewModel.endDateLiveData.value ?: "",
            DateUtils.DATE_FORMAT
        )
        val userId = if (viewModel.user?.role == "staff") viewModel.user?.id ?: 0 else 0
        viewModel.loadJobsByTimestamp(fromTimestamp, toTimestamp, userId)
    }

    /**
     * This passes the search text and whether tab 1 is active, reading mTabIndex from the
     * generated binding class. Any exception, including a failed cast, is printed and the search
     * is skipped.
     */
    fun applySearchFilter() {
        try {
            viewModel.filterJobs(
                binding.searchEditText.text.toString(),
                (binding as FragmentJobListBindingImpl).mTabIndex == 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * This builds a JobUpdate from the cached job entity. Numbers become BigDecimal through their
     * decimal text, which keeps values such as 0.1 exact instead of expanding the binary double.
     * Job type 0 sends an empty preferred-dates list, and other types send the preferred date, end
     * time and interval.
     */
    fun updateJob(item: JobWithCustomerModel?) {
        val viewModel = this.viewModel
        val updateModel = JobUpdate()
        updateModel.isVisitUpdate = 0

        if (item?.jobEntity?.jobType == 0) {
            updateModel.prefferedDates = emptyList()
        } else {
            updateModel.prefferedDate = item?.jobEntity?.prefferedDate
            updateModel.endTime = item?.jobEntity?.jobEndTime
            updateModel.interval = item?.jobEntity?.interval
        }

        // Forms are sent only when tags exist, joined with commas, so tags [3,7] give "3,7".
        if (viewModel.tags.size > 0)
            updateModel.forms = viewModel.tags.joinToString(",")
        updateModel.prefferedTime = item?.jobEntity?.prefferedTime
        updateModel.jobEndTime = item?.jobEntity?.jobEndTime
        updateModel.priority = item?.jobEntity?.priority
        updateModel.amount = item?.jobEntity?.amount?.let { BigDecimal(it.toString()) }
        updateModel.discountOn = item?.jobEntity?.discountOn
        updateModel.discountType = item?.jobEntity?.discountType
        updateModel.discountValue = item?.jobEntity?.discountValue?.let { BigDecimal(it.toString()) }
        updateModel.discountAmount = item?.jobEntity?.discountAmount?.let { BigDecimal(it.toString()) }
        updateModel.grossAmount = item?.jobEntity?.grossAmount?.let { BigDecimal(it.toString()) }
        updateModel.currencyCode = item?.jobEntity?.currencyCode
        updateModel.isCustomDiscount = item?.jobEntity?.isCustomDiscount
        updateModel.categoryId = item?.jobEntity?.categoryId
        updateModel.pdfUpdate = true
        updateModel.propertyId = item?.jobEntity?.propertyId
        updateModel.instruction = item?.jobEntity?.jobInstructions
        updateModel.scheduleLater = item?.jobEntity?.scheduleLater

        val newProducts = mutableListOf<Product>()

        // Each cached product is copied into a new Product with addedByStaff set to false. A null
        // product list sends an empty list.
        item?.jobProductList?.forEach { product ->
            val item = Product().apply {
                name = product?.name
                description = product?.description
                quantity = product?.quantity?.let { BigDecimal(it.toString()) }
                unitPrice = product?.unitPrice?.let { BigDecimal(it.toString()) }
                totalPrice = product?.totalPrice?.let { BigDecimal(it.toString()) }

                taxable = product?.taxable
                itemType = product?.itemType
                currencyCode = product?.currency
                addedByStaff = false
            }
            newProducts.add(item)
        }

        updateModel.productsAttributes = newProducts
        val newTaxes = mutableListOf<JobTax>()

        // A non-blank taxIds value gives a single JobTax. Inside apply, item still refers to the
        // parameter, because a local val is not in scope in its own initializer. A blank value
        // sends an empty tax list, an empty id string and a tax amount of 0.
        if (!item?.jobEntity?.taxIds.isNullOrBlank()) {
            val item = JobTax().apply {
                taxId = item?.jobEntity?.taxIds?.toInt() ?: 0
                amount = item?.jobEntity?.taxAmount?.let { BigDecimal(it.toString()) }
            }
            newTaxes.add(item)
        }
        updateModel.jobTaxIds = item?.jobEntity?.taxIds ?: ""
        updateModel.taxAmount = item?.jobEntity?.taxAmount?.let { BigDecimal(it.toString()) }
            ?: BigDecimal.valueOf(0)
        updateModel.jobTaxesAttributes = newTaxes
        // The two-step flag comes from the "job_step_setting" preference and defaults to false.
        updateModel.isTwoSteps =
            viewModel.preferences.getBoolean("job_step_setting", false)

        // A null job sends id 0. The coordinates are whatever the view model holds, which stays
        // unchanged on the permission-denied path.
        MyBaseApp.instance.jobRepository.updateJobWithOptionalCoordinates(
            viewModel.preferences.getString("user_authentication_token", "") ?: "",
            item?.jobEntity?.id ?: 0,
            viewModel.latitude,
            viewModel.longitude,
            updateModel
        ).observe(this, JobDetailResultObserver(this))
    }

    @SuppressLint("InflateParams")
    fun showPriorityPicker(item: JobWithCustomerModel?) {
        // The picker lists every level except the current one, so "Medium" offers Low and High. A
        // null priority, or a value that matches no level, offers all three.
        val priority = ArrayList<JobFormOptionModel>()
        val job = item?.jobEntity

        job?.priority?.let {
            if (it != "Low")
                priority.add(JobFormOptionModel("Low", 0))
            if (it != "Medium")
                priority.add(JobFormOptionModel("Medium", 0))
            if (it != "High")
                priority.add(JobFormOptionModel("High", 0))
        } ?: run {
            priority.add(JobFormOptionModel("Low", 0))
            priority.add(JobFormOptionModel("Medium", 0))
            priority.add(JobFormOptionModel("High", 0))
        }

        val binding: ListWithHeaderBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottomsheet_format, null, false
        )
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        // The listener only closes the sheet, because the choice is handled by the adapter's
        // callback below.
        binding.setViewModel(object : DialogListener {
            override fun onDismiss() {
                dialog.dismiss()
            }

            override fun onItemSelected(position: Int) {

            }

        })
        val adapter = JobFormOptionsAdapter(priority, { selectedPosition ->
            dialog.dismiss()

            // The chosen priority is written onto the item before the fetch, so
            // JobListFormsObserver receives the updated value.
            item?.jobEntity?.priority = priority[selectedPosition].title
            // The progress dialog is shown before the network check and closed at once when
            // offline. The fetch is observed with the activity as owner, so it outlives this
            // fragment's view.
            LoadingDialogManager.showProgress(requireActivity())
            if (AppUtils.isNetworkAvailable(requireActivity())) {

                val jobBaseResponseLiveData =
                    MyBaseApp.instance.jobRepository.getJob(
                        viewModel.preferences
                            .getString("user_authentication_token", "") ?: "", item?.jobEntity?.id ?: 0
                    )
                jobBaseResponseLiveData.observe(
                    requireActivity(),
                    JobListFormsObserver(this@JobListFragment, item)
                )
            } else {
                LoadingDialogManager.dismissProgress()
                AppUtils.showOkDialog2(
                    requireActivity(),
                    message = getString(R.string.default_internet_message)
                )
            }
        })
        binding.itemList.adapter = adapter
        binding.emptyText.text = getString(R.string.lbl_change_priority)
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = job?.categoryName
        dialog.show()
    }

    /**
     * Both location permissions are requested together. When they are granted, the last known
     * location goes to JobListLocationCompleteListener. When they are denied, the job is updated
     * at once without a new location.
     */
    fun checkLocationPermission(item: JobWithCustomerModel?) {
        runTimePermission.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionHelper.PermissionListener {
                override fun onPermissionGranted() {
                    // Try to get current location
                    fusedLocationClient.lastLocation.addOnCompleteListener(
                        requireActivity(),
                        JobListLocationCompleteListener(this@JobListFragment, item)
                    )
                }

                override fun onPermissionDenied() {

                    updateJob(item)
                }
            },
            this@JobListFragment
        )

    }
    @SuppressLint("SetTextI18n")
    fun setFilterLabel(position: Int) {
        binding.titleText.text = getString(
            when (position) {
                0 -> R.string.lbl_today
                1 -> R.string.lbl_yesterday
                2 -> R.string.lbl_last_week
                3 -> R.string.lbl_last_month
                5 -> R.string.lbl_custom_date_range
                else -> R.string.lbl_filter_by_date
            }
        )
    }

    /**
     * The tab index is set first because the generated setter stores mTabIndex at once, and
     * applySearchFilter reads that field to choose the tab.
     */
    fun updateTabState(position: Int) {

        binding.setTabIndex(position)
        applySearchFilter()
        when (position) {
            0 -> {
                binding.setLoading(statusFilterSet == 0)
            }
            1 -> {
                binding.setEmpty(dateFilterSet == 0)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission names are copied into an Array<String> for the helper, which then calls
        // the matching listener.
        runTimePermission.onRequestPermissionsResult(permissions.map { it }.toTypedArray(), grantResults)
    }
}
