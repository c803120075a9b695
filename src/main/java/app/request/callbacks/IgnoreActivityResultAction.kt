package app.request.callbacks

import androidx.activity.result.ActivityResult

/**
 * Activity-result handler that receives any ActivityResult and deliberately does nothing with it.
 */
object IgnoreActivityResultAction : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // doing nothing
    }

}
