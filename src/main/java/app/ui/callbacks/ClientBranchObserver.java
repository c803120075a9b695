/*
 * Lifecycle observer tied to a client details screen that forwards each emitted branch into that
 * screen's view model. It keeps the screen it was built with and looks up the view model again on
 * every change.
 */
package app.ui.callbacks;

import field.service.schedule.management.software.customer.ui.ClientDetailsActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Passes the selected branch on to the view model
public final class ClientBranchObserver implements Observer {

    public final ClientDetailsActivity activity;

    public ClientBranchObserver(ClientDetailsActivity clientDetailsActivity) {
        this.activity = clientDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ClientDetailsActivity clientDetailsActivity = this.activity;
        CompanyBranchesBean companyBranchesBean = (CompanyBranchesBean) obj;
        Intrinsics.checkNotNullParameter(clientDetailsActivity, "this$0");
        // The value is written unchanged, so a null emission sets the view model's branch to null;
        // setValue notifies that LiveData's active observers straight away.
        clientDetailsActivity.getViewModel().getBranchLiveData().setValue(companyBranchesBean);
    }
}
