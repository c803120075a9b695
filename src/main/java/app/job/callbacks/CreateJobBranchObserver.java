package app.job.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.util.List;

import app.model2.JobCountByDayModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * On each change, fetches the job count LiveData again and attaches the activity's jobs observer
 * to it.
 */
public final class CreateJobBranchObserver implements Observer {
    public final CreateJobActivity activity;

    public CreateJobBranchObserver(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        {
            final CreateJobActivity s = activity;
                Intrinsics.checkNotNullParameter(s, "this$0");
                LiveData<List<JobCountByDayModel>> liveData = s.getViewModel().getMonthlyServices();
                // The LiveData is stored on the activity before it is observed, so the activity
                // always holds the latest source.
                s.jobsLiveData = liveData;
                if (liveData != null) {
                    Observer<List<JobCountByDayModel>> observer = s.observerJobs;
                    // The jobs observer must be set up before this runs; if not, an uninitialised
                    // property exception is thrown.
                    if (observer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("observerJobs");
                        throw null;
                    }
                    liveData.observe(s, observer);
                }

        }
    }
}
