/*
 * Logs the failure's message as an error and passes false to the callback from EventDispatcher,
 * which clears the in-progress flag and keeps the engage request in the queue.
 */
package app.segment.sync;

import app.segment.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles an Engage API call that failed without a response.
 */
public final class EngageFailureHandler extends Lambda implements Function2 {
    public final Function1 callback;

    @Override
    public Object invoke(Object call, Object error) {
        Throwable t = (Throwable) error;
        Logger.INSTANCE.logError(new StringBuilder("Engage API Failed : ").append(t.getMessage()).toString());
        callback.invoke(false);
        return Unit.INSTANCE;
    }

    public EngageFailureHandler(Function1 callback) {
        super(2);
        this.callback = callback;
    }
}
