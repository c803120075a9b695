package app.job.callbacks;

import android.view.MotionEvent;
import android.view.View;

import field.service.schedule.management.software.job.ui.ScheduleJobActivity;

/**
 * Shared touch listener that swallows all touches on the view it is set on.
 */
public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int noPosition = ScheduleJobActivity.NO_POSITION;
        // Consumes every touch event
        return true;
    }
}
