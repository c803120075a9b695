/*
 * Observer that forwards each job status counts model, null included, into the dashboard view
 * model's filter state, so views bound to that state can refresh.
 */
package app.dashboard.listeners;
import androidx.lifecycle.Observer;

public final class FilterObserver implements Observer<app.model2.JobStatusCountsModel>
{
    public final DashboardFragment this$0;
    
    public FilterObserver(DashboardFragment $receiver) {
        super();
        this.this$0 = $receiver;
    }
    
    @java.lang.Override()
    public final void onChanged(app.model2.JobStatusCountsModel it) {
        DashboardFragment fragment = this.this$0;
        fragment.getViewModel().getFilterState().setValue(it);
    }
}
