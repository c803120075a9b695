package app.analytics

import field.service.schedule.management.software.models.UserLimits

/**
 * Whether the plan's limits name a user limit the app can apply: "unlimited" (any letter case) or
 * a whole number. Limits without a users entry or with other text are not valid.
 */
@Suppress("UNNECESSARY_SAFE_CALL")
fun UserLimits.hasValidLimits(): Boolean {
    val limit = users?.limits?.trim() ?: return false
    return limit.equals("unlimited", ignoreCase = true) || limit.toIntOrNull() != null
}
