/*
 * Takes a speech recognition result and appends the first recognized phrase to the note text held
 * in the view model. It then moves the cursor to the end of the note input.
 */
package app.job.callbacks

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.JobNotesActivity

class SpeechResultHandler(private val activity: JobNotesActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Cancelled or failed recognition leaves the note unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val matches: ArrayList<String>? = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first match is used; nothing changes when there is none.
            val spokenText: String? = matches?.firstOrNull() ?: return
            // Blank text is replaced outright, so the note never starts with a space.
            if (activity.viewModel.customerIdData.value.isNullOrBlank()) {
                activity.viewModel.customerIdData.value = spokenText
            } else {
                // Example: existing "Fix pipe" plus spoken "tomorrow" gives "Fix pipe tomorrow".
                activity.viewModel.customerIdData.value =
                    "%s %s".format(activity.viewModel.customerIdData.value ?: "", spokenText)
            }
            activity.binding.noteInput.setSelection(activity.binding.noteInput.length())
        }
    }
}
