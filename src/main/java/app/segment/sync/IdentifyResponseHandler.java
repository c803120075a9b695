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
 * Handles the response from the server when an Identify API call is made.
 * Determines whether or not the identification was successful.
 *
 * @param callback {@code Function1<Boolean, Unit>} - A callback function that takes a Boolean indicating the success (true) or failure (false) of the identify call.
 */
public final class IdentifyResponseHandler extends Lambda implements Function2 {
    /**
     * The 2 passed to the superclass is the arity of invoke: the Call and the Response or
     * Throwable.
     */
    public IdentifyResponseHandler(Function1 callback) {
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
            // A 504 is treated as success, so the callback gets true and the caller does not
            // retry.
            if (response.code() == 200 || response.code() == 504) {
                Logger logger = Logger.INSTANCE;
                StringBuilder builder = new StringBuilder("Identify API Success : ");
                ResponseBody body = (ResponseBody) response.body();
                // Reading the body consumes it; an IOException here escapes through rethrow and
                // the callback is not invoked.
                logger.logDebug(builder.append(body != null ? body.string() : null).toString());
                this.callback.invoke(Boolean.TRUE);
            } else {
                // A 404 sets the global Analytics.appIdMissing flag before reporting failure;
                // other codes only log the error body.
                if (response.code() == 404) {
                    Analytics.appIdMissing = true;
                    Logger.INSTANCE.logDebug("Identify API Failed : Response Code 404");
                } else {
                    Logger logger2 = Logger.INSTANCE;
                    StringBuilder builder2 = new StringBuilder("Identify API Failed : ");
                    ResponseBody body2 = response.errorBody();
                    builder2.append(body2 != null ? body2.string() : null);
                    logger2.logDebug(builder2.toString());
                }
                this.callback.invoke(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable, checked or not, propagates unchanged to the caller of invoke.
            throw rethrow(th);
        }
    }

    public final Function1 callback;

    // Rethrows a checked exception (such as an IOException from reading the body) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
