/*
 * Screen for creating a service request, or opening an existing one in edit mode when a request id
 * is passed. The data-bound layout reads and writes the view model's LiveData fields, and each
 * picker or selection screen writes its result back into those fields. Child screens are started
 * through launchForResult, and their callbacks handle only RESULT_OK. Date and time dialogs
 * receive a numeric type code plus this activity, so their listeners can store the picked value in
 * the matching field. onCreate must run before any other method, because they all read the binding
 * it assigns.
 */
package field.service.schedule.management.software.request.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.Analytics
import app.extensions.logEvent
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.branch.BranchProvider
import app.base.BaseActivity
import app.request.adapters.TeamListAdapter
import app.request.callbacks.BranchObserver
import app.request.callbacks.ClearDatesObserver
import app.request.callbacks.CreateRequestTeamObserver
import app.request.callbacks.DateSetListener
import app.request.callbacks.ItemsObserver
import app.request.callbacks.LoadOnSuccessObserver
import app.request.callbacks.MessageObserver
import app.request.callbacks.TimePickerClickListener
import app.request.viewmodel.CreateRequestViewModel
import app.data.customer.result.CustomerWithProperties
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.models.PropertyWithTaxBean
import app.ui.binding.CreateRequestBinding
import field.service.schedule.management.software.job.ui.CustomerSelectionActivity
import field.service.schedule.management.software.job.ui.SelectPropertyAddressActivity
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.EventNames
import java.util.Calendar
import java.util.Date

/**
 * Also serves as the BranchProvider, which supplies the selected-branch LiveData, its visibility
 * flag and the branch selection sheet.
 */
class CreateRequestActivity : BaseActivity(), BranchProvider {

    /**
     * Snackbars anchor to the binding root, so they can only be shown after onCreate has assigned
     * binding.
     */
    override fun getSnackbarAnchorView(): View = binding.root

