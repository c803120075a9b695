/*
 * Callbacks for one image upload: the stored name, progress and file results.
 */
package app.storage.upload

import java.io.File
import java.util.ArrayList

interface ImageUploadListener {
    fun onSuccess(imageName: String)
    fun onProgress(progress: Int)
    fun onFilesReady(successList: ArrayList<File>)
}
