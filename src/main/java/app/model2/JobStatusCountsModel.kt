package app.model2

/**
 * Counts are kept as strings, each defaulting to "0"; the preferred date and branch id default to
 * zero.
 */
data class JobStatusCountsModel(
    var totalJobs: String? = "0",
    var pendingJobs: String? = "0",
    var activeJobs: String? = "0",
    var completedJobs: String? = "0",
    var unAssignedJobs: String? = "0",
    var prefferedDate: Long? = 0L,
    var branchId: Int? = 0
)
