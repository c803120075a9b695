package app.job.viewmodel

import androidx.lifecycle.MutableLiveData
import field.service.schedule.management.software.base.MyBaseApp

internal suspend fun SignatureViewModel.getCustomerId(customerIdLoaded: MutableLiveData<Boolean>) {
    // This method is a coroutine function (marked with suspend) so it can only be called from a coroutine or another suspend function.
    val customerSignature = MyBaseApp.instance.lHelper.scheduleDao.loadCustomerSignature(selectedCustomerId)
    // A missing signature record gives 0, so 0 means no customer id was found.
    customerId = customerSignature?.id ?: 0
    // Set only after customerId is assigned, so observers read the updated id.
    customerIdLoaded.value = true
}
