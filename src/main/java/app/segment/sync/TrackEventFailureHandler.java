package app.segment.sync;

import app.analytics.core.log.Logger;
import p.r_2;
import p.y.b.p_2;
import retrofit2.Call;

/**
 * Handles the failure case of the track call to the API.
 *
 * @param callback {@code Function1<Boolean, Unit>} - Callback function that takes a Boolean indicating the failure of the track call.
 */
public final class TrackEventFailureHandler extends p.y.c.l_2 implements p_2 {
    public TrackEventFailureHandler(p.y.b.l_2 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object callArg, Object throwableArg) {
        Call call = (Call) callArg;
        Throwable t = (Throwable) throwableArg;
        // The call is checked for null only.
        p.y.c.j_2.h(call, "<anonymous parameter 0>");
        p.y.c.j_2.h(t, "t");
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = e.d.c.a.a.i2("Track Event Failed : ");
        builder.append(t.getMessage());
        // Every transport failure is logged as an error and the callback always receives false.
        logger.logError(builder.toString());
        this.callback.invoke(Boolean.FALSE);
        return r_2.a;
    }

    public final p.y.b.l_2 callback;
}
