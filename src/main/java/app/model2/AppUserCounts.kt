/*
 * Groups nullable per-category counts; the no-argument constructor sets every count to zero.
 */
package app.model2

data class AppUserCounts(val staffCount: Int?, val adminCount: Int?, val customerCount: Int?, val
jobCount: Int?, val invoiceCount: Int?, val branchCount: Int?, val totalUsersCount: Int?) {
    constructor() : this(0, 0, 0, 0, 0, 0, 0)
}
