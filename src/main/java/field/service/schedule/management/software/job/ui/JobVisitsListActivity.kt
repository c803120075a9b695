package field.service.schedule.management.software.job.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.velrevo.model.JobTax
import com.velrevo.model.JobUpdate
import com.velrevo.model.Product
import com.velrevo.model.Reason
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.databinding.ActivityJobVisitsListBinding
import field.service.schedule.management.software.databinding.BottomsheetFormatBinding
import field.service.schedule.management.software.job.adapters.JobDetailsVisitsAdapter
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.models.VisitListItem
import field.service.schedule.management.software.job.viewmodels.JobVisitsViewModel
import field.service.schedule.management.software.spinner.adapters.SpinnerListAdapter
import field.service.schedule.management.software.spinner.models.SpinnerData
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity
import field.service.schedule.management.software.utils.RuntimePermissionHelper
import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone

class JobVisitsListActivity : BaseActivity() {

    val viewModel33: JobVisitsViewModel by viewModels()
    lateinit var binding: ActivityJobVisitsListBinding
    var selectedFilter: Int = 0
    var filterOptions: List<Reason> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityJobVisitsListBinding>(
            this,
            R.layout.activity_job_visits_list
        )
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModel33)

        setupToolbar(
            binding.toolbar,
            getString(R.string.title_visits),
            menuIcon = R.drawable.icn_question,
            onMenuIconClick = {}
        )

        // Each filter entry's index becomes the position passed to loadVisits. Index 0 falls
        // through to the combined view, and 1 to 4 pick today, late, upcoming and completed.
        val filterArray = resources.getStringArray(R.array.visit_filter_array)
        // The first entry is shown because the screen starts on the combined view.
        binding.tvFilter.text = filterArray[0]

        val optionList = mutableListOf<Reason>()
        filterArray.forEachIndexed { index, s -> optionList.add(Reason(index, s)) }
        filterOptions = optionList

        // Without this extra, nothing is loaded or observed, and the list stays empty.
        if (intent.hasExtra("parent_job_id")) {
            // The -1 default is used only if the extra is present but not stored as an Int.
            viewModel33.parentJobId = intent.getIntExtra("parent_job_id", -1)

            // The parent job is observed from the local database, so later database writes reach
            // this screen without another request.
            MyBaseApp.instance.lHelper.scheduleDao?.getJobById(viewModel33.parentJobId)
                ?.observe(this, ParentJobObserver(this))

            // A zero timestamp requests the full list of visits
            val timestamp = viewModel33.getPrefs().getLong(
                "job_timestamp",
                viewModel33.getPrefs().getLong("general_timestamp", 0L)
            )
            // If no job-specific timestamp is stored, the general one is used. A zero from either
            // one is sent as null.
            MyBaseApp.instance.jobRepository.getJobVisits(
                viewModel33.getPrefs().getString("user_authentication_token", "") ?: "",
                if (timestamp.toInt() == 0) null else timestamp,
                viewModel33.parentJobId
            ).observe(this, VisitsResponseObserver(this))

            val jobViewModel = viewModel33
            jobViewModel.parentJobId = viewModel33.parentJobId

            // Visits are shown from the database observer rather than from the network response.
            // The network call is expected to refresh the stored rows, which this observer then
            // picks up.
            MyBaseApp.instance.lHelper.scheduleDao
                ?.getVisitsByParentId(jobViewModel.parentJobId)
                ?.observe(this, VisitsObserver(this))
        }
    }

    /* Shows the visits for the selected filter position */
    fun loadVisits(position: Int) {
        // Pending binding changes are flushed before the adapter is replaced, so the view state
        // matches the filter being applied.
        binding.executePendingBindings()
        // Every branch builds a fresh section list and replaces the adapter. onItemClick reads
        // items from the current adapter, so click positions always refer to the last list built
        // here.
        when (position) {
            1 -> {
                // Seconds, milliseconds, minutes and hour are cleared, which gives local midnight
                // today. For example, 14:35:12.250 becomes 00:00:00.000 on the same day.
                val calendarInstance = Calendar.getInstance()
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                // The elvis binds tighter than == and <, so a null start date is compared as 0.
                // Here a visit matches only if its start date equals today's local midnight to the
                // millisecond.
                val list = viewModel33.visits.filter {
                    // Status 6 is the completed status, as the completed filter shows. Users whose
                    // type contains "staff" see only statuses below 6. Everyone else sees every
                    // status except 6.
                    it.jobEntity.startDate ?: 0L == calendarInstance.timeInMillis && if (viewModel33.user?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status
                        ?: 0) != 6
                }

                val sections: MutableList<VisitListItem> = arrayListOf()
                // A header row is added above the visits. When the list is empty, a single header
                // carrying an empty message is shown instead.
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorPrimary
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(this, R.color.colorPrimary),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_today_visits)
                        )
                    )
                }
                binding.rvJobsListing.adapter = JobDetailsVisitsAdapter(sections, ::onItemClick, this)
            }

            2 -> {
                val calendarInstance = Calendar.getInstance()
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                val list = viewModel33.visits.filter {
                    // A null start date counts as 0, which is before today's midnight, so a visit
                    // with no start date is always listed as late unless its status excludes it.
                    it.jobEntity.startDate ?: 0L < calendarInstance.timeInMillis && if (viewModel33.user?.userType?.contains(
                            "staff"
                        ) == true
                    ) ((it.jobEntity.status ?: 0) < 6) else (it.jobEntity.status
                        ?: 0) != 6
                }

                val sections: MutableList<VisitListItem> = arrayListOf()
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorRed
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(this, R.color.colorRed),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_late_visits)
                        )
                    )
                }
                binding.rvJobsListing.adapter = JobDetailsVisitsAdapter(sections, ::onItemClick, this)
            }

            3 -> {
                val calendarInstance = Calendar.getInstance()
                // The day is advanced before the time fields are cleared, so the result is
                // tomorrow's local midnight. Calendar handles month ends and daylight-saving
                // changes.
                calendarInstance.add(Calendar.DATE, 1)
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                // Upcoming is decided by the end date, not the start date. The end date must be
                // strictly after tomorrow's midnight.
                val list = viewModel33.visits.filter {
                    (it.jobEntity.endDate ?: 0L) > calendarInstance.timeInMillis && if (viewModel33.user?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status ?: 0) != 6
                }

                val sections: MutableList<VisitListItem> = arrayListOf()
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorBlack
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(this, R.color.colorBlack),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_upcoming_visits)
                        )
                    )
                }
                binding.rvJobsListing.adapter = JobDetailsVisitsAdapter(sections, ::onItemClick, this)

            }

            4 -> {
                // Completed visits are shown to every user type, with no user-type check.
                val completedJobList = viewModel33.visits.filter { (it.jobEntity.status ?: 0) == 6 }

                val sections: MutableList<VisitListItem> = arrayListOf()
                if (completedJobList.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            )
                        )
                    )
                    completedJobList.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            ),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_completed_visits)
                        )
                    )
                }
                binding.rvJobsListing.adapter = JobDetailsVisitsAdapter(sections, ::onItemClick, this)
            }

            else -> {
                // All sections: today, late, upcoming and completed
                val calendarInstance = Calendar.getInstance()
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                val tomorrowInstance = Calendar.getInstance()
                tomorrowInstance.add(Calendar.DATE, 1)
                tomorrowInstance[Calendar.MILLISECOND] = 0
                tomorrowInstance[Calendar.SECOND] = 0
                tomorrowInstance[Calendar.MINUTE] = 0
                tomorrowInstance[Calendar.HOUR_OF_DAY] = 0

                // Today here is a half-open range, from midnight inclusive to tomorrow's midnight
                // exclusive. For example, a visit starting at 09:00 today matches, and one
                // starting at 00:00 tomorrow does not.
                val list = viewModel33.visits.filter {
                    (it.jobEntity.startDate ?: 0L) >= calendarInstance.timeInMillis &&
                            (it.jobEntity.startDate ?: 0L) < tomorrowInstance.timeInMillis &&
                            if (viewModel33.user?.userType?.contains(
                                    "staff"
                                ) == true
                            ) (it.jobEntity.status
                                ?: 0) < 6 else (it.jobEntity.status
                                ?: 0) != 6
                }

                // Sections always appear in the order today, late, upcoming, completed. Each has
                // either its visits or an empty message.
                val sections: MutableList<VisitListItem> = arrayListOf()
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorPrimary
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(this, R.color.colorPrimary),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_today_visits)
                        )
                    )

                }

                val lateInstance = Calendar.getInstance()
                lateInstance[Calendar.MILLISECOND] = 0
                lateInstance[Calendar.SECOND] = 0
                lateInstance[Calendar.MINUTE] = 0
                lateInstance[Calendar.HOUR_OF_DAY] = 0

                // Late and upcoming are separate filters, so a visit that started before today and
                // ends after tomorrow's midnight is listed in both sections.
                val lateList = viewModel33.visits.filter {
                    (it.jobEntity.startDate ?: 0L) < lateInstance.timeInMillis && if (viewModel33.user?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status
                        ?: 0) != 6
                }

                if (lateList.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorRed
                            )
                        )
                    )
                    lateList.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(this, R.color.colorRed),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_late_visits)
                        )
                    )
                }

                val upcomingInstance = Calendar.getInstance()
                upcomingInstance.add(Calendar.DATE, 1)
                upcomingInstance[Calendar.MILLISECOND] = 0
                upcomingInstance[Calendar.SECOND] = 0
                upcomingInstance[Calendar.MINUTE] = 0
                upcomingInstance[Calendar.HOUR_OF_DAY] = 0

                // Unlike the upcoming-only filter, this comparison includes an end date exactly at
                // tomorrow's midnight.
                val upcomingList = viewModel33.visits.filter {
                    (it.jobEntity.endDate ?: 0L) >= upcomingInstance.timeInMillis && if (viewModel33.user?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status
                        ?: 0) != 6
                }

                if (upcomingList.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorBlack
                            )
                        )
                    )
                    upcomingList.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(this, R.color.colorBlack),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_upcoming_visits)
                        )
                    )
                }

                val completedJobList = viewModel33.visits.filter { (it.jobEntity.status ?: 0) == 6 }

                if (completedJobList.isNotEmpty()) {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            )
                        )
                    )
                    completedJobList.forEach { job ->
                        sections.add(VisitListItem(job = job))
                    }
                } else {
                    sections.add(
                        VisitListItem(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            ),
                            isHeader = true,
                            emptyMsg = getString(R.string.lbl_no_completed_visits)
                        )
                    )
                }
                binding.rvJobsListing.adapter = JobDetailsVisitsAdapter(sections, ::onItemClick, this)

            }
        }
    }

    /**
     * This builds a full update request from the stored visit and sends it as a visit update. A
     * null model still sends a request, with job id 0 and mostly null fields.
     */
    fun updateJob(model: JobWithCustomerModel?) {
        // This holds the view model, which supplies selected ids, preferences and the last known
        // coordinates.
        val currentTimeStamp = viewModel33
        val request = JobUpdate()

        request.scheduleType = model?.jobEntity?.scheduleType
        request.visitFrequency = model?.jobEntity?.visitFrequency
        request.jobId = model?.jobEntity?.id
        request.updateType = 1

        // Schedule type 0 sends an empty repeat-day list and leaves the repeat dates and repeat
        // type unset. Any other type carries the stored repeat range.
        val isOnlyLead = model?.jobEntity?.scheduleType == 0
        if (isOnlyLead)
            request.repeatDays = emptyList()
        else {
            request.repeatEndDate = model?.jobEntity?.scheduleEndDate
            request.repeatType = model?.jobEntity?.repeatType
            request.repeatStartDate = model?.jobEntity?.startDate
        }

        // Selected ids are sent comma-separated, for example [4, 9] becomes "4,9". The field is
        // left unset when nothing is selected.
        if (currentTimeStamp.selectedIds.isNotEmpty()) {
            request.selectedIds = currentTimeStamp.selectedIds.joinToString(",")
        }
        request.endDate = model?.jobEntity?.endDate
        request.scheduleEndDate = model?.jobEntity?.scheduleEndDate
        // The device's current time-zone id is sent with every update, whatever zone the visit was
        // created in.
        request.timeZone = TimeZone.getDefault().id
        request.priority = model?.jobEntity?.priority
        request.subTotal = model?.jobEntity?.subTotal?.toBigDecimal()
        request.discountType = model?.jobEntity?.discountType
        request.paymentTerm = model?.jobEntity?.paymentTerm
        request.discount = model?.jobEntity?.discount?.toBigDecimal()
        request.total = model?.jobEntity?.total?.toBigDecimal()
        request.deposit = model?.jobEntity?.deposit?.toBigDecimal()
        request.notes = model?.jobEntity?.notes
        request.isBillable = model?.jobEntity?.isBillable
        request.jobTypeId = model?.jobEntity?.jobTypeId
        request.isVisit = true
        request.sourceId = model?.jobEntity?.sourceId
        request.instructions = model?.jobEntity?.instructions

        // Every product is sent with isDeleted set to false, so the request describes the full
        // current product list.
        val productList: MutableList<Product> = arrayListOf()
        model?.products?.forEach { productEntity ->
            productList.add(Product().apply {
                this.productId = productEntity?.productId
                this.name = productEntity?.name
                this.price = productEntity?.price?.toBigDecimal()
                this.quantity = productEntity?.quantity?.toBigDecimal()
                this.amount = productEntity?.amount?.toBigDecimal()
                this.description = productEntity?.description
                this.unit = productEntity?.unit
                this.isTaxable = productEntity?.isTaxable
                this.isDeleted = false
            })
        }
        request.products = productList
        val taxes: MutableList<JobTax> = mutableListOf()
        // A tax entry is added only for a non-blank tax id. That id must parse as an integer, or
        // parseInt throws NumberFormatException.
        if (!model?.jobEntity?.taxId.isNullOrBlank()) {
            taxes.add(JobTax().apply {
                this.taxId = Integer.parseInt(model?.jobEntity?.taxId!!)
                this.taxAmount = model?.jobEntity?.taxAmount?.toBigDecimal()
            })
        }
        // A missing tax id is sent as an empty string, and a missing tax amount as zero.
        request.taxId = model?.jobEntity?.taxId ?: ""
        request.taxAmount = model?.jobEntity?.taxAmount?.toBigDecimal() ?: BigDecimal.valueOf(0)
        request.taxes = taxes
        val isCollectStep = currentTimeStamp.getPrefs().getBoolean("job_step_setting", false)
        request.jobStepEnabled = isCollectStep

        val member: MutableList<Int> = arrayListOf()
        // Every team member must have a non-null id, or the !! throws. Ids are sent
        // comma-separated.
        model?.teamMembers?.forEach { user ->
            member.add(user.id!!)
        }
        request.teamMemberIds = member.joinToString(",")

        // The coordinates are whatever the view model holds at this moment. When permission is
        // denied they are not refreshed first.
        val call =
            MyBaseApp.instance.jobRepository.updateJob(
                currentTimeStamp.getPrefs().getString("user_authentication_token", "")
                    ?: "", model?.jobEntity?.id
                    ?: 0, currentTimeStamp.latitude, currentTimeStamp.longitude, request
            )
        call.observe(this, JobUpdateObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results are forwarded so the helper can call the callback registered in
        // updateJobWithLocation.
        getRunTimePermission().onRequestPermissionsResult(permissions, grantResults)
    }

    /**
     * The update is sent whether or not location permission is granted. Only the granted path
     * reads the last location first.
     */
    fun updateJobWithLocation(b: JobWithCustomerModel?) {

        getRunTimePermission().requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : RuntimePermissionHelper.PermissionCallback {
                override fun onPermissionGranted() {
                    // The listener is tied to this activity, so it is not called after the
                    // activity is destroyed.
                    getFusedLocationClient().lastLocation.addOnCompleteListener(
                        this@JobVisitsListActivity,
                        LastLocationListener(this@JobVisitsListActivity, b)
                    )
                }

                override fun onPermissionDenied() {
                    updateJob(b)
                }
            })
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    private fun onItemClick(type: Int, position: Int, childPos: Int) {
        // The position indexes the section list, which includes header rows.
        val item = (binding.rvJobsListing.adapter as JobDetailsVisitsAdapter).items[position]
        var intent: Intent? = null
        // Type 0 opens visit details, 1 changes priority, 2 opens a team member and 3 opens the
        // staff list. Any other type is ignored.
        when (type) {
            0 -> {
                intent = Intent(this, JobVisitDetailsActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("parent_job_id", viewModel33.parentJobId)
                intent.putExtra("job_id", item.jobEntity?.jobEntity?.id ?: 0)
                intent.putExtras(bundle)
                // An existing details activity in the task is brought to the front instead of
                // being stacked again.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }

            1 -> {
                // The priority sheet appears only when the customer's job setting defines
                // priorities. Either way this branch starts no activity.
                if (!viewModel33.customerSetting?.jobSetting?.priority.isNullOrEmpty()) {
                    val selectedJob = item.jobEntity

                    val mPriorityList: MutableList<SpinnerData> = arrayListOf()
                    // The job's current priority is left out of the choices. A missing priority
                    // compares as an empty string, so all three options appear.
                    if (selectedJob?.jobEntity?.priority ?: "" != "Low")
                        mPriorityList.add(SpinnerData("Low", 0))
                    if (selectedJob?.jobEntity?.priority ?: "" != "Medium")
                        mPriorityList.add(SpinnerData("Medium", 0))
                    if (selectedJob?.jobEntity?.priority ?: "" != "High")
                        mPriorityList.add(SpinnerData("High", 0))


                    val bindFormat = DataBindingUtil.inflate<BottomsheetFormatBinding>(
                        layoutInflater,
                        R.layout.bottomsheet_format,
                        null,
                        false
                    )
                    val mBottomSheetDialog = BottomSheetDialog(this)
                    mBottomSheetDialog.setContentView(bindFormat.root)
                    bindFormat.rvFormat.layoutManager = LinearLayoutManager(this)

                    bindFormat.setViewModel(BottomSheetCloseListener(mBottomSheetDialog))

                    val mAdapter = SpinnerListAdapter(
                        mPriorityList, PrioritySelectedListener(
                            mBottomSheetDialog,
                            selectedJob, mPriorityList, this
                        )
                    )
                    bindFormat.rvFormat.adapter = mAdapter

                    bindFormat.tvTitle.text = getString(R.string.lbl_change_priority)

                    bindFormat.tvSubTitle.visibility = View.VISIBLE

                    bindFormat.tvSubTitle.text = selectedJob?.jobEntity?.title

                    mBottomSheetDialog.show()

                }
                return
            }

            2 -> {
                // Plain staff and individual users never open member details.
                if (viewModel33.user?.userType == "staff") {
                    return
                } else if (viewModel33.user?.userType == "individual") {
                    return
                } else if (viewModel33.user?.userType.equals(
                        "staff_admin",
                        true
                    ) && viewModel33.user?.profile?.authorities?.permissions?.contains(
                        2
                    ) != true
                ) {
                    return
                } else {
                    if (viewModel33.user?.userType == "company") {
                        // A company user can open only members whose role is staff_admin or staff.
                        if (item.jobEntity?.teamMembers?.get(childPos)?.roleType == "staff_admin" || item.jobEntity?.teamMembers?.get(
                                childPos
                            )?.roleType == "staff"
                        ) {
                        } else {
                            return
                        }
                    } else {
                        // A staff admin can only open the details of staff members
                        if (viewModel33.user?.userType != "staff_admin") {
                            return
                        }
                        if (item.jobEntity?.teamMembers?.get(childPos)?.roleType == "staff") {
                        } else {
                            return
                        }
                    }
                    // A staff_admin member opens the admin details screen. Any other allowed role
                    // opens the plain staff details.
                    intent =
                        Intent(
                            this,
                            if (item.jobEntity?.teamMembers?.get(childPos)?.roleType == "staff_admin")
                                AdminStaffDetailsActivity::class.java
                            else StaffDetailsActivity::class.java
                        )
                    intent.putExtra("staff_id", item.jobEntity?.teamMembers?.get(childPos)?.id)
                    intent.putExtra(
                        "role_type",
                        item.jobEntity?.teamMembers?.get(childPos)?.roleType
                    )
                }

            }

            3 -> {
                intent = Intent(this, FieldStaffListActivity::class.java)
                // The ids are sent as JSON. A null value is sent as the JSON empty string "".
                intent.putExtra(
                    "team_member_id",
                    Gson().toJson(item.jobEntity?.teamMemberIds ?: "")
                )
            }

            else -> return
        }
        // Every branch that reaches this line has set intent, because the others return early.
        startActivity(intent)
    }

    companion object {

        const val LOCATION_REQUEST_CODE = 0
    }
}
