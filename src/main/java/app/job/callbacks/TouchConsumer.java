/*
 * A stateless touch listener that reports every touch as handled, so the view it is set on never
 * passes touches on to its own default handling.
 */
package app.job.callbacks;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch event
        return true;
    }
}
