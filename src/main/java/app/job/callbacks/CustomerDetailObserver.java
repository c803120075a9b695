/*
 * Reacts to a new job-with-customer value in CustomerFragment. It draws the customer's avatar from
 * the profile image and name, refreshes the fragment, then rebuilds a sorted list from the
 * customer's docs text and publishes it through the view model's staff-names LiveData. The list is
 * built from the job LiveData's current value, not from the emitted value.
 */
package app.job.callbacks;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.job.viewmodel.JobDetailViewModel;
import app.ui.binding.ProgressListBinding;
import app.util2.AppUtils;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.extensions.Analytics;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CustomerDetailObserver implements Observer {
    public final CustomerFragment fragment;

    public CustomerDetailObserver(CustomerFragment customerFragment) {
        this.fragment = customerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CustomerFragment customerFragment = this.fragment;
        // A null model is allowed; the image URL and name then both pass to setProfileImage as
        // null.
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(customerFragment, "this$0");
        AppUtils appUtils = AppUtils.INSTANCE;
        FragmentActivity requireActivity = customerFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Reading the binding before the fragment sets it throws
        // UninitializedPropertyAccessException rather than returning null.
        ProgressListBinding binding = customerFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvPlaceHolder");
        ProgressListBinding binding2 = customerFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView appCompatImageView = binding2.rightIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivProfile");
        CustomerEntity customerEntity;
        String profileUrl;
        if (jobWithCustomerModel != null && (customerEntity = jobWithCustomerModel.customerEntity) != null) {
            profileUrl = customerEntity.profileImage;
        } else {
            profileUrl = null;
        }
        CustomerEntity customerEntity2;
        String customerName;
        if (jobWithCustomerModel != null && (customerEntity2 = jobWithCustomerModel.customerEntity) != null) {
            customerName = customerEntity2.name;
        } else {
            customerName = null;
        }
        appUtils.setProfileImage(requireActivity, appCompatTextView, appCompatImageView, profileUrl, customerName);
        // The refresh runs before the list is rebuilt, whether or not the customer has docs.
        customerFragment.refreshView();
        JobWithCustomerModel value = (JobWithCustomerModel) customerFragment.getViewModel().getJobLiveData().getValue();
        if (value != null) {
            CustomerEntity customerEntity3 = value.customerEntity;
            if (customerEntity3 != null) {
                // When there is no current job, no customer or no docs text, nothing further
                // happens and the previous staff-name list stays as it is.
                String staffIds = customerEntity3.docs;
                if (staffIds != null) {
                    JobDetailViewModel viewModel = customerFragment.getViewModel();
                    // Splitting on commas with no limit keeps empty pieces, e.g. "a,,b" gives "a",
                    // "" and "b". Each piece is then passed, together with arrayList, to
                    // CommonUtils.addJsonStringToList.
                    List<String> parts = StringsKt.split(staffIds, new String[]{","}, false, 0);
                    ArrayList<String> arrayList = new ArrayList<>(parts.size());
                    for (String part : parts) {
                        CommonUtils.addJsonStringToList(part, arrayList);
                    }
                    JobWithCustomerModel value2 = (JobWithCustomerModel) customerFragment.getViewModel().getJobLiveData().getValue();
                    CompanyBranchesBean branch;
                    Integer branchId;
                    int intValue;
                    if (value2 != null && (branch = value2.currentBranch) != null && (branchId = branch.id) != null) {
                        intValue = branchId;
                    } else {
                        intValue = 0;
                    }
                    // Throws NullPointerException if the view model is null.
                    Objects.requireNonNull(viewModel);
                    ArrayList<String> staffList = new ArrayList<>();
                    for (String staffId : arrayList) {
                        // blank entries are skipped
                        if ((staffId.length() > 0 ? 1 : 0) != 0) {
                            staffList.add(staffId);
                        }
                    }
                    // Uses natural String order, which compares character by character, so "10"
                    // sorts before "9".
                    java.util.Collections.sort(staffList);
                    // setValue must be called on the main thread, which is where LiveData
                    // observers run.
                    viewModel.getStaffNamesLiveData().setValue(staffList);
                }
            }
        }
    }
}
