/*
 * Holds state for a finished-job screen: the current and previous visit, their indexes and a
 * status, a customer setting read from preferences, and a visit list loaded through the app-wide
 * helper.
 */
package app.job.viewmodel

import android.app.Application
import app.base.BaseViewModel
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import com.google.gson.Gson

class JobFinishedSuccessViewModel (application: Application) : BaseViewModel(application) {
    var lastJobId: Int=0
    var currentJob : JobWithCustomerModel ?= null
    var previousJob : JobWithCustomerModel?= null
    var jobs = mutableListOf<JobWithCustomerModel>()
    var currentIndex = -1
    var previousIndex = -1
    var currentJobStatus = -1
    var customerSetting: CustomerSetting? = Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)

    /**
     * This suspends on the app-wide helper, so callers must run it inside a coroutine.
     */
    suspend fun getVisitByJobId(jobId: Int): List<JobWithCustomerModel> =MyBaseApp.instance.lHelper.getVisitByJobId(jobId)

    /** Loads the visits of the parent job into [jobs]. */
    suspend fun loadJobs() {
        // This replaces the list with a new mutable copy instead of filling the old one, so
        // references taken earlier keep the old visits; previousIndex is passed as the job id.
        jobs = getVisitByJobId(previousIndex).toMutableList()
    }
}
