/*
 * Runs the screen that creates a visit under a parent job, or edits an existing visit, through a
 * data-bound form backed by CreateVisitViewModel. onCreate seeds the view model from the intent
 * extras, and in edit mode it also hands the stored visit to loadJob. Times can only be picked
 * after a date is chosen. Staff are chosen in StaffFilterActivity, with the ids passed both ways
 * as JSON. Saving validates the form and then requests location permission through
 * VisitLocationChecker. continueWithLocation only forwards to submitJobUpdate, which either PUTs
 * or POSTs the visit and lets a result observer react to the answer.
 */
package field.service.schedule.management.software.job.ui

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.job.callbacks.CreateVisitResultObserver
import app.job.callbacks.CreateVisitUpdateObserver
import app.job.callbacks.TeamMembersObserver
import app.job.callbacks.TimePickerClickListener
import app.job.callbacks.VisitCompanyObserver
import app.job.callbacks.VisitDateSetListener
import app.job.callbacks.VisitLocationChecker
import app.job.callbacks.VisitMessageObserver
import app.job.viewmodel.CreateVisitViewModel
import app.request.adapters.TeamListAdapter
import app.network.callback.CreateJobCallback
import app.network.callback.JobResponseCallback
import app.network.result.ApiResult
import app.ui.binding.CreateVisitBinding
import app.util2.LoadingDialogManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrevo.model.JobCreate
import com.velrevo.model.JobResponse
import com.velrevo.model.JobUpdate
import com.velrevo.model.MainJobResponse
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import java.util.Calendar
import java.util.TimeZone

/**
 * Creates a visit of a job ("parent_job_id", "parent_job_detail_bean"), or updates one
 * ("is_from_option" 1 with "job_id" and "job_detail_bean"). "is_from" 1 means it was opened from
 * the job's feed, which is reopened on the job's details when the visit is done.
 */
class CreateVisitActivity : BaseActivity() {

    companion object {
        @JvmField val addProductEvent = lazy { "create_visit_add_line_item_tap" }
        @JvmField val speechEvent = lazy { "create_visit_mic_tap" }
    }

    /**
     * This is set in onCreate, so getSnackbarAnchorView must not run before setContentView has
     * happened.
     */
    lateinit var binding: CreateVisitBinding

    val viewModel: CreateVisitViewModel by viewModels()

    /**
     * Taken from the "is_from" extra in onCreate, and it stays 0 when that extra is absent.
     */
    var isFromSource = 0
    var pendingRequestId = 0

    /**
     * The intent is read again on every access, and a missing "is_from_option" falls back to 0,
     * which means create mode.
     */
    val isEdit: Boolean get() = intent.getIntExtra("is_from_option", 0) == 1

