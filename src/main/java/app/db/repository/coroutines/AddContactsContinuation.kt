/*
 * Inserts the given contacts through the schedule DAO; a null DAO skips the write.
 */
package app.db.repository.coroutines

import field.service.schedule.management.software.customer.models.ContactBean

internal suspend fun addContacts(repository: AppRepository, customerContacts: List<ContactBean>) {
    repository.scheduleDao?.insertContacts(customerContacts)
}
