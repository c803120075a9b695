package app.segment.sync;

import analytics.core.Analytics;
import app.segment.util.Logger;
import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the resposne from the API when the track event API is called.
 *
 * @param callback {@code Function1<Boolean, Unit>} - A callback function that takes a Boolean indicating the success (true) or failure (false) of the track call.
 */
public final class TrackEventResponseHandler extends Lambda implements Function2 {
    public TrackEventResponseHandler(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object responseArg) {
        try {
            Call call = (Call) callArg;
            Response response = (Response) responseArg;
            Intrinsics.checkParameterIsNotNull(call, "<anonymous parameter 0>");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // A 504 counts as success, so the callback receives true.
            if (response.code() == 200 || response.code() == 504) {
                Logger logger = Logger.INSTANCE;
                StringBuilder builder = new StringBuilder("Track Event API Success : ");
                ResponseBody body = (ResponseBody) response.body();
                // An IOException while reading the body propagates and skips the callback.
                logger.logDebug(builder.append(body != null ? body.string() : null).toString());
                this.callback.invoke(Boolean.TRUE);
            } else {
                // A 404 raises the global Analytics.appIdMissing flag; other failure codes log the
                // error body instead.
                if (response.code() == 404) {
                    Analytics.appIdMissing = true;
                    Logger.INSTANCE.logDebug("Track Event API Failed : Response Code 404");
                } else {
                    Logger logger2 = Logger.INSTANCE;
                    StringBuilder builder2 = new StringBuilder("Track Event API Failed : ");
                    ResponseBody body2 = response.errorBody();
                    builder2.append(body2 != null ? body2.string() : null);
                    logger2.logDebug(builder2.toString());
                }
                this.callback.invoke(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final Function1 callback;

    // Rethrows a checked exception (such as an IOException from reading the body) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
