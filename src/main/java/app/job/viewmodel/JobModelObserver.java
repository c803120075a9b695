/*
 * Publishes each job detail update to the status view model and derives its tax detail from it.
 * The job's taxes text is parsed with Gson as a list of BusinessTaxResponse. Its first entry, or
 * null, is set on taxDetail.
 */
package app.job.viewmodel;

import com.velrevo.model.BusinessTaxResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JobModelObserver implements Observer<JobWithCustomerModel> {
    public final JobStatusViewModel viewModel;

    @Override
    public final void onChanged(JobWithCustomerModel it) {
        JobStatusViewModel jobStatusViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(jobStatusViewModel, "this$0");
        // The detail is set before parsing, so it is already published even if Gson throws on
        // malformed taxes JSON.
        jobStatusViewModel.getJobDetail().setValue(it);
        JobEntity job;
        String taxJson;
        List list;
        // The job stores its taxes as a JSON list; only the first entry is shown
        if (it != null && (job = it.jobEntity) != null && (taxJson = job.taxes) != null && !StringsKt.isBlank(taxJson)) {
            list = (List) new Gson()
                    .fromJson(taxJson, TypeToken.getParameterized(List.class, BusinessTaxResponse.class).getType());
        } else {
            list = null;
        }
        // An empty JSON array "[]" also gives a null tax detail through firstOrNull.
        jobStatusViewModel.getTaxDetail().setValue(list != null ? (BusinessTaxResponse) CollectionsKt.firstOrNull(list) : null);
    }

    public JobModelObserver(JobStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
