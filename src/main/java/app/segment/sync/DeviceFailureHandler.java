/*
 * Logs the throwable's message as an error and passes false to the callback it was built with; in
 * EventDispatcher that callback clears the in-progress flag and leaves the device request queued.
 */
package app.segment.sync;

import app.segment.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a Device API call that failed without a response.
 */

public final class DeviceFailureHandler extends Lambda implements Function2 {
    public final Function1 callback;

    @Override
    public Object invoke(Object call, Object error) {
        Throwable throwable = (Throwable) error;
        Logger.INSTANCE.logError(new StringBuilder("Device API Failed : ").append(throwable.getMessage()).toString());
        callback.invoke(false);
        return Unit.INSTANCE;
    }

    public DeviceFailureHandler(Function1 callback) {
        super(2);
        this.callback = callback;
    }
}
