/*
 * Handles the company-template response on the view-job-form activity and, on success, opens a
 * mail app to send the generated form. It first clears the view model's loading flag and closes
 * the shared progress dialog. A missing payload then goes to the activity's error handler, and a
 * non-200 code goes to AppUtils.handleApiError. On a 200 it takes the customer's e-mail, the first
 * template's subject and body, and the form file named by the view model's fileUri, and builds an
 * ACTION_SEND intent from them.
 */
package app.job.form.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velrevo.model.CTemplates;
import com.velrevo.model.CompanyTemplatesResponse;
import com.velrevo.model.CompanyTemplatesResponseResponseData;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity;

import androidx.lifecycle.Observer;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateEmailObserver implements Observer<ApiResult<CompanyTemplatesResponse>> {
    public final ViewJobFormActivity activity;

    @Override
    public final void onChanged(ApiResult<CompanyTemplatesResponse> it) {
        ViewJobFormActivity viewJobFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(viewJobFormActivity, "this$0");
        // The flag is cleared before any branch, so an error result does not leave the view model
        // marked as loading.
        viewJobFormActivity.getViewModel().isLoading = false;
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null ? dialog.isShowing() : false) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // The static reference is cleared so later observers find no dialog to close.
            LoadingDialogManager.progressDialog = null;
        }
        CompanyTemplatesResponse data = it.data;
        if (data == null) {
            viewJobFormActivity.handleApiError(it.error);
            return;
        }
        if (Intrinsics.areEqual(data.responseCode, 200)) {
            AppUtils appUtils = AppUtils.INSTANCE;
            CustomerEntity customer = viewJobFormActivity.getViewModel().customer;
            String emailId;
            // With no customer or no e-mail, the recipient array holds a single empty string
            // rather than being empty.
            if (customer == null || (emailId = customer.email) == null) {
                emailId = "";
            }
            CompanyTemplatesResponse data2 = it.data;
            CompanyTemplatesResponseResponseData responseData;
            List<CTemplates> cTemplates;
            CTemplates cTemplates2;
            String subject2;
            String str = "";
            // Only the first template is used; an empty template list falls back to "".
            String subject = (data2 == null || (responseData = data2.responseData) == null || (cTemplates = responseData.cTemplates) == null || cTemplates.isEmpty() || (cTemplates2 = cTemplates.get(0)) == null || (subject2 = cTemplates2.subject) == null) ? "" : subject2;
            CompanyTemplatesResponse data3 = it.data;
            CompanyTemplatesResponseResponseData responseData2;
            List<CTemplates> cTemplates3;
            CTemplates cTemplates4;
            String body2;
            // The body follows the same first-template path as the subject; str starts as "" and
            // stays that way if any step is null or the list is empty.
            if (data3 != null && (responseData2 = data3.responseData) != null && (cTemplates3 = responseData2.cTemplates) != null && !cTemplates3.isEmpty() && (cTemplates4 = cTemplates3.get(0)) != null && (body2 = cTemplates4.body) != null) {
                str = body2;
            }
            // Attach the generated form file to the e-mail
            String fileUri = viewJobFormActivity.getViewModel().fileUri;
            String path = Uri.parse(fileUri == null ? "" : fileUri).getPath();
            Uri attachmentUri = app.extensions.Analytics.getFileUri(new File(path != null ? path : ""), viewJobFormActivity);
            Intrinsics.checkNotNullParameter(viewJobFormActivity, "context");
            Intrinsics.checkNotNullParameter(subject, "subject");
            Intrinsics.checkNotNullParameter(str, "body");
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setData(Uri.parse("mailto:"));
                // The recipient goes in as a one-element array, which is the form EXTRA_EMAIL
                // takes.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{emailId});
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", str);
                intent.putExtra("android.intent.extra.STREAM", attachmentUri);
                intent.setType("text/plain");
                // The read permission grant lets the mail app read the attachment.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewJobFormActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(viewJobFormActivity, "No Application found to open file", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            AppUtils appUtils2 = AppUtils.INSTANCE;
            CompanyTemplatesResponse data4 = it.data;
            // A missing code is passed as -1, and a missing message becomes the localized generic
            // API-error text.
            int responseCode = (data4 == null || data4.responseCode == null) ? -1 : data4.responseCode;
            CompanyTemplatesResponse data5 = it.data;
            String responseMessage = data5 == null ? null : data5.responseMessage;
            if (responseMessage == null) {
                String string = viewJobFormActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                responseMessage = string;
            }
            appUtils2.handleApiError(viewJobFormActivity, responseCode, responseMessage);
        }
    }

    public TemplateEmailObserver(ViewJobFormActivity activity) {
        this.activity = activity;
    }
}
