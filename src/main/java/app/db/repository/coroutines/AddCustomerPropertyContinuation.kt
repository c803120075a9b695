/*
 * Inserts a customer property, first running deleteCompanyBranchById for its customer when the
 * property is flagged as the default address.
 */
package app.db.repository.coroutines

import com.velrevo.model.Property

suspend fun AppRepository.addCustomerProperty(property: Property) {
    if (property.isDefaultAddress == true) {
        // A null customer id passes 0.
        scheduleDao?.deleteCompanyBranchById(property.customerId ?: 0)
    }
    scheduleDao?.insertCustomerProperty(property.toCustomerPropertyEntity(customerId = property.customerId))
}
