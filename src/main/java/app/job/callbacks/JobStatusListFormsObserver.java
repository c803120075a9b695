package app.job.callbacks;

import com.velrevo.model.FCForm;
import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobStatusListActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * After form data for a job is fetched, keeps the form uuids in sorted order, then goes on to
 * location and submit.
 */
public final class JobStatusListFormsObserver implements Observer {
    public final JobStatusListActivity activity;
    public final JobWithCustomerModel job;

    public JobStatusListFormsObserver(JobStatusListActivity activity, JobWithCustomerModel job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public final void onChanged(Object t) {
        {
            final JobStatusListActivity s = activity;
                ApiResult apiResult = (ApiResult) t;
                Intrinsics.checkNotNullParameter(s, "this$0");
                if (apiResult.data != null) {
                    Integer num = ((JobResponse) apiResult.data).responseCode;
                    // Form uuids are refreshed only on response code 200 with a non-null form
                    // list; otherwise the previous uuids stay.
                    if (num != null && num.intValue() == 200) {
                        JobResponse jobResponse = (JobResponse) apiResult.data;
                        List<FCForm> sortedForms = null;
                        JobResponseResponseData responseData;
                        List<FCForm> forms;
                        if (jobResponse != null && (responseData = jobResponse.responseData) != null) {
                            forms = responseData.forms;
                        } else {
                            forms = null;
                        }
                        if (forms != null) {
                            if (jobResponse != null) {
                                JobResponseResponseData responseData2 = jobResponse.responseData;
                                if (responseData2 != null) {
                                    List<FCForm> forms2 = responseData2.forms;
                                    if (forms2 != null) {
                                        // A mutable copy is filtered, so the list in the response
                                        // keeps its own order.
                                        sortedForms = CollectionsKt.toMutableList(forms2);
                                    }
                                }
                            }
                            if (sortedForms != null) {
                                CollectionsKt.removeAll(sortedForms, UnapprovedFormFilter.INSTANCE);
                            }
                            // Cleared just before refilling so the uuid list matches exactly this
                            // response.
                            s.getViewModel().getBranchNames().clear();
                            if (sortedForms != null) {
                                for (FCForm form : sortedForms) {
                                    ArrayList<String> arrayList = s.getViewModel().getBranchNames();
                                    String str = form.uuid;
                                    // A null uuid is stored as an empty string, so positions still
                                    // line up with the sorted forms.
                                    if (str == null) {
                                        str = "";
                                    }
                                    arrayList.add(str);
                                }
                            }
                        }
                    }
                }
                // Runs whatever the result, so a failed form fetch never stops the submit.
                s.requestLocationThenSubmit(job);

        }
    }
}
