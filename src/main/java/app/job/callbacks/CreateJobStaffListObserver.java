package app.job.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the observed list on to the view model's lazily created live data.
 */
public final class CreateJobStaffListObserver implements Observer {
    public final CreateJobActivity activity;

    public CreateJobStaffListObserver(CreateJobActivity activity) {
        this.activity = activity;
    }

    /**
     * The value is a lazily created live data that is unwrapped with getValue before the list is
     * set on it.
     */
    @Override
    public void onChanged(Object t) {
        CreateJobActivity activity = this.activity;
        List list = (List) t;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((MutableLiveData) activity.getViewModel().getStaffListLive()).setValue(list);
    }
}
