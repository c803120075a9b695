/*
 * Posts the name stored for currencyCode to materialsData; call on the main thread.
 */
package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

suspend fun JobServiceMaterialViewModel.setCurrency(currencyCode: String) {
    materialsData.value = MyBaseApp.instance.lHelper.loadNameByCode(currencyCode)
}
