/*
 * Immutable sign-in account details; only type is required, and authToken defaults to null.
 */
package field.service.schedule.management.software.models

data class SocialBean(
    val id: String?,
    val type: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val authToken: String? = null,
)
