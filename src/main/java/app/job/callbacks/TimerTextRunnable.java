/*
 * Copies the shared timer text into the active job screen's action label each time it runs. Once
 * the shared timer state reports that the timer is no longer running, it calls the activity's
 * stopTimer.
 */
package app.job.callbacks;

import app.state.TimerState;

import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity;

public final class TimerTextRunnable implements Runnable {

    public final ActiveJobStepsActivity activity;

    public TimerTextRunnable(ActiveJobStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActiveJobStepsActivity activity = this.activity;
        activity.binding.tvAction.setText((CharSequence) TimerState.INSTANCE.getTimerText());
        if (!TimerState.INSTANCE.getRunning()) {
            activity.stopTimer();
        }
    }
}
