/*
 * Handles the speech-recognition result for the visit form by appending the spoken text to the job
 * note held in the view model, then opening the keyboard on the note field.
 */
package app.job.callbacks

import android.app.Activity
import android.speech.RecognizerIntent
import androidx.activity.result.ActivityResult
import app.extensions.showKeyboard
import field.service.schedule.management.software.job.ui.CreateVisitActivity

class CreateVisitSpeechCallback(private val activity: CreateVisitActivity) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The first entry of EXTRA_RESULTS is taken; nothing changes when there is none.
            val spokenText = it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
            val format = "%s %s"
            // An empty or blank note is replaced outright. Otherwise the text is joined with one
            // space, so "Fix pump" plus "check valve" gives "Fix pump check valve".
            if (activity.viewModel.getJobNoteLive().value.isNullOrBlank()) {
                activity.viewModel.getJobNoteLive().value = spokenText
            } else activity.viewModel.getJobNoteLive().value =
                String.format(format, activity.viewModel.getJobNoteLive().value ?: "", spokenText)
            activity.binding.etJobNote.showKeyboard()
        }
    }
}
