package app.ui.callbacks

import field.service.schedule.management.software.database.entities.CustomerEntity
import java.util.Locale

/**
 * Orders the customer list by name, ignoring case, so the A-Z sections come out in order;
 * customers without a name come first.
 */
class CustomerComparator<T> : Comparator<CustomerEntity> {
    override fun compare(first: CustomerEntity, second: CustomerEntity): Int =
        compareValues(first.name?.lowercase(Locale.ROOT), second.name?.lowercase(Locale.ROOT))
}
