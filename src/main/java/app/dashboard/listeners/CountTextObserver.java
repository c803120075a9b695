/*
 * Observer that writes each Integer as text into the dashboard view model's count text, using "0"
 * when the value is null.
 */
package app.dashboard.listeners;
import androidx.lifecycle.Observer;

public final class CountTextObserver implements Observer<java.lang.Integer>
{
    public final DashboardFragment this$0;
    
    public CountTextObserver(DashboardFragment $fragment) {
        super();
        this.this$0 = $fragment;
    }
    
    @java.lang.Override()
    public final void onChanged(java.lang.Integer i) {
        DashboardFragment fragment = this.this$0;
        fragment.getViewModel().getCountText().setValue(String.valueOf(i == null ? 0 : i.intValue()));
    }
}
