/*
 * Handles the result of a job API call for the dashboard. On a 200 response that carries forms, it
 * rebuilds the view model's formIds from the forms that remain after the unflagged-form filter. In
 * every case it then hands the job model to the fragment's checkLocationThenUpdate. The job model
 * is fixed at construction, so each observer instance is bound to one job.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.FCForm;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import app.network.result.ApiResult;
import app.job.callbacks.UnflaggedFormFilterKt;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JobFormsObserver implements Observer {
    public final DashboardFragment fragment;
    public final JobWithCustomerModel jobModel;

    @Override
    public final void onChanged(Object obj) {
        DashboardFragment fragmentObj = this.fragment;
        JobWithCustomerModel jobWithCustomerModel = this.jobModel;
        ApiResult result = (ApiResult) obj;
        DashboardFragment.Companion companion = DashboardFragment.Companion;
        Intrinsics.checkNotNullParameter(fragmentObj, "this$0");

        // A result with no data, with a code other than 200, or with no forms leaves formIds
        // untouched and falls through to the location check.
        if (result.data != null) {
            Integer responseCode = ((JobResponse) result.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                JobResponse response = (JobResponse) result.data;
                JobResponseResponseData responseData = response == null ? null : response.responseData;
                List<FCForm> forms = responseData == null ? null : responseData.forms;
                if (forms != null) {
                    List<FCForm> sortedForms = null;
                    if (response != null) {
                        JobResponseResponseData responseData2 = response.responseData;
                        if (responseData2 != null && responseData2.forms != null) {
                            // The forms are copied into a new mutable list, so the removal below
                            // does not change the response's own list.
                            sortedForms = CollectionsKt.toMutableList(responseData2.forms);
                        }
                    }
                    if (sortedForms != null) {
                        // Every form the predicate from getUnflaggedFormFilter matches is dropped,
                        // and only the rest contribute ids.
                        CollectionsKt.removeAll(sortedForms, UnflaggedFormFilterKt.getUnflaggedFormFilter());
                    }
                    // formIds is cleared before adding, so it holds only this response's ids
                    // rather than piling them up across calls. A form with a null uuid adds an
                    // empty string, so the count matches the filtered forms.
                    fragmentObj.getViewModel().formIds.clear();
                    if (sortedForms != null) {
                        for (FCForm form : sortedForms) {
                            fragmentObj.getViewModel().formIds.add(form.uuid == null ? "" : form.uuid);
                        }
                    }
                }
            }
        }
        // This runs even when the call failed or returned no forms.
        fragmentObj.checkLocationThenUpdate(jobWithCustomerModel);
    }

    public JobFormsObserver(DashboardFragment fragment, JobWithCustomerModel jobModel) {
        this.fragment = fragment;
        this.jobModel = jobModel;
    }
}
