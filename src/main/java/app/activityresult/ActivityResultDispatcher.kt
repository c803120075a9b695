package app.activityresult

import android.content.Context
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl

/**
 * Routes an activity result to the callback registered for its request code.
 */
class ActivityResultDispatcher(mContext: Context) {
    private val registry: CallbackManager

    init {
        registry = CallbackManagerImpl()
    }

    fun dispatchResult(requestCode : Int, resultCode : Int, returnedIntent : Intent?) {
        // Looks first in the registry instance; only if nothing is found there does it fall back
        // to the shared table, read under the lock on d.c.
        val callback = (registry as CallbackManagerImpl).a[requestCode]
        if (callback != null) {
            callback.onActivityResult(resultCode, returnedIntent)
        }
        else {
            // An unknown request code in both places is silently dropped.
            synchronized(CallbackManagerImpl.c) { CallbackManagerImpl.b[requestCode] }?.onActivityResult(
                resultCode,
                returnedIntent
            )

        }
    }
}
