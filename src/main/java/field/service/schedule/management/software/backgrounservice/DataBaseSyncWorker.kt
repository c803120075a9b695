/*
 * Runs the sync request as a WorkManager job, which DataBaseSyncService.enqueueSync uses when the
 * app is in the background. doWork reads the token and timestamps, runs the call synchronously on
 * the IO dispatcher and feeds the response through SyncResponseCallback to store the data. It then
 * maps the HTTP outcome to success, retry or failure. A context element logs uncaught coroutine
 * exceptions and, in release builds, reports them to Crashlytics.
 */
package field.service.schedule.management.software.backgrounservice

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velrevo.api.SyncsApi
import com.velrevo.model.SyncingResponse
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.base.MyBaseApp
import app.network2.HttpClientHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

internal class DataBaseSyncWorker(
    private val appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {



    /**
     * exceptionHandler is declared further down, but as a property initializer it is set during
     * construction, before WorkManager calls doWork.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO + exceptionHandler) {
        if (BuildConfig.DEBUG) Log.d("fieldCamp_log_tag", "==>doWork start")

        val preferences: SharedPreferences = appContext.getSharedPreferences(
            "AppPref",
            Context.MODE_PRIVATE
        )


        // Stored values are passed as read, so a missing timestamp is sent as 0 rather than null,
        // and propertyTimestamp is always null.
        val generalTimestamp = preferences.getLong("general_timestamp", 0)
        val customerTimestamp = preferences.getLong("customer_timestamp", 0)
        val staffTimestamp = preferences.getLong("staff_timestamp", 0)
        val contractTimestamp = preferences.getLong("contract_timestamp", 0)
        val jobTimestamp = preferences.getLong("job_timestamp", 0)
        val taxTimestamp = preferences.getLong("tax_timestamp", 0)
        val categoryTimestamp = preferences.getLong("category_timestamp", 0)
        val serviceTimestamp = preferences.getLong("service_timestamp", 0)

        // The request runs synchronously so the result reflects the sync; network errors and
        // server errors ask WorkManager to retry.
        val call = HttpClientHolder.getClient(MyBaseApp.instance)
            .create(SyncsApi::class.java).syncsGet(
                preferences.getString("user_authentication_token", "") ?: "",
                generalTimestamp,
                taxTimestamp,
                categoryTimestamp,
                serviceTimestamp,
                customerTimestamp,
                staffTimestamp,
                contractTimestamp,
                jobTimestamp,
                propertyTimestamp = null,
                requestForCategory = "selected",
                requestForContent = "service_terms"
            )
        val callback = SyncResponseCallback()
        val response = try {
            // Blocks this IO thread until the response arrives.
            call.execute()
        } catch (e: IOException) {
            // onFailure only prints the stack trace; the retry result lets WorkManager run the job
            // again.
            callback.onFailure(call, e)
            return@withContext Result.retry()
        }
        // Called for every HTTP response, but data is stored only when the response succeeds.
        callback.onResponse(call, response)

        if (BuildConfig.DEBUG) Log.d("fieldCamp_log_tag", "==>doWork finish")

        // Example: HTTP 200 gives success, 503 gives retry and 401 gives failure. Success depends
        // on the HTTP status even when the body's responseCode is not 200 and nothing was saved.
        when {
            response.isSuccessful -> Result.success()
            response.code() >= 500 -> Result.retry()
            else -> Result.failure()
        }
    }

    /**
     * Used here by direct calls from doWork rather than through Retrofit's enqueue.
     */
    class SyncResponseCallback : retrofit2.Callback<SyncingResponse> {

        override fun onResponse(
            call: Call<SyncingResponse>,
            response: Response<SyncingResponse>
        ) {
            if (response.isSuccessful) {
                response.body()?.let {
                    // Only a body with responseCode 200 and non-null responseData is saved; any
                    // other body is ignored without logging.
                    when (it.responseCode) {
                        200 -> it.responseData?.let {
                            if (BuildConfig.DEBUG) Log.d("fieldCamp_log_tag", "==>doWork sync api call done")
                            MyBaseApp.instance.lHelper.saveSync(it, false)
                        }
                    }
                }

            }
        }

        override fun onFailure(call: Call<SyncingResponse>, t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so it takes the handler slot in the
     * coroutine context passed to withContext.
     */
    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable)  {
            if (BuildConfig.DEBUG) Log.d("fieldCamp_log_tag", "==>DataBaseSyncWorker catch $exception")

            // The build type is compared ignoring case, so debug builds only log and never report
            // to Crashlytics.
            if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true))  {
                FirebaseCrashlytics.getInstance().log("==>DataBaseSyncWorker catch ")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }



    private val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler.Key)

}