    /**
     * Assigned once in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CreateRequestBinding
    val viewModel: CreateRequestViewModel by viewModels()

    /**
     * Type 0 dictates into note and then shows the keyboard on titleEdit; any other type dictates
     * into remarks and shows it on descriptionEdit. Text is appended after one space, so a note of
     * "Fix leak" plus the spoken "today" becomes "Fix leak today". A blank field is replaced
     * instead.
     */
    fun startSpeechRecognition(type: Int) {
        Analytics.logEvent(micTapEvent)
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        Analytics.addSpeechExtras(intent)
        // If launching throws ActivityNotFoundException, which the platform raises when nothing
        // handles the recognize-speech intent, an OK dialog is shown instead.
        try {
            launchForResult(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val speechResults = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // This takes only the first entry of the recognizer's result list; nothing
                    // changes when there is none.
                    val speechText = speechResults?.firstOrNull() ?: return@launchForResult

                    if (type == 0) {
                        if (viewModel.note.value.isNullOrBlank()) {
                            viewModel.note.value = speechText
                        } else {
                            viewModel.note.value = String.format("%s %s",
                                viewModel.note.value.orEmpty(), speechText)
                        }
                        Analytics.showKeyboard(binding.titleEdit)
                    } else {
                        if (viewModel.remarks.value.isNullOrBlank()) {
                            viewModel.remarks.value = speechText
                        } else {
                            viewModel.remarks.value = String.format("%s %s",
                                viewModel.remarks.value.orEmpty(), speechText)
                        }
                        Analytics.showKeyboard(binding.descriptionEdit)
                    }
                }
            }
        } catch (e: ActivityNotFoundException) {
            AppUtils.showOkDialog2(this, message = getString(R.string.msg_speech_not_support))
        }
    }

    // Types 1 and 3 pick the start and end time; 0, 2, 4 and 5 pick a date.
    fun onPickerTypeClick(type: Int) {
        // Only type 0 logs the date tap. Types 2, 4 and 5 reach the date picker without an event,
        // and any other value does nothing.
        when (type) {
            0 -> Analytics.logEvent(dateTapEvent)
            2, 4, 5 -> {
            }
            1, 3 -> {
                Analytics.logEvent(timeTapEvent)
                // The time picker has its own codes: type 1 becomes 0 (start) and type 3 becomes 1
                // (end). The return keeps the date picker from also opening.
                showTimePicker(if (type == 1) 0 else 1)
                return
            }
            else -> return
        }
        showDatePicker(type)
    }

    /**
     * The tap event is logged even in edit mode, where the customer cannot be changed. Users with
     * more than one branch must choose a branch first.
     */
    fun openCustomerSelection() {
        Analytics.logEvent(customerTapEvent)
        if (binding.isEditMode == true)
            return
        if (viewModel.user?.profile?.hasMoreBranches == true && viewModel.branch.value == null) {
            AppUtils.showSnackbar(binding.root, getString(R.string.msg_select_branch))
            return
        }
        val intent = Intent(this, CustomerSelectionActivity::class.java)
        intent.putExtra("data", viewModel.branch.value)
        logScreenEvent(EventNames.customerSelectionForJob.value)
        launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both customer and property are taken from the same result. If the result carries
                // no property_bean, any earlier property is cleared to null.
                viewModel.customer.value = result.data?.getParcelableExtra("customer_bean")
                val property = result.data?.getParcelableExtra<PropertyWithTaxBean>("property_bean")
                viewModel.property.value = property
            }
        }
    }

    fun openPropertySelection() {
        val intent = Intent(this, SelectPropertyAddressActivity::class.java)
        // Any of these ids may be null, for example the property id before a property has been
        // chosen.
        intent.putExtra("customer_id", viewModel.customer.value?.id)
        intent.putExtra("branch_id", viewModel.branch.value?.id)
        intent.putExtra("property_id", viewModel.property.value?.propertyBean?.id)
        launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val property = result.data?.getParcelableExtra<PropertyWithTaxBean>("property_bean")
                viewModel.property.value = property
            }
        }
    }

    /**
     * Uses the same branch guard as customer selection. The current staff is sent as a JSON array
     * of user ids, with null entries and null userIds skipped, for example [4,9].
     */
    fun openStaffFilter() {
        Analytics.logEvent(teamMemberTapEvent)
        if (viewModel.user?.profile?.hasMoreBranches == true && viewModel.branch.value == null) {
            AppUtils.showSnackbar(binding.root, getString(R.string.msg_select_branch))
            return
        }
        val selectedStaffList = viewModel.staff.value
        val selectedStaffIdList = ArrayList<Int>()
        selectedStaffList?.forEach { staff ->
            if (staff == null) return@forEach
            if (staff.userId != null) selectedStaffIdList.add(staff.userId!!.toInt())
        }
        val intent = Intent(this, StaffFilterActivity::class.java)
        intent.putExtra("data", Gson().toJson(selectedStaffIdList))
        intent.putExtra("branch_id", viewModel.branch.value?.id)
        intent.putExtra("is_from", true)
        launchForResult(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing or blank "data" extra leaves the staff list unchanged. Otherwise the
                // staff is reloaded from the returned ids.
                val searchJson = result.data?.getStringExtra("data").orEmpty()
                val staffIdList: List<Int>? = if (searchJson.isBlank()) {
                    null
                } else {
                    Gson().fromJson(searchJson,
                        TypeToken.getParameterized(List::class.java, Int::class.javaObjectType).type)
                }
                if (staffIdList != null) {
                    viewModel.loadStaff(staffIdList)
                }
            }
        }
    }

    /**
     * The type selects which stored millisecond value seeds the dialog: 0 startTime, 2 endTime, 4
     * dueDate, 5 duration. A value of zero or less falls back to now. The type is handed on to
     * DateSetListener so the chosen date is written back to the same field.
     */
    fun showDatePicker(type: Int) {
        val date: Date = if (type == 0) {
            if (viewModel.startTime > 0) Date(viewModel.startTime) else Calendar.getInstance().time
        } else if (type == 2) {
            if (viewModel.endTime > 0) Date(viewModel.endTime) else Calendar.getInstance().time
        } else if (type == 4) {
            if (viewModel.dueDate > 0) Date(viewModel.dueDate) else Calendar.getInstance().time
        } else if (type == 5) {
            if (viewModel.duration > 0) Date(viewModel.duration) else Calendar.getInstance().time
        } else {
            Calendar.getInstance().time
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
        DatePickerDialog(this, DateSetListener(calendar, type, this), calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }

    fun showTimePicker(type: Int) {
        // A time can only be chosen after startDate is set. Otherwise a validation message is
        // posted, and MessageObserver displays it.
        if (!viewModel.startDate.value.isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            try {
                // Type 0 seeds from startTime and type 1 from endTime. If that value is zero or
                // less, the calendar keeps the current time.
                if (type == 0) {
                    if (viewModel.startTime <= 0) {
                        Calendar.getInstance().time
                    } else {
                        calendar.timeInMillis = viewModel.startTime
                    }
                } else {
                    if (viewModel.endTime <= 0) {
                        Calendar.getInstance().time
                    } else {
                        calendar.timeInMillis = viewModel.endTime
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val timeFormat = viewModel.user?.timeFormat
            // A timeFormat of "0" (case-insensitive) gives a 12-hour clock. Any other value,
            // including null, gives 24-hour.
            val is12Hours = timeFormat?.equals("0", true) == true
            val timePicker = MaterialTimePicker.Builder()
                .setTimeFormat(if (is12Hours) TimeFormat.CLOCK_12H else TimeFormat.CLOCK_24H)
                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                .setMinute(calendar.get(Calendar.MINUTE))
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .build()
            // The listener gets the same type code, so the confirmed time goes to the start or the
            // end.
            timePicker.addOnPositiveButtonClickListener(TimePickerClickListener(type, this, timePicker))
            timePicker.show(supportFragmentManager, "tag")
        } else {
            viewModel.validationMessage.value = R.string.msg_select_preffered_date
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_create_request)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setPresenter(this.viewModel)
        setupToolbar(binding.toolbarInclude.root, getString(R.string.title_create_request))
        // A request_id extra switches the screen to edit mode and loads that request. The other
        // extras are read only when creating a request.
        if (intent.hasExtra("request_id")) {
            viewModel.loadRequest(intent.getIntExtra("request_id", 0))
            binding.setIsEditMode(true)
            binding.notesEdit.clearFocus()
        } else {
            binding.setIsEditMode(false)
            // Missing extras default to 0, so the time range starts out unset.
            val startTime = intent.getLongExtra("preferred_date", 0)
            val endTime = intent.getLongExtra("preferred_time", 0)
            viewModel.setTimeRange(startTime, endTime)
            viewModel.setTimeRange(startTime, endTime, true)
            if (intent.hasExtra("customer_bean")) {
                viewModel.customer.value = intent.getParcelableExtra("customer_bean")
            }
            val branchId = intent.getIntExtra("branch_id", 0)
            // A branch is loaded only for a positive id, so an absent extra (0) leaves the branch
            // unselected.
            if (branchId > 0) {
                viewModel.loadBranch(branchId)
            }

            val property = intent.getParcelableExtra<PropertyWithTaxBean>("property_bean")
            if (property != null) {
                viewModel.property.value = property
            }

            val staffId = intent.getIntExtra("staff_id", 0)
            // A positive staff_id preselects that one team member and raises flag.
            if (staffId > 0) {
                viewModel.loadStaff(listOf(staffId))
                viewModel.flag.value = true
            }
        }
        binding.rvTeam.layoutManager = LinearLayoutManager(this)
        binding.rvTeam.adapter = TeamListAdapter()
        // Company, branch_head and staff_admin users observe the company's branch list. All other
        // users observe the customer count.
        if (viewModel.user?.userType == "company" || viewModel.user?.userType == "branch_head"
                || viewModel.user?.userType == "staff_admin") {
            MyBaseApp.instance.lHelper.scheduleDao.observeCompanyBranches().observe(this, ItemsObserver(this))
        } else {
            MyBaseApp.instance.lHelper.scheduleDao.observeCustomerCount().observe(this, LoadOnSuccessObserver(this))
        }
        // These observers are registered after the initial values are set. Because the lifecycle
        // owner is this activity, each observer receives the current value once the activity
        // starts.
        viewModel.allDay.observe(this, ClearDatesObserver(this))
        viewModel.branch.observe(this, BranchObserver(this))
        viewModel.staff.observe(this, CreateRequestTeamObserver(this))
        viewModel.validationMessage.observe(this, MessageObserver(this))
    }

    override fun getSelectedBranch(): LiveData<CompanyBranchesBean?> {
        return viewModel.branch
    }

    /**
     * Opens the branch sheet over viewModel.branches. The picked branch is written to branch,
     * which BranchObserver then handles.
     */
    override fun observeSelectedBranch() {
        showBranchSelectionSheet(viewModel.branches) { branch ->
            viewModel.branch.value = branch
        }
    }

    /**
     * Visibility comes from an application-wide LiveData, so every screen that observes it sees
     * the same value.
     */
    override fun getBranchVisible(): LiveData<Boolean> {
        return MyBaseApp.instance.booleanLiveData
    }


    companion object {
        /**
         * Analytics event names, each created on first use.
         */
        private val customerTapEvent by lazy { "create_request_select_customer_tap" }
        private val teamMemberTapEvent by lazy { "create_request_select_team_member" }
        private val timeTapEvent by lazy { "create_request_time_tap" }
        private val dateTapEvent by lazy { "create_request_date_tap" }
        private val micTapEvent by lazy { "create_request_mic_tap" }

        @Deprecated("")
        @JvmField val createButtonTapEvent = lazy { "create_request_button_tap" }

        @JvmStatic
        fun CreateRequestActivity.selectDefaultProperty(customerWithProperties: CustomerWithProperties?) {
            if (binding.isEditMode != true) {
                viewModel.customer.value = customerWithProperties?.customerBean
                val properties = customerWithProperties?.properties?.filter {
                    it?.propertyBean?.destroy != true
                }
                val property: PropertyWithTaxBean? = if ((properties?.count() ?: 0) > 1) {
                    properties?.firstOrNull { item ->
                        item?.propertyBean?.isDefaultAddress == true
                    }
                } else {
                    properties?.firstOrNull()
                }
                if (property != null) {
                    viewModel.property.value = property
                } else {
                    viewModel.property.value = null
                }
            }
        }


    }
}
