/*
 * Deletes the tax row on the IO dispatcher, and does nothing when scheduleDao is null.
 */
package app.db.repository.coroutines

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

suspend fun AppRepository.deleteTaxById(taxId: Int) {
    withContext<Unit>(IO) {
        scheduleDao?.deleteTaxById(taxId)
    }
}
