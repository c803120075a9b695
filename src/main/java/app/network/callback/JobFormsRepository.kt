/*
 * Fetches job forms for a search status through the job forms API. Each call creates a new
 * MutableLiveData and ApiResult and returns the LiveData before the reply arrives, and
 * JobFormsCallback sets its value.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import com.velrevo.model.JobFormsResponse
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import com.velrevo.api.JobFormsApi
import field.service.schedule.management.software.base.MyBaseApp

class JobFormsRepository {
	/**
	 * Created with the repository, so MyBaseApp.instance must be set first.
	 */
	private val jobFormsApi: JobFormsApi = HttpClientHolder
		.getClient(MyBaseApp.instance).create(
			JobFormsApi::class.java
		)
	
	fun getJobForms(
		authorization: String, searchStatus: String,
		startDate: String? = null, endDate: String? = null
	): LiveData<ApiResult<JobFormsResponse?>> {
		val jobFormsData = MutableLiveData<ApiResult<JobFormsResponse?>>()
		val resource = ApiResult<JobFormsResponse?>()
		jobFormsApi.formsGet(authorization, searchStatus, null, null)
			.enqueue(
				JobFormsCallback(resource, jobFormsData)
			)
		return jobFormsData
	}
}
