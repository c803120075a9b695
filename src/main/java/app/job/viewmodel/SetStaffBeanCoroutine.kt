package app.job.viewmodel

import androidx.lifecycle.MutableLiveData
import field.service.schedule.management.software.base.MyBaseApp

/**
 * Assigns through a MutableLiveData cast, so this must run on the main thread; setValue throws
 * elsewhere.
 */
suspend fun setStaffBeanCoroutine(jobIds:List<Int>, viewModel: JobDetailsViewModel){
    (viewModel.counter as MutableLiveData).value=MyBaseApp.instance.lHelper.getStaffBeans(jobIds)
}
