/*
 * Observer that copies each Integer it receives into the welcome activity's view model staff
 * count.
 */
package app.dashboard.listeners;

import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;
import androidx.lifecycle.Observer;

public final class ActivityCountObserver implements Observer<java.lang.Integer>
{
    public final WelcomeUserActivity $activity;
    
    public ActivityCountObserver(WelcomeUserActivity $receiver) {
        super();
        this.$activity = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(java.lang.Integer it) {
        WelcomeUserActivity activity = this.$activity;
        // A null value becomes -1 rather than 0, so observers of the staff count can tell "no
        // value" apart from a real count of zero.
        activity.getViewModel().getStaffCount().setValue(it == null ? Integer.valueOf(-1) : it);
    }
}
