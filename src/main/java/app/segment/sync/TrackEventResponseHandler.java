package app.segment.sync;

import analytics.core.Analytics;
import app.analytics.core.log.Logger;
import okhttp3.ResponseBody;
import p.r_2;
import p.y.b.p_2;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles the resposne from the API when the track event API is called.
 *
 * @param callback {@code Function1<Boolean, Unit>} - A callback function that takes a Boolean indicating the success (true) or failure (false) of the track call.
 */
public final class TrackEventResponseHandler extends p.y.c.l_2 implements p_2 {
    public TrackEventResponseHandler(p.y.b.l_2 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object responseArg) {
        try {
            Call call = (Call) callArg;
            Response response = (Response) responseArg;
            p.y.c.j_2.h(call, "<anonymous parameter 0>");
            p.y.c.j_2.h(response, "response");
            // A 504 counts as success, so the callback receives true.
            if (response.code() == 200 || response.code() == 504) {
                Logger logger = Logger.INSTANCE;
                StringBuilder builder = e.d.c.a.a.i2("Track Event API Success : ");
                ResponseBody body = (ResponseBody) response.body();
                // An IOException while reading the body propagates and skips the callback.
                logger.log(builder.append(body != null ? body.string() : null).toString());
                this.callback.invoke(Boolean.TRUE);
            } else {
                // A 404 raises the global Analytics.appIdMissing flag; other failure codes log the
                // error body instead.
                if (response.code() == 404) {
                    Analytics.appIdMissing = true;
                    Logger.INSTANCE.log("Track Event API Failed : Response Code 404");
                } else {
                    Logger logger2 = Logger.INSTANCE;
                    StringBuilder builder2 = e.d.c.a.a.i2("Track Event API Failed : ");
                    ResponseBody body2 = response.errorBody();
                    builder2.append(body2 != null ? body2.string() : null);
                    logger2.log(builder2.toString());
                }
                this.callback.invoke(Boolean.FALSE);
            }
            return r_2.a;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final p.y.b.l_2 callback;

    // Rethrows a checked exception (such as an IOException from reading the body) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
