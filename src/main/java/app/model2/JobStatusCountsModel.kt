/*
 * Holds job counts per status as strings defaulting to "0", plus a preferred date and a branch id
 * that default to zero.
 */
package app.model2

data class JobStatusCountsModel(
    @JvmField var totalJobs: String? = "0",
    @JvmField var pendingJobs: String? = "0",
    @JvmField var activeJobs: String? = "0",
    @JvmField var completedJobs: String? = "0",
    @JvmField var unAssignedJobs: String? = "0",
    @JvmField var prefferedDate: Long? = 0L,
    @JvmField var branchId: Int? = 0
)
