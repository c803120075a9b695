package app.segment.sync;

import app.analytics.core.log.Logger;
import p.r_2;
import p.y.b.p_2;
import retrofit2.Call;

/**
 * Handles the failure response from the server when an Import API call is made.
 * Callback function that takes a Boolean indicating the failure (false) of the import call.
 *
 * @param callback {@code Function1<Boolean, Unit>} - A callback function that takes a Boolean indicating the failure of the import call.
 */
public final class ImportFailureHandler extends p.y.c.l_2 implements p_2 {
    public ImportFailureHandler(p.y.b.l_2 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object throwableArg) {
        Call call = (Call) callArg;
        Throwable t = (Throwable) throwableArg;
        // The call argument is checked for null but not used.
        p.y.c.j_2.h(call, "<anonymous parameter 0>");
        p.y.c.j_2.h(t, "t");
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = e.d.c.a.a.i2("Import API Failed : ");
        builder.append(t.getMessage());
        // Network failures are logged at error level and always report false.
        logger.logError(builder.toString());
        this.callback.invoke(Boolean.FALSE);
        return r_2.a;
    }

    public final p.y.b.l_2 callback;
}
