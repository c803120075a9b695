/*
 * Observer for the welcome activity that marks the first setup step done once an Integer above
 * zero arrives. It then republishes and saves the setup detail.
 */
package app.dashboard.listeners;

import com.velrevo.model.SetupDetail;

import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;
import androidx.lifecycle.Observer;

public final class SetupCompleteObserver implements Observer<java.lang.Integer>
{
    public final WelcomeUserActivity $activity;
    
    public SetupCompleteObserver(WelcomeUserActivity $receiver) {
        super();
        this.$activity = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(java.lang.Integer it) {
        WelcomeUserActivity activity = this.$activity;
        // The value is unboxed directly, so a null throws. Zero or negative values leave the setup
        // detail untouched.
        if (it.intValue() > 0) {
            SetupDetail value = activity.getViewModel().getSetupDetailData().getValue();
            if (value != null) {
                value.firstStepDone = Boolean.TRUE;
            }
            // postValue republishes the same mutated object so its observers run again, and
            // saveSetupDetail then persists it. Both calls run even when the detail is null.
            activity.getViewModel().getSetupDetailData().postValue(activity.getViewModel().getSetupDetailData().getValue());
            activity.getViewModel().saveSetupDetail(activity.getViewModel().getSetupDetailData().getValue());
        }
    }
}
