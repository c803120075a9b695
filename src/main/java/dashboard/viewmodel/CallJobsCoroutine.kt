package dashboard.viewmodel

import app.network2.ApiClientObj
import app.util2.PreferenceUtils
import com.velrevo.suspendapi.JobsSuspendApi
import field.service.schedule.management.software.base.MyBaseApp

suspend fun HomeViewModel.callJobsCoroutine() {

        // A missing token is sent as an empty string rather than skipping the call.
        val token = sharedPreferences().getString("user_authentication_token", "") ?: ""
        val api = ApiClientObj.getApiClient(MyBaseApp.instance).create(JobsSuspendApi::class.java)
        // A failed call or an empty body leaves without clearing the sync flag.
        val jobsResponse = api.jobsGet(token, null).let {
            if (it.isSuccessful && it.body() != null) it.body() else return@callJobsCoroutine
        }
        jobsResponse?.responseData?.jobs?.also {
            MyBaseApp.instance.lHelper.insertJobs(it)
        }
        // Reached even when the response has no jobs list, so the flag still clears.
        PreferenceUtils.save(appContext, "is_job_sync", false)
}
