/*
 * Adds fixed Content-Type and Accept headers, plus an app_id header read from the static
 * Analytics.appId, to every request passing through this OkHttp interceptor before handing it down
 * the chain.
 */
package e.r.a.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import analytics.core.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Accept", "multipart/form-data");
        Analytics analytics = Analytics.instance;
        String appId = Analytics.appId;
        if (appId != null) {
            builder.addHeader("app_id", appId);
            return chain.proceed(builder.build());
        }
        // A null appId throws here with the name SOAppID, so no request proceeds until
        // Analytics.appId has been set.
        Intrinsics.throwUninitializedPropertyAccessException("SOAppID");
        throw null;
    }
}
