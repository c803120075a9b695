package app.segment.sync;

import app.segment.util.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the failure response from the server when an Import API call is made.
 * Callback function that takes a Boolean indicating the failure (false) of the import call.
 *
 * @param callback {@code Function1<Boolean, Unit>} - A callback function that takes a Boolean indicating the failure of the import call.
 */
public final class ImportFailureHandler extends Lambda implements Function2 {
    public ImportFailureHandler(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object throwableArg) {
        Call call = (Call) callArg;
        Throwable t = (Throwable) throwableArg;
        // The call argument is checked for null but not used.
        Intrinsics.checkParameterIsNotNull(call, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(t, "t");
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = new StringBuilder("Import API Failed : ");
        builder.append(t.getMessage());
        // Network failures are logged at error level and always report false.
        logger.logError(builder.toString());
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public final Function1 callback;
}
