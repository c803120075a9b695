/*
 * Five nullable, mutable flags, one for each kind of created item.
 */
package field.service.schedule.management.software.models

data class GuestUserBean(
    var jobCreated: Boolean?,
    var staffCreated: Boolean?,
    var adminStaffCreated: Boolean?,
    var branchCreated: Boolean?,
    var customerCreated: Boolean?
)
