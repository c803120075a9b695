/*
 * Carries one field staff member's branch, contact, job and status details, with every property
 * nullable and mutable. TeamStatusAdapter keys its rows on id and picks the status label from
 * status.
 */
package app.model2

data class FieldStaffStatusModel(var id: Int?, var name: String?, var branchId: Int?, var branchCode: String?,
                                 var inactive: Boolean?, var phoneNumber: String?, var jobId: Int?, var status: Int?,
                                 var activeJobs: String?, var pendingJobs: String?, var completedJobs: String?,
                                 var profileUrl: String?, var placeHolderColor: Int?, var activeJobsStatus: Int?) {
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null)
}
