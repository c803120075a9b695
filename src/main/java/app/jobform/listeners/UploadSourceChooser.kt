/*
 * Acts on the user's choice of upload source once the chooser sheet is closed. Source 0 opens a
 * second bottom sheet bound to an UploadImagePickerCallback. Source 1 launches the system document
 * picker; if the size of the returned URI can be read, it is checked against the form's allowed
 * file size before the URI is copied to a File. Accepted files raise localAttachmentCount and are
 * passed to the callback, and any other source value does nothing more.
 */
package app.jobform.listeners

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.ui.binding.SingleFieldBinding
import app.util2.AppUtils
import app.util2.getFileSize
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import java.io.File

class UploadSourceChooser(
    private val dialog: BottomSheetDialog,
    private val activity: JobFormActivity,
    private val callback: (File) -> Unit,
    private val formId: String
):(Int)->Unit {

    override fun invoke(source: Int) {
        // The chooser sheet closes before any branch runs, so even an unknown source dismisses it.
        dialog.dismiss()
        when (source) {
            // image picker sheet
            0 -> {
                val binding: SingleFieldBinding = DataBindingUtil.inflate(
                    activity.layoutInflater,
                    R.layout.bottomsheet_upload_image_picker,
                    null,
                    false
                )
                // This new sheet shadows the dismissed one, and it is the sheet the picker
                // callback closes later.
                val dialog = BottomSheetDialog(activity,R.style.BottomSheetDialogNoMargin)
                binding.setViewModel(UploadImagePickerCallback(dialog, activity, callback))
                dialog.setContentView(binding.root)
                dialog.show()
            }

            // document picker
            1 -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // Any MIME type is accepted, so size is the only check made on the file.
                    type = "*/*"
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                activity.launchForResult(intent) { resultEntity ->
                    if (resultEntity.resultCode == Activity.RESULT_OK) {
                        resultEntity.data?.let { data ->
                            data.data?.let { uri ->
                                val fileSize = activity.contentResolver.getFileSize(uri)
                                // -1 means the size query failed
                                if (fileSize != -1L) {
                                    val formItemElement = activity.getValidationItems(formId)
                                    // When no limit is configured the limit is -2, so any
                                    // non-negative size exceeds it and is rejected.
                                    val fileSizeLimit: Long = formItemElement?.allowedFileSize?.toLong() ?: -2
                                    if((fileSize ?: -1L)>fileSizeLimit){
                                        // Reads the limit again for the message and divides it by
                                        // 1024 as whole numbers; for example, 2,100,000 bytes
                                        // shows as 2050KB, and a missing limit shows 0KB.
                                        val fileSizeLimit1: Long = activity.getValidationItems(formId)?.allowedFileSize?.toLong() ?: -1
                                        AppUtils.showOkDialog2(activity, message = StringBuilder("File size cannot be greater than ").append((fileSizeLimit1 / 1024)).append("KB").toString())
                                    }else{
                                        // Analytics.getPath turns the content URI into a File; if
                                        // the result is null or missing, the pick is dropped
                                        // without notice.
                                        val file = app.extensions.Analytics.getPath(activity.contentResolver, activity, uri)
                                        if (file != null && file.exists()) {
                                            activity.localAttachmentCount++
                                            callback(file)
                                        }
                                    }
                                }

                            }

                        }
                    }

                }
            }

        }
    }
}
