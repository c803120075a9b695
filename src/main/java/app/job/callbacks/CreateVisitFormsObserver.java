/*
 * Turns a job response into the list of forms offered on the visit creation screen. The view
 * model's job forms list is shared state that is cleared and refilled only when result data is
 * present with code 200. A null data object or any other code leaves the existing entries as they
 * were. Forms are filtered on a copy before being mapped.
 */
package app.job.callbacks;

import com.velrevo.model.FCForm;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import field.service.schedule.management.software.job.ui.CreateVisitActivity;
import field.service.schedule.management.software.jobForm.model.JobFormListBean;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * On a 200 response, drops the unselected forms (UnselectedFormFilter), clears the form list
 * and maps each FCForm to JobFormListBean(uuid, name) with null -> "" for both fields.
 */
public final class CreateVisitFormsObserver implements Observer {
    public final CreateVisitActivity activity;

    public CreateVisitFormsObserver(CreateVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        CreateVisitActivity activity = this.activity;
        ApiResult result = (ApiResult) t;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Object data = result.data;
        if (data != null) {
            Integer responseCode = ((JobResponse) data).responseCode;
            boolean success = false;
            // A null code counts as failure, as does any value other than 200.
            if (responseCode != null && responseCode == 200) {
                success = true;
            }

            if (success) {
                JobResponse response = (JobResponse) result.data;
                List sortedForms = null;
                if (response != null) {
                    JobResponseResponseData responseData = response.responseData;
                    if (responseData != null) {
                        List<FCForm> forms = responseData.forms;
                        if (forms != null) {
                            // A copy is filtered, so the response list keeps its original order.
                            sortedForms = CollectionsKt.toMutableList(forms);
                        }
                    }
                }

                // removeAll with a predicate drops every form for which
                // UnselectedFormFilter.instance returns true; the remaining forms keep their
                // order.
                if (sortedForms != null) {
                    CollectionsKt.removeAll(sortedForms, UnselectedFormFilter.instance);
                }

                // The list is cleared even when sortedForms is null because the response, its data
                // or its form list is missing, so the screen then has no forms. Clearing before
                // the loop keeps a second successful response from appending to the first.
                activity.getViewModel().getJobForms().clear();
                if (sortedForms != null) {
                    // Each remaining form adds one bean, so the list ends with as many entries as
                    // forms that survived the filter.
                    for (FCForm form : (List<FCForm>) sortedForms) {
                        ArrayList<JobFormListBean> formList = activity.getViewModel().getJobForms();
                        String uuid = form.uuid;
                        if (uuid == null) {
                            uuid = "";
                        }

                        String formName = form.formName;
                        if (formName == null) {
                            formName = "";
                        }

                        formList.add(new JobFormListBean(uuid, formName));
                    }
                }
            }
        }
    }
}
