/*
 * Handles the result of the job list API call for JobListFragment. Without data it shows the
 * result's error. With a non-200 response code it reports the code and message through
 * AppUtils.handleApiError. On 200 it may save a job timestamp, then reapplies the current date
 * filter.
 */
package app.job.callbacks;

import android.content.Context;

import com.velrevo.model.MainJobResponse;

import field.service.schedule.management.software.R;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;

import app.util2.AppUtils;

import app.network.result.ApiResult;

import app.job.model.SelectionState;
import kotlin.jvm.internal.Intrinsics;

public final class JobResultObserver implements Observer {
    public final JobListFragment fragment;

    public JobResultObserver(JobListFragment jobListFragment) {
        this.fragment = jobListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        JobListFragment this$0 = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (apiResult.data != null) {
            Integer num = ((MainJobResponse) apiResult.data).responseCode;
            // A null responseCode counts as a failure, like any code other than 200.
            if (!(num != null && num.intValue() == 200)) {
                AppUtils appUtils = AppUtils.INSTANCE;
                Context requireContext = this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                MainJobResponse mainJobResponse = (MainJobResponse) apiResult.data;
                // The code defaults to -1, and the message defaults to the msg_error_api_call
                // string, when the response lacks them.
                int i = -1;
                if (mainJobResponse != null) {
                    Integer num2 = mainJobResponse.responseCode;
                    if (num2 != null) {
                        i = num2.intValue();
                    }
                }
                MainJobResponse mainJobResponse2 = (MainJobResponse) apiResult.data;
                String str = mainJobResponse2 == null ? null : mainJobResponse2.responseMessage;
                if (str == null) {
                    String string = this$0.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                    str = string;
                }
                appUtils.handleApiError(requireContext, i, str);
                return;
            }
            // The job timestamp is saved only once a general timestamp exists, and the stored long
            // is cast to int before the zero test.
            if (((int) this$0.getViewModel().getPreferences().getLong("general_timestamp", 0L)) != 0) {
                CommonUtils.saveTimestampPref(this$0.getViewModel().getPreferences(), "job_timestamp");
            }
            SelectionState value = (SelectionState) this$0.getViewModel().getFilterModelLiveData().getValue();
            // Without a filter selection, position 4 is used.
            this$0.applyDateFilter(value != null ? value.getSelectedPosition() : 4);
            return;
        }
        // Reached only when the result has no data, and the error is passed on as it is.
        this$0.showErrorMessage(apiResult.error);
    }
}
