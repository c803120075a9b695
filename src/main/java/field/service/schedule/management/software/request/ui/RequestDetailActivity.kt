/*
 * Shows one request with its team and photos. onCreate binds the layout to the view model and
 * stores the intent's job id in viewModel.counter. It then observes the stored request detail
 * through the schedule DAO, so the screen follows the local database. The toolbar option menu is
 * offered only to users whose role is not staff. openJobNotes hands the current detail's ids to
 * JobNotesActivity.
 */
package field.service.schedule.management.software.request.ui

import androidx.lifecycle.map
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import field.service.schedule.management.software.R
import app.base.BaseActivity
import field.service.schedule.management.software.base.MyBaseApp
import app.ui.binding.RequestDetailBinding
import field.service.schedule.management.software.job.ui.JobNotesActivity
import app.request.adapters.RequestDetailsTeamAdapter
import app.request.callbacks.JobPhotosClickHandler
import app.request.callbacks.NoOpObserver
import app.request.callbacks.PopupMenuListener
import app.request.callbacks.RequestDetailItemClickHandler
import app.request.callbacks.RequestDetailObserver
import app.request.callbacks.RequestDetailTeamObserver
import app.request.viewmodel.RequestDetailViewModel
import app.ui.adapter.JobPhotosAdapter

class RequestDetailActivity : BaseActivity() {

    /**
     * Scoped to this activity through viewModels(), so it is kept across configuration changes.
     */
    val viewModel: RequestDetailViewModel by viewModels()

    /**
     * Assigned in onCreate; reading it earlier, for example through getSnackbarAnchorView, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RequestDetailBinding

    public override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_details)
        // The lifecycle owner lets LiveData used in the layout bindings update the views.
        binding.setLifecycleOwner(this)
        binding.setActivity(this)
        binding.setRequest(viewModel)
        val rootView = binding.root
        val toolbarTitle = getString(R.string.title_request)
        // A missing user or role counts as non-staff and gets the option menu icon. The comparison
        // ignores case, so "Staff" also counts as staff.
        val isStaffUser = viewModel.currentUser?.role?.equals("staff",ignoreCase = true) ?: false
        val toolbarMenuRes = if (isStaffUser) {
            // Staff users get DEFAULT_INT, that is 0, as the icon resource passed to setupToolbar.
            DEFAULT_INT
        } else {
            R.drawable.icn_option_menu
        }
        setupToolbar(
            rootView,
            toolbarTitle,
            editIconResource = toolbarMenuRes,
            editIconAction = ::onToolbarItemClick
        )
        // A missing extra gives 0, which becomes counter and is used both for the DAO query and
        // for later fetches in loadData.
        val extraId = intent.getIntExtra("job_id", DEFAULT_INT)
        viewModel.counter =extraId
        // If scheduleDao is null, no observer is attached and the detail never loads from the
        // database.
        val data = MyBaseApp.instance.lHelper.scheduleDao?.observeRequestDetail(extraId)
        data?.observe(this,RequestDetailObserver(this))
        val notificationId = intent.getIntExtra("notification_id",-1)
        // -1 means no notification id was passed. Any other id is marked as read, and the result
        // is observed with NoOpObserver and otherwise ignored.
        notificationId.takeIf { it != -1 }?.let {
            viewModel.markAsRead(it).observe(this,NoOpObserver())
        }
        binding.setEnabled(true)
        binding.recyclerTwo.layoutManager= LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerTwo.adapter = RequestDetailsTeamAdapter(RequestDetailItemClickHandler(activity = this))
        binding.recyclerOne.layoutManager = GridLayoutManager(this,3)
        // Photos appear in a three-column grid, built from viewModel.filterNames as it is when the
        // adapter is created.
        binding.recyclerOne.adapter = JobPhotosAdapter(viewModel.filterNames,false,JobPhotosClickHandler(this))
        // Only the team member list of each detail update reaches RequestDetailTeamObserver. A
        // null detail maps to null.
        viewModel.detailLiveData.map { it?.teamMembers }.observe(this,RequestDetailTeamObserver(this))
    }

    private fun onToolbarItemClick() {
        // A new popup is built on every tap and anchored to iconTwo. Its item clicks go to
        // PopupMenuListener, which gets both the popup and this activity.
        val popMenuRequest = PopupMenu(this , binding.iconTwo)
        popMenuRequest.inflate(R.menu.menu_request_options)
        popMenuRequest.setOnMenuItemClickListener(PopupMenuListener(popMenuRequest , this))
        popMenuRequest.show()
    }

    fun openJobNotes() {
        startActivity(Intent(this@RequestDetailActivity,
            JobNotesActivity::class.java).apply {
            // Both values come from the latest detail; before any detail has arrived they are
            // null.
            putExtra("job_id",viewModel.detailLiveData.value?.requestEntity?.jobId)
            putExtra("req_type",viewModel.detailLiveData.value?.requestEntity?.reqType)
            putExtra("is_from",1)
        })
    }

    /**
     * Fetches the request again from the server and stores it; the stored detail observed in
     * onCreate then refreshes the screen.
     */
    fun loadData() {
        // With no stored token, the request is still sent.
        val token = viewModel.preferences.getString("user_authentication_token", "") ?: ""
        MyBaseApp.instance.jobRepository.getJob(token, viewModel.counter).observe(this) { result ->
            val data = result.data
            // Checks run in order. No data goes to the activity's handleApiError with the call's
            // error. A responseCode other than 200, including null, goes to
            // AppUtils.handleApiError, with a null code reported as -1 and a null message replaced
            // by msg_error_api_call.
            when {
                data == null -> handleApiError(result.error)
                data.responseCode != 200 -> app.util2.AppUtils.handleApiError(
                    this, data.responseCode ?: -1, data.responseMessage ?: getString(R.string.msg_error_api_call)
                )
                else -> data.responseData?.job?.let { MyBaseApp.instance.lHelper.saveJob(it) }
            }
        }
    }

    /**
     * The stored customer has no phone number: fetches the customer from the server (CustomerCallback
     * stores it) and then opens the dialer (type 1) or the mail app with the fetched value.
     */
    fun loadCustomerDetail(token: String, type: Int, customerId: Int) {
        // Each call makes its own result holder and LiveData and adds a new observer to that
        // LiveData.
        val result = app.network.result.ApiResult<com.velrevo.model.CustomerResponse?>()
        val liveData = androidx.lifecycle.MutableLiveData<app.network.result.ApiResult<com.velrevo.model.CustomerResponse?>>()
        app.network2.HttpClientHolder.getClient(MyBaseApp.instance).create(com.velrevo.api.CustomersApi::class.java)
            .customersIdGet(token, customerId, null, null)
            .enqueue(app.network.callback.CustomerCallback(result, liveData, result))
        liveData.observe(this) { response ->
            val data = response.data
            // The error checks match loadData. Once they pass, type decides whether the phone
            // number or the email from the response is used, and either may be null if the
            // response has no customer details.
            when {
                data == null -> handleApiError(response.error)
                data.responseCode != 200 -> app.util2.AppUtils.handleApiError(
                    this, data.responseCode ?: -1, data.responseMessage ?: getString(R.string.msg_error_api_call)
                )
                type == 1 -> app.util2.AppUtils.dialPhone(this, data.responseData?.customerDetails?.phoneNumber)
                else -> app.util2.AppUtils.sendEmail(this, data.responseData?.customerDetails?.email)
            }
        }
    }

    companion object {
        /**
         * Serves as the default when job_id is missing and as the toolbar icon resource for staff
         * users.
         */
        const val DEFAULT_INT = 0
    }

}