    override fun getSnackbarAnchorView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_visit)
        binding.lifecycleOwner = this
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        setupToolbar(binding.root, getString(if (isEdit) R.string.title_update_visit else R.string.title_create_visit))
        isFromSource = intent.getIntExtra("is_from", 0)

        // The parent may be null, in which case neither the customer nor the category below is
        // set.
        val parent = intent.getParcelableExtra<JobWithCustomerModel>("parent_job_detail_bean")
        viewModel.getJobWithCustomerLive().value = parent
        parent?.customerEntity?.let { viewModel.getCustomerLive().value = it }
        // A visit has no category row of its own: it takes its job's (edit mode reads it in loadJob),
        // and its name, which the category text shows and which enables "Assign staff".
        parent?.jobEntity?.categoryId?.let { viewModel.selectedCategoryId = it }
        parent?.jobEntity?.categoryName?.let { viewModel.getPendingAmountLive().value = it }
        // The flag is set before loadJob gets the "job_detail_bean" extra, which may itself be
        // null.
        if (isEdit) {
            viewModel.isEditMode = true
            viewModel.loadJob(intent.getParcelableExtra("job_detail_bean"))
        }

        binding.rvTeamList.layoutManager = LinearLayoutManager(this)
        binding.rvTeamList.adapter = TeamListAdapter()
        // Both observers receive every change to the staff list, one filling the team list and one
        // reacting for the company side.
        viewModel.getStaffLive().observe(this, TeamMembersObserver(this))
        viewModel.getStaffLive().observe(this, VisitCompanyObserver(this))
        viewModel.getMessageLive().observe(this, VisitMessageObserver(this))
    }

    /**
     * Maps the index to a label: 2 gives "High" and 1 gives "Medium", while any other value, such
     * as 0, -1 or 5, gives "Low".
     */
    fun setPriority(index: Int) {
        viewModel.getPriorityLive().value = when (index) {
            2 -> "High"
            1 -> "Medium"
            else -> "Low"
        }
    }

    /** 0 = the visit's start time, 1 = its end time, 2 = the date row: picks the visit's day first. */
    fun pickPreferredTime(type: Int) {
        // The date picker always opens on today and never on a date stored earlier;
        // VisitDateSetListener receives the chosen day.
        if (type == 2) {
            val today = Calendar.getInstance()
            DatePickerDialog(this, VisitDateSetListener(this), today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show()
            return
        }
        // Times are set on the chosen day, so picking a time with no date shows a message and
        // opens nothing.
        if (viewModel.getPreferredDateLive().value.isNullOrEmpty()) {
            viewModel.getMessageLive().value = R.string.msg_select_preffered_date
            return
        }
        val calendar = Calendar.getInstance()
        // A stored value of 0 or less counts as unset and the picker opens at the current time; a
        // start stored at 14:30 opens the picker at 14:30.
        val stored = if (type == 1) viewModel.endTime else viewModel.startTime
        if (stored > 0) calendar.timeInMillis = stored
        // A user timeFormat of "0", compared ignoring case, selects the 12-hour clock, while a
        // null user or any other value selects 24-hour.
        val is12Hours = viewModel.currentUser?.timeFormat?.equals("0", true) == true
        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(if (is12Hours) TimeFormat.CLOCK_12H else TimeFormat.CLOCK_24H)
            .setHour(calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(calendar.get(Calendar.MINUTE))
            .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
            .build()
        // The type goes with the listener so the confirmed time is written as the start (0) or the
        // end (1).
        timePicker.addOnPositiveButtonClickListener(TimePickerClickListener(this, timePicker, type))
        timePicker.show(supportFragmentManager, "time")
    }

    fun openStaffFilter() {
        // Staff with no userId are skipped, and the rest are sent as a JSON array such as [3,7] so
        // the filter screen can preselect them.
        val ids = ArrayList<Int>()
        viewModel.getStaffLive().value?.forEach { staff -> staff.userId?.let { ids.add(it.toInt()) } }
        val intent = Intent(this, StaffFilterActivity::class.java)
        intent.putExtra("data", Gson().toJson(ids))
        intent.putExtra("branch_id", viewModel.getBranchLive().value?.id)
        intent.putExtra("is_from", true)
        launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancel, a missing extra or a blank string leaves the current staff untouched.
                val json = result.data?.getStringExtra("data").orEmpty()
                if (json.isNotBlank()) {
                    // The parameterized List<Integer> type makes Gson produce Integers instead of
                    // its default Doubles.
                    val list: List<Int> = Gson().fromJson(json,
                        TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)
                    viewModel.loadStaff(list)
                }
            }
        }
    }

    /** The save button: checks the form, then asks for the location the visit is saved at. */
    fun submitJobCreate() {
        // A return of -1 means the form is valid; any other value is a string resource id that is
        // shown as the message.
        val error = viewModel.findValidationError()
        if (error != -1) {
            viewModel.getMessageLive().value = error
            return
        }
        // Both fine and coarse location are asked for, and the checker carries the navigate flag
        // as true.
        runTimePermission.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            VisitLocationChecker(this, true)
        )
    }

    fun continueWithLocation(navigate: Boolean) {
        submitJobUpdate(navigate)
    }

    /**
     * Null line items are dropped, and thousands separators are removed before parsing, so
     * "1,250.50" becomes 1250.50 while text that cannot be parsed becomes null.
     */
    private fun products(): List<Product> = viewModel.getLineItems().filterNotNull().map {
        Product(
            name = it.name, description = it.description,
            quantity = it.quantity?.replace(",", "")?.toBigDecimalOrNull(),
            unitPrice = it.unitPrice?.replace(",", "")?.toBigDecimalOrNull(),
            totalPrice = it.totalPrice?.replace(",", "")?.toBigDecimalOrNull(),
            taxable = it.taxable, itemType = it.itemType, currencyCode = it.currencyCode,
            addServiceToList = it.addServiceToList, addedByStaff = it.addedByStaff
        )
    }

    /**
     * Produces the staff user ids joined by commas, such as "3,7", or "" when nobody is assigned.
     */
    private fun staffIds(): String = viewModel.getStaffLive().value.orEmpty()
        .mapNotNull { it.userId }.joinToString(",")

    /** Sends the visit: a new visit of the parent job, or the update of the visit being edited. */
    fun submitJobUpdate(navigate: Boolean) {
        LoadingDialogManager.showProgress(this)
        // A missing token is sent as "".
        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        val api = MyBaseApp.instance.jobRepository.jobsApi
        if (isEdit) {
            val liveData = MutableLiveData<ApiResult<JobResponse?>>()
            val result = ApiResult<JobResponse?>()
            // The visit id comes from the "job_id" extra and falls back to the id that loadJob put
            // in the view model; the saved coordinates travel alongside the body.
            api.jobsIdPut(token, intent.getIntExtra("job_id", viewModel.jobId.toInt()), viewModel.latitude, viewModel.longitude,
                JobUpdate(
                    isVisitUpdate = 1,
                    parentJobId = intent.getIntExtra("parent_job_id", 0),
                    prefferedDate = viewModel.startTime,
                    prefferedTime = viewModel.startTime,
                    jobEndTime = viewModel.endTime,
                    // The visit lists read end_time as when the visit ends (upcoming, late).
                    endTime = viewModel.endTime,
                    priority = viewModel.getPriorityLive().value,
                    instruction = viewModel.getJobNoteLive().value,
                    teamMemberIds = staffIds(),
                    categoryId = viewModel.selectedCategoryId,
                    amount = viewModel.getPayableAmountLive().value?.replace(",", "")?.toBigDecimalOrNull(),
                    productsAttributes = products()
                )
            ).enqueue(JobResponseCallback(result, liveData, result))
            // Observing after enqueue still receives the answer, because LiveData hands a new
            // observer its latest value.
            liveData.observe(this, CreateVisitUpdateObserver(this))
        } else {
            val liveData = MutableLiveData<ApiResult<MainJobResponse>>()
            val result = ApiResult<MainJobResponse>()
            // Unlike an update, a new visit also carries the customer, property, branch, device
            // time zone id and currency. Both preferred fields take startTime, a single
            // millisecond value that holds both the date and the time.
            api.jobsPost(token,
                JobCreate(
                    parentJobId = intent.getIntExtra("parent_job_id", 0),
                    customerId = viewModel.getCustomerLive().value?.id,
                    propertyId = viewModel.getPropertyTaxLive().value?.propertyBean?.id,
                    categoryId = viewModel.selectedCategoryId,
                    businessableId = viewModel.getBranchLive().value?.id,
                    prefferedDate = viewModel.startTime,
                    prefferedTime = viewModel.startTime,
                    jobEndTime = viewModel.endTime,
                    // The visit lists read end_time as when the visit ends (upcoming, late).
                    endTime = viewModel.endTime,
                    priority = viewModel.getPriorityLive().value,
                    instruction = viewModel.getJobNoteLive().value,
                    teamMemberIds = staffIds(),
                    timezone = TimeZone.getDefault().id,
                    amount = viewModel.getPayableAmountLive().value?.replace(",", "")?.toBigDecimalOrNull(),
                    currencyCode = viewModel.getCurrencyCodeLive().value,
                    productsAttributes = products()
                )
            ).enqueue(CreateJobCallback(result, liveData, result))
            liveData.observe(this, CreateVisitResultObserver(this))
        }
    }
}
