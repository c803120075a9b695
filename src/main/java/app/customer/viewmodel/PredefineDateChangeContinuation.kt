package app.customer.viewmodel

/**
 * Staff status and userId are computed, but the reload is the same for every role, with 0 to 0
 * passed as the time range.
 */
suspend fun CustomerDetailsViewModel.onPredefineDateChange() {
    val isStaff = user.apply {
        this?.role
    }?.role == "staff"
    val userId = if (isStaff) {
        user?.id?.toInt() ?: 0
    } else {
        null
    }

    // both staff and admin apply same function
    loadJobsByTimestamp(0, 0)
}
