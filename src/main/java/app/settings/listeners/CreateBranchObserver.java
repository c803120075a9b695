/*
 * Handles the result of creating a branch. It dismisses the loading dialog. On response code 200
 * it logs a branch-create analytics event, copies the new branch's hasMoreBranches flag into the
 * cached user's profile, and saves that user through the view model. It then shows an alert titled
 * dialog_title_branch_created whose action is a CreateBranchFinishAction for this activity. A
 * non-200 code goes to AppUtils.handleApiError with the server's message or a generic one. A
 * result with no data goes to the activity's handleApiError.
 */
package app.settings.listeners;

import com.velrevo.model.Branch;
import com.velrevo.model.SingleBranchResponse;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import analytics.core.Analytics;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CreateBranchObserver implements Observer {
	public final CreateNewBranchActivity activity;

	public CreateBranchObserver(CreateNewBranchActivity createNewBranchActivity) {
		this.activity = createNewBranchActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		CreateNewBranchActivity createNewBranchActivity = this.activity;
		ApiResult apiResult = (ApiResult) obj;
		Intrinsics.checkNotNullParameter(createNewBranchActivity, "this$0");
		createNewBranchActivity.getViewModel().getBusy().setValue(Boolean.TRUE);
		LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
		loadingDialogManager.dismissProgress();
		Object t = apiResult.data;
		if (t != null) {
			Integer num = ((SingleBranchResponse) t).responseCode;
			// A null responseCode counts as failure, as does any value other than 200.
			boolean z = false;
			if (num != null && num.intValue() == 200) {
				z = true;
			}
			if (z) {
				app.extensions.Analytics.logEvent(Analytics.instance, EventNames.branchCreate.getValue());
				User user = createNewBranchActivity.getViewModel().user;
				UserProfileResponse userProfileResponse = user == null ? null : user.userProfile;
				if (userProfileResponse != null) {
					SingleBranchResponse singleBranchResponse = (SingleBranchResponse) apiResult.data;
					Branch branch;
					Boolean bool;
					// If the response carries no branch, the profile's hasMoreBranches is set to
					// null rather than left as it was.
					if (singleBranchResponse != null && (branch = singleBranchResponse.responseData) != null) {
						bool = branch.hasMoreBranches;
					} else {
						bool = null;
					}
					userProfileResponse.hasMoreBranches = bool;
				}
				// saveUser receives the same user object that was just changed, so what it stores
				// includes the new hasMoreBranches value. It is called even when the user or its
				// profile is null.
				createNewBranchActivity.getViewModel().saveUser(createNewBranchActivity.getViewModel().user);
				// The alert is shown first and only then filled in by updateAlert, with an empty
				// message and the finish action built around this activity.
				loadingDialogManager.showAlert(createNewBranchActivity);
				String string = createNewBranchActivity.getString(R.string.dialog_title_branch_created);
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_title_branch_created)");
				// The last argument is the mask of parameters left at their defaults.
				LoadingDialogManager.INSTANCE.updateAlert(string, "", new CreateBranchFinishAction(createNewBranchActivity));
				return;
			}
			AppUtils appUtils = AppUtils.INSTANCE;
			SingleBranchResponse singleBranchResponse2 = (SingleBranchResponse) apiResult.data;
			// A missing code becomes -1; for example, a response whose responseCode is null fails
			// the 200 check above and is reported here with -1.
			int intValue = (singleBranchResponse2 == null || (num = singleBranchResponse2.responseCode) == null) ? -1 : num.intValue();
			SingleBranchResponse singleBranchResponse3 = (SingleBranchResponse) apiResult.data;
			String str = singleBranchResponse3 != null ? singleBranchResponse3.responseMessage : null;
			if (str == null) {
				str = createNewBranchActivity.getString(R.string.msg_error_api_call);
				Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
			}
			appUtils.handleApiError(createNewBranchActivity, intValue, str);
			return;
		}
		createNewBranchActivity.handleApiError(apiResult.error);
	}
}
