/*
 * Reads an Engage API response and reports true or false to the callback given by EventDispatcher,
 * logging the body on success and the error body otherwise. Status 504 is treated like 200, so the
 * queued record is removed and the drain goes on. A 404 additionally sets the static
 * Analytics.appIdMissing, which makes importOfflineEvents stop before sending anything.
 */
package app.segment.sync;

import analytics.core.Analytics;
import app.segment.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Handles the response of the Engage API call: status 200 and 504 count as success,
 * anything else as failure, and a 404 marks the app id as missing.
 */
public final class EngageSuccessHandler extends Lambda implements Function2 {
    public final Function1 callback;

    @Override
    public Object invoke(Object callObject, Object responseObject) {
        try {
            Response response = (Response) responseObject;
            if (response.code() != 200 && response.code() != 504) {
                if (response.code() == 404) {
                    Analytics instance = Analytics.instance;
                    // Set on every 404, whichever request caused it; importOfflineEvents reads it
                    // before posting a batch.
                    Analytics.appIdMissing = true;
                    String message = "Engage API Failed : Response Code 404";
                    Logger.INSTANCE.logDebug(message);
                    callback.invoke(false);
                } else {
                    Logger logger = Logger.INSTANCE;

                    String prefix = "Engage API Failed : ";

                    ResponseBody errorBody = response.errorBody();
                    // Reading the error body consumes it and can throw IOException, which
                    // sneakyThrow rethrows out of invoke.
                    logger.logDebug(prefix + (errorBody != null ? errorBody.string() : null));
                    callback.invoke(false);
                }
            } else {
                Logger logger = Logger.INSTANCE;

                String prefix = "Engage API Success : ";

                ResponseBody body = (ResponseBody) response.body();

                logger.logDebug(prefix + (body != null ? body.string() : null));
                callback.invoke(true);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public EngageSuccessHandler(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    // rethrows checked exceptions (such as the IOException of reading the body) unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the original throwable leaves here unchanged; the declared
        // RuntimeException return only lets the caller write throw.
        throw (T) thrown;
    }
}
