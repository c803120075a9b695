/*
 * Pairs an amount held as text, defaulting to "0", with an optional TaxBean.
 */
package field.service.schedule.management.software.customer.models

import field.service.schedule.management.software.database.entities.TaxBean

data class TaxAmountBean(var amount: String = "0", var taxBean: TaxBean? = null)
