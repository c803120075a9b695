/*
 * Callbacks that return a batch's results as files or as strings.
 */
package app.storage.upload

import java.io.File
import java.util.ArrayList

interface UploadListener {
    fun onFilesReady(successList: ArrayList<File>)
    fun onUrlsReady(successList: ArrayList<String>)
}
