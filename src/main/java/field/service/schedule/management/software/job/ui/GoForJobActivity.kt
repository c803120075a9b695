package field.service.schedule.management.software.job.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.ui.binding.GoForJobBinding
import app.ui.adapter.JobStatusPagerAdapter
import app.job.callbacks.GoForJobModelObserver
import app.job.callbacks.GoForJobObserver
import app.job.viewmodel.JobSummaryViewModel
import app.util2.EventNames
import app.ui2.ExpandableText
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp

class GoForJobActivity : BaseActivity() {

    /**
     * Initiated view model.
     */
    val viewModel: JobSummaryViewModel by viewModels()

    lateinit var binding: GoForJobBinding

    /**
     * Request code checked in onActivityResult
     */
    val jobRequestCode = 102

    /**
     * Use for expandable text
     */
    @JvmField var stepsConfig: ExpandableText? = null

    /**
     * Use for steps adapter
     */
    @JvmField var stepsAdapter: JobStatusPagerAdapter? = null

    /**
     *This method is use for init default values to activity
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Added binding to current layout that we have
        binding = DataBindingUtil.setContentView(this, R.layout.activity_go_for_job)
        binding.setViewModel(viewModel)
        binding.setActivity(this)
        binding.lifecycleOwner = this

        //Setup expandable text view with config
        stepsConfig = ExpandableText.Builder().apply {
            maxLines = 3
            minLines = 1
            moreText = "More"
            lessText = "Less"
            moreColor = ContextCompat.getColor(this@GoForJobActivity, R.color.colorBlueCC)
            lessColor = ContextCompat.getColor(this@GoForJobActivity, R.color.colorBlueCC)
            animated = false
            toggleEnabled = true
        }.build()

        //get job id from intent
        val jobId = intent.getIntExtra("job_id", -1)

        //Finish if no job id was passed
        if (jobId == -1) finish() else MyBaseApp.instance
            .lHelper
            .scheduleDao
            ?.observeJobWithCustomer(jobId)
            ?.observe(this, GoForJobModelObserver(this)
            )

        //Registering toolbar as action bar
        setSupportActionBar(binding.toolbar)

        observeNetworkStatus(binding = binding.includedNetwork)
        // Needed for statusBarColor below to take effect, since the window must draw the system
        // bar background itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorGray2)

        //Observer job model so that we can use it here
        viewModel.jobLiveData.observe(this, GoForJobObserver(this))
    }

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * This method will give you steps page icon according to job such as going for this
     * job or job is already started etc
     */

    fun buildStepIcons(): ArrayList<Int> {

        //Define steps icons list
        val steps = arrayListOf<Int>()

        //Always have job scheduled icons
        steps.add(R.drawable.icn_job_schedule_done)

        //Check if we already started this job or not
        val isJobStarted = viewModel.jobLiveData.value?.jobHistoryList?.contains("service_started_at") ?: false

        //Check if job is started or not
        if (!isJobStarted) {

            //Add on way icon
            steps.add(R.drawable.icn_staff_on_way_inactive)

            //Add reached customer icon
            steps.add(R.drawable.icn_staff_reached_inactive)
        }

        //Add job started icon
        steps.add(R.drawable.icn_job_start_inactive)

        //Add job finished icons
        steps.add(R.drawable.icn_job_finished_inactive)

        //Add generated invoice icon
        val isInvoiceGenerated = viewModel.jobLiveData.value?.jobHistoryList?.
        contains("invoice_generated_at")?:false

        //Check if invoice is generated or not
        steps.add(if (isInvoiceGenerated)
            R.drawable.icn_generate_invoice_done else R.drawable.icn_generate_invoice_inactive)

        //Check if customer payed for this invoice or not
        val isInvoiceIsPaid = viewModel.jobLiveData.value?.jobEntity?.isPaid?: false

        //Add icons if customer paid for invoice otherwise
        steps.add(if (isInvoiceIsPaid)
            R.drawable.icn_invoice_paid_done else R.drawable.icn_invoice_paid_inactive)

        return steps
    }

    /**
     * Any result for jobRequestCode opens the active steps screen, whatever the result code was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //Check request code
        if (requestCode == jobRequestCode) {
            logScreenEvent(EventNames.goForJob.value)
            launchForResult(Intent(this@GoForJobActivity,
                ActiveJobStepsActivity::class.java).apply {
                // This may put a null id if the job has not loaded, since the value comes straight
                // from the LiveData.
                putExtra("job_id", viewModel.jobLiveData.value?.jobEntity?.id)

                //Check if job is started of not
                //and accordingly added started status
                if(viewModel.jobLiveData.value?.jobHistoryList?.contains("service_started_at") == true){
                    // The status extra is only sent for a started job, so the steps screen gets no
                    // status otherwise.
                    putExtra("job_status", 3)
                }

            }, resultCallback)
        }
    }

    /**
     * This method is use for activity result and it will finish current activity if intent data
     * is ok
     */
    @JvmField val resultCallback: (ActivityResult) -> Unit = {

        //Check if request is ok then finish this activity result ok
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object{

        const val DEFAULT_VALUE = 0

    }
}
