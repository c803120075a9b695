/*
 * Forwards lifecycle events to MyBaseApp.ApplicationObserver: ON_START calls onForeground and
 * ON_STOP calls onBackground. Every other event, and the onAny pass, does nothing.
 */
package field.service.schedule.management.software.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyBaseApp_ApplicationObserver_LifecycleAdapter implements GeneratedAdapter {

    public final MyBaseApp.ApplicationObserver observer;

    public MyBaseApp_ApplicationObserver_LifecycleAdapter(MyBaseApp.ApplicationObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;

        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            // When a MethodCallsLogger is present, it approves each name and call type once per
            // event. This keeps the observer from being called twice when several adapters
            // dispatch the same event.
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                observer.onBackground();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                observer.onForeground();
            }
            return;
        }
    }
}
