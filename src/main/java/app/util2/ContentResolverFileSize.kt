package app.util2

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Size in bytes of the document at [uri] as its provider reports it; -1 when the query fails,
 * null when the provider does not know the size.
 */
fun ContentResolver.getFileSize(uri: Uri): Long? =
    try {
        query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) -1L
            else if (cursor.isNull(0)) null else cursor.getLong(0)
        } ?: -1L
    } catch (e: Exception) {
        -1L
    }
