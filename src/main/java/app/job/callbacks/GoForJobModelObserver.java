/*
 * Pushes each newly loaded job-with-customer model to the go-for-job screen. It stores the model
 * in the view model and, when the activity's expandable-text helper exists, binds the job notes to
 * the description view through it. It then parses the job's stored taxes JSON and publishes the
 * first entry as the business tax, or null.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.ui.binding.GoForJobBinding;
import app.ui2.ExpandableText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrevo.model.BusinessTaxResponse;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.GoForJobActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GoForJobModelObserver implements Observer {

    public final GoForJobActivity activity;

    public GoForJobModelObserver(GoForJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        JobWithCustomerModel model = (JobWithCustomerModel) o;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.getViewModel().getJobLiveData().setValue(model);
        ExpandableText stepsConfig = this.activity.stepsConfig;
        if (stepsConfig != null) {
            GoForJobBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            stepsConfig.bind(
                    binding.descriptionView, (model == null || model.jobEntity == null) ? null : model.jobEntity.notes
            );
        }
        String taxes = (model == null || model.jobEntity == null) ? null : model.jobEntity.taxes;
        List list = null;
        // Null or blank tax text skips parsing and publishes null. Otherwise the text is read as a
        // JSON array of BusinessTaxResponse objects.
        if (taxes != null && !StringsKt.isBlank(taxes)) {
            list = (List) new Gson().fromJson(taxes,
                    TypeToken.getParameterized(List.class, BusinessTaxResponse.class).getType());
        }
        // Only the first stored tax is used
        this.activity.getViewModel().getBusinessTaxLiveData().setValue(
                list != null ? (BusinessTaxResponse) CollectionsKt.firstOrNull(list) : null
        );
    }
}
