/*
 * After the observed request returns code 200, records a "job_timestamp" preference, but only when
 * a nonzero "general_timestamp" is already stored. A result with no body or with another code
 * changes nothing, and errors are not reported here.
 */
package app.job.callbacks;

import com.velrevo.model.MainJobResponse;

import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/*
 Callback for the timestamp refresh
 */

public final class JobTimestampObserver implements Observer {
    public final JobVisitsFragment fragment;

    public JobTimestampObserver(JobVisitsFragment jobVisitsFragment) {
        this.fragment = jobVisitsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        JobVisitsFragment jobVisitsFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(jobVisitsFragment, "this$0");
        MainJobResponse mainJobResponse = (MainJobResponse) apiResult.data;
        if (mainJobResponse != null) {
            Integer responseCode = mainJobResponse.responseCode;
            // The stored long is cast to int before the check, so only its low 32 bits decide
            // whether it counts as nonzero.
            if ((responseCode != null && responseCode.intValue() == 200) && ((int) jobVisitsFragment.getViewModel().getPreferences().getLong("general_timestamp", 0L)) != 0) {
                CommonUtils.saveTimestampPref(jobVisitsFragment.getViewModel().getPreferences(), "job_timestamp");
            }
        }
    }
}
