/*
 * Uploads local files to Amplify Storage: a batch upload for many files and a single-image upload
 * under a timestamped key. In a batch, every existing file starts its own upload, and all of those
 * uploads get success and error consumers that share the same success list, failed list, counter
 * and original list. Results reach the caller through UploadListener or ImageUploadListener.
 */
package app.storage.upload

import android.content.Context
import android.util.Log
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.options.StorageUploadFileOptions
import kotlin.jvm.internal.Ref
import org.apache.commons.io.FilenameUtils
import java.io.File
import java.util.ArrayList

class FileUploader(context: Context) {
    companion object {

        fun uploadFiles(
            uploader : FileUploader,
            path: String,
            list: ArrayList<File>,
            amazonUploadListener: UploadListener,
            merchantFile: Boolean = false,
            fileAddString : Boolean = true

        ) {
            val successList = arrayListOf<String>()
            val failedList = arrayListOf<File>()
            try {
                // An IntRef lets the success and error consumers of every upload in the batch
                // update one shared count.
                val counter = Ref.IntRef()
                counter.element = list.count { !it.exists() }
                for (localInvoicePath in list) {
                    // Missing files are skipped without a callback; the counter starts at their
                    // number, so the uploads left still bring it to the full list size.
                    if (localInvoicePath.exists()) {
                        // The path is joined to the file name with no separator, so the path must
                        // already end with one; for example, "docs/" and "a.pdf" give
                        // "docs/a.pdf".
                        var key = path + FilenameUtils.getName(localInvoicePath.absolutePath)

                        // With the prefix on, "docs/" and "a.pdf" give "docs/PDF_a.pdf". The
                        // extension match is case-sensitive, so "A.JPG" gets no prefix and stays
                        // "docs/A.JPG".
                        if(fileAddString){
                            // prefix the key by file type
                            key = when (FilenameUtils.getExtension(localInvoicePath.absolutePath)) {
                                "jpeg" -> "IMG_"
                                "png" -> "IMG_"
                                "jpg" -> "IMG_"
                                "pdf" -> "PDF_"
                                "doc","docx" -> "DOC_"
                                else -> ""
                            }

                            key = path + key + FilenameUtils.getName(localInvoicePath.absolutePath)
                        }

                        // Each call returns before its transfer ends, so the loop starts every
                        // upload at once and results come back later through the consumers.
                        Amplify.Storage.uploadFile(
                            key,
                            localInvoicePath,
                            StorageUploadFileOptions.defaultInstance(),
                            ProgressLogConsumer.instance,
                            BatchUploadSuccessConsumer(
                                merchantFile,
                                successList,
                                counter,
                                list,
                                amazonUploadListener,
                                failedList
                            ),
                            BatchUploadErrorConsumer(
                                counter,
                                list,
                                amazonUploadListener,
                                failedList,
                                localInvoicePath
                            )
                        )
                    }

                }
            } catch (e: Exception) {
                // When anything in the loop throws, the listener gets the whole input list,
                // including files that were already uploaded.
                amazonUploadListener.onFilesReady(list)
                e.stackTrace
            }
        }
    }

    fun uploadImage(
        path: String,
        file: File,
        amazonUploadListener: ImageUploadListener
    ) {
        // The key depends only on the millisecond clock, so two calls in the same millisecond with
        // the same path produce the same key.
        val key = path + "IMG_" + System.currentTimeMillis() + ".jpg"
        Log.d("FileUploader", "path==>$key")

        Amplify.Storage.uploadFile(
            key,
            file,
            StorageUploadFileOptions.defaultInstance(),
            UploadProgressConsumer(amazonUploadListener),
            FileUploadSuccessConsumer(file, amazonUploadListener, key),
            FileUploadErrorConsumer(amazonUploadListener, file)
        )

    }
}
