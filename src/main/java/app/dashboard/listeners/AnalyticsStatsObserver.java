/*
 * Turns each AppUserCounts update into an analytics user-profile update for the HomeActivity it
 * holds. The six counts always go into a JSONObject. The user read from the home view model's user
 * data then decides the rest. Users whose type is neither individual nor company (ignoring case),
 * including a null user or type, get only the platform and app version added. Individual and
 * company users also get a subscription product id and status taken from the user's subscription
 * detail. Any exception, including the checked JSONException that put can throw, propagates
 * unchanged through the catch block.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import app.model2.AppUserCounts;
import app.util2.AppUtils;

import analytics.core.Analytics;
import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;

import field.service.schedule.management.software.dashboard.ui.HomeActivity;

import org.json.JSONObject;

import kotlin.text.StringsKt;

public final
class AnalyticsStatsObserver implements Observer {
    public final HomeActivity activity;

    @Override
    public final void onChanged(Object t) {
        try {
            HomeActivity tmp0 = this.activity;
            AppUserCounts appUserCounts0 = (AppUserCounts) t;
            JSONObject jSONObject0 = new JSONObject();
            jSONObject0.put("total_branches", appUserCounts0.getBranchCount());
            jSONObject0.put("total_staff", appUserCounts0.getStaffCount());
            jSONObject0.put("total_admin", appUserCounts0.getAdminCount());
            jSONObject0.put("total_customer", appUserCounts0.getCustomerCount());
            jSONObject0.put("total_jobs", appUserCounts0.getJobCount());
            jSONObject0.put("total_invoices", appUserCounts0.getInvoiceCount());
            User user0 = (User) tmp0.getHomeViewModel().getUserData().getValue();
            String s;
            // A null user or null type makes this false, so such users end up on the short path
            // below.
            boolean isIndividual = user0 != null && (s = user0.userType) != null && StringsKt.equals(s, "individual", true);
            if (!isIndividual) {
                User user1 = (User) tmp0.getHomeViewModel().getUserData().getValue();
                String s1;
                boolean isCompany = user1 != null && (s1 = user1.userType) != null && StringsKt.equals(s1, "company", true);
                if (!isCompany) {
                    jSONObject0.put("App Platform", "Android");
                    jSONObject0.put("App Version", AppUtils.INSTANCE.getAppVersionName(tmp0));
                    Analytics.setUserProfile$default(null, null, null, null, null, null, jSONObject0, 63);
                    return;
                }
            }
            // Subscription details are only reported for individual and company accounts
            User user2 = (User) tmp0.getHomeViewModel().getUserData().getValue();
            SubscriptionDetail subscriptionDetail0;
            Integer activeCount;
            // The active count defaults to 0 when the user, the subscription detail or the count
            // is null.
            int i = 0;
            if (user2 != null && (subscriptionDetail0 = user2.subscriptionDetail) != null && (activeCount = subscriptionDetail0.activeCount) != null) {
                i = activeCount;
            }
            int i1 = 0;
            // The plan count is read only when there is no positive active count; with an active
            // count of 3, i1 stays 0 and the status is still Subscribed.
            if (i <= 0) {
                User user3 = (User) tmp0.getHomeViewModel().getUserData().getValue();
                if (user3 != null) {
                    SubscriptionDetail subscriptionDetail1 = user3.subscriptionDetail;
                    if (subscriptionDetail1 != null) {
                        Integer planCount = subscriptionDetail1.planCount;
                        if (planCount != null) {
                            i1 = planCount;
                        }
                    }
                }
            }
            String s2 = null;
            User user4 = (User) tmp0.getHomeViewModel().getUserData().getValue();
            if (user4 != null) {
                SubscriptionDetail subscriptionDetail2 = user4.subscriptionDetail;
                if (subscriptionDetail2 != null) {
                    s2 = subscriptionDetail2.productId;
                }
            }
            // A null product id makes org.json remove the key instead of storing a value.
            jSONObject0.put("Subscription Product Id", s2);
            String status;
            // Unsubscribed only when both counts are 0 or less; for example, active 0 and plan 2
            // gives Subscribed, while a null subscription detail gives 0 and 0 and so
            // Unsubscribed.
            if (i <= 0 && i1 <= 0) {
                status = "Unsubscribed";
            }
            else {
                status = "Subscribed";
            }
            jSONObject0.put("Subscription Status", status);
            jSONObject0.put("App Platform", "Android");
            jSONObject0.put("App Version", AppUtils.INSTANCE.getAppVersionName(tmp0));
            Analytics.setUserProfile$default(null, null, null, null, null, null, jSONObject0, 63);
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw here only lets the compiler see that this
            // path ends.
            throw rethrow(throwable);
        }
    }

    public AnalyticsStatsObserver(HomeActivity homeActivity0) {
        this.activity = homeActivity0;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
