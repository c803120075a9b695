/*
 * Handles payment errors for RxJava. It takes the message from a JSON error body, falls back to
 * the throwable's own message, closes the shared progress dialog if it is showing and shows the
 * message in an OK dialog.
 */
package app.ui.callbacks

import android.text.TextUtils
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import org.json.JSONObject
import io.reactivex.functions.Consumer

class PaymentErrorHandler(private val activity: ConfirmPaymentCardActivity) : Consumer<kotlin.Throwable>{
    override fun accept(p1: kotlin.Throwable) {
        var errorMessage = ""
        try {
            // Any failure here leaves errorMessage empty, such as a throwable that is not an
            // HttpException, a missing body, non-JSON text or no error.message. For example, the
            // body {"error":{"message":"Card declined"}} yields "Card declined".
            val stripeError = (p1 as HttpException).response()
            val jsonString = stripeError?.errorBody()?.string() ?: ""

            val errorObject = JSONObject(jsonString)
            errorMessage = errorObject.getJSONObject("error").getString("message")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(errorMessage)) errorMessage = p1.message ?: ""
        if (LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            // Setting the shared field to null means later code will not find and reuse a
            // dismissed dialog.
            LoadingDialogManager.progressDialog = null
        }
        AppUtils.showOkDialog2(activity, message = errorMessage)
    }
}
