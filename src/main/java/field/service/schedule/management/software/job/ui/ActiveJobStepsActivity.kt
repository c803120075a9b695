/*
 * Runs the active-job step screen: it loads one job by its "job_id" extra, turns the optional
 * "job_status" extra into the next step's title, subtitle and icon, and for the work step keeps a
 * once-a-second on-screen timer going. The job row comes from a DAO LiveData observed forever
 * through a JobModelObserver kept on the view model, and ActiveJobStepsObserver then reacts to
 * jobDetail with this activity's lifecycle. Work time is shared through TimerState and the
 * preferences keys "in_break" and "job_work_time". Cancel and navigation are started from the
 * bound layout through openCancelJob and openNavigation.
 */
package field.service.schedule.management.software.job.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import field.service.schedule.management.software.R
import field.service.schedule.management.software.backgrounservice.CountdownService
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.ui.binding.ActiveJobStepsBinding
import app.job.callbacks.ActiveJobStepsObserver
import app.job.callbacks.TimerTextRunnable
import app.job.viewmodel.JobModelObserver
import app.job.viewmodel.JobStatusViewModel
import app.state.TimerState
import app.util2.PreferenceUtils
import java.util.Timer
import java.util.TimerTask

class ActiveJobStepsActivity : BaseActivity() {
    override fun getSnackbarAnchorView(): View = binding.root
    lateinit var binding: ActiveJobStepsBinding
    val viewModel: JobStatusViewModel by viewModels()
    /**
     * Holds the ticking timer while one runs and is null otherwise; startTimer sets it and
     * stopTimer clears it.
     */
    var timer: Timer? = null
    /**
     * Ignores the returned ActivityResult, so any return from the cancel screen marks this screen
     * RESULT_OK and closes it.
     */
    val cancelResultHandler: (ActivityResult) -> Unit = {
        setResult(RESULT_OK)
        finish()
    }

    fun openCancelJob() {
        val intent = Intent(this, CancelJobActivity::class.java)
        // If the job detail has not loaded yet, the extra is put as null.
        intent.putExtra("job_id", viewModel.jobDetail.value?.jobEntity?.id)
        launchForResult(intent, cancelResultHandler)
    }

