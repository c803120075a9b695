/*
 * Holds one currency's earnings summary: job count and total, contract count and total, and the
 * matching currency entity. Every field is nullable and has a default.
 */
package earnings.bean

import field.service.schedule.management.software.database.entities.CurrencyEntity

data class EarningPaymentBean constructor(var currencyCode: String? ="",
                                          var jobCount: Int? = 0,
                                          var jobTotal: Double? = 0.0,
                                          var contractCount: Int? = 0,
                                          var contractTotal: Double? = 0.0,
                                          var currencyBean: CurrencyEntity? =null)
