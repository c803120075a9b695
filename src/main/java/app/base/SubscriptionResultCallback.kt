/*
 * Runs onResult only for RESULT_OK and ignores every other result code.
 */
package app.base

import android.app.Activity
import androidx.activity.result.ActivityResult

class SubscriptionResultCallback(
    private val onResult: () -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onResult.invoke()
        }
    }
}
