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
        // Looks first in the registry instance, then in the shared table; an unknown request code
        // in both places is silently dropped.
        registry.onActivityResult(requestCode, resultCode, returnedIntent)
    }
}
