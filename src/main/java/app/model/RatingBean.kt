/*
 * Pairs an optional company rating with an optional customer so the two travel together as one
 * value. Both default to null, and equality and hashing combine the two parts' own equals and
 * hashCode.
 */
package app.model

import field.service.schedule.management.software.database.entities.CompanyRating

class RatingBean(
    var ratingBean: CompanyRating? = null,
    var customerBean: CustomerBean? = null,
) {

    override fun toString(): String {
        return StringBuilder("RatingBean(ratingBean=")
            .append(ratingBean)
            .append(", customerBean=")
            .append(customerBean)
            .append(')')
            .toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingBean) return false

        if (ratingBean != other.ratingBean) return false
        if (customerBean != other.customerBean) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part hashes as 0, so a bean with both parts null hashes to 0.
        var result = ratingBean?.hashCode() ?: 0
        result = 31 * result + (customerBean?.hashCode() ?: 0)
        return result
    }
}
