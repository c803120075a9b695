package app.job.callbacks;

import com.velrevo.model.MainJobResponse;

import app.network.result.ApiResult;
import field.service.schedule.management.software.job.ui.JobVisitsListActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * After a successful main job response, acts on "job_timestamp" in preferences, but only when
 * "general_timestamp" is non-zero.
 */
public final class JobTimestampResetObserver implements Observer {
    public final JobVisitsListActivity activity;

    public JobTimestampResetObserver(JobVisitsListActivity jobVisitsListActivity) {
        this.activity = jobVisitsListActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        JobVisitsListActivity this$0 = this.activity;
        ApiResult it = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.data != null) {
            Integer num = ((MainJobResponse) it.data).responseCode;
            if ((num == null || num.intValue() != 200) ? false : true) {
                // The stored long is cast to int before the comparison, so only its low 32 bits
                // are tested for zero.
                if (((int) this$0.getViewModel().getPreferences().getLong("general_timestamp", 0L)) != 0) {
                    this$0.getViewModel().getPreferences().edit().putLong("job_timestamp", 0L).apply();
                }
            }
        }
    }
}