    fun openNavigation() {
        // A missing property or address falls back to an empty string, so the Maps query is still
        // built.
        val address = viewModel.jobDetail.value?.propertyEntity?.propertyBean?.address ?: ""
        val gmmIntentUri = Uri.parse("google.navigation:q=${Uri.encode(address)}")
        // Create a Uri from an intent string. Use the result to create an Intent.
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps")
        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(packageManager) != null) {
            // When no Maps activity can take the intent, nothing is started and no message is
            // shown.
            startActivity(mapIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_active_job_steps)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.activity = this
        setSupportActionBar(binding.toolbar)
        viewModel.subtitleText.value = getString(R.string.msg_start_travel)
        viewModel.titleText.value = getString(R.string.btn_start)
        // -1 means the extra is absent; that case finishes the activity in the else branch below,
        // but onCreate still runs to its end.
        val jobId = intent.getIntExtra("job_id", -1)
        if (jobId != -1) {
            val jobSource = MyBaseApp.instance.lHelper.scheduleDao?.observeJobWithCustomer(jobId)
            viewModel.jobDetailSource = jobSource
            val jobObserver = JobModelObserver(viewModel)
            viewModel.responseJobDetail = jobObserver
            // observeForever is not tied to this activity's lifecycle, so the observer outlives
            // onDestroy unless it is removed through viewModel.responseJobDetail.
            jobSource?.observeForever(jobObserver)

            if (intent.hasExtra("job_status")) {
                // The default of 2 is never used, because the extra is known to exist here.
                val status = intent.getIntExtra("job_status", 2)
                viewModel.stepState.value = status
                // The step that follows the saved job status
                viewModel.initialTab = status + 1
                // For example, a saved status of 4 gives tab 5, the finish-work step; tabs other
                // than 3, 4 or 5 keep the start-travel texts set above.
                when (viewModel.initialTab) {
                    3 -> {
                        viewModel.subtitleText.value = getString(R.string.msg_reached_at_location)
                        viewModel.titleText.value = getString(R.string.btn_reached_destination)
                        viewModel.iconResource.value = R.drawable.icn_staff_reached
                    }
                    4 -> {
                        viewModel.subtitleText.value = getString(R.string.msg_start_work)
                        viewModel.titleText.value = getString(R.string.btn_start_job)
                        viewModel.iconResource.value = R.drawable.icn_job_start
                    }
                    5 -> {
                        // A timer that is already running only needs its display restarted; no new
                        // service is started.
                        if (TimerState.running) {
                            startTimer()
                        } else if (!viewModel.preferences.getBoolean("in_break", false)) {
                            startService(
                                Intent(
                                    this,
                                    CountdownService::class.java
                                )
                            )
                            startTimer()
                            PreferenceUtils.save(
                                viewModel.preferences,
                                "in_break",
                                false
                            )
                        }
                        viewModel.subtitleText.value = getString(R.string.msg_finish_job)
                        viewModel.titleText.value = getString(R.string.btn_job_finish)
                        viewModel.iconResource.value = R.drawable.icn_finish_job
                    }
                }
            }
        } else {
            finish()
        }
        observeNetworkStatus(binding = binding.headerLayout)
        val job = viewModel.jobDetail.value?.jobEntity
        // A null detail or isConverted counts as 0, so the four header icons stay visible.
        val isConvertedJob = (viewModel.jobDetail.value?.isConverted ?: 0) > 0
        if (isConvertedJob) {
            binding.ivClose.visibility = View.GONE
            binding.ivSort.visibility = View.GONE
            binding.ivHelp.visibility = View.GONE
            binding.ivFilter.visibility = View.GONE
        }
        // Notification channels exist only from Android O, so on older versions this step is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "job_time",
                "Job Work Time",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(serviceChannel)
        }
        // Restores the last saved work time into TimerState when no timer is running on the work
        // step, so the label shows a value before any tick.
        if (!TimerState.running && viewModel.initialTab >= 5) {
            TimerState.elapsedMillis = viewModel.preferences.getLong(
                "job_work_time",
                0.toLong()
            )
            val remainingTime = StringBuilder()
            // The stored value is split as seconds: 3725 gives hours 1, minutes (3725/60)%60 = 2
            // and seconds 5, shown as "1:02:05"; under one hour the hour part is dropped, as in
            // "02:05".
            val hours = TimerState.elapsedMillis / 3600
            if (hours > 0) remainingTime.append(hours).append(":")
            remainingTime.append(
                String.format(
                    "%02d:%02d",
                    (TimerState.elapsedMillis / 60) % 60,
                    TimerState.elapsedMillis % 60
                )
            )
            TimerState.setTimerText(remainingTime.toString())
            binding.tvAction.text = TimerState.timerText

            /*Update Icon resource*/
            viewModel.loadingState.value = viewModel.preferences.getBoolean(
                "in_break", false
            )
            // The grey icon marks a break in progress.
            viewModel.iconResource.value =
                if (viewModel.loadingState.value == true) R.drawable.icn_finish_job_gray else
                    R.drawable.icn_finish_job
        }
        viewModel.jobDetail.observe(this, ActiveJobStepsObserver(this))

    }

    fun startTimer() {
        timer = Timer()
        // The first tick comes after 100 ms and then every 1000 ms; each tick runs on the Timer's
        // own thread, so the text update is posted to the UI thread.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                runOnUiThread(TimerTextRunnable(this@ActiveJobStepsActivity))
            }
        }, 100, 1000)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so no further ticks post updates to a destroyed activity.
        stopTimer()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
