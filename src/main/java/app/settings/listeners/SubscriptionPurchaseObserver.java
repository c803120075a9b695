/*
 * Finishes a subscription purchase or restore once the server has recorded it, after first closing
 * the progress dialog. On a 200 reply it tracks analytics for individual or company users. That
 * covers the purchase event with the properties built by SubscriptionPlanObserver and the expiry
 * date on the user profile. It then saves the returned user and, unless the subscription status
 * parses to a negative number, sends a Firebase event in release builds and shows the activation
 * alert. Other codes go to AppUtils.handleApiError, and a result without data goes to the
 * activity's handler.
 */
package app.settings.listeners;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import analytics.core.Analytics;
import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.billing.BillingClientLifecycle;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;

import java.util.TimeZone;

import org.json.JSONObject;

public final class SubscriptionPurchaseObserver implements Observer {
    /**
     * Purchase event properties from the plan observer: source, period, product id, plan name,
     * platform and cost.
     */
    public final JSONObject customProperties;
    public final SubscriptionPlanActivity activity;
    /**
     * SKU of the purchase; used both to look up price details and as the Firebase transaction
     * type.
     */
    public final String purchaseSku;
    /**
     * Price currency code from the SKU details, empty when they lacked one.
     */
    public final String currency;
    /**
     * Chooses the restore-success message over the normal subscription message in the final alert.
     */
    public final boolean isRestore;

