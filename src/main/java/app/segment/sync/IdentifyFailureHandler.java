package app.segment.sync;

import app.analytics.core.log.Logger;
import p.r_2;
import p.y.b.p_2;
import retrofit2.Call;

/**
 * Handles the failure response from the server when an Identify API call is made.
 * Callback function that takes a Boolean indicating the failure (false) of the identify call.
 *
 * @param callback {@code Function1<Boolean, Unit>} - A callback function that takes a Boolean indicating the failure of the identify call.
 */
public final class IdentifyFailureHandler extends p.y.c.l_2 implements p_2 {
    public IdentifyFailureHandler(p.y.b.l_2 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object throwableArg) {
        Call call = (Call) callArg;
        Throwable t = (Throwable) throwableArg;
        // The first argument is checked for null but otherwise unused.
        p.y.c.j_2.h(call, "<anonymous parameter 0>");
        p.y.c.j_2.h(t, "t");
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = e.d.c.a.a.i2("Identify API Failed : ");
        builder.append(t.getMessage());
        // Transport failures are logged as errors, unlike HTTP error codes, and always report
        // false to the callback.
        logger.logError(builder.toString());
        this.callback.invoke(Boolean.FALSE);
        return r_2.a;
    }

    public final p.y.b.l_2 callback;
}
