/*
 * Shows a job's history list. onCreate binds the view model, cancels this app's notifications, and
 * marks the setup detail as having details added. It fills a RecyclerView through
 * JobHistoryAdapter, starts loadJobHistoryIds in a coroutine, and marks the opening notification
 * read when an id was supplied. Finally it observes the job with customer keyed by
 * viewModel.lastRequestedId. historyObserver and historyData are shared with the callback classes
 * built from this activity.
 */
package field.service.schedule.management.software.job.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.ui.binding.JobHistoryDetailBinding
import app.ui.adapter.JobHistoryAdapter
import app.job.callbacks.JobHistoryDataObserver
import app.job.callbacks.JobHistoryItemClickHandler
import app.job.callbacks.JobHistoryListObserver
import app.job.callbacks.JobHistoryNotificationReadObserver
import app.job.callbacks.loadJobHistoryIds
import app.job.model.JobHistoryWithStaff
import app.job.viewmodel.JobHistoryDetailViewModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch

/**
 * Shows the history entries of a job.
 */
class JobHistoryDetailActivity : BaseActivity() {

    val viewModel by viewModels<JobHistoryDetailViewModel>()
    lateinit var binding: JobHistoryDetailBinding
    lateinit var historyObserver: Observer<List<JobHistoryWithStaff>>
    companion object {
        const val UNSET = 0
    }
    /**
     * Nullable with no initial value, so readers must handle null.
     */
    var historyData: LiveData<List<JobHistoryWithStaff>>? = null
    override fun getSnackbarAnchorView(): View {
        return binding.root
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_job_history)

        binding.apply {
            setViewModel(this@JobHistoryDetailActivity.viewModel)
            setActivity(this@JobHistoryDetailActivity)
            lifecycleOwner = this@JobHistoryDetailActivity
        }

        // Remove all notifications
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()

        setSupportActionBar(binding.toolbar)
        // If getSetupDetail returns null, the flag is skipped and null is passed to
        // saveSetupDetail.
        val setupDetail = viewModel.getSetupDetail()
        setupDetail?.isDetailsAdded = true
        viewModel.saveSetupDetail(setupDetail)

        binding.historyList.apply {
            layoutManager = LinearLayoutManager(this@JobHistoryDetailActivity)
            // The second argument is true only for "individual" users; a null user gives false.
            adapter = JobHistoryAdapter(
                JobHistoryItemClickHandler(
                    this@JobHistoryDetailActivity
                ), viewModel.user?.userType == "individual"
            )
        }

        // Assigned before the coroutine starts, so code in it that reads this lateinit property
        // finds it set.
        historyObserver = JobHistoryListObserver(this@JobHistoryDetailActivity)
        lifecycleScope.launch {
            // Load the history list and watch it
            loadJobHistoryIds()
            // historyData stays null until the ids are loaded, so other code reading it early
            // sees null.
        }

        // Read the notification
        val notificationIndex = intent.getIntExtra("notification_id", -1)
        // -1 is the default for a missing extra, so markAsRead runs only for a supplied id.
        if(notificationIndex != -1) {
            // A missing token becomes an empty string before the request.
            val token = viewModel.preferences.getString("user_authentication_token", "")
            MyBaseApp.instance.notificationRepository.markAsRead(
                token ?: "", notificationIndex
            ).observe(this, JobHistoryNotificationReadObserver.INSTANCE)
        }

        // A value of -1 closes the activity; the observation below is still registered during this
        // onCreate.
        if(viewModel.lastRequestedId == -1) finish()
        // Watch for the data
        MyBaseApp.instance.lHelper.scheduleDao.observeJobWithCustomer(viewModel.lastRequestedId)?.observe(
            this, JobHistoryDataObserver(this)
        )
    }
}
