package app.job.callbacks

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import app.extensions.showKeyboard
import field.service.schedule.management.software.job.ui.CreateJobActivity

/**
 * Result handler for the speech-recognition request of [CreateJobActivity].
 *
 * When the speech engine returns a result with [Activity.RESULT_OK], the first recognised
 * phrase is extracted and either set directly into the `jobInstruction` LiveData (if empty)
 * or appended to the existing text. The keyboard is then shown for the instruction input field.
 *
 * Other results are ignored.
 */
class VoiceResultHandler(
    private val activity: CreateJobActivity
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // Cancelled or failed recognition leaves the instruction unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // Only the first recognised phrase is used; nothing changes when there is none.
            val result =
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
            // Blank text is replaced rather than joined, so no leading space appears.
            if (activity.viewModel.noteLive.value.isNullOrBlank())
                activity.viewModel.noteLive.value = result
            else
                activity.viewModel.noteLive.value = "%s %s".format(
                    activity.viewModel.noteLive.value ?: "",
                    result
                )
            activity.binding.editText.showKeyboard()
        }
    }
}
