/*
 * Turns invoice settings into due-day entities, with the title becoming invoiceDueDays, and
 * inserts them as one batch.
 */
package app.db.repository.coroutines

import com.velrevo.model.InvoiceSetting
import field.service.schedule.management.software.database.entities.InvoiceDueDaysEntity

internal suspend fun addInvoiceDueDays(repository: AppRepository, invoiceSettings: List<InvoiceSetting>?) {
    val entities = ArrayList<InvoiceDueDaysEntity>()
    // A null list still sends an empty batch to the DAO.
    invoiceSettings?.forEach { data ->
        run {
            val entity = InvoiceDueDaysEntity(
                dueDays = data.dueDays,
                invoiceDueDays = data.title
            )
            entities.add(entity)
        }
    }
    repository.scheduleDao?.insertInvoiceDueDays(entities)
}
