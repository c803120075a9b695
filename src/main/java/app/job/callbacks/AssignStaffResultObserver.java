/*
 * Handles the result of a staff-assignment request for AssignStaffActivity. It first closes the
 * app-wide progress dialog held in LoadingDialogManager, then takes one of three paths. A
 * JobResponse with code 200 opens a non-cancelable confirmation dialog whose only button is wired
 * to DismissAndFinishListener. A JobResponse with any other code goes to AppUtils.handleApiError,
 * and a result with no data goes to the activity's own handleApiError with the result's error.
 */
package app.job.callbacks;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.velrevo.model.JobData;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import app.network.result.ApiResult;
import app.ui.binding.ButtonBarBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter;
import field.service.schedule.management.software.job.ui.AssignStaffActivity;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class AssignStaffResultObserver implements Observer {
    /**
     * Activity that supplies the view model, inflater and strings used below; it also owns the
     * confirmation dialog.
     */
    public final AssignStaffActivity activity;
    /**
     * Staff member that was assigned; only its name is read, for the success message.
     */
    public final StaffBeanByCategoryFilter mStaffBean;

    public AssignStaffResultObserver(AssignStaffActivity activity, StaffBeanByCategoryFilter mStaffBean) {
        this.activity = activity;
        this.mStaffBean = mStaffBean;
    }

    @Override
    public final void onChanged(Object obj) {
        AssignStaffActivity activity = this.activity;
        StaffBeanByCategoryFilter mStaffBean = this.mStaffBean;
        // The emitted value must be an ApiResult; any other type throws ClassCastException here.
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(mStaffBean, "$mStaffBean");
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        // Only a dialog that is currently showing is dismissed and the shared field cleared; one
        // that exists but is hidden stays referenced.
        if (progressDialog != null && (progressDialog.isShowing() ? 1 : 0) != 0) {
            Dialog currentDialog = LoadingDialogManager.progressDialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            Integer responseCode = ((JobResponse) apiResult.data).responseCode;
            boolean isSuccess = false;
            // Success means exactly code 200, and a null code counts as failure. For example, a
            // response with no code goes to the error branch below and is reported with code -1.
            if (responseCode != null && responseCode.intValue() == 200) {
                isSuccess = true;
            }
            if (isSuccess) {
                String name = mStaffBean.getName();
                if (name == null) {
                    name = "";
                }
                JobResponse jobResponse = (JobResponse) apiResult.data;
                // The category name defaults to an empty string when the response, its data, the
                // job or the name is missing, so the message never receives null for it.
                String str = "";
                if (jobResponse != null) {
                    JobResponseResponseData responseData = jobResponse.responseData;
                    if (responseData != null) {
                        JobData job = responseData.getJob();
                        if (job != null) {
                            String categoryName = job.categoryName;
                            if (categoryName != null) {
                                str = categoryName;
                            }
                        }
                    }
                }
                String name2 = activity.getViewModel().getCustomerPhone();
                String title = activity.getViewModel().getHeaderText().getValue();
                // The dialog body comes from a data-bound layout. Each window tweak below re-reads
                // getWindow() and runs only when the dialog has a window.
                AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.Dialog).create();
                Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(this, R.style.Dialog).create()");
                ButtonBarBinding dialogCustomerAddedBinding = (ButtonBarBinding) DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.dialog_customer_created, null, false);
                alertDialog.setView(dialogCustomerAddedBinding.getRoot());
                Window window = alertDialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.DialogAnimation);
                }
                Window window2 = alertDialog.getWindow();
                if (window2 != null) {
                    CommonUtils.setWindowBackgroundColor(0, window2);
                }
                Window window3 = alertDialog.getWindow();
                if (window3 != null) {
                    window3.setGravity(Gravity.CENTER);
                }
                // With cancel disabled, back presses and outside taps do not close the dialog, so
                // the primary button is the only way out.
                alertDialog.setCancelable(false);
                dialogCustomerAddedBinding.icon.setImageResource(R.drawable.icn_job_added);
                // Format arguments are passed in this order: header text, category name, staff
                // name, customer phone.
                dialogCustomerAddedBinding.label.setText(activity.getString(R.string.msg_assign_job, new Object[]{title, str, name, name2}));
                dialogCustomerAddedBinding.primaryButton.setOnClickListener(new DismissAndFinishListener(alertDialog, activity));
                alertDialog.show();
                return;
            }
            // Falls back to code -1 when the response lacks a code, and to the generic API error
            // string when it lacks a message.
            AppUtils.INSTANCE.handleApiError(activity, ((JobResponse) apiResult.data).responseCode != null ? ((JobResponse) apiResult.data).responseCode.intValue() : -1, ((JobResponse) apiResult.data).responseMessage != null ? ((JobResponse) apiResult.data).responseMessage : activity.getString(R.string.msg_error_api_call));
            return;
        }
        // With no data at all, the result's error is handed to the activity unchanged.
        activity.handleApiError(apiResult.error);
    }
}
