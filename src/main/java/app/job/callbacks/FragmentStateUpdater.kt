/*
 * Reloads the user into the fragment's view model on each invocation.
 */
package app.job.callbacks

class FragmentStateUpdater(private val fragment: JobListFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.user = fragment.viewModel.loadUser()
    }
}
