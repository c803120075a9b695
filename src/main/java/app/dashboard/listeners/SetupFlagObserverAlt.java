/*
 * Marks setup step one as completed when an observed count is positive, then re-posts and saves
 * the setup detail.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SetupDetail;

import kotlin.jvm.internal.Intrinsics;

public final class SetupFlagObserverAlt implements Observer {
    public final AccountSetupFragment owner;

    @Override
    public final void onChanged(Object o) {
        AccountSetupFragment accountSetupFragment = this.owner;
        Integer num = (Integer) o;
        AccountSetupFragment.Companion companion = AccountSetupFragment.Companion;
        Intrinsics.checkNotNullParameter(accountSetupFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(num, "it");
        // A count of 0 or below does nothing; a null count throws at the check above.
        if (num.intValue() > 0) {
            SetupDetail setupDetail = (SetupDetail) accountSetupFragment.getViewModel().getSetupDetailData().getValue();
            if (setupDetail != null) {
                setupDetail.stepOneCompleted = Boolean.TRUE;
            }
            // The same object is posted again so observers see the changed flag. postValue
            // delivers later on the main thread, while saveSetupDetail below runs immediately. A
            // null detail is posted and saved as null.
            accountSetupFragment.getViewModel().getSetupDetailData().postValue(accountSetupFragment.getViewModel().getSetupDetailData().getValue());
            accountSetupFragment.getViewModel().saveSetupDetail((SetupDetail) accountSetupFragment.getViewModel().getSetupDetailData().getValue());
        }
    }

    public SetupFlagObserverAlt(AccountSetupFragment accountSetupFragment) {
        this.owner = accountSetupFragment;
    }
}
