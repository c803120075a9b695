/*
 * Handles each setup detail emission on the account setup screen in two stages. First it decides
 * whether setup is finished for the current user type and, while the fragment's alertCompletion
 * flag is false, shows a confirmation dialog. Then it mirrors the view model's current setup flags
 * into its collection of completed step indexes and asks the setup list to rebind.
 */
package app.dashboard.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CollapsingListBinding;
import dashboard.viewmodel.SetupViewModel;
import app.util2.AppUtils;

import com.velrevo.model.SetupDetail;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;

public final class SetupDetailObserver implements Observer {
    public final AccountSetupFragment owner;

    @Override
    public final void onChanged(Object o) {
        AccountSetupFragment accountSetupFragment = this.owner;
        SetupDetail setupDetail = (SetupDetail) o;
        AccountSetupFragment.Companion companion = AccountSetupFragment.Companion;
        Intrinsics.checkNotNullParameter(accountSetupFragment, "this$0");
        // A null detail is ignored: there is no dialog, no index update and no list refresh.
        if (setupDetail != null) {
            User user = accountSetupFragment.getViewModel().getUser();
            String userType;
            // A missing user or user type counts as not individual, so it takes the second branch.
            boolean isIndividual = user != null && (userType = user.userType) != null && userType.equals("individual");
            if (isIndividual) {
                Boolean stepOne = setupDetail.stepOneCompleted;
                Boolean bool = Boolean.TRUE;
                // Individual users need steps one, three, six, seven and eight all exactly TRUE. A
                // null flag counts as not done.
                if (Intrinsics.areEqual(stepOne, bool) && Intrinsics.areEqual(setupDetail.stepThreeCompleted, bool) && Intrinsics.areEqual(setupDetail.stepSixCompleted, bool) && Intrinsics.areEqual(setupDetail.stepSevenCompleted, bool) && Intrinsics.areEqual(setupDetail.stepEightCompleted, bool) && !accountSetupFragment.getAlertCompletion()) {
                    // Setting alertCompletion before the dialog opens keeps repeated emissions from
                    // opening it again.
                    accountSetupFragment.setAlertCompletion(true);
                    AppUtils appUtils = AppUtils.INSTANCE;
                    Context requireContext = accountSetupFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The last argument is the callback handed to the dialog; this branch passes
                    // HomeActivityNavigator.
                    appUtils.showConfirmDialog(requireContext, requireContext.getString(R.string.app_name), requireContext.getString(R.string.btn_ok), accountSetupFragment.getString(R.string.msg_setup_done), new HomeActivityNavigator(accountSetupFragment));
                }
            } else {
                Boolean stepOne = setupDetail.stepOneCompleted;
                Boolean bool = Boolean.TRUE;
                // Other users need steps one, three, six and eight; step seven is not checked in
                // this branch.
                if (Intrinsics.areEqual(stepOne, bool) && Intrinsics.areEqual(setupDetail.stepThreeCompleted, bool) && Intrinsics.areEqual(setupDetail.stepSixCompleted, bool) && Intrinsics.areEqual(setupDetail.stepEightCompleted, bool) && !accountSetupFragment.getAlertCompletion()) {
                    accountSetupFragment.setAlertCompletion(true);
                    AppUtils appUtils2 = AppUtils.INSTANCE;
                    Context requireContext2 = accountSetupFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    // This is the same dialog as above, but HomeActivityNavigatorRetry is passed
                    // as the callback.
                    appUtils2.showConfirmDialog(requireContext2, requireContext2.getString(R.string.app_name), requireContext2.getString(R.string.btn_ok), accountSetupFragment.getString(R.string.msg_setup_done), new HomeActivityNavigatorRetry(accountSetupFragment));
                }
            }
            // Mirror the setup flags into the list of completed step indexes
            SetupViewModel viewModel = accountSetupFragment.getViewModel();
            // Each flag is re-read from the view model's live data rather than from the emitted
            // detail. A null value there counts as not completed.
            SetupDetail value = (SetupDetail) viewModel.getSetupDetailData().getValue();
            // Indexes are zero-based: step one maps to 0, step two to 1, and so on up to step nine
            // at 8.
            Integer firstStep = 0;
            if (value == null ? false : Intrinsics.areEqual(value.stepOneCompleted, Boolean.TRUE)) {
                // For steps one to five, a true flag adds the index, and a false or null flag
                // removes it if present.
                viewModel.getJobIds().add(firstStep);
            } else if (viewModel.getJobIds().contains(firstStep)) {
                viewModel.getJobIds().remove(firstStep);
            }
            SetupDetail value1 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            // Example: stepTwoCompleted TRUE adds 1. On a later emission where it is FALSE, 1 is
            // removed.
            if (value1 == null ? false : Intrinsics.areEqual(value1.stepTwoCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(1));
            } else if (viewModel.getJobIds().contains(1)) {
                viewModel.getJobIds().remove(Integer.valueOf(1));
            }
            SetupDetail value2 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            if (value2 == null ? false : Intrinsics.areEqual(value2.stepThreeCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(2));
            } else if (viewModel.getJobIds().contains(2)) {
                viewModel.getJobIds().remove(Integer.valueOf(2));
            }
            SetupDetail value3 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            if (value3 == null ? false : Intrinsics.areEqual(value3.stepFourCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(3));
            } else if (viewModel.getJobIds().contains(3)) {
                viewModel.getJobIds().remove(Integer.valueOf(3));
            }
            SetupDetail value4 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            if (value4 == null ? false : Intrinsics.areEqual(value4.stepFiveCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(4));
            } else if (viewModel.getJobIds().contains(4)) {
                viewModel.getJobIds().remove(Integer.valueOf(4));
            }
            // In this method steps six to nine are only added; a false flag does not take their
            // index out.
            SetupDetail value5 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            if (value5 == null ? false : Intrinsics.areEqual(value5.stepSixCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(5));
            }
            SetupDetail value6 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            if (value6 == null ? false : Intrinsics.areEqual(value6.stepSevenCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(6));
            }
            SetupDetail value7 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            if (value7 == null ? false : Intrinsics.areEqual(value7.stepEightCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(7));
            }
            SetupDetail value8 = (SetupDetail) viewModel.getSetupDetailData().getValue();
            if (value8 == null ? false : Intrinsics.areEqual(value8.stepNineCompleted, Boolean.TRUE)) {
                viewModel.getJobIds().add(Integer.valueOf(8));
            }
            CollapsingListBinding binding = accountSetupFragment.binding;
            // The binding must exist by now, otherwise an uninitialized-property exception is
            // thrown.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With no adapter attached the refresh is skipped; otherwise the whole list rebinds
            // against the updated indexes.
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public SetupDetailObserver(AccountSetupFragment accountSetupFragment) {
        this.owner = accountSetupFragment;
    }
}
