/*
 * Receives the result of the push-triggered sync request. A successful HTTP response whose body
 * reports code 200 with data is saved through the app's local helper. Any stripeConnectUrl in that
 * data is also stored on the application object. Failures are only printed.
 */
package field.service.schedule.management.software.fcm

import com.velrevo.model.SyncingResponse

import field.service.schedule.management.software.base.MyBaseApp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncResponseCallback : Callback<SyncingResponse> {
    override fun onResponse(call: Call<SyncingResponse>, response: Response<SyncingResponse>) {
        val syncingResponse = response.body()
            // Error statuses and empty bodies are ignored silently, and stored data stays as it
            // was.
            if (response.isSuccessful && syncingResponse != null) {
                if (syncingResponse.responseCode != null && syncingResponse.responseCode == 200 && syncingResponse.responseData != null) {
                    val helper =
                        MyBaseApp.instance.lHelper
                    // The second argument passed to saveSync here is false.
                    helper.saveSync(syncingResponse.responseData!!, false)

                    val sync = syncingResponse.responseData
                    val stripeConnectUrl = sync?.stripeConnectUrl
                    // A null URL leaves the previously stored emptyText unchanged.
                    if (stripeConnectUrl != null) {
                        MyBaseApp.instance.emptyText = stripeConnectUrl
                    }
                }
            }


    }

    /**
     * Network errors are not retried; the next push sends a fresh sync request.
     */
    override fun onFailure(call: Call<SyncingResponse>, t: Throwable) {
        t.printStackTrace()
    }
}
