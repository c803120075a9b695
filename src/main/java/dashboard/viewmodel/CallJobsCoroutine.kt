/*
 * Runs the jobs request synchronously with the stored authentication token, saves any returned job
 * list through lHelper, then sets is_job_sync to false.
 */
package dashboard.viewmodel

import app.network2.HttpClientHolder
import app.util2.PreferenceUtils
import com.velrevo.api.JobsApi
import field.service.schedule.management.software.base.MyBaseApp

suspend fun HomeViewModel.callJobsCoroutine() {

        val token = preferences.getString("user_authentication_token", "") ?: ""
        val api = HttpClientHolder.getClient(MyBaseApp.instance).create(JobsApi::class.java)
        val jobsResponse = api.jobsGet(token, null, null).execute().let {
            // An unsuccessful or bodiless response returns here, so is_job_sync keeps its earlier
            // value.
            if (it.isSuccessful && it.body() != null) it.body() else return@callJobsCoroutine
        }
        jobsResponse?.responseData?.jobs?.also {
            MyBaseApp.instance.lHelper.saveJobs(it, null)
        }
        PreferenceUtils.save(preferences, "is_job_sync", false)
}
