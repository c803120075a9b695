/*
 * Handles the result of a staff create or update request for the profile screen. Every emission
 * sets the loading flag and closes the shared static progress dialog. If the response carries
 * data, the current user's subscription usage and the app's retry count are updated from it. On
 * response code 200 it logs an analytics event and clears the cache folder. It then either opens
 * the first-staff screen once per role or fills an alert whose OK action goes through
 * DialogOkAction. Any other outcome reformats the category names, refreshes the zone list and
 * passes the error to the shared handlers.
 */
package app.staff.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import analytics.core.Analytics;

import app.network.result.ApiResult;
import app.staff.viewmodel.StaffProfileCreateViewModel;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import com.velrevo.model.StaffResponse;
import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;


import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.staff.ui.FirstStaffCreatedActivity;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StaffResultObserver implements Observer {
    /**
     * Supplies the binding, view model, preferences and context for every step; it is also the
     * activity that is finished when the first-staff screen opens.
     */
    public final StaffProfileCreateActivity activity;

    /**
     * Constructor for the StaffResultObserver class.
     * @param activity The instance of the StaffProfileCreateActivity.
     */
    public StaffResultObserver(StaffProfileCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is called when a change is detected in the staff's result.
     * It displays a dialog based on the staff's role and the result of the operation.
     * @param t The changed data.
     */
    @Override
    public final void onChanged(Object t) {
        StaffProfileCreateActivity activity = this.activity;
        // Unchecked cast: any emitted value that is not an ApiResult fails here with a
        // ClassCastException.
        ApiResult<StaffResponse> it = (ApiResult<StaffResponse>) t;
        // Runs before the branching, so the loading flag is set on success, API error and
        // transport error alike.
        activity.getStaffViewModel().getLoading().setValue(true);
        // Dismissing the progress dialog if it's showing
        if (LoadingDialogManager
                .progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {

            // The dialog is dismissed before the shared static reference is cleared, so no later
            // caller finds a closed dialog through it.
            if ( LoadingDialogManager.progressDialog != null) {

                LoadingDialogManager.progressDialog.dismiss();
            }

            // Setting the field to null makes the isShowing guard above skip on the next emission
            // until a new dialog is stored.
            LoadingDialogManager.progressDialog = null;
        }
        // Handling the result of the operation
        if (it.data != null) {
            // it.data is non-null in this branch, so the null fallbacks written against it.data
            // below are never taken.
            StaffResponse responsedata = it.data;
            // If there is no current user or no subscription detail, usage is not copied, but
            // saveUser below still runs with whatever user is held.
            User user = activity.getStaffViewModel().currentUser;

            SubscriptionDetail subscriptionDetail = user == null ? null : user.subscriptionDetail;
            if (subscriptionDetail != null)
                subscriptionDetail.currentUsage = it.data == null ? null : it.data.currentUsage;

            activity.getStaffViewModel().saveUser(
                    activity.getStaffViewModel().currentUser);

            // Receives the same currentUsage value copied into the subscription detail, which may
            // itself be null.
            MyBaseApp.getInstance().setRetryCount(responsedata == null ? null : responsedata.currentUsage);
            if (responsedata != null &&
                    responsedata.responseCode != null && responsedata.responseCode == 200) {
                // Logging the event
                app.extensions.Analytics.logEvent(Analytics.instance, activity.binding.roleId == null ||
                        activity.binding.roleId != StaffProfileCreateViewModel.Role.ADMIN.getRole()
                        ? EventNames.staffCreate.getValue()
                        : EventNames.adminStaffCreate.getValue());
                // Deleting the files in the cache
                File dir = new File(activity.getCacheDir().getAbsolutePath() + "/crewdesk");
                // listFiles returns null when the folder is missing or unreadable. Only direct
                // children are removed, and a false result from delete is ignored.
                File[] files = dir.listFiles();
                if (files != null)
                    for (File f : files)
                        f.delete();
                // Creating the alert with the appropriate dismiss action
                String title, message;
                // Assigned in both role branches. Any other roleId, including null, returns early,
                // so no alert is shown and no dismiss action is built.
                Function0<Unit> onDismiss;

                // The null check comes first because comparing the boxed roleId with an int
                // unboxes it and would throw on null.
                if (activity.binding.roleId != null &&
                        activity.binding.roleId == StaffProfileCreateViewModel.Role.ADMIN.getRole()) {
                    // The first-admin screen opens only when the preference flag is unset and
                    // adminStaffCount is 0. The flag is saved before launching, so with count 0
                    // and flag false the screen opens, and every later admin creation falls
                    // through to the alert.
                    if (!activity.getStaffViewModel().getPreferences().getBoolean(
                            "first_admin_staff_created", false) &&
                            activity.getStaffViewModel().adminStaffCount == 0) {
                        PreferenceUtils.save(activity.getStaffViewModel().getPreferences(),
                                "first_admin_staff_created", true);
                        Intent intent = new Intent(activity, FirstStaffCreatedActivity.class);
                        // The email falls back to an empty string when the response has no email.
                        intent.putExtra("email_id", it.data == null
                                || it.data.responseData == null ||
                                it.data.responseData.email == null ? "" :
                                it.data.responseData.email);
                        activity.startActivity(intent);
                        // Finishing and returning here skips showAlert and updateAlert, so no
                        // dialog is left behind.
                        activity.finish();
                        return;
                    }
                    // The alert is shown first and filled at the end by updateAlert, so both role
                    // branches share a single fill step.
                    LoadingDialogManager.INSTANCE.showAlert(activity);
                    // Inside this branch roleId equals the admin role, so the argument resolves to
                    // the administrator label.
                    title = activity.getString(R.string.dialog_title_staff_created,
                            new Object[]{activity.binding.roleId == null ||
                                    activity.binding.roleId != StaffProfileCreateViewModel.Role.ADMIN.getRole()
                                    ? activity.getString(R.string.lbl_field_technician) :
                                    activity.getString(R.string.lbl_administrator)});

                    // A selectedPosition of -1 picks the created message; any other value picks
                    // the updated one. The argument order differs between them: created takes the
                    // name and then a title, updated takes the role label and then the name.
                    if (activity.getStaffViewModel().selectedPosition == -1) {
                        message = activity.getString(R.string.msg_staff_created,
                                new Object[]{it.data == null ||
                                        it.data.responseData == null
                                        || it.data.responseData.name == null ? "" :
                                        it.data.responseData.name, activity.getString(activity.binding.roleId == null ||
                                        activity.binding.roleId != StaffProfileCreateViewModel.Role.ADMIN.getRole()
                                        ? R.string.title_new_field_technician_staff :
                                        R.string.title_new_administator_staff)});
                    } else {
                        // Uses the same role test as the title, so in this branch the label is
                        // always the administrator one.
                        message = activity.getString(R.string.msg_staff_updated,
                                new Object[]{activity.binding.roleId == null ||
                                        activity.binding.roleId !=
                                                StaffProfileCreateViewModel.Role.ADMIN.getRole() ?
                                        activity.getString(R.string.lbl_field_technician) :
                                        activity.getString(R.string.lbl_administrator),
                                        it.data == null ||
                                                it.data.responseData == null
                                                || it.data.responseData.name == null ? "" :
                                                it.data.responseData.name});
                    }
                    // Built on the activity; it runs as the alert's dismiss action passed to
                    // updateAlert.
                    onDismiss = new DialogOkAction(activity);
                } else if (activity.binding.roleId != null &&
                        activity.binding.roleId == StaffProfileCreateViewModel.Role.FIELD_TECHNICIAN.getRole()) {

                    // Mirrors the admin flow with its own preference key and fieldStaffCount, so
                    // each role gets its one-time screen separately.
                    if (!activity.getStaffViewModel().getPreferences().getBoolean(
                            "first_field_staff_created", false) &&
                            activity.getStaffViewModel().fieldStaffCount == 0) {
                        PreferenceUtils.save(activity.getStaffViewModel().getPreferences(),
                                "first_field_staff_created", true);
                        Intent intent = new Intent(activity, FirstStaffCreatedActivity.class);
                        intent.putExtra("email_id", it.data == null
                                || it.data.responseData == null ||
                                it.data.responseData.email == null ? "" :
                                it.data.responseData.email);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    }
                    LoadingDialogManager.INSTANCE.showAlert(activity);
                    // The same ternary as the admin branch: it yields the field technician label
                    // whenever roleId differs from the admin role value.
                    title = activity.getString(R.string.dialog_title_staff_created,
                            new Object[]{activity.binding.roleId == null ||
                                    activity.binding.roleId != StaffProfileCreateViewModel.Role.ADMIN.getRole()
                                    ? activity.getString(R.string.lbl_field_technician) :
                                    activity.getString(R.string.lbl_administrator)});

                    if (activity.getStaffViewModel().selectedPosition == -1) {
                        message = activity.getString(R.string.msg_staff_created,
                                new Object[]{it.data == null ||
                                        it.data.responseData == null
                                        || it.data.responseData.name == null ? "" :
                                        it.data.responseData.name, activity.getString(activity.binding.roleId == null ||
                                        activity.binding.roleId != StaffProfileCreateViewModel.Role.ADMIN.getRole()
                                        ? R.string.title_new_field_technician_staff :
                                        R.string.title_new_administator_staff)});
                    } else {
                        message = activity.getString(R.string.msg_staff_updated,
                                new Object[]{activity.binding.roleId == null ||
                                        activity.binding.roleId !=
                                                StaffProfileCreateViewModel.Role.ADMIN.getRole() ?
                                        activity.getString(R.string.lbl_field_technician) :
                                        activity.getString(R.string.lbl_administrator),
                                        it.data == null ||
                                                it.data.responseData == null
                                                || it.data.responseData.name == null ? "" :
                                                it.data.responseData.name});
                    }
                    // Same action type as the admin branch; only the title and message text differ
                    // between roles.
                    onDismiss = new DialogOkAction(activity);
                } else return;

                // Gives the alert shown earlier its title, message and OK action.
                LoadingDialogManager.INSTANCE.updateAlert(title, message, onDismiss);
            } else {
                // The contains(null) guard keeps formatName from receiving null. Entries are
                // replaced in place, so the zone adapter sees the formatted names once notified.
                if (!activity.getStaffViewModel().categoryNames.contains(null)) {
                    for (int index = 0; index < activity.getStaffViewModel().categoryNames.size(); index++)
                        activity.getStaffViewModel().categoryNames.set(index, app.extensions.Analytics.formatName(activity.getStaffViewModel().categoryNames.get(index)));
                    RecyclerView.Adapter adapter = activity.binding.zonesList.getAdapter();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                // A missing code becomes -1 and a missing message becomes the generic API error
                // string before both go to the shared handler.
                AppUtils.INSTANCE.handleApiError(activity, responsedata == null ||
                                responsedata.responseCode == null ? -1 : responsedata.responseCode,
                        responsedata == null || responsedata.responseMessage == null ?
                                activity.getString(R.string.msg_error_api_call) : responsedata.responseMessage);
            }

        } else {
            // Same reformat-and-refresh as the API-error path, applied when the result has no
            // data.
            if (!activity.getStaffViewModel().categoryNames.contains(null)) {
                for (int index = 0; index < activity.getStaffViewModel().categoryNames.size(); index++)
                    activity.getStaffViewModel().categoryNames.set(index, app.extensions.Analytics.formatName(activity.getStaffViewModel().categoryNames.get(index)));
                RecyclerView.Adapter adapter = activity.binding.zonesList.getAdapter();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            // The error object is passed unchanged to the activity's own handler rather than to
            // AppUtils.
            activity.handleApiError(it.error);
        }
    }
}
