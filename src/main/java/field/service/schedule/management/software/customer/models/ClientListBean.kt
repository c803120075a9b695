package field.service.schedule.management.software.customer.models

import app.data.customer.result.CustomerWithProperties
import field.service.schedule.management.software.database.entities.CustomerEntity

/**
 * A row of the alphabetical customer list: a header row carries only headerNameInitial, a
 * customer row carries the customer (client or clientWithPropertyBean) and its section letter.
 */
data class ClientListBean(
    val client: CustomerEntity? = null,
    val clientWithPropertyBean: CustomerWithProperties? = null,
    val headerNameInitial: String? = null
)
