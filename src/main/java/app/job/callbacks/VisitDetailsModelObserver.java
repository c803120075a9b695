/*
 * Feeds a visit's job model into JobVisitDetailsActivity's MediatorLiveData, then swaps its
 * parent-job source. The previous parent LiveData is removed, the parent job is looked up through
 * ScheduleDao.observeJobWithCustomer, stored on the activity and attached with a
 * BranchLoadCoroutine observer. Null models are ignored, and the current sources then stay
 * attached.
 */
package app.job.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.job.dao.ScheduleDao;
import app.job.viewmodel.JobDetailViewModel;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class VisitDetailsModelObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    public VisitDetailsModelObserver(JobVisitDetailsActivity jobVisitDetailsActivity) {
        this.activity = jobVisitDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobVisitDetailsActivity jobVisitDetailsActivity = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(jobVisitDetailsActivity, "this$0");
        if (jobWithCustomerModel != null) {
            jobVisitDetailsActivity.getJobLiveData().setValue(jobWithCustomerModel);
            // Removing the old parent source first means each emission leaves at most one parent
            // source feeding the mediator.
            if (!(jobVisitDetailsActivity.parentJobDetailResponse == null)) {
                MediatorLiveData<JobWithCustomerModel> jobLiveData = jobVisitDetailsActivity.getJobLiveData();
                LiveData<JobWithCustomerModel> liveData = jobVisitDetailsActivity.parentJobDetailResponse;
                if (liveData != null) {
                    jobLiveData.removeSource(liveData);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentJobDetailResponse");
                    throw null;
                }
            }
            JobDetailViewModel viewModel = jobVisitDetailsActivity.getViewModel();
            Integer parentJobId = jobWithCustomerModel.jobEntity.parentJobId;
            // A missing parent id becomes 0, so the lookup then asks for job 0.
            int jobId = parentJobId == null ? 0 : parentJobId.intValue();
            Objects.requireNonNull(viewModel);
            ScheduleDao scheduleDao = MyBaseApp.getInstance().getLHelper().getScheduleDao();
            LiveData<JobWithCustomerModel> parentJob;
            // When the helper has no ScheduleDao, checkNotNull below throws NullPointerException
            // instead of storing null.
            if (scheduleDao == null) {
                parentJob = null;
            } else {
                parentJob = scheduleDao.observeJobWithCustomer(jobId);
            }
            Intrinsics.checkNotNull(parentJob);
            // The field is set before addSource so the next emission can find and remove this same
            // source.
            jobVisitDetailsActivity.parentJobDetailResponse = parentJob;
            MediatorLiveData<JobWithCustomerModel> jobLiveData2 = jobVisitDetailsActivity.getJobLiveData();
            LiveData liveData2 = jobVisitDetailsActivity.parentJobDetailResponse;
            if (liveData2 != null) {
                jobLiveData2.addSource(liveData2, new BranchLoadCoroutine(jobVisitDetailsActivity));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("parentJobDetailResponse");
                throw null;
            }
        }
    }
}
