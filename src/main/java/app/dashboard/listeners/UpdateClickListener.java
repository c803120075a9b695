/*
 * Click handler on the home screen that asks the activity's appUpdateManager to complete the app
 * update, then removes the activity as that manager's listener.
 */
package app.dashboard.listeners;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

public final class UpdateClickListener implements android.view.View.OnClickListener
{
    public final HomeActivity this$0;
    
    public UpdateClickListener(HomeActivity $receiver) {
        super();
        this.this$0 = $receiver;
    }
    
    @java.lang.Override()
    public final void onClick(android.view.View v) {
        HomeActivity activity = this.this$0;
        activity.appUpdateManager.completeUpdate();
        // Unregistering after completeUpdate stops the activity from receiving further callbacks
        // from the update manager.
        activity.appUpdateManager.unregisterListener(activity);
    }
}
