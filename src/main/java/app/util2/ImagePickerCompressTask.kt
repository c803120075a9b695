/*
 * Compresses the picked image found at the URI's path at quality 90 and then posts the result to
 * the main thread through the activity's lifecycleScope. The success callback gets the position
 * and the compressed file, and the failure callback gets a message.
 */
package app.util2

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImagePickerCompressTask(
    private val imageUri: Uri?,
    private val activity: BaseActivity,
    private val onCompressed: (position: Int, file: File) -> Unit,
    private val position: Int,
    private val onFailed: (position: Int, message: String) -> Unit,
    private val activityResult: ActivityResult
) {

    suspend fun compress() {

        // A null URI or a URI with no path skips compression and leaves the file null, which leads
        // to the failure branch.
        val file = imageUri?.path?.let { path ->
            compressImage(
                percent = 90,
                context = activity,
                file = File(path)
            )
        }

        // A returned file that doesn't exist on disk also counts as a failure.
        if (file != null && file.exists()) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                onCompressed(position, file)
            }
        } else {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                onFailed(activityResult.resultCode, "Not able to crop image")
            }
        }
    }

}
