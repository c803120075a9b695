package app.activityresult

import android.content.Context
import android.content.Intent
import e.f.e_2
import e.f.g0.d

/**
 * Routes an activity result to the callback registered for its request code.
 */
class ActivityResultDispatcher(mContext: Context) {
    private val registry: e_2

    init {
        registry = d()
    }

    fun dispatchResult(requestCode : Int, resultCode : Int, returnedIntent : Intent?) {
        // Looks first in the registry instance; only if nothing is found there does it fall back
        // to the shared table, read under the lock on d.c.
        val callback = (registry as d).a[requestCode]
        if (callback != null) {
            callback.a(resultCode, returnedIntent)
        }
        else {
            // An unknown request code in both places is silently dropped.
            synchronized(d.c) { d.b[requestCode] }?.a(
                resultCode,
                returnedIntent
            )

        }
    }
}
