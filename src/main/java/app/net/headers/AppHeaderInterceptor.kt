/*
 * Adds two fixed headers, the version code formatted with Locale.US and platform "1", to each
 * request passing through the OkHttp chain, then proceeds.
 */
package app.net.headers

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class AppHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // 100 is the app's version code.
        val builder = request.newBuilder()
            .addHeader("X-FC-App-VersionCode", String.format(Locale.US, "%d", 100))
            .addHeader("X-FC-App-Platform", "1")
        return chain.proceed(builder.build())
    }

}
