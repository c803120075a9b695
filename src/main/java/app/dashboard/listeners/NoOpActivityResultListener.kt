/*
 * Activity-result callback that ignores every result it receives.
 */
package app.dashboard.listeners

import androidx.activity.result.ActivityResult

object NoOpActivityResultListener: (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) = Unit
}
