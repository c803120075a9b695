/*
 * Observer for the account setup fragment that sets the setup detail's second-step flags from a
 * setup model's job check count. It then republishes and saves the detail; a null model is
 * ignored.
 */
package app.dashboard.listeners;

import com.velrevo.model.SetupDetail;

import java.util.Objects;
import androidx.lifecycle.Observer;

public final class SetupStatusObserver implements Observer<app.model2.SetupModel>
{
    public final AccountSetupFragment this$0;
    
    public SetupStatusObserver(AccountSetupFragment $receiver) {
        super();
        this.this$0 = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(app.model2.SetupModel it) {
        AccountSetupFragment fragment = this.this$0;
        if (it != null) {
            SetupDetail value = fragment.getViewModel().getSetupDetailData().getValue();
            // Once secondStepDone is true it is not reset here. Otherwise it becomes true only
            // when the job check count is above zero: a count of 2 sets true, and null or 0 sets
            // false.
            if (value == null ? true : !Objects.equals(value.secondStepDone, Boolean.TRUE)) {
                SetupDetail detail = fragment.getViewModel().getSetupDetailData().getValue();
                if (detail != null) {
                    Integer count = it.getJobCheck();
                    detail.secondStepDone = (count == null ? 0 : count.intValue()) > 0;
                }
            }
            SetupDetail current = fragment.getViewModel().getSetupDetailData().getValue();
            // hasSecondStepItems follows the same rule from the same count, so the two flags
            // differ only when one was already true beforehand.
            if (current == null ? true : !Objects.equals(current.hasSecondStepItems, Boolean.TRUE)) {
                SetupDetail detail = fragment.getViewModel().getSetupDetailData().getValue();
                if (detail != null) {
                    Integer count = it.getJobCheck();
                    detail.hasSecondStepItems = (count == null ? 0 : count.intValue()) > 0;
                }
            }
            // The detail is posted and saved even when no flag changed, and also when it is null.
            fragment.getViewModel().getSetupDetailData().postValue(fragment.getViewModel().getSetupDetailData().getValue());
            fragment.getViewModel().saveSetupDetail(fragment.getViewModel().getSetupDetailData().getValue());
        }
    }
}
