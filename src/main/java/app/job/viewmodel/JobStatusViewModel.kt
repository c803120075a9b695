/*
 * Holds the display state of a job status screen as LiveData: job detail, step, title, subtitle,
 * icon, tax details and a loading flag. Callers attach responseJobDetail to jobDetailSource, and
 * onCleared detaches it.
 */
package app.job.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.BaseViewModel
import com.velrevo.model.BusinessTaxResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobStatusViewModel(app: Application) : BaseViewModel(app) {
    var jobDetailSource: LiveData<JobWithCustomerModel>? = null
    lateinit var responseJobDetail: Observer<JobWithCustomerModel>
    val jobDetail: MutableLiveData<JobWithCustomerModel> by lazy { MutableLiveData() }
    val stepState: MutableLiveData<Int> by lazy { MutableLiveData() }
    @JvmField var initialTab = 2
    val taxDetail: MutableLiveData<BusinessTaxResponse> by lazy { MutableLiveData() }
    val subtitleText: MutableLiveData<String> by lazy { MutableLiveData() }
    val titleText: MutableLiveData<String> by lazy { MutableLiveData() }
    val iconResource: MutableLiveData<Int> by lazy { MutableLiveData() }
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    init {
        // Setting value needs the main thread, so this ViewModel must be created there. It starts
        // at step 1, with the on-way icon and not loading.
        stepState.value = 1
        iconResource.value = R.drawable.icn_on_way
        loadingState.value = false
    }


    override fun onCleared() {
        super.onCleared()
        // If jobDetailSource is set, responseJobDetail must be set too, or this lateinit read
        // throws.
        jobDetailSource?.removeObserver(responseJobDetail)
    }
}
