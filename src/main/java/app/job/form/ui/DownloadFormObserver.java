/*
 * Reacts to the result of a job-form download request on the view-job-form activity. It first may
 * close the shared loading dialog, then routes the result. A missing payload goes to the
 * activity's error handler, and a non-200 code goes to AppUtils.handleApiError. A 200 response
 * starts the PDF download directly on API 29 and later; on older releases it first requests the
 * storage write permission and passes the result on to a JobFormDownloadCallback.
 */
package app.job.form.ui;

import android.app.Dialog;
import android.os.Build;

import com.velrevo.model.DownloadJobForm;
import com.velrevo.model.DownloadJobFormDetails;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFormObserver implements Observer<ApiResult<DownloadJobForm>> {
    /**
     * When false, the shared progress dialog is left as it is.
     */
    public final boolean dismissLoading;
    public final ViewJobFormActivity activity;

    @Override
    public final void onChanged(ApiResult<DownloadJobForm> it) {
        boolean dismissLoading = this.dismissLoading;
        ViewJobFormActivity viewJobFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(viewJobFormActivity, "this$0");
        if (dismissLoading) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null ? dialog.isShowing() : false) {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // The static reference is cleared after dismissing, so later observers find no
                // dialog to close.
                LoadingDialogManager.progressDialog = null;
            }
        }
        DownloadJobForm data = it.data;
        if (data == null) {
            viewJobFormActivity.handleApiError(it.error);
            return;
        }
        DownloadJobForm downloadJobForm = data;
        // areEqual compares the boxed Integer with 200, so a null response code also takes this
        // error branch.
        if (!Intrinsics.areEqual(downloadJobForm.responseCode, 200)) {
            AppUtils appUtils = AppUtils.INSTANCE;
            DownloadJobForm data2 = it.data;
            // If there is no response code, handleApiError receives -1.
            int i = -1;
            if (data2 != null) {
                Integer responseCode = data2.responseCode;
                if (responseCode != null) {
                    i = responseCode.intValue();
                }
            }
            DownloadJobForm data3 = it.data;
            String str = null;
            if (data3 != null) {
                str = data3.responseMessage;
            }
            String str2 = str;
            // If the server sent no message, the localized generic API-error text is shown
            // instead.
            if (str2 == null) {
                String string = viewJobFormActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                str2 = string;
            }
            appUtils.handleApiError(viewJobFormActivity, i, str2);
        } else if (Build.VERSION.SDK_INT >= 29) {
            DownloadJobFormDetails responseData = downloadJobForm.responseData;
            String str3 = null;
            if (responseData != null) {
                str3 = responseData.downloadUrl;
            }
            // A missing responseData or URL becomes an empty string, and downloadFormPdf is still
            // called with it.
            if (str3 == null) {
                str3 = "";
            }
            viewJobFormActivity.downloadFormPdf(str3);
        } else {
            // Older Android versions need the storage permission before saving the file
            viewJobFormActivity.getRunTimePermission().requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new JobFormDownloadCallback(viewJobFormActivity, it));
        }
    }

    public DownloadFormObserver(boolean dismissLoading, ViewJobFormActivity activity) {
        this.dismissLoading = dismissLoading;
        this.activity = activity;
    }
}
