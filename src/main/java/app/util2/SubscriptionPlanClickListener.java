/*
 * Click handler for a subscription prompt. It dismisses the dialog, then either runs the supplied
 * callback or opens SubscriptionPlanActivity with a source label chosen from the user's product id
 * and the user-limit flag.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;

import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class SubscriptionPlanClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function0 callback;
    public final User user;
    public final boolean isUserLimitReached;
    public final Context context;

    public SubscriptionPlanClickListener(AlertDialog dialog, Function0 function0, User user, boolean isUserLimitReached, Context context) {
        this.dialog = dialog;
        this.callback = function0;
        this.user = user;
        this.isUserLimitReached = isUserLimitReached;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // A non-null callback replaces the activity launch entirely; the label logic below runs
        // only when there is no callback.
        if (this.callback == null) {
            boolean isFreeTrial = true;
            SubscriptionDetail detail;
            String productId;
            // A null anywhere along user, subscriptionDetail or productId counts as not a free
            // trial. The id comparison ignores case, so "COM.FreeTrial" matches.
            if (this.user == null || (detail = this.user.subscriptionDetail) == null || (productId = detail.productId) == null
                    || !StringsKt.equals(productId, "com.freetrial", true)) {
                isFreeTrial = false;
            }
            // Example: a null user with isUserLimitReached true gives "User Limit Reached Popup",
            // while a free-trial user gets "Free Trial Popup" whatever the flag is.
            String sourceName = isFreeTrial ? "Free Trial Popup" : this.isUserLimitReached ? "User Limit Reached Popup" : "Upgrade Popup";
            Intent intent = new Intent(this.context, SubscriptionPlanActivity.class);
            intent.putExtra("is_from", 0);
            intent.putExtra("source_name", sourceName);
            this.context.startActivity(intent);
        } else {
            this.callback.invoke();
        }
    }
}
