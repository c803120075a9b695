/*
 * Reacts to each job-with-customer value for the active-steps screen. When the job is marked paid,
 * it hides the close, sort, help and filter icons. It then passes the customer's profile image and
 * name to AppUtils.setProfileImage, together with the placeholder text view and the profile image
 * view. The observer holds the activity given to its constructor and reads that activity's binding
 * on every call, so the binding must be assigned before the first value arrives.
 */
package app.job.callbacks;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.ActiveJobStepsBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveJobStepsObserver implements Observer {
    public final ActiveJobStepsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobWithCustomerModel it = (JobWithCustomerModel) obj;
        ActiveJobStepsActivity this$0 = this.activity;
        // Fails with an exception if the observer was built with a null activity, before any view
        // is touched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only an explicit TRUE isPaid (a paid job is read-only) hides the actions; a null isPaid
        // leaves them visible, and nothing here makes them visible again once hidden.
        if (Intrinsics.areEqual(it.jobEntity.isPaid, Boolean.TRUE)) {
            ActiveJobStepsBinding binding = this$0.binding;
            // binding is read again before each use. An unassigned binding throws
            // UninitializedPropertyAccessException, which stops the call before any icon is hidden
            // or the profile is set.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE rather than INVISIBLE, so the hidden icons also give up their layout space.
            binding.ivClose.setVisibility(View.GONE);
            ActiveJobStepsBinding binding2 = this$0.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.ivSort.setVisibility(View.GONE);
            ActiveJobStepsBinding binding3 = this$0.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.ivHelp.setVisibility(View.GONE);
            ActiveJobStepsBinding binding4 = this$0.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.ivFilter.setVisibility(View.GONE);
        }
        // The profile step runs on every value, whether or not the job is paid.
        AppUtils appUtils = AppUtils.INSTANCE;
        ActiveJobStepsBinding binding5 = this$0.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = binding5.tvPlaceHolder;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
        ActiveJobStepsBinding binding6 = this$0.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = binding6.ivProfile;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
        CustomerEntity customerEntity = it.customerEntity;
        // A missing customer passes null for both the image and the name; the customer's fields
        // are read only behind this null guard.
        String str = customerEntity == null ? null : customerEntity.profileImage;
        appUtils.setProfileImage(this$0, appCompatTextView, appCompatImageView, str, customerEntity == null ? null : customerEntity.name);
    }

    public ActiveJobStepsObserver(ActiveJobStepsActivity activeJobStepsActivity) {
        this.activity = activeJobStepsActivity;
    }
}
