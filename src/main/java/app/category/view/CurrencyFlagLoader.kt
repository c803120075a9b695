/*
 * Stores in the service's currencyFlag the flag found for its currency code, or 0 when the lookup
 * returns null.
 */
package app.category.view

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.customer.models.AddServiceBean

suspend fun loadCurrencyFlag(addService: AddServiceBean) {
    addService.currencyFlag.set(
        MyBaseApp.instance.lHelper.getFlagFromCurrencyCode(addService.currencyCode) ?: 0
    )
}
