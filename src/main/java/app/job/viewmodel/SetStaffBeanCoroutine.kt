package app.job.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Assigns through a MutableLiveData cast, so this must run on the main thread; setValue throws
 * elsewhere.
 */
suspend fun setStaffBeanCoroutine(jobIds:List<Int>, viewModel: JobDetailViewModel){
    viewModel.counter.value=MyBaseApp.instance.lHelper.getStaffBeans(jobIds)
}

/** Starts setStaffBeanCoroutine in the view model's scope, so the work ends with the view model. */
fun launchSetStaffBeans(jobIds: List<Int>, viewModel: JobDetailViewModel) {
    viewModel.viewModelScope.launch { setStaffBeanCoroutine(jobIds, viewModel) }
}
