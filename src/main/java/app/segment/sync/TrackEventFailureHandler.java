package app.segment.sync;

import app.segment.util.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the failure case of the track call to the API.
 *
 * @param callback {@code Function1<Boolean, Unit>} - Callback function that takes a Boolean indicating the failure of the track call.
 */
public final class TrackEventFailureHandler extends Lambda implements Function2 {
    public TrackEventFailureHandler(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object throwableArg) {
        Call call = (Call) callArg;
        Throwable t = (Throwable) throwableArg;
        // The call is checked for null only.
        Intrinsics.checkParameterIsNotNull(call, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(t, "t");
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = new StringBuilder("Track Event Failed : ");
        builder.append(t.getMessage());
        // Every transport failure is logged as an error and the callback always receives false.
        logger.logError(builder.toString());
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public final Function1 callback;
}
