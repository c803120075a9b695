/*
 * Activity-result callback that ignores every result it receives.
 */
package app.job.callbacks

import androidx.activity.result.ActivityResult

object EmptyActivityResultHandler : (ActivityResult) -> Unit {
    override fun invoke(activityResult: ActivityResult) {
        // No-op
    }
}
