/*
 * Returns the shared EventDispatcher companion instance. Analytics.eventApiLazy calls invoke on
 * its first use.
 */
package analytics.core;

import app.segment.sync.EventDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventApiProvider extends Lambda implements Function0 {
    public static final EventApiProvider instance = new EventApiProvider();

    public EventApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EventDispatcher.Companion.INSTANCE;
    }
}
