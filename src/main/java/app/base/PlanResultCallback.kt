/*
 * Function object that runs onResult only when the activity result is RESULT_OK.
 */
package app.base

import android.app.Activity
import androidx.activity.result.ActivityResult

class PlanResultCallback(
    private val onResult: () -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) onResult.invoke()
    }
}
