/*
 * Holds a screen's job list and its state (current user, coordinates, parent job id, form uuids,
 * tag names), and fetches a single job from the server using the stored auth token.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.network.result.ApiResult
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.base.MyBaseApp
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.gson.Gson
import com.velrevo.model.CustomerSetting
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import java.math.BigDecimal

class JobVisitsListViewModel(app: Application) : BaseViewModel(app) {
    @JvmField val jobs = ArrayList<JobWithCustomerModel>()
    val jobsLiveData: MutableLiveData<JobWithCustomerModel> by lazy { MutableLiveData() }
    /**
     * Read once at construction, so later changes to the stored user are not picked up.
     */
    @JvmField val currentUser = loadUser()
    @JvmField var latitude: BigDecimal? = null
    @JvmField var longitude: BigDecimal? = null
    /**
     * Starts at -1 until a caller assigns it.
     */
    @JvmField var parentJobId = -1
    @JvmField val formUuids = ArrayList<String>()
    /**
     * Read once when the view model is built; a missing setting gives null.
     */
    val customerSettings: CustomerSetting? = Gson().fromJson(preferences.getString("job_customer_setting", ""), CustomerSetting::class.java)
    val tagNames = ArrayList<String>()

    /**
     * A missing token is sent as an empty string, and the outcome arrives through the returned
     * LiveData.
     */
    fun getJob(jobId: Int): LiveData<ApiResult<JobResponse>> =
        MyBaseApp.instance.jobRepository.getJob(preferences.getString("user_authentication_token", "") ?: "", jobId)
}
