package app.job.callbacks;

import com.velrevo.model.FCForm;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the view model's form id list from a job response, then always continues with the job.
 */
public final class JobFragmentFormsObserver implements Observer {
    public final JobFragment fragment;
    public final JobWithCustomerModel job;

    public JobFragmentFormsObserver(JobFragment fragment, JobWithCustomerModel job) {
        this.fragment = fragment;
        this.job = job;
    }

    @Override
    public final void onChanged(Object obj) {
        JobFragment fragment = this.fragment;
        JobWithCustomerModel job = this.job;
        ApiResult result = (ApiResult) obj;
        Object data = result.data;
        if (data != null) {
            Integer code = ((JobResponse) data).responseCode;
            if (code != null && code.intValue() == 200) {
                JobResponse response = (JobResponse) result.data;
                List<FCForm> sortedForms = null;
                JobResponseResponseData responseData;
                List<FCForm> forms;
                if (response != null && (responseData = response.responseData) != null) {
                    forms = responseData.forms;
                } else {
                    forms = null;
                }
                if (forms != null) {
                    if (response != null) {
                        JobResponseResponseData currentData = response.responseData;
                        if (currentData != null) {
                            List<FCForm> currentForms = currentData.forms;
                            if (currentForms != null) {
                                // Filters a copy, so the list held by the response keeps its server
                                // order.
                                sortedForms = CollectionsKt.toMutableList(currentForms);
                            }
                        }
                    }
                    if (sortedForms != null) {
                        CollectionsKt.removeAll(sortedForms, FormPendingFilter.INSTANCE);
                    }
                    // Cleared only when the response has forms; on a failed or empty response the
                    // previous ids stay.
                    fragment.getViewModel().formIds.clear();
                    if (sortedForms != null) {
                        for (FCForm form : sortedForms) {
                            ArrayList<String> formIds = fragment.getViewModel().formIds;
                            String id = form.uuid;
                            if (id == null) {
                                // A form without an id still takes a slot as an empty string,
                                // keeping ids in step with the sorted forms.
                                id = "";
                            }
                            formIds.add(id);
                        }
                    }
                }
            }
        }
        // Runs on every outcome, including non-200 codes and missing data, so loading never
        // stalls.
        fragment.onFormsLoaded(job);
    }
}
