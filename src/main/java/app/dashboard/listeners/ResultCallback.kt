/*
 * Handles an activity result for the dashboard: only on RESULT_OK does it recompute the view
 * model's trial-expiry flag and then reload it, and any other code is ignored.
 */
package app.dashboard.listeners

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult

/**
 * Callback responsible for handling the onActivityResult functionality
 *
 * */
class ResultCallback(
    private val fragment: DashboardFragment
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                fragment.viewModel.apply {
                    isTrialExpired = computeStatus()
                    reload()
                }
            }
        }
    }
}
