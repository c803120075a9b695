/*
 * Only the first element of the body's data array is read. Its payment_method_details object is
 * parsed into PaymentDetailModule and also kept as raw JSON. That element's application_fee_amount
 * and the intent's id and live mode complete the submitPayment call. Any exception during reading
 * or parsing is caught here, so a failure ends with the progress dialog closed and an OK dialog
 * shown.
 */
package app.ui.callbacks;

import android.app.Dialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.PaymentIntent;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.models.PaymentDetailModule;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity;

import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * Reads the charge details returned for a payment intent and submits them as a successful payment
 * **/

public final class PaymentResponseConsumer implements Consumer
{
    public final ConfirmPaymentCardActivity activity;
    public final PaymentIntent paymentIntent;

    public PaymentResponseConsumer(ConfirmPaymentCardActivity activity, PaymentIntent paymentIntent)
    {
        this.activity = activity;
        this.paymentIntent = paymentIntent;
    }

    @Override
    public final void accept(Object responseBody)
    {
        ConfirmPaymentCardActivity activity = this.activity;
        PaymentIntent paymentIntent = this.paymentIntent;
        ResponseBody responseBody1 = (ResponseBody)responseBody;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(paymentIntent, "$paymentIntent");

        try
        {
            // ResponseBody.string() reads and closes the body, so it can be consumed only once; a
            // missing data key throws a JSONException and lands in the catch block.
            JSONObject jsonObject = new JSONObject(responseBody1.string());
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            // An empty data array dismisses the progress dialog and shows the generic error text.
            if (jsonArray.length() > 0)
            {
                String brand;
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                // getJSONObject throws when payment_method_details is absent, so such a charge
                // also ends in the catch block.
                JSONObject jsonObject2 = jsonObject1.getJSONObject("payment_method_details");
                if (jsonObject2.has("card"))
                {
                    JSONObject jsonObject3 = jsonObject2.getJSONObject("card");
                    // The brand text from the raw JSON is only a fallback, and a parsed card brand
                    // code overrides it further down.
                    brand = jsonObject3.has("brand") ? jsonObject3.getString("brand") : "";
                    Intrinsics.checkNotNullExpressionValue(brand, "cardJsonObject.getString(\"brand\")");
                }
                else
                {
                    brand = "";
                }

                PaymentDetailModule paymentModule = new Gson().fromJson(jsonObject2.toString(), PaymentDetailModule.class);
                // The parsed card brand is cast to the library's CardBrand, and its code, when
                // present, wins over the raw brand string.
                CardBrand cardBand = (CardBrand)paymentModule.getCard().brand;
                String paymentJsonObject = jsonObject2.toString();
                Intrinsics.checkNotNullExpressionValue(paymentJsonObject, "paymentJsonObject.toString()");
                boolean liveMode = paymentIntent.isLiveMode();
                String pi = paymentIntent.getId();
                if (pi == null)
                {
                    pi = "";
                }
                // A missing or JSON-null fee becomes 0; a present one is read with getInt and
                // widened to float, so 150 becomes 150.0.
                float applicationFee = jsonObject1.has("application_fee_amount") && (!jsonObject1.isNull("application_fee_amount"))
                ? jsonObject1.getInt("application_fee_amount") : 0;
                String last4 = paymentModule.getCard().last4;
                last4 = (last4 != null) ? last4 : "";
                // For example, with no parsed brand the raw string such as visa is kept, and with
                // no card object in the details the brand stays empty.
                brand = (cardBand != null && cardBand.getCode() != null) ? cardBand.getCode() : brand;
                // Every charge that reaches this point is submitted with the status "success", and
                // last4 defaults to an empty string.
                ConfirmPaymentCardActivity.Companion.submitPayment(activity, "success", paymentJsonObject, liveMode, pi, applicationFee, last4, brand);
            }
            else
            {
                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing())
                {
                    LoadingDialogManager.progressDialog.dismiss();
                }
                // Here the reference is reset even when the dialog was not showing; the catch
                // block resets it only when the dialog is showing.
                LoadingDialogManager.progressDialog = null;
                AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_error_api_call), false);
            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // Crashlytics gets a log line and the exception only when both string checks pass.
            if (StringsKt.equals("release", "release", true)
                    && StringsKt.contains("https://api.service.example/api/v1/", "api.service.example", false))
            {
                FirebaseCrashlytics.getInstance().log("==>Stripe jsonObject try catch");
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            if (LoadingDialogManager.progressDialog != null && (LoadingDialogManager.progressDialog.isShowing() ? 1 : 0) != 0)
            {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null)
                {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
            exception.printStackTrace();
            // The dialog shows the exception's localized message, or the generic API error text
            // when it has none.
            AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), exception.getLocalizedMessage()!=null ? exception.getLocalizedMessage(): activity.getString(R.string.msg_error_api_call), false);
        }
    }

}
