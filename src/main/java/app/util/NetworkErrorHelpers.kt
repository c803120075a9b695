package app.util

import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.URLDecoder

// Helpers the network callbacks use to tell a timed-out call apart and to describe a failed call in
// the "api_error" analytics event.

/** True when the call failed because the connection timed out. */
fun Throwable.isConnectionTimeout(): Boolean = this is SocketTimeoutException

/** The same check, under the name some callbacks use. */
fun Throwable.isInternetConnectionTimeOut(): Boolean = isConnectionTimeout()

/** True when the server answered with a 2xx status. */
fun <T> Call<T>.isResponseSuccessful(callName: String, response: Response<T>, responseName: String): Boolean =
    response.isSuccessful

/** Puts the request's path (without its query) under [param] and [apiResponse] under [value]. */
fun JSONObject.putRequestPathWithValue(call: Call<*>, param: String, value: String, apiResponse: Any?): JSONObject {
    put(param, call.request().url.toUrl().path.substringBefore("?"))
    put(value, apiResponse)
    return this
}

/**
 * Puts the request's path under [param] and, under [value], the answer as JSON, URL-decoded.
 */
fun JSONObject.putDecodedJsonField(
    call: Call<*>, param: String, value: String, httpResponse: Response<*>, apiResponse: Any?
): JSONObject {
    put(param, call.request().url.toUrl().path.substringBefore("?"))
    put(value, URLDecoder.decode(Gson().toJson(apiResponse), "UTF-8"))
    return this
}
