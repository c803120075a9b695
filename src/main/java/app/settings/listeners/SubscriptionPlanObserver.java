/*
 * Drives the subscription screen from billing state updates. Loading shows a non-cancelable,
 * full-screen progress dialog stored in LoadingDialogManager. BillingErrorState closes that dialog
 * and shows a message or retry dialog chosen by error code. PurchaseSuccess builds analytics
 * properties from the purchase, its SKU details and the matching plan, then sends the auth token,
 * SKU, purchase token and purchase JSON to the server. The reply is handled by a
 * SubscriptionPurchaseObserver built from the second property object, the SKU, the currency code
 * and the restore flag, which finishes the flow.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.velrevo.model.Plan;
import com.velrevo.model.User;

import analytics.core.Analytics;
import field.service.schedule.management.software.billing.model.BillingState;
import app.network.callback.SettingsRepository;
import app.settings.viewmodel.SubscriptionPlanViewModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.billing.BillingClientLifecycle;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class SubscriptionPlanObserver implements Observer {

    public final SubscriptionPlanActivity activity;

    @Override
    public final void onChanged(Object o) {
        try {
            SubscriptionPlanActivity subscriptionPlanActivity = activity;
            BillingState billingState2 = (BillingState) o;
            int noSource = SubscriptionPlanActivity.NO_SOURCE;
            // Each Loading state creates a new dialog and overwrites the stored static reference
            // before showing it.
            if (billingState2 instanceof BillingState.Loading) {
                ProgressDialog progressDialog2 = new ProgressDialog(subscriptionPlanActivity);
                progressDialog2.setCancelable(false);
                LoadingDialogManager.progressDialog = progressDialog2;
                progressDialog2.setCanceledOnTouchOutside(false);
                Dialog dialog = LoadingDialogManager.progressDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null && !dialog2.isShowing()) {
                    Dialog dialog3 = LoadingDialogManager.progressDialog;
                    if (dialog3 != null) {
                        dialog3.show();
                    }
                }
                Dialog dialog4 = LoadingDialogManager.progressDialog;
                if (dialog4 != null) {
                    Window window = dialog4.getWindow();
                    if (window != null) {
                        // -1 is MATCH_PARENT for both width and height, so the dialog fills the
                        // window.
                        window.setLayout(-1, -1);
                    }
                }
            } else if (billingState2 instanceof BillingState.BillingErrorState) {
                Dialog dialog5 = LoadingDialogManager.progressDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    Dialog dialog6 = LoadingDialogManager.progressDialog;
                    if (dialog6 != null) {
                        dialog6.dismiss();
                    }
                    LoadingDialogManager.progressDialog = null;
                }
                int errorCode = ((BillingState.BillingErrorState) billingState2).errorCode;
                AppUtils appUtils;
                int messageId;
                // Code 1 shows the invalid signature message. Code 2 logs a restore failure event
                // and shows the restore failed message. Code 3 offers a retry dialog whose action
                // gets the activity. Any other code returns after only closing the progress
                // dialog.
                if (errorCode != 1) {
                    if (errorCode != 2) {
                        if (errorCode != 3) {
                            return;
                        }
                        AppUtils.INSTANCE.showRetryDialog(subscriptionPlanActivity,
                                subscriptionPlanActivity.getString(R.string.msg_billing_not_ready),
                                new SubscriptionPlanDisconnectAction(subscriptionPlanActivity));
                        return;
                    }
                    app.extensions.Analytics.logEvent(Analytics.instance, (String) EventNames.restoreTransactionFailed.getValue());
                    appUtils = AppUtils.INSTANCE;
                    messageId = R.string.msg_restore_purchase_failed;
                } else {
                    appUtils = AppUtils.INSTANCE;
                    messageId = R.string.msg_invalid_signature;
                }
                appUtils.showOkDialog2(subscriptionPlanActivity, subscriptionPlanActivity.getString(R.string.app_name), subscriptionPlanActivity.getString(messageId), false);
            } else if (billingState2 instanceof BillingState.PurchaseSuccess) {
                BillingState.PurchaseSuccess purchaseResult = (BillingState.PurchaseSuccess) billingState2;
                Purchase purchase = purchaseResult.purchase;
                ArrayList<String> skus = purchase.getSkus();
                // Only the first SKU is used. CollectionsKt.first throws NoSuchElementException on
                // an empty list, which reaches the catch block and is rethrown.
                String sku = CollectionsKt.first(skus);
                BillingClientLifecycle billingClientLifecycle = subscriptionPlanActivity.getViewModel().billingLifecycle;
                SkuDetails skuDetails;
                // skuDetails stays null without a billing lifecycle, and every later use checks
                // for that.
                if (billingClientLifecycle == null) {
                    skuDetails = null;
                } else {
                    skuDetails = billingClientLifecycle.getSkuDetails(sku);
                }
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("Subscription Purchase Date", DateUtils.INSTANCE.format(purchase.getPurchaseTime(), "yyyy-MM-dd HH:mm:ss"));
                jSONObject3.put("Subscription Order Id", purchase.getOrderId());
                // Linear search for the first plan whose code equals the SKU; plan stays null when
                // the list is null or nothing matches.
                Iterable plans = (Iterable) subscriptionPlanActivity.getViewModel().getPlanData().plans;
                Plan plan = null;
                if (plans != null) {
                    Iterator it = plans.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Objects.equals(((Plan) next).getCode(), sku)) {
                            plan = (Plan) next;
                            break;
                        }
                    }
                }
                String subscriptionPeriod;
                String period;
                // "P1Y" is the ISO 8601 period for one year and gives "Yearly". Any other period,
                // or missing details, is labelled "Monthly".
                if (skuDetails != null && (subscriptionPeriod = skuDetails.getSubscriptionPeriod()) != null
                        && subscriptionPeriod.equals("P1Y")) {
                    period = "Yearly";
                } else {
                    period = "Monthly";
                }
                // With org.json, put with a null value removes the key, so a missing plan or
                // missing details simply omit these properties.
                jSONObject3.put("Subscription Name", plan == null ? null : plan.getName());
                jSONObject3.put("Subscription Platform", "Android");
                jSONObject3.put("Subscription Product Id", skuDetails != null ? skuDetails.getSku() : null);
                jSONObject3.put("Subscription Product Period", period);
                jSONObject3.put("Subscription Status", "Subscribed");
                jSONObject3.put("Subscription Cost", skuDetails == null ? null : skuDetails.getPrice());
                User user = subscriptionPlanActivity.getViewModel().user;
                String role;
                // The user profile is updated only for the roles individual or company, compared
                // case-insensitively; both branches make the same call.
                boolean isIndividual = user != null && (role = user.role) != null && role.equalsIgnoreCase("individual");
                if (!isIndividual) {
                    User user2 = subscriptionPlanActivity.getViewModel().user;
                    String role2;
                    boolean isCompany = user2 != null && (role2 = user2.role) != null && role2.equalsIgnoreCase("company");
                    if (isCompany) {
                        Analytics.setUserProfile$default(null, null, null, null, null, null, jSONObject3, 63);
                    }
                } else {
                    Analytics.setUserProfile$default(null, null, null, null, null, null, jSONObject3, 63);
                }
                // This second property set travels to SubscriptionPurchaseObserver for the
                // purchase event. Unlike the profile set, it adds the screen source and takes the
                // product id from the purchase itself.
                JSONObject jSONObject7 = new JSONObject();
                jSONObject7.put("source", subscriptionPlanActivity.sourceName);
                jSONObject7.put("Subscription Product Period", period);
                jSONObject7.put("Subscription Product Id", sku);
                jSONObject7.put("Subscription Name", plan == null ? null : plan.getName());
                jSONObject7.put("Subscription Platform", "Android");
                // Cost is the currency code plus whole units from micros, truncated by integer
                // division. For example, EUR with 4990000 micros gives "EUR 4". Without SKU
                // details both parts format as "null", giving "null null".
                String format = String.format("%s %s",
                        Arrays.copyOf(new Object[]{skuDetails == null ? null : skuDetails.getPriceCurrencyCode(),
                                String.valueOf(skuDetails == null ? null
                                        : Long.valueOf(skuDetails.getPriceAmountMicros() / 1000000L))}, 2));
                jSONObject7.put("Subscription Cost", format);
                String purchaseToken = purchase.getPurchaseToken();
                String originalJson = purchase.getOriginalJson();
                boolean isRestore = purchaseResult.isRestore;
                String currencyCode;
                // The currency handed on is empty when SKU details or their currency code are
                // missing.
                if (skuDetails == null || (currencyCode = skuDetails.getPriceCurrencyCode()) == null) {
                    currencyCode = "";
                }
                SubscriptionPlanViewModel viewModel = subscriptionPlanActivity.getViewModel();
                SettingsRepository settingsRepository = (SettingsRepository) viewModel.settingsRepository.getValue();
                // The stored token defaults to an empty string, and the null check also turns a
                // null return into an empty string.
                String user_authentication_token = viewModel.getPreferences().getString("user_authentication_token", "");
                // The server reply is observed with the activity as owner, and the purchase
                // observer receives everything it needs through its constructor.
                settingsRepository.fetchSubscriptionUpdate(user_authentication_token != null ? user_authentication_token : "",
                        sku, purchaseToken, originalJson).observe(subscriptionPlanActivity,
                        new SubscriptionPurchaseObserver(subscriptionPlanActivity, jSONObject7, sku, currencyCode, isRestore));
            }
        } catch (Throwable e) {
            // Any throwable, including the checked JSONException from put, leaves onChanged
            // unwrapped.
            throw sneakyThrow(e);
        }
    }

    public SubscriptionPlanObserver(final SubscriptionPlanActivity activity) {
        this.activity = activity;
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and the value is thrown as is. The declared return type only lets
        // callers write throw sneakyThrow(e) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
