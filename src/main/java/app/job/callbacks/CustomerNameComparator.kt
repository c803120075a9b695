/*
 * Orders customers by the first character of their name only, with a missing customer or name
 * sorting first.
 */
package app.job.callbacks

import app.data.customer.result.CustomerWithProperties

class CustomerNameComparator : Comparator<CustomerWithProperties>
{
    override fun compare(p0: CustomerWithProperties, p1: CustomerWithProperties): Int =
        compareValues(p0.customerBean?.name?.firstOrNull(), p1.customerBean?.name?.firstOrNull())
}
