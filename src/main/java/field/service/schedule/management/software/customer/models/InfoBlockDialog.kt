/*
 * Pairs a title with a list of BlockFieldInfoBean entries as one immutable value.
 */
package field.service.schedule.management.software.customer.models

data class InfoBlockDialog(val title: String, val list: List<BlockFieldInfoBean>)
