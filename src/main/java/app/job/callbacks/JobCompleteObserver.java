/*
 * Finishes a job once the status-update request on the signature screen returns. The shared
 * progress dialog is closed first. A missing body goes to the activity's error handler, and a
 * non-200 body goes to the general API error handler with its code and message. On code 200 the
 * observer logs completion, stores the drawn signature as PNG bytes through a repository
 * coroutine, checks the rating prompt, and clears the saved signature-step progress and the shared
 * timer. It then opens the job feed for this job and finishes the signature screen.
 */
package app.job.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobFeedActivity;
import field.service.schedule.management.software.job.ui.SignatureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import org.json.JSONObject;

import analytics.core.Analytics;
import androidx.lifecycle.Observer;
import app.db.repository.coroutines.AppRepository;
import app.db.repository.coroutines.UpdateCustomerSignatureCoroutine;
import app.job.viewmodel.SignatureViewModel;
import app.network.result.ApiResult;
import app.state.TimerState;
import app.ui.binding.SignatureBinding;
import app.util.CommonUtils;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/*
 Callback for updating the job status
 */

public final class JobCompleteObserver implements Observer {
    /**
     * Signature screen whose binding, view model and navigation are used; all work runs against
     * this one instance.
     */
    public final SignatureActivity activity;

    public JobCompleteObserver(SignatureActivity signatureActivity) {
        this.activity = signatureActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SignatureActivity signatureActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
        // The dialog is a static field shared across screens; it is dismissed and set to null so
        // the next request starts with none recorded.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        JobResponse jobResponse = (JobResponse) apiResult.data;
        String str = null;
        if (jobResponse != null) {
            Integer responseCode = jobResponse.responseCode;
            boolean z = false;
            if (responseCode != null && responseCode.intValue() == 200) {
                z = true;
            }
            if (z) {
                Analytics analytics = Analytics.instance;
                String eventName = EventNames.INSTANCE.getJobComplete().getValue();
                JobWithCustomerModel jobWithCustomerModel = signatureActivity.getViewModel().jobWithCustomer;
                // Parameters are built only when a job is loaded; otherwise an empty JSON object
                // is logged.
                JSONObject json = jobWithCustomerModel == null ? null : app.extensions.Analytics.buildJobParams(jobWithCustomerModel, signatureActivity.getViewModel().loadUser());
                app.extensions.Analytics.logEvent(analytics, eventName, json == null ? new JSONObject() : json);
                SignatureViewModel viewModels = signatureActivity.getViewModel();
                SignatureBinding signatureBinding = signatureActivity.binding;
                // The success path needs the signature pad, so an unset binding ends in an
                // UninitializedPropertyAccessException below and nothing after the analytics event
                // runs.
                if (signatureBinding != null) {
                    Bitmap signatureBitmap = signatureBinding.signaturePad.getSignatureBitmap();
                    Intrinsics.checkNotNullExpressionValue(signatureBitmap, "binding.signaturePad.signatureBitmap");
                    Objects.requireNonNull(viewModels);
                    Intrinsics.checkNotNullParameter(signatureBitmap, "bitmap");
                    AppRepository lHelper = MyBaseApp.getInstance().getLHelper();
                    Intrinsics.checkNotNullParameter(signatureBitmap, "<this>");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 0 does not reduce the image; the
                    // bytes hold the full pad bitmap.
                    signatureBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(byteArray, "stream.toByteArray()");
                    int job_id = viewModels.jobId;
                    Objects.requireNonNull(lHelper);
                    Intrinsics.checkNotNullParameter(byteArray, "signatureArray");
                    // Saves the signature bytes for the view model's job id through the app
                    // repository; no result is read back here.
                    new UpdateCustomerSignatureCoroutine(lHelper, byteArray, job_id).launch();
                    SignatureViewModel viewModel = signatureActivity.getViewModel();
                    viewModel.shouldShowRatingPrompt(AppUrls.pageSize, "job_complete_count");
                    signatureActivity.logEvent(EventNames.INSTANCE.getJobSignature().getValue());
                    // Stores -1 under a key built from the job id and the suffix
                    // "job_notes_signature_steps", which resets the saved signature step for this
                    // job only.
                    PreferenceUtils.save(signatureActivity.getViewModel().getPreferences(), CommonUtils.appendIntAndString(new StringBuilder(), signatureActivity.getViewModel().jobId, "job_notes_signature_steps"), -1);
                    // The timer is global state, so it is reset to zero elapsed time and the
                    // placeholder text before this screen is left.
                    TimerState.INSTANCE.setElapsedMillis(0L);
                    TimerState.INSTANCE.setTimerText("--:--:--");
                    Intent intent = new Intent(signatureActivity, JobFeedActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("job_id", signatureActivity.getViewModel().jobId);
                    JobWithCustomerModel jobWithCustomerModel2 = signatureActivity.getViewModel().jobWithCustomer;
                    JobEntity jobEntity;
                    Integer parentJobId;
                    int i3;
                    // Any null link in the chain (no job, no entity, no parent id) sends -1 as
                    // parent_job_id.
                    if (jobWithCustomerModel2 != null && (jobEntity = jobWithCustomerModel2.jobEntity) != null && (parentJobId = jobEntity.parentJobId) != null) {
                        i3 = parentJobId;
                    } else {
                        i3 = -1;
                    }
                    intent.putExtra("parent_job_id", i3);
                    int jobStatus = -1;
                    JobResponse jobResponse2 = (JobResponse) apiResult.data;
                    if (jobResponse2 != null) {
                        JobResponseResponseData responseData = jobResponse2.responseData;
                        if (responseData != null) {
                            Integer parentJobStatus = responseData.parentJobStatus;
                            if (parentJobStatus != null) {
                                // job_status comes from the response's parent job status, not from
                                // this job's status; e.g. a body whose responseData is null yields
                                // -1.
                                jobStatus = parentJobStatus;
                            }
                        }
                    }
                    intent.putExtra("job_status", jobStatus);
                    intent.putExtras(bundle);
                    signatureActivity.startActivity(intent);
                    // Finishing after startActivity removes the signature screen, so going back
                    // from the feed does not return to it.
                    signatureActivity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppUtils utils2 = AppUtils.INSTANCE;
            JobResponse jobResponse3 = (JobResponse) apiResult.data;
            Integer responseCode2;
            // A missing code is reported as -1, together with the server message or the generic
            // API error string.
            int intValue = (jobResponse3 == null || (responseCode2 = jobResponse3.responseCode) == null) ? -1 : responseCode2.intValue();
            JobResponse jobResponse4 = (JobResponse) apiResult.data;
            if (jobResponse4 == null || (str = jobResponse4.responseMessage) == null) {
                str = signatureActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            utils2.handleApiError(signatureActivity, intValue, str);
            return;
        }
        // Reached only when the result has no body.
        signatureActivity.handleApiError(apiResult.error);
    }
}
