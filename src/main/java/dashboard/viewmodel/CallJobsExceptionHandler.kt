/*
 * A coroutine exception handler that ignores every exception handed to it, logging nothing and
 * rethrowing nothing.
 */
package dashboard.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key under which the coroutine context stores this handler.
 */
class CallJobsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures of the jobs call are swallowed.
    }
}
