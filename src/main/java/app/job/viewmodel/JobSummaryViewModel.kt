/*
 * Holds a job and business tax as LiveData for a summary screen, with the user loaded once when
 * the view model is built.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.velrevo.model.User
import com.velrevo.model.BusinessTaxResponse
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobSummaryViewModel(app: Application) : BaseViewModel(app) {
    val jobLiveData by lazy { MutableLiveData<JobWithCustomerModel>() }
    val businessTaxLiveData by lazy { MutableLiveData<BusinessTaxResponse>() }
    val user: User? = loadUser()
}
