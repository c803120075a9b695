/*
 * Shows the cancel-job form for the job named by the "job_id" extra. The job row is observed from
 * the local DAO, while cancel reasons are fetched from the server only when a connection is
 * reported at creation. Reason results and the reason selection go to observers that belong to
 * this activity, and the view model holds the job id and the chosen reason.
 */
package field.service.schedule.management.software.job.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.velrevo.model.Reason
import com.velrevo.model.ReasonModel
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.ui.binding.CancelJobBinding
import app.job.callbacks.CancelJobModelObserver
import app.job.callbacks.CancelMessageObserver
import app.job.callbacks.ReasonListObserver
import app.job.viewmodel.JobReasonViewModel
import app.network.callback.MasterDataApiProvider
import app.network.callback.ReasonCallback
import app.network.result.ApiResult

class CancelJobActivity : BaseActivity() {
    override fun getSnackbarAnchorView(): View = binding.root
    lateinit var binding: CancelJobBinding
    val viewModel: JobReasonViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_job)
        // A missing extra leaves the id at -1, and the DAO query below still runs with that id.
        viewModel.jobId = intent.getIntExtra(("job_id"), -1)
        // Unlike observeForever, this observer is tied to this activity and stops when the
        // activity is destroyed.
        MyBaseApp.instance.lHelper.scheduleDao
            .observeJobWithCustomer(viewModel.jobId).observe(this, CancelJobModelObserver(this))
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbar.root, getString(R.string.title_cancel_job))
        observeNetworkStatus(binding = binding.layoutNetwork)
        // Going online later does not start the request, so the reason list stays empty until the
        // screen is opened again while connected.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            val apiProvider = MyBaseApp.instance.masterDataApiProvider
            val liveData = MutableLiveData<ApiResult<ReasonModel?>>()
            val call = apiProvider.api.staticContentsCancelJobReasonsGet()
            // The callback writes its result into liveData, which ReasonListObserver reads on the
            // main thread.
            call.enqueue(ReasonCallback(ApiResult(), liveData))
            liveData.observe(
                this, ReasonListObserver(this)
            )
        }

        viewModel.reasonIdState.observe(this, CancelMessageObserver(this))
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