    @Override
    public final void onChanged(Object o) {
        try {
            SubscriptionPlanActivity subscriptionPlanActivity =
                    activity;
            JSONObject properties = customProperties;
            String sku = purchaseSku;
            String currencyCode = currency;
            boolean restore = isRestore;
            ApiResult apiResult2 = (ApiResult) o;
            int noSource = SubscriptionPlanActivity.NO_SOURCE;
            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
            // Dismissed before branching, so the dialog closes on every outcome.
            loadingDialogManager.dismissProgress();

            if (apiResult2.data != null) {
                UserResponse userResponse = (UserResponse) apiResult2.data;
                boolean success = false;
                if (userResponse != null) {
                    Integer responseCode = userResponse.responseCode;
                    if (responseCode != null && responseCode.intValue() == 200) {
                        success = true;
                    }
                }
                if (success) {
                    User user = subscriptionPlanActivity.getViewModel().user;
                    String role;
                    // Tracking runs for roles individual or company, case-insensitive. Other
                    // roles, or no cached user, skip it but still save the user and may see the
                    // alert.
                    boolean trackPurchase = user != null && (role = user.role) != null && role.equalsIgnoreCase("individual");
                    if (!trackPurchase) {
                        User user2 = subscriptionPlanActivity.getViewModel().user;
                        String role2;
                        trackPurchase = user2 != null && (role2 = user2.role) != null && role2.equalsIgnoreCase("company");
                    }
                    if (trackPurchase) {
                        app.extensions.Analytics.logEvent(Analytics.instance,
                                (String) EventNames.subscriptionPlanPurchase.getValue(), properties);
                        JSONObject expiryProperties = new JSONObject();
                        UserResponse userResponse2 = (UserResponse) apiResult2.data;
                        if (userResponse2 != null) {
                            UserResponseResponseData userResponseResponseData = userResponse2.responseData;
                            if (userResponseResponseData != null) {
                                User user3 = userResponseResponseData.user;
                                if (user3 != null) {
                                    SubscriptionDetail subscriptionDetail = user3.subscriptionDetail;
                                    if (subscriptionDetail != null) {
                                        // The expiry is pushed to the profile only when every link
                                        // from response to expiry is non-null; otherwise
                                        // expiryProperties is discarded.
                                        Number number = subscriptionDetail.expiry;
                                        if (number != null) {
                                            long longValue = number.longValue();
                                            expiryProperties.put("Subscription Expiry Date",
                                                    DateUtils.INSTANCE.format(longValue, "yyyy-MM-dd HH:mm:ss"));
                                            Analytics.setUserProfile$default(null, null, null, null, null, null, expiryProperties, 63);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    BaseViewModel viewModel = subscriptionPlanActivity.getViewModel();
                    UserResponse userResponse3 = (UserResponse) apiResult2.data;
                    UserResponseResponseData responseData;
                    User responseUser;
                    if (userResponse3 != null && (responseData = userResponse3.responseData) != null) {
                        responseUser = responseData.user;
                    } else {
                        responseUser = null;
                    }
                    // The returned user replaces the stored one before the status check, so it is
                    // saved even when no alert follows.
                    viewModel.saveUser(responseUser);
                    UserResponse userResponse4 = (UserResponse) apiResult2.data;
                    UserResponseResponseData responseData2;
                    User statusUser;
                    SubscriptionDetail subscriptionDetail2;
                    String status;
                    int statusValue;
                    // Status parsing decides whether the alert appears. "1" gives 1 and the flow
                    // proceeds. "-1" gives -1 and the flow ends silently. A missing or non-numeric
                    // status such as "active" yields 0, which also proceeds.
                    if (userResponse4 != null && (responseData2 = userResponse4.responseData) != null
                            && (statusUser = responseData2.user) != null
                            && (subscriptionDetail2 = statusUser.subscriptionDetail) != null
                            && (status = subscriptionDetail2.status) != null && kotlin.text.StringsKt.toIntOrNull(status) != null) {
                        statusValue = kotlin.text.StringsKt.toIntOrNull(status);
                    } else {
                        statusValue = 0;
                    }

                    if (statusValue >= 0) {
                        SkuDetails skuDetails;
                        String price;
                        BillingClientLifecycle billingClientLifecycle = subscriptionPlanActivity.getViewModel().billingLifecycle;
                        // The price comes from the billing lifecycle's SKU details and falls back
                        // to "0.00" when the lifecycle, details or price is missing.
                        if (billingClientLifecycle == null || (skuDetails = billingClientLifecycle.getSkuDetails(sku)) == null
                                || (price = skuDetails.getPrice()) == null) {
                            price = "0.00";
                        }

                        // Only reported for the release build type against the live API host
                        if (field.service.schedule.management.software.BuildConfig.BUILD_TYPE.equalsIgnoreCase("release")
                                && field.service.schedule.management.software.BuildConfig.BASE_URL.contains("api.service.example")) {
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(subscriptionPlanActivity);
                            User currentUser = subscriptionPlanActivity.getViewModel().user;
                            Bundle bundle = new Bundle();
                            bundle.putString("item_category", "screen");
                            bundle.putString("item_name", "subscription_purchased_successfully");
                            bundle.putString("value", price);
                            bundle.putString("currency", currencyCode);
                            Integer userId;
                            // user_id and user_role are put as null when no user is cached;
                            // user_id is also null when the id is null.
                            bundle.putString("user_id", currentUser == null || (userId = currentUser.id) == null ? null : userId.toString());
                            bundle.putString("user_role", currentUser == null ? null : currentUser.role);
                            AppUtils appUtils = AppUtils.INSTANCE;
                            bundle.putString("app_version", appUtils.getAppVersionName(subscriptionPlanActivity));
                            bundle.putString("timestamp", appUtils.getUtcTimestamp());
                            // Timezone is the display name of the device's default zone, sent
                            // alongside the UTC timestamp from AppUtils.
                            bundle.putString("timezone", TimeZone.getDefault().getDisplayName());
                            bundle.putString("transaction_type", sku);
                            bundle.putString("transaction_for", "1");
                            bundle.putString("device_type", "android");
                            firebaseAnalytics.logEvent("subscription_purchased_successfully", bundle);
                        }
                        loadingDialogManager.showAlert(subscriptionPlanActivity);
                        SubscriptionPlanFinishCallback subscriptionPlanFinishCallback = new SubscriptionPlanFinishCallback(subscriptionPlanActivity);
                        String string = subscriptionPlanActivity.getString(R.string.lbl_subscription_activated);
                        // The title is the same for purchase and restore; only the body text
                        // depends on the restore flag.
                        String string2 = restore ? subscriptionPlanActivity.getString(R.string.msg_restore_purchase_success) : subscriptionPlanActivity.getString(R.string.msg_subscription);
                        // The finish callback given to the alert receives the activity it ends the
                        // flow on.
                        loadingDialogManager.updateAlert(string, string2, subscriptionPlanFinishCallback);
                        return;
                    }
                    // With a negative status no alert is shown; the progress dialog is already
                    // gone and the user was already saved.
                    return;
                }
                AppUtils appUtils2 = AppUtils.INSTANCE;
                UserResponse userResponse5 = (UserResponse) apiResult2.data;
                // -1 is reported when the response has no code.
                int intValue2 = -1;
                if (userResponse5 != null) {
                    Integer errorCode = userResponse5.responseCode;
                    if (errorCode != null) {
                        intValue2 = errorCode;
                    }
                }
                UserResponse userResponse6 = (UserResponse) apiResult2.data;
                String message = userResponse6 == null ? null : userResponse6.responseMessage;
                // Falls back to the generic API error string when the server gives no message.
                if (message == null) {
                    message = subscriptionPlanActivity.getString(R.string.msg_error_api_call);
                }
                appUtils2.handleApiError(subscriptionPlanActivity, intValue2, message);
                return;
            }
            // A result without data passes its error object to the activity unchanged.
            subscriptionPlanActivity.handleApiError(apiResult2.error);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SubscriptionPurchaseObserver(final SubscriptionPlanActivity activity, final JSONObject customProperties, final String purchaseSku, final String currency, final boolean isRestore) {
        this.activity = activity;
        this.customProperties = customProperties;
        this.purchaseSku = purchaseSku;
        this.currency = currency;
        this.isRestore = isRestore;
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is. The return type exists
        // only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
