package app.job.callbacks;

import com.velrevo.model.FCForm;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import app.network.result.ApiResult;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * After job details load, it collects the uuids of the job's forms that are not completed, then
 * always continues to the location permission check for the given job.
 */
public final class JobListFormsObserver implements Observer {
    public final JobListFragment fragment;
    public final JobWithCustomerModel job;

    public JobListFormsObserver(JobListFragment jobListFragment, JobWithCustomerModel jobWithCustomerModel) {
        this.fragment = jobListFragment;
        this.job = jobWithCustomerModel;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        JobListFragment this$0 = this.fragment;
        JobWithCustomerModel job = this.job;
        ApiResult apiResult = (ApiResult) obj;
        JobListFragment.Companion companion = JobListFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (apiResult.data != null) {
            Integer num = ((JobResponse) apiResult.data).responseCode;
            if (num != null && num.intValue() == 200) {
                JobResponse jobResponse = (JobResponse) apiResult.data;
                JobResponseResponseData responseData;
                List<FCForm> forms = (jobResponse == null || (responseData = jobResponse.responseData) == null) ? null : responseData.forms;
                if (forms != null) {
                    JobResponseResponseData jobResponseResponseData;
                    List<FCForm> sourceForms;
                    // The forms are copied into a new list before filtering, so the response's own
                    // list is not modified.
                    List<FCForm> formList = (jobResponse == null || (jobResponseResponseData = jobResponse.responseData) == null || (sourceForms = jobResponseResponseData.forms) == null) ? null : CollectionsKt.toMutableList(sourceForms);
                    if (formList != null) {
                        CollectionsKt.removeAll(formList, FormNotCompletedFilter.INSTANCE);
                    }
                    // The names are cleared only when the response has forms. On failure or when
                    // forms are absent, the previous names remain.
                    this$0.getViewModel().getTags().clear();
                    if (formList != null) {
                        Iterator it = formList.iterator();
                        while (it.hasNext()) {
                            ArrayList<String> arrayList = this$0.getViewModel().getTags();
                            String str = ((FCForm) it.next()).uuid;
                            // A null uuid is stored as an empty string, so the list never holds
                            // null.
                            if (str == null) {
                                str = "";
                            }
                            arrayList.add(str);
                        }
                    }
                }
            }
        }
        // Runs on every outcome, including errors, so that opening the job is never blocked by the
        // forms fetch.
        this$0.checkLocationPermission(job);
    }
}
