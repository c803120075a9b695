/*
 * Reacts to each job-with-customer value on the job detail fragment by updating its
 * ContinueScreenBinding in three steps. In mode 1 it hands the job's team member ids to
 * launchSetStaffBeans with the fragment's view model. It then maps the job priority to the
 * binding's step index. Last, it passes the customer's profile image and name to
 * AppUtils.setProfileImage along with the placeholder text view and the profile image view. Each
 * read of binding throws if binding is uninitialized, so the observer must fire only after the
 * fragment sets it. A null value skips the staff step, yields index 0 and passes null for the
 * image and name.
 */
package app.job.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import app.ui.binding.ContinueScreenBinding;

import app.util2.AppUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.job.viewmodel.JobDetailViewModel;
import app.job.viewmodel.SetStaffBeanCoroutineKt;

import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

public final class JobDetailObserver implements Observer {
    public final JobDetailFragment fragment;

    public JobDetailObserver(JobDetailFragment jobDetailFragment) {
        this.fragment = jobDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        JobDetailFragment this$0 = this.fragment;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ContinueScreenBinding continueScreenBinding = this$0.binding;
        String customerName = null;
        if (continueScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Integer num = continueScreenBinding.mode;
        // Staff loading runs only in mode 1 with a non-null model, and a null teamMemberIds list
        // also skips it.
        if (num != null && num.intValue() == 1 && jobWithCustomerModel != null) {
            List<Integer> list = jobWithCustomerModel.teamMemberIds;
            if (list != null) {
                JobDetailViewModel viewModel = this$0.getViewModel();
                // Throws NullPointerException if the fragment returns no view model.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(list, "staffIds");
                SetStaffBeanCoroutineKt.launchSetStaffBeans(list, viewModel);
            }
        }
        ContinueScreenBinding continueScreenBinding2 = this$0.binding;
        if (continueScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        JobEntity jobEntity;
        String priority = (jobWithCustomerModel != null && (jobEntity = jobWithCustomerModel.jobEntity) != null) ? jobEntity.priority : null;
        // Low -> 0, Medium -> 1, High -> 2
        int stepIndex = 0;
        if (priority != null) {
            // Comparing the hash first and confirming with equals works like a switch on the
            // string. Any other string, null included, keeps index 0.
            int hashCode = priority.hashCode();
            if (hashCode == -1994163307) {
                if (priority.equals("Medium")) {
                    stepIndex = 1;
                }
            } else if (hashCode == 76596) {
                // The result of equals is not used here, so Low keeps the default 0.
                priority.equals("Low");
            } else if (hashCode == 2249154 && priority.equals("High")) {
                stepIndex = 2;
            }
        }
        continueScreenBinding2.setStepIndex(stepIndex);
        AppUtils appUtils = AppUtils.INSTANCE;
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ContinueScreenBinding continueScreenBinding3 = this$0.binding;
        if (continueScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = continueScreenBinding3.placeholderText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
        ContinueScreenBinding continueScreenBinding4 = this$0.binding;
        if (continueScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = continueScreenBinding4.profileImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
        CustomerEntity customerEntity;
        // Both values are null-safe reads, so a missing model or customer entity sends null for
        // the image and the name.
        String profileImageUrl = (jobWithCustomerModel != null && (customerEntity = jobWithCustomerModel.customerEntity) != null) ? customerEntity.profileImage : null;
        if (jobWithCustomerModel != null) {
            CustomerEntity customerEntity2 = jobWithCustomerModel.customerEntity;
            if (customerEntity2 != null) {
                customerName = customerEntity2.name;
            }
        }
        appUtils.setProfileImage(requireActivity, appCompatTextView, appCompatImageView, profileImageUrl, customerName);
    }
}
