package field.service.schedule.management.software.customer.models

/**
 * One field entry of an info block: the field's name and its description.
 */
data class BlockFieldInfoBean(val name: String? = null, val description: String? = null)
