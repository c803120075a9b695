/*
 * Receives a crop screen's activity result and either starts compressing the returned image or
 * reports failure through onError with the result code. Compression runs on the IO dispatcher in
 * the host's lifecycleScope, so it is cancelled if the host is destroyed.
 */
package app.util2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageCropResultHandler(
    private val host: BaseActivity,
    private val onError: (Int, String?) -> Unit,
    private val onSuccess: (Int, File) -> Unit,
    private val cropMode: Int
) : (ActivityResult) -> Unit {

    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val uri: Uri? = activityResult.data?.data
            val path = uri?.path
            // This is false for a null URI, a null path or an empty path.
            if (path?.isNotEmpty() == true) {
                host.lifecycleScope.launch(Dispatchers.IO) { ImagePickerCompressTask(uri, host, onSuccess, cropMode, onError, activityResult).compress() }
            } else {
                onError(activityResult.resultCode, "Not able to crop image")
            }
        } else {
            onError(activityResult.resultCode, "Not able to crop image")
        }
    }
}
