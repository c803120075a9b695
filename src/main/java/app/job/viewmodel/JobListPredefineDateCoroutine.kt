/*
 * Loads jobs with both timestamps 0, passing the user's id only for staff users and 0 otherwise.
 */
package app.job.viewmodel

class JobListPredefineDateCoroutine(private val viewModel: JobListViewModel) {
    fun run() {
        val staffId = if (viewModel.user?.userType == "staff") viewModel.user?.id ?: 0 else 0
        viewModel.loadJobsByTimestamp(0, 0, staffId)
    }

}
