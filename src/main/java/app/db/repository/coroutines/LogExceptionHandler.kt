/*
 * Handles uncaught coroutine exceptions by sending them to Firebase Crashlytics, but only in
 * release builds; other build types record nothing.
 */
package app.db.repository.coroutines

import com.google.firebase.crashlytics.FirebaseCrashlytics
import field.service.schedule.management.software.BuildConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the context key; passing CoroutineExceptionHandler.Key makes this element
 * act as the context's exception handler.
 */
class LogExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val log = "==>Database exception catch $exception"

        // The build type is compared ignoring case, so "Release" also reports.
        if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("==>Database exception catch");
            crashlytics.recordException(exception)
        }
    }
}
