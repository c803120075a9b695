/*
 * Converts Tax models to TaxBean rows and inserts them all in one DAO call.
 */
package app.db.repository.coroutines

import com.velrevo.model.Tax
import field.service.schedule.management.software.database.entities.TaxBean

suspend fun AppRepository.addTaxes(taxes: List<Tax>?) {
    val taxesBean: MutableList<TaxBean> = arrayListOf()
    // A null list still reaches insertTaxes as an empty list.
    taxes?.forEach {
        taxesBean.add(toTaxBean(it))
    }
    scheduleDao?.insertTaxes(taxesBean)
}
