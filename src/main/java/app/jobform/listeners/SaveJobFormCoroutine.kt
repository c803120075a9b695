/*
 * Uploads the local files behind a job form's attachment, file and signature fields through
 * Amplify Storage and writes the resulting bucket URLs back into those fields. The form is found
 * in JobVisitDetailsActivity.fcForms by the view model's formId. For each field whose file exists,
 * an upload starts, and its success and error handlers both call the same addUrl callback. That
 * callback decrements the activity's localAttachmentCount and submits the form once the count is
 * zero, so the count must already hold the number of pending files.
 */
package app.jobform.listeners

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.options.StorageUploadFileOptions
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import java.io.File
import org.apache.commons.io.FilenameUtils

class SaveJobFormCoroutine(private val activity: JobFormActivity,private val formId: String) {
    suspend fun saveJobForm(){
        JobVisitDetailsActivity.fcForms.find { it.fUuid == activity.formViewModel.formId }?.run {
            submittedForm?.forEachIndexed { sectionIndex, fcSection ->
                fcSection.fields?.forEachIndexed { fieldIndex, fcField ->
                    if (fcField.dataType == "attachment" || fcField.dataType == "file" || fcField.dataType == "signature") {
                        // A null value becomes an empty path, which fails the exists check, so the
                        // field is skipped.
                        val file = File(fcField.value ?: "")
                        if (file.exists()) {
                            // Names the field by its indexes, for example "2,5" for the sixth
                            // field of the third section; the handlers pass it back to addUrl as
                            // the id.
                            val key = "$sectionIndex,$fieldIndex"
                            val addUrl = { value: String, id: String ->
                                val url =
                                    "https://files-bucket.example/$value"
                                activity.formViewModel.uploadedUrls.add(url)

                                activity.updateFieldValue("", url, id)

                                if (activity.localAttachmentCount > 0) --activity.localAttachmentCount
                                if (activity.localAttachmentCount == 0)
                                    activity.submitForm()
                            }

                            try {
                                if (file.exists()) {
                                    val extension = FilenameUtils.getExtension(file.absolutePath)
                                    val prefix = when (extension) {
                                        "jpg", "jpeg", "png" -> "IMG_"
                                        "pdf" -> "PDF_"
                                        "doc", "docx" -> "DOC_"
                                        else -> ""
                                    }
                                    // Joins formId, the type prefix and the file name with no
                                    // separators; for example, form "abc" and photo.png give
                                    // "abcIMG_photo.png".
                                    val filepath = formId + prefix + FilenameUtils.getName(file.absolutePath)
                                    Amplify.Storage.uploadFile(
                                        filepath,
                                        file,
                                        StorageUploadFileOptions.defaultInstance(),
                                        {},
                                        UploadSuccessHandler(addUrl, key),
                                        UploadErrorHandler(addUrl, key)
                                    )
                                }
                            } catch (e: Exception) {
                                // A thrown exception still goes through addUrl with an empty
                                // value, so the pending count drops and submission is not held
                                // back.
                                addUrl("",key)
                                e.stackTrace
                            }
                        }
                    }
                }
            }
        }
    }

}
