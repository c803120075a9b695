/*
 * Wraps the system DownloadManager to fetch one file into the Downloads area, then reports the
 * outcome through the constructor callback as a local URI string or "", along with callbackTag.
 * enqueueDownload builds the manager and queues the request. registerReceiver listens for
 * download-complete broadcasts, and the receiver looks up the finished row by id. When a download
 * does not succeed, showDownloadStatus puts its status and reason in a toast. enqueueDownload must
 * succeed before the receiver or showDownloadStatus runs, because only it assigns downloadManager.
 */
package app.util2

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast

class FileDownloader(mContext: Context, callBack: (String, Int) -> Unit) {
    /**
     * Passed unchanged as the callback's second argument. The receiver reads it when the broadcast
     * arrives, so the value set at that moment is used, not the value at enqueue time.
     */
    var callbackTag = 0
    /**
     * Assigned only in enqueueDownload's enabled branch. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadManager: DownloadManager
    private var context: Context = mContext
    private var callback: (String, Int) -> Unit = callBack
    /**
     * Set by registerReceiver and cleared by unregisterReceiver. Nothing in this class reads it.
     */
    var isRegistered = false

    /**
     * Looks up the single row for id and shows a toast of "title : result", for example
     * "STATUS_FAILED : ERROR_INSUFFICIENT_SPACE". If no row matches, nothing is shown.
     */
    fun showDownloadStatus(id: Long) {
        var result: String

        val query = DownloadManager.Query()
        query.setFilterById(id)
        val cursor: Cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val columnIndex: Int = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val status: Int = cursor.getInt(columnIndex)
            val columnReason: Int = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
            val reason: Int = cursor.getInt(columnReason)
            result = ""
            var title = ""
            when (status) {
                DownloadManager.STATUS_FAILED -> {
                    title = "STATUS_FAILED"
                    // A failure reason not listed here leaves result as "", so the toast reads
                    // "STATUS_FAILED : ".
                    result = when (reason) {
                        DownloadManager.ERROR_CANNOT_RESUME -> "ERROR_CANNOT_RESUME"
                        DownloadManager.ERROR_DEVICE_NOT_FOUND -> "ERROR_DEVICE_NOT_FOUND"
                        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "ERROR_FILE_ALREADY_EXISTS"
                        DownloadManager.ERROR_FILE_ERROR -> "ERROR_FILE_ERROR"
                        DownloadManager.ERROR_HTTP_DATA_ERROR -> "ERROR_HTTP_DATA_ERROR"
                        DownloadManager.ERROR_INSUFFICIENT_SPACE -> "ERROR_INSUFFICIENT_SPACE"
                        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "ERROR_TOO_MANY_REDIRECTS"
                        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "ERROR_UNHANDLED_HTTP_CODE"
                        DownloadManager.ERROR_UNKNOWN -> "ERROR_UNKNOWN"
                        else -> ""
                    }
                }
                DownloadManager.STATUS_PAUSED -> {
                    title = "STATUS_PAUSED"
                    // An unlisted pause reason leaves result as "".
                    when (reason) {
                        DownloadManager.PAUSED_QUEUED_FOR_WIFI -> result = "PAUSED_QUEUED_FOR_WIFI"
                        DownloadManager.PAUSED_WAITING_FOR_NETWORK -> result = "PAUSED_WAITING_FOR_NETWORK"
                        DownloadManager.PAUSED_WAITING_TO_RETRY -> result = "PAUSED_WAITING_TO_RETRY"
                        DownloadManager.PAUSED_UNKNOWN -> result = "PAUSED_UNKNOWN"
                    }
                }
                // Pending and running downloads carry no reason text, so the toast is
                // "STATUS_PENDING : " or "STATUS_RUNNING : ".
                DownloadManager.STATUS_PENDING -> title = "STATUS_PENDING"
                DownloadManager.STATUS_RUNNING -> title = "STATUS_RUNNING"
                DownloadManager.STATUS_SUCCESSFUL -> {
                    title = "Download Successfully"
                    result = "Filename: " + cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))
                }
            }
            Toast.makeText(context, "$title : $result", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the id from enqueue. Returns -1 when the downloads provider package is disabled in
     * any of the three listed ways, and in that case downloadManager stays unassigned.
     */
    fun enqueueDownload(uri: Uri, title: String, message: String, filename: String): Long {
        var reference: Long = -1L

        var enabledSetting: Int = context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
        when (enabledSetting) {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED -> {
                // The download manager is disabled, so nothing is enqueued.
            }
            else -> {
                downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val request = DownloadManager.Request(uri)
                request.setTitle(title)
                // Either mobile or Wi-Fi may carry the transfer.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                request.setDescription(message)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                val dateTime = "==>" + Environment.DIRECTORY_DOWNLOADS + "/FieldCamp/" + filename
                // On Android 10 and later the file goes straight into the app-specific external
                // Downloads directory, with no subfolder. Earlier versions write to a subfolder of
                // the public Downloads directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, filename)
                } else {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/FieldCamp/$filename")
                }
                // The returned id is the value the completion broadcast carries in
                // EXTRA_DOWNLOAD_ID.
                reference = downloadManager.enqueue(request)
            }
        }
        return reference
    }

    /**
     * The filter does not restrict broadcasts to ids from enqueueDownload. Every completion
     * broadcast this context receives reaches onReceive and leads to one callback call.
     */
    fun registerReceiver() {
        isRegistered = true
        isRegistered = true
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context.registerReceiver(downloadReceiver, filter)
    }

    fun unregisterReceiver() {
        isRegistered = false
        context.unregisterReceiver(downloadReceiver)
    }

    /**
     * Handles each completion broadcast: it looks up the download's row and turns the result into
     * exactly one callback call.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // -1 is used when the broadcast has no id extra.
            val id: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            val query = DownloadManager.Query()
            query.setFilterById(id)
            val c: Cursor = downloadManager.query(query)
            if (c.moveToFirst()) {
                val columnIndex: Int = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status =  "STATUS_SUCCESSFUL==>" + c.getInt(columnIndex)
                // If the download is successful, pass its local URI to the callback.
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                    // The local URI column holds a URI string for the finished file, not a
                    // filesystem path.
                    val localUri: String = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    callback?.invoke(localUri,callbackTag)

                } else {
                    // The callback gets "" before the toast is shown, so the caller learns of the
                    // failure even if the toast is never seen.
                    callback?.invoke("",callbackTag)
                    showDownloadStatus(id)
                }
            } else {
                // These two lines run only when no row is found for the id.
                showDownloadStatus(id)
                // The preceding showDownloadStatus call runs the same query, finds no row either,
                // and shows no toast. This callback is the only signal the caller gets.
                callback?.invoke("",callbackTag)
            }
        }
    }
}
