/*
 * Handles a job response on the visits list screen, then always moves on to updating the job with
 * its location. For data with code 200 and a non-null form list, it copies the forms and removes
 * each one matched by the unflagged form filter. It then rewrites the view model's formUuids with
 * the uuids left, turning null uuids into empty strings. The job model captured at construction is
 * passed to updateJobWithLocation at the end.
 */
package app.job.callbacks;

import com.velrevo.model.FCForm;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitsListActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * On a 200 response, stores the sorted form uuids in the view model.
 * Afterwards the job is always updated with its location.
 */
public final class JobVisitsChangeObserver implements Observer {
    public final JobVisitsListActivity listActivity;
    public final JobWithCustomerModel jobModel;

    public JobVisitsChangeObserver(JobVisitsListActivity listActivity, JobWithCustomerModel jobModel) {
        this.listActivity = listActivity;
        this.jobModel = jobModel;
    }

    @Override
    public void onChanged(Object t) {
        JobVisitsListActivity activity = listActivity;
        JobWithCustomerModel model = jobModel;
        ApiResult result = (ApiResult) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Object data = result.data;
        if (data != null) {
            Integer responseCode = ((JobResponse) data).responseCode;
            // A null code counts as failure, as does any code other than 200, and both leave
            // formUuids unchanged.
            if ((responseCode != null && responseCode.intValue() == 200 ? 1 : 0) != 0) {
                JobResponse response = (JobResponse) result.data;
                List sortedForms = null;
                JobResponseResponseData responseData;
                List<FCForm> forms;
                if (response != null && (responseData = response.responseData) != null) {
                    forms = responseData.forms;
                } else {
                    forms = null;
                }

                // A missing form list leaves formUuids unchanged, while an empty list still clears
                // it below.
                if (forms != null) {
                    if (response != null) {
                        JobResponseResponseData currentData = response.responseData;
                        if (currentData != null) {
                            List<FCForm> currentForms = currentData.forms;
                            if (currentForms != null) {
                                // A mutable copy is filtered, so the list held by the response keeps
                                // its order.
                                sortedForms = CollectionsKt.toMutableList(currentForms);
                            }
                        }
                    }

                    if (sortedForms != null) {
                        // removeAll with a predicate drops every form for which the filter returns
                        // true; the rest keep their order.
                        CollectionsKt.removeAll(sortedForms, UnflaggedFormFilterKt.getUnflaggedFormFilter());
                    }

                    // Clearing just before refilling makes each successful response replace the
                    // earlier uuids rather than append to them.
                    activity.getViewModel().formUuids.clear();
                    if (sortedForms != null) {
                        for (FCForm form : (List<FCForm>) sortedForms) {
                            ArrayList<String> formUuids = activity.getViewModel().formUuids;
                            String uuid = form.uuid;
                            if (uuid == null) {
                                // A form without a uuid still adds an entry, so formUuids has one
                                // element per surviving form.
                                uuid = "";
                            }

                            formUuids.add(uuid);
                        }
                    }
                }
            }
        }

        // This sits outside every check: null data, an error code or a missing form list still
        // lead to the location update.
        activity.updateJobWithLocation(model);
    }
}
