/*
 * Runnable that scrolls the dashboard's recyclerTwo list back to its first item.
 */
package app.dashboard.listeners;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopRunnable implements java.lang.Runnable
{
    public final DashboardFragment this$0;
    
    public ScrollToTopRunnable(DashboardFragment $receiver) {
        super();
        this.this$0 = $receiver;
    }
    
    @java.lang.Override()
    public final void run() {
        DashboardFragment fragment = this.this$0;
        // Does nothing while the fragment is not visible or the list has no layout manager.
        if (fragment.isVisible()) {
            RecyclerView.LayoutManager layoutManager = fragment.binding.recyclerTwo.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }
}
