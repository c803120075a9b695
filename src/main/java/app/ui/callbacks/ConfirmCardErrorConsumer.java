/*
 * RxJava error consumer for a card payment screen. It prints the throwable's stack trace and may
 * record it to Crashlytics. It then closes the shared progress dialog and shows the throwable's
 * message, or a generic API error text, in an OK dialog titled with the app name.
 */
package app.ui.callbacks;

import android.app.Dialog;

import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

// Handles a failed card charge: reports it in release builds and shows the error message
public final class ConfirmCardErrorConsumer implements Consumer {

    public final ConfirmPaymentCardActivity activity;

    public ConfirmCardErrorConsumer(ConfirmPaymentCardActivity confirmPaymentCardActivity) {
        this.activity = confirmPaymentCardActivity;
    }

    @Override
    public final void accept(Object obj) {
        ConfirmPaymentCardActivity confirmPaymentCardActivity = this.activity;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCardActivity, "this$0");
        th.printStackTrace();
        String log = Intrinsics.stringPlus("error==> ", Unit.INSTANCE);
        Intrinsics.checkNotNullParameter("service_log_tag", "tag");
        Intrinsics.checkNotNullParameter(log, "string");
        // Both tests compare fixed strings: the build type with itself, and the API base address
        // with its host name. As written both pass, so every error is logged and recorded in
        // Crashlytics.
        if (StringsKt.equals("release", "release", true)
                && StringsKt.contains("https://api.service.example/api/v1/", "api.service.example", false)) {
            FirebaseCrashlytics.getInstance().log("==>Stripe charge api error");
            FirebaseCrashlytics.getInstance().recordException(th);
        }
        String message = th.getMessage();
        // The progress dialog is closed and its shared static reference cleared before the error
        // dialog is shown, so the spinner is gone when the message appears.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        // A throwable with no message falls back to the generic API error string.
        if (message == null) {
            message = confirmPaymentCardActivity.getString(R.string.msg_error_api_call);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
        }
        appUtils.showOkDialog2(confirmPaymentCardActivity, confirmPaymentCardActivity.getString(R.string.app_name), message, false);
    }
}
