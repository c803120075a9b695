/*
 * Runs performWork on AsyncTask's background thread and returns any thrown Exception as the result
 * instead of rethrowing it; null means success.
 */
package app.nfc

import android.os.AsyncTask

abstract class BackgroundTask : AsyncTask<Void, Void, Exception?>() {
    override fun doInBackground(vararg params: Void): Exception? {
        try {
            performWork()
        } catch (e: Exception) {
            return e
        }
        return null
    }

    abstract fun performWork()
}
