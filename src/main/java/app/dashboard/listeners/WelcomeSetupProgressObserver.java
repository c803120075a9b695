package app.dashboard.listeners;

import com.velrevo.model.SetupDetail;
import com.velrevo.model.User;

import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;

import java.util.Objects;
import androidx.lifecycle.Observer;

/**
 * Shows the setup progress on the welcome screen and shows the completion alert at most once per
 * activity.
 */
public final class WelcomeSetupProgressObserver implements Observer<com.velrevo.model.SetupDetail>
{
    public final WelcomeUserActivity $activity;
    
    public WelcomeSetupProgressObserver(WelcomeUserActivity $receiver) {
        super();
        this.$activity = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(com.velrevo.model.SetupDetail it) {
        WelcomeUserActivity activity = this.$activity;
        if (it != null) {
            Boolean done = Boolean.TRUE;
            boolean individual = false;
            // Show the furthest completed setup step
            Integer step;
            // Steps are checked from the fourth down, so the highest finished flag wins. For
            // example, third done and second not done gives 3. A flag counts only when it is
            // exactly TRUE; null means not done.
            if (Objects.equals(it.fourthStepDone, done)) {
                step = 4;
            } else if (Objects.equals(it.thirdStepDone, done)) {
                step = 3;
            } else if (!Objects.equals(it.secondStepDone, done)) {
                if (Objects.equals(it.firstStepDone, done)) {
                    step = 1;
                } else {
                    step = 0;
                }
            } else {
                step = 2;
            }
            activity.binding.setCount(step);
            User user = activity.getViewModel().getUser();
            if (user != null) {
                String accountType = user.accountType;
                // The account type match is case-sensitive here.
                if (accountType != null && accountType.equals("individual")) {
                    individual = true;
                }
            }
            if (individual) {
                // Individual accounts also need individualStepDone before the alert appears.
                if (!Objects.equals(it.firstStepDone, done) || !Objects.equals(it.secondStepDone, done)
                        || !Objects.equals(it.thirdStepDone, done) || !Objects.equals(it.individualStepDone, done)
                        || !Objects.equals(it.fourthStepDone, done) || activity.isSetupComplete()) {
                    // isSetupComplete stops the alert from showing again on later emissions.
                    return;
                }
                // The flag is set before the alert is shown, so an emission during the alert
                // cannot open a second one.
                activity.setSetupComplete(true);
                String message = activity.getString(R.string.msg_setup_done);
                AppUtils.INSTANCE.showConfirmDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.btn_ok), message,
                        new WelcomeStepsDoneAction(activity));
            } else {
                if (!Objects.equals(it.firstStepDone, done) || !Objects.equals(it.secondStepDone, done)
                        || !Objects.equals(it.thirdStepDone, done) || !Objects.equals(it.fourthStepDone, done)
                        || activity.isSetupComplete()) {
                    return;
                }
                activity.setSetupComplete(true);
                String message = activity.getString(R.string.msg_setup_done);
                AppUtils.INSTANCE.showConfirmDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.btn_ok), message,
                        new WelcomeStepsDoneAction(activity));
            }
        }
    }
}
