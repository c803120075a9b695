/*
 * Observer that copies each Integer into the account setup fragment's view model staff count.
 */
package app.dashboard.listeners;
import androidx.lifecycle.Observer;

public final class LiveCountObserver implements Observer<java.lang.Integer>
{
    public final AccountSetupFragment $fragment;
    
    public LiveCountObserver(AccountSetupFragment $receiver) {
        super();
        this.$fragment = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(java.lang.Integer it) {
        AccountSetupFragment fragment = this.$fragment;
        // Null maps to -1, so a missing count stays distinct from zero.
        fragment.getViewModel().getStaffCount().setValue(it == null ? Integer.valueOf(-1) : it);
    }
}
