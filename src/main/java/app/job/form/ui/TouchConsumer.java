package app.job.form.ui;

import android.view.MotionEvent;
import android.view.View;

// Swallows every touch event so the view cannot be interacted with
public final class TouchConsumer implements View.OnTouchListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event as consumed.
        return true;
    }
}
