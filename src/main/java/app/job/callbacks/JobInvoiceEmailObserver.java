/*
 * Reacts to an API result carrying a CustomerStaffResponse. A result with response code 200 goes
 * on to invoice delivery, and combineEmails picks how: generate the invoice for the joined
 * recipient list, or download the invoice PDF for the single email. Any other response code goes
 * to the shared API error handler with the server's message. A result without data goes to the
 * activity's own error handler.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;

import com.velrevo.model.CustomerStaffResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class JobInvoiceEmailObserver implements Observer {

    public final String primaryEmail;
    public final String alternateEmail;
    public final boolean combineEmails;
    public final JobInvoiceActivity activity;
    public final boolean flag;
    public final String email;

    public JobInvoiceEmailObserver(
            String primaryEmail,
            String alternateEmail,
            boolean combineEmails,
            JobInvoiceActivity activity,
            boolean flag,
            String email) {
        this.primaryEmail = primaryEmail;
        this.alternateEmail = alternateEmail;
        this.combineEmails = combineEmails;
        this.activity = activity;
        this.flag = flag;
        this.email = email;
    }

    @Override
    public final void onChanged(Object o) {
        boolean responseCodeCheck = false;
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(this.primaryEmail, "$primaryEmail");
        Intrinsics.checkNotNullParameter(this.alternateEmail, "$alternateEmail");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.email, "$email");
        if (((ApiResult) o).data != null) {
            Integer getResponseCode = ((CustomerStaffResponse) ((ApiResult) o).data).responseCode;
            // A missing response code counts as a failure, the same as a code other than 200.
            if (getResponseCode != null && getResponseCode == 200) {
                responseCodeCheck = true;
            }
            if (responseCodeCheck) {
                // The alternate address is appended after a comma only when it is not empty; for
                // example, primary "p" and alternate "q" give "p,q".
                String emailStr = this.primaryEmail;
                if (!this.alternateEmail.isEmpty()) {
                    emailStr += "," + this.alternateEmail;
                }
                // flag is passed unchanged to whichever delivery call runs.
                if (this.combineEmails) {
                    this.activity.generateInvoice(emailStr, this.flag);
                    return;
                } else {
                    this.activity.downloadInvoicePdf(this.email, this.flag);
                    return;
                }
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                CustomerStaffResponse customerStaffResponse = (CustomerStaffResponse) ((ApiResult) o).data;
                // The code sent to the error handler defaults to -1 when the response has no code.
                int i = -1;
                if (customerStaffResponse != null) {
                    Integer getResponseCode1 = customerStaffResponse.responseCode;
                    if (getResponseCode1 != null) {
                        i = getResponseCode1;
                    }
                }
                CustomerStaffResponse customerStaffResponse2 = (CustomerStaffResponse) ((ApiResult) o).data;
                String str = null;
                if (customerStaffResponse2 != null) {
                    str = customerStaffResponse2.responseMessage;
                }
                // A localized generic API error text is used when the server sends no message.
                if (str == null) {
                    str = this.activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(this.activity, i, str);
                return;
            }
        } else {
            // Without data, the result's error object goes to the activity's own handler.
            this.activity.handleApiError(((ApiResult) o).error);
        }
    }
}
