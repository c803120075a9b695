/*
 * A permission callback that, once permission is granted, opens the cropping image picker on the
 * fragment's activity, which must be a BaseActivity. A picked file reaches onFileReady only if it
 * exists on disk. Otherwise a toast is shown, and a toast is also shown for any non-null picker
 * error.
 */
package app.job.callbacks

import app.base.BaseActivity
import app.util2.AppUtils
import app.util2.PermissionHelper.PermissionCallback
import app.util2.pickImageWithCrop
import java.io.File

internal class FilePermissionAction(private val fragment: JobAttachmentsFragment, private val requestCode: Int, private val withCamera: Boolean, private val onFileReady: (File) -> Unit) :
    PermissionCallback() {

    override fun onPermissionGranted() {
        (fragment.requireActivity() as BaseActivity).pickImageWithCrop(
            requestCode,
            withCamera,
            { _, imageFile ->
                if (imageFile.exists()) {
                    onFileReady(imageFile)
                } else {
                    AppUtils.showToast(fragment.requireActivity(), "Not able to get file")
                }
            }
        ) { _, message ->
            message?.let { errorMsg ->
                AppUtils.showToast(fragment.requireActivity(), errorMsg)
            }
        }
    }
}
