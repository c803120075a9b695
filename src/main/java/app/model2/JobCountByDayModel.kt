/*
 * Records a job count and a request count for one calendar day and branch.
 */
package app.model2

data class JobCountByDayModel(var dayIndex: String, var monthIndex: String, var yearIndex: Int,
                              var jobDate: String, var jobCount: Int, var reqCount: Int,
                              var timeStamp: Long, var branchId: Int)
