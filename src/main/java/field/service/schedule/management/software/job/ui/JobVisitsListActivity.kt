/*
 * Shows the visits of one parent job as a sectioned list, and sends changes to a visit back
 * through the job repository. onCreate binds the layout and builds the filter options. When the
 * intent carries a parent job id, it stores that id in the view model and registers three LiveData
 * subscriptions, each handled by an observer class built with this activity. loadVisits reads the
 * view model's jobs and rebuilds the adapter with header and row entries for one filter position.
 * updateJob copies a visit model into a JobUpdate request, updateJobWithLocation asks for location
 * permission before it, and onItemClick routes taps by type to other screens or a priority sheet.
 */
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
import app.ui.binding.JobVisitsListBinding
import app.ui.binding.ListWithHeaderBinding
import app.job.callbacks.DialogDismissListener
import app.job.callbacks.JobVisitsStatusUpdate
import app.job.callbacks.JobVisitsObserver
import app.job.callbacks.JobTimestampResetObserver
import app.job.callbacks.JobVisitsListObserver
import app.job.callbacks.JobVisitsResultObserver
import app.job.callbacks.JobLocationListener
import app.ui.adapter.VisitAdapter
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import app.job.model.VisitBean
import app.job.viewmodel.JobVisitsListViewModel
import app.job.form.adapter.JobFormOptionsAdapter
import app.job.form.model.JobFormOptionModel
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity
import app.util2.PermissionHelper
import java.math.BigDecimal
import java.util.Calendar
import java.util.TimeZone

/**
 * Screen state is split between this activity, which owns the binding and filter options, and the
 * view model, which holds parentJobId, jobs, preferences, the current user, form ids and
 * coordinates that the methods below read.
 */
class JobVisitsListActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and is shared with the layout through the binding.
     */
    val viewModel: JobVisitsListViewModel by viewModels()
    /**
     * Assigned first thing in onCreate; touching it earlier, for example from
     * getSnackbarAnchorView, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: JobVisitsListBinding
    /**
     * Starts at 0, a position that loadVisits handles in its else branch, which shows all four
     * sections.
     */
    var selectedFilter: Int = 0
    /**
     * Filled in onCreate with one Reason per entry of the visit filter string array, each using
     * its array index as its id.
     */
    var filterOptions: List<Reason> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view in one step, returning the generated
        // binding.
        binding = DataBindingUtil.setContentView<JobVisitsListBinding>(
            this,
            R.layout.activity_job_visits_list
        )
        // Needed so LiveData used in layout expressions updates the views while this activity is
        // started.
        binding.lifecycleOwner = this
        binding.setActivity(this)
        // Exposes the activity and the view model to the layout's binding expressions; both must
        // be set before the bindings first execute.
        binding.setViewModel(viewModel)

        // The help icon is shown in the toolbar, but the action passed for it is an empty lambda,
        // so tapping it runs no code here.
        setupToolbar(
            binding.toolbar,
            getString(R.string.title_visits),
            editIconResource = R.drawable.icn_question,
            editIconAction = {}
        )

        val filterArray = resources.getStringArray(R.array.visit_filter_array)
        // The title starts at the first filter label; an empty string array would make this index
        // throw.
        binding.titleText.text = filterArray[0]

        val optionList = mutableListOf<Reason>()
        // Index becomes the Reason id, so the third label, for example, gets id 2.
        filterArray.forEachIndexed { index, s -> optionList.add(Reason(index, s)) }
        filterOptions = optionList

        // Without this extra no data source is observed, and parentJobId keeps the view model's
        // own value.
        if (intent.hasExtra("parent_job_id")) {
            // The -1 default applies only when the extra is present but not stored as an Int.
            viewModel.parentJobId = intent.getIntExtra("parent_job_id", -1)

            // scheduleDao is nullable; when it is null the safe calls skip registering the
            // observer, and nothing is shown for the job.
            MyBaseApp.instance.lHelper.scheduleDao?.observeJobWithCustomerById(viewModel.parentJobId)
                ?.observe(this, JobVisitsObserver(this))

            // A zero timestamp requests the full list of visits
            val timestamp = viewModel.preferences.getLong(
                "job_timestamp",
                viewModel.preferences.getLong("general_timestamp", 0L)
            )
            // The stored job timestamp is preferred, then the general one, then 0. The token falls
            // back to an empty string when it is missing.
            MyBaseApp.instance.jobRepository.getJobs(
                viewModel.preferences.getString("user_authentication_token", "") ?: "",
                if (timestamp.toInt() == 0) null else timestamp,
                viewModel.parentJobId
            ).observe(this, JobTimestampResetObserver(this))

            val jobViewModel = viewModel
            jobViewModel.parentJobId = viewModel.parentJobId

            // Visits whose parent id matches are observed for as long as this activity is alive;
            // as above, a null scheduleDao means no subscription.
            MyBaseApp.instance.lHelper.scheduleDao
                ?.getVisitsByParentId(jobViewModel.parentJobId)
                ?.observe(this, JobVisitsListObserver(this))
        }
    }

    /* Shows the visits for the selected filter position */
    fun loadVisits(position: Int) {
        // Flushes pending binding changes so the views are up to date before the adapter is
        // replaced below.
        binding.executePendingBindings()
        // Position 1 shows today, 2 late, 3 upcoming, 4 completed; any other value, including 0,
        // stacks all four sections in that order.
        when (position) {
            1 -> {
                // The date filters below share a status rule: for a user whose type contains
                // "staff" (so "staff_admin" too) only status below 6 passes, and for any other
                // user only status 6 is dropped. A null status counts as 0. For example, a status
                // 7 visit is hidden from staff but shown to a company user.
                val calendarInstance = Calendar.getInstance()
                // Zeroing the time fields gives local midnight at the start of today in the
                // default time zone, e.g. 15:42:10.500 becomes 00:00:00.000 of the same day.
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                // Cloned so that moving it forward one day leaves today's midnight unchanged.
                val tomorrowInstance = calendarInstance.clone() as Calendar
                tomorrowInstance.add(Calendar.DATE, 1)

                // A null start date is compared as 0.
                // Here a visit matches if its start date is from today's local midnight inclusive
                // to tomorrow's midnight exclusive.
                val list = viewModel.jobs.filter {
                    (it.jobEntity.prefferedDate ?: 0L) >= calendarInstance.timeInMillis &&
                            (it.jobEntity.prefferedDate ?: 0L) < tomorrowInstance.timeInMillis && if (viewModel.currentUser?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status
                        ?: 0) != 6
                }

                // Each section starts with a header entry whose job is null, followed by one entry
                // per matching visit. With no matches, the section is a single header flagged
                // isNoData that carries the empty-state message.
                val sections: MutableList<VisitBean> = arrayListOf()
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorPrimary
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(this, R.color.colorPrimary),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_today_visits)
                        )
                    )
                }
                // A new adapter is built on every call; onItemClick indexes this adapter's
                // lineItemsList, so its positions refer to the sections list built here.
                binding.visitsList.adapter = VisitAdapter(sections, ::onItemClick, this)
            }

            2 -> {
                // Today's local midnight; a visit is late when its preferred date is strictly
                // before it.
                val calendarInstance = Calendar.getInstance()
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                val list = viewModel.jobs.filter {
                    // A null preferred date becomes 0, which is before any midnight, so undated
                    // visits that pass the status rule always land in the late section.
                    it.jobEntity.prefferedDate ?: 0L < calendarInstance.timeInMillis && if (viewModel.currentUser?.userType?.contains(
                            "staff"
                        ) == true
                    ) ((it.jobEntity.status ?: 0) < 6) else (it.jobEntity.status
                        ?: 0) != 6
                }

                val sections: MutableList<VisitBean> = arrayListOf()
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorRed
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(this, R.color.colorRed),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_late_visits)
                        )
                    )
                }
                binding.visitsList.adapter = VisitAdapter(sections, ::onItemClick, this)
            }

            3 -> {
                val calendarInstance = Calendar.getInstance()
                // Moving forward a day before zeroing the time gives tomorrow's midnight, e.g.
                // 15:30 on one day becomes 00:00 of the next.
                calendarInstance.add(Calendar.DATE, 1)
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                // Upcoming is judged by the end date, not the preferred date, and must be strictly
                // after tomorrow's midnight. A visit that starts today and ends later than that is
                // listed here and under today.
                val list = viewModel.jobs.filter {
                    (it.jobEntity.jobEndDate ?: 0L) > calendarInstance.timeInMillis && if (viewModel.currentUser?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status ?: 0) != 6
                }

                val sections: MutableList<VisitBean> = arrayListOf()
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorBlack
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(this, R.color.colorBlack),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_upcoming_visits)
                        )
                    )
                }
                binding.visitsList.adapter = VisitAdapter(sections, ::onItemClick, this)

            }

            4 -> {
                // Completed means status exactly 6, with no date or user-type condition; a null
                // status counts as 0, so such a visit never appears here.
                val completedJobList = viewModel.jobs.filter { (it.jobEntity.status ?: 0) == 6 }

                val sections: MutableList<VisitBean> = arrayListOf()
                if (completedJobList.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            )
                        )
                    )
                    completedJobList.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            ),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_completed_visits)
                        )
                    )
                }
                binding.visitsList.adapter = VisitAdapter(sections, ::onItemClick, this)
            }

            else -> {
                // All sections: today, late, upcoming and completed
                val calendarInstance = Calendar.getInstance()
                // Same start-of-today boundary as position 1, so the today section here matches
                // that view.
                calendarInstance[Calendar.MILLISECOND] = 0
                calendarInstance[Calendar.SECOND] = 0
                calendarInstance[Calendar.MINUTE] = 0
                calendarInstance[Calendar.HOUR_OF_DAY] = 0

                // Built from a fresh instance rather than a clone, then moved a day forward and
                // zeroed, giving tomorrow's midnight.
                val tomorrowInstance = Calendar.getInstance()
                tomorrowInstance.add(Calendar.DATE, 1)
                tomorrowInstance[Calendar.MILLISECOND] = 0
                tomorrowInstance[Calendar.SECOND] = 0
                tomorrowInstance[Calendar.MINUTE] = 0
                tomorrowInstance[Calendar.HOUR_OF_DAY] = 0

                val list = viewModel.jobs.filter {
                    (it.jobEntity.prefferedDate ?: 0L) >= calendarInstance.timeInMillis &&
                            (it.jobEntity.prefferedDate ?: 0L) < tomorrowInstance.timeInMillis &&
                            if (viewModel.currentUser?.userType?.contains(
                                    "staff"
                                ) == true
                            ) (it.jobEntity.status
                                ?: 0) < 6 else (it.jobEntity.status
                                ?: 0) != 6
                }

                // All four sections are added to this one list, so the adapter always receives at
                // least four header entries.
                val sections: MutableList<VisitBean> = arrayListOf()
                if (list.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorPrimary
                            )
                        )
                    )
                    list.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_today),
                            headerColor = ContextCompat.getColor(this, R.color.colorPrimary),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_today_visits)
                        )
                    )

                }

                // Equals today's midnight again, so late means a preferred date before today, as
                // in position 2.
                val lateInstance = Calendar.getInstance()
                lateInstance[Calendar.MILLISECOND] = 0
                lateInstance[Calendar.SECOND] = 0
                lateInstance[Calendar.MINUTE] = 0
                lateInstance[Calendar.HOUR_OF_DAY] = 0

                // A visit can fall in more than one section: one that started before today and
                // ends after tomorrow is listed under both late and upcoming.
                val lateList = viewModel.jobs.filter {
                    (it.jobEntity.prefferedDate ?: 0L) < lateInstance.timeInMillis && if (viewModel.currentUser?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status
                        ?: 0) != 6
                }

                if (lateList.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorRed
                            )
                        )
                    )
                    lateList.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_late),
                            headerColor = ContextCompat.getColor(this, R.color.colorRed),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_late_visits)
                        )
                    )
                }

                // Tomorrow's midnight, the lower bound for the upcoming section.
                val upcomingInstance = Calendar.getInstance()
                upcomingInstance.add(Calendar.DATE, 1)
                upcomingInstance[Calendar.MILLISECOND] = 0
                upcomingInstance[Calendar.SECOND] = 0
                upcomingInstance[Calendar.MINUTE] = 0
                upcomingInstance[Calendar.HOUR_OF_DAY] = 0

                // Unlike position 3, this test uses >=, so a visit ending exactly at tomorrow's
                // midnight is listed here but not when position 3 is chosen alone.
                val upcomingList = viewModel.jobs.filter {
                    (it.jobEntity.jobEndDate ?: 0L) >= upcomingInstance.timeInMillis && if (viewModel.currentUser?.userType?.contains(
                            "staff"
                        ) == true
                    ) (it.jobEntity.status
                        ?: 0) < 6 else (it.jobEntity.status
                        ?: 0) != 6
                }

                if (upcomingList.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorBlack
                            )
                        )
                    )
                    upcomingList.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_upcoming),
                            headerColor = ContextCompat.getColor(this, R.color.colorBlack),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_upcoming_visits)
                        )
                    )
                }

                // Same status-only test as position 4, so completed visits are listed regardless
                // of date or user type.
                val completedJobList = viewModel.jobs.filter { (it.jobEntity.status ?: 0) == 6 }

                if (completedJobList.isNotEmpty()) {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            )
                        )
                    )
                    completedJobList.forEach { job ->
                        sections.add(VisitBean(job = job))
                    }
                } else {
                    sections.add(
                        VisitBean(
                            job = null,
                            headerTitle = getString(R.string.lbl_complete),
                            headerColor = ContextCompat.getColor(
                                this,
                                R.color.colorGreen
                            ),
                            isNoData = true,
                            noDateMessage = getString(R.string.lbl_no_completed_visits)
                        )
                    )
                }
                // Set once, after every section has been appended, so the list shows in the order
                // today, late, upcoming, completed.
                binding.visitsList.adapter = VisitAdapter(sections, ::onItemClick, this)

            }
        }
    }

    /**
     * Builds a JobUpdate from a visit model and sends it with the view model's coordinates. A null
     * model leaves every copied field null and sends job id 0.
     */
    fun updateJob(model: JobWithCustomerModel?) {
        // Refers to the view model; form ids, preferences and latitude and longitude are read from
        // it below.
        val currentTimeStamp = viewModel
        val request = JobUpdate()
        // Every field below is read through this nullable reference, so a missing job entity
        // yields nulls instead of an exception, apart from the tax branch.
        val job = model?.jobEntity

        // The visit is sent as a visit update with its own schedule.
        request.isVisitUpdate = 1
        // Schedule fields are copied unchanged from the stored visit.
        request.jobType = job?.jobType
        request.parentJobId = job?.parentJobId
        request.prefferedDate = job?.prefferedDate
        request.prefferedTime = job?.prefferedTime
        request.jobEndTime = job?.jobEndTime
        request.interval = job?.interval

        // Forms are sent only when at least one form id is held, joined with commas, so two ids
        // become "first,second"; otherwise the field is left as JobUpdate sets it.
        if (currentTimeStamp.formUuids.isNotEmpty()) {
            request.forms = currentTimeStamp.formUuids.joinToString(",")
        }
        // The device's current time zone id is sent with every update.
        request.timezone = TimeZone.getDefault().id
        request.priority = job?.priority
        // Converting through toString builds the BigDecimal from the value's decimal text, so a
        // value printed as 12.5 becomes exactly 12.5. Text that BigDecimal cannot parse throws
        // NumberFormatException.
        request.amount = job?.amount?.let { BigDecimal(it.toString()) }
        request.discountOn = job?.discountOn
        request.discountType = job?.discountType
        request.discountValue = job?.discountValue?.let { BigDecimal(it.toString()) }
        request.discountAmount = job?.discountAmount?.let { BigDecimal(it.toString()) }
        request.grossAmount = job?.grossAmount?.let { BigDecimal(it.toString()) }
        request.currencyCode = job?.currencyCode
        request.isCustomDiscount = job?.isCustomDiscount
        request.categoryId = job?.categoryId
        request.propertyId = job?.propertyId
        request.notes = job?.notes
        request.instruction = job?.jobInstructions
        request.scheduleLater = job?.scheduleLater

        // Each stored product becomes a new Product with its fields copied one by one; a null
        // entry still adds a Product whose fields are all null.
        val productList: MutableList<Product> = arrayListOf()
        model?.jobProductList?.forEach { productEntity ->
            productList.add(Product().apply {
                this.name = productEntity?.name
                this.description = productEntity?.description
                this.quantity = productEntity?.quantity?.let { BigDecimal(it.toString()) }
                this.unitPrice = productEntity?.unitPrice?.let { BigDecimal(it.toString()) }
                this.totalPrice = productEntity?.totalPrice?.let { BigDecimal(it.toString()) }
                this.taxable = productEntity?.taxable
                this.itemType = productEntity?.itemType
                this.currencyCode = productEntity?.currency
                this.addedByStaff = productEntity?.addedByStaff
            })
        }
        request.productsAttributes = productList
        val taxes: MutableList<JobTax> = mutableListOf()
        // The tax entry is added only for a non-blank taxIds value. parseInt requires that value
        // to be a single integer, so any other text, such as a list, throws NumberFormatException.
        if (!job?.taxIds.isNullOrBlank()) {
            taxes.add(JobTax().apply {
                this.taxId = Integer.parseInt(job?.taxIds!!)
                this.amount = job.taxAmount?.let { BigDecimal(it.toString()) }
            })
        }
        // A missing tax id is sent as an empty string, and a missing tax amount as zero.
        request.jobTaxIds = job?.taxIds ?: ""
        request.taxAmount = job?.taxAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal.valueOf(0)
        request.jobTaxesAttributes = taxes
        // Read from preferences on each call, defaulting to false when never saved.
        request.isTwoSteps = currentTimeStamp.preferences.getBoolean("job_step_setting", false)

        // Members without a user id are skipped; the rest are joined with commas, so ids 4 and 9
        // give "4,9", and no members give an empty string.
        val member: MutableList<Int> = arrayListOf()
        model?.teamMembers?.forEach { user ->
            user.userId?.let { member.add(it) }
        }
        request.teamMemberIds = member.joinToString(",")

        // The token falls back to an empty string and the job id to 0; the coordinates are
        // whatever the view model holds at call time.
        val call =
            MyBaseApp.instance.jobRepository.updateJobWithOptionalCoordinates(
                currentTimeStamp.preferences.getString("user_authentication_token", "")
                    ?: "", job?.id
                    ?: 0, currentTimeStamp.latitude, currentTimeStamp.longitude, request
            )
        // The returned LiveData is observed with this activity as owner, so the result is handled
        // only while the activity is alive.
        call.observe(this, JobVisitsResultObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The base call runs first, then the results go to runTimePermission, the helper
        // updateJobWithLocation registers its listener with.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        runTimePermission.onRequestPermissionsResult(permissions, grantResults)
    }

    /**
     * Requests fine and coarse location, then sends the update either after reading the last known
     * location or straight away when denied.
     */
    fun updateJobWithLocation(b: JobWithCustomerModel?) {

        runTimePermission.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            object : PermissionHelper.PermissionListener {
                override fun onPermissionGranted() {
                    // Reading the last location is asynchronous; JobLocationListener receives the
                    // completed task together with the model, and its completion callback runs
                    // tied to this activity.
                    fusedLocationClient.lastLocation.addOnCompleteListener(
                        this@JobVisitsListActivity,
                        JobLocationListener(this@JobVisitsListActivity, b)
                    )
                }

                override fun onPermissionDenied() {
                    // On denial the update goes out at once, carrying whatever coordinates the
                    // view model already holds.
                    updateJob(b)
                }
            })
    }

    override fun getSnackbarAnchorView(): View {
        // Snackbars are anchored to the root of the bound layout.
        return binding.root
    }

    /**
     * Routes a tap from the visit list: type 0 opens visit details, 1 shows the priority sheet, 2
     * opens a team member's details, 3 opens the field staff list, and other types do nothing.
     * position indexes the adapter's lineItemsList; childPos indexes the visit's team members.
     */
    private fun onItemClick(type: Int, position: Int, childPos: Int) {
        // The cast holds because loadVisits only ever installs a VisitAdapter on this list.
        val item = (binding.visitsList.adapter as VisitAdapter).lineItemsList[position]
        var intent: Intent? = null
        when (type) {
            0 -> {
                intent = Intent(this, JobVisitDetailsActivity::class.java)
                val bundle = Bundle()
                intent.putExtra("parent_job_id", viewModel.parentJobId)
                intent.putExtra("job_id", item.job?.jobEntity?.id ?: 0)
                intent.putExtras(bundle)
                // Brings an existing details activity to the front instead of stacking another
                // one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }

            1 -> {
                // The sheet is shown only when the customer settings hold a non-empty priority
                // value; otherwise the tap does nothing.
                if (!viewModel.customerSettings?.jobSetting?.priority.isNullOrEmpty()) {
                    val selectedJob = item.job

                    val mPriorityList: ArrayList<JobFormOptionModel> = arrayListOf()
                    // The visit's current priority is left out, so a "Medium" visit is offered Low
                    // and High. A null priority matches none of the three, so all three are
                    // offered.
                    if (selectedJob?.jobEntity?.priority ?: "" != "Low")
                        mPriorityList.add(JobFormOptionModel("Low", 0))
                    if (selectedJob?.jobEntity?.priority ?: "" != "Medium")
                        mPriorityList.add(JobFormOptionModel("Medium", 0))
                    if (selectedJob?.jobEntity?.priority ?: "" != "High")
                        mPriorityList.add(JobFormOptionModel("High", 0))


                    val bindFormat = DataBindingUtil.inflate<ListWithHeaderBinding>(
                        layoutInflater,
                        R.layout.bottomsheet_format,
                        null,
                        false
                    )
                    // The sheet's layout is inflated without a parent and then set as the dialog
                    // content.
                    val mBottomSheetDialog = BottomSheetDialog(this)
                    mBottomSheetDialog.setContentView(bindFormat.root)
                    bindFormat.itemList.layoutManager = LinearLayoutManager(this)

                    // The dismiss handler is bound as the sheet layout's view model, giving the
                    // layout a way to close the dialog.
                    bindFormat.setViewModel(DialogDismissListener(mBottomSheetDialog))

                    // Choices are handled by JobVisitsStatusUpdate, which is given the dialog, the
                    // selected visit, the options list and this activity.
                    val mAdapter = JobFormOptionsAdapter(
                        mPriorityList, JobVisitsStatusUpdate(
                            mBottomSheetDialog,
                            selectedJob, mPriorityList, this
                        )
                    )
                    bindFormat.itemList.adapter = mAdapter

                    bindFormat.titleText.text = getString(R.string.lbl_change_priority)

                    // The empty-text view is repurposed to show the visit's category name under
                    // the title.
                    bindFormat.emptyText.visibility = View.VISIBLE

                    bindFormat.emptyText.text = selectedJob?.jobEntity?.categoryName

                    mBottomSheetDialog.show()

                }
                // Returns so that startActivity below is never reached for this type.
                return
            }

            2 -> {
                // Staff and individual users never open member details; a staff admin needs
                // authority 2 in its staff authorities.
                if (viewModel.currentUser?.userType == "staff") {
                    return
                } else if (viewModel.currentUser?.userType == "individual") {
                    return
                } else if (viewModel.currentUser?.userType.equals(
                        "staff_admin",
                        true
                    ) && viewModel.currentUser?.profile?.authorities?.staffsAuthorities?.contains(
                        2
                    ) != true
                ) {
                    return
                } else {
                    // A company user may open only members whose role is "staff_admin" or "staff".
                    // Any other user type reaching here must be exactly "staff_admin", and may
                    // open only "staff" members. A null user type also returns at the check below.
                    if (viewModel.currentUser?.userType == "company") {
                        // get(childPos) throws when childPos is outside the team member list; a
                        // null list or member only makes the role null, which leads to a return.
                        if (item.job?.teamMembers?.get(childPos)?.userRole == "staff_admin" || item.job?.teamMembers?.get(
                                childPos
                            )?.userRole == "staff"
                        ) {
                        } else {
                            return
                        }
                    } else {
                        // A staff admin can only open the details of staff members
                        if (viewModel.currentUser?.userType != "staff_admin") {
                            return
                        }
                        if (item.job?.teamMembers?.get(childPos)?.userRole == "staff") {
                        } else {
                            return
                        }
                    }
                    // Members with the staff admin role open the admin details screen; every other
                    // allowed role opens the staff details screen.
                    intent =
                        Intent(
                            this,
                            if (item.job?.teamMembers?.get(childPos)?.userRole == "staff_admin")
                                AdminStaffDetailsActivity::class.java
                            else StaffDetailsActivity::class.java
                        )
                    // The member's id and role are passed as extras, and the role is passed
                    // unchanged.
                    intent.putExtra("staff_id", item.job?.teamMembers?.get(childPos)?.userId)
                    intent.putExtra(
                        "role_type",
                        item.job?.teamMembers?.get(childPos)?.userRole
                    )
                }

            }

            3 -> {
                // When teamMemberIds is null, Gson serializes the empty string, so the extra holds
                // the two-character JSON text "".
                intent = Intent(this, FieldStaffListActivity::class.java)
                intent.putExtra(
                    "team_member_id",
                    Gson().toJson(item.job?.teamMemberIds ?: "")
                )
            }

            else -> return
        }
        // Reached only for type 0, for type 2 after its checks pass, and for type 3; each of these
        // paths has assigned the intent.
        startActivity(intent)
    }

    companion object {

        const val LOCATION_REQUEST_CODE = 0
    }
}
