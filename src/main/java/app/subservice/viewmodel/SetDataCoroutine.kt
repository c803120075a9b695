/*
 * Fills the form view model from a service record that the schedule DAO loads by id, then calls
 * onDataSet once every field is set.
 */
package app.subservice.viewmodel

import field.service.schedule.management.software.base.MyBaseApp
import android.app.Application
import app.util2.AppUtils
import app.extensions.Analytics
import field.service.schedule.management.software.R

suspend fun CreateSubServiceViewModel.setData(serviceId: Int, onDataSet: () -> Unit) {
    val service = MyBaseApp.instance.lHelper.scheduleDao.loadService(serviceId)
    nameLiveData.value = service?.name
    descriptionLiveData.value = service?.description
    amountLiveData.value = AppUtils.formatPrice(service?.price)
    // A missing service throws here, after name, description and amount have already been
    // published from the null record.
    branchId = service?.id!!
    selectedServiceId = service.categoryId ?: -1
    isEnabled = service.isAvailable ?: true
    // Currency falls back from the service's code to the user's, then to USD; symbol and flag
    // derive from it.
    currencyCodeLiveData.value = service.currency ?: user?.currencyCode ?: getApplication<Application>().getString(R.string.lbl_currency_code_usd)
    currencySymbolLiveData.value = Analytics.toCurrencySymbol(currencyCodeLiveData.value)
    imageLiveData.value = MyBaseApp.instance.lHelper.getCurrencyFlag(currencyCodeLiveData.value ?: "")
    typeLiveData.value =  if(service.productType.equals("product", ignoreCase = true)) 1 else 0

    onDataSet()
}
