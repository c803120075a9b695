package field.service.schedule.management.software.customer.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A phone-book contact offered when creating a customer (table ContactBean).
 */
@Entity
data class ContactBean(
    @PrimaryKey var id: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var website: String? = null,
    var profileImage: String? = null
)
