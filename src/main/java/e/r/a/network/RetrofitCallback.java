/*
 * Adapts Retrofit's Callback to two optional function fields: onFailure passes the call and
 * throwable to failureHandler, and onResponse passes the call and response to responseHandler. A
 * handler left null turns its event into a silent no-op, and the Unit each handler returns is
 * ignored.
 */
package e.r.a.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitCallback<T> implements Callback<T> {
    public Function2<? super Call<T>, ? super Throwable, Unit> failureHandler;
    public Function2<? super Call<T>, ? super Response<T>, Unit> responseHandler;

    @Override
    // retrofit2.Callback
    public void onFailure(Call<T> call, Throwable t) {
        // Both arguments are null-checked first, so a null throws before any handler runs.
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        Function2<? super Call<T>, ? super Throwable, Unit> handler = this.failureHandler;
        if (handler != null) {
            Unit invoke = handler.invoke(call, t);
        }
    }

    @Override
    // retrofit2.Callback
    public void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        Function2<? super Call<T>, ? super Response<T>, Unit> handler = this.responseHandler;
        if (handler != null) {
            Unit invoke = handler.invoke(call, response);
        }
    }
}
