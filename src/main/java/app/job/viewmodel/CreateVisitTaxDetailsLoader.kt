package app.job.viewmodel

import app.util2.AppUtils
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.TaxAmountBean

/**
 * taxId must not be null, or the !! throws; the amount always starts as a formatted zero.
 */
internal suspend fun CreateVisitViewModel.setJobDetails(taxId: Int?) {
    // This method is a coroutine function (marked with suspend) so it can only be called from a coroutine or another suspend function.
    getTaxAmountLive().value = TaxAmountBean(
        AppUtils.formatPrice(0.0),
        MyBaseApp.instance.lHelper.loadTaxBean(taxId!!)
    )
}
