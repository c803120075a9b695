package field.service.schedule.management.software.customer.models

/**
 * A titled block of contract terms (general terms, or one service's terms).
 */
data class ContractTermsBean(val title: String? = null, val terms: String? = null)
