/*
 * Firestore document listener for the maintenance screen. On error it closes any shared progress
 * dialog and reports the exception to Crashlytics for matching release builds. It then offers a
 * retry dialog wired to MaintenanceRefreshAction. On success it reads three boolean flags from the
 * document, using defaults when they are missing, and saves them to the view model's preferences.
 * It then shows either the loading manager's alert with a home action or an OK dialog with the
 * maintenance note.
 */
package app.dashboard.listeners;

import android.app.Dialog;

import app.model2.MaintenanceData;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.MaintenanceActivity;

import java.util.Map;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class MaintenanceDocumentListener implements EventListener<DocumentSnapshot> {
    public final MaintenanceActivity this$0;
    
    public MaintenanceDocumentListener(MaintenanceActivity $receiver) {
        super();
        this.this$0 = $receiver;
    }
    
    @java.lang.Override()
    public final void onEvent(DocumentSnapshot p1, FirebaseFirestoreException firebaseFirestoreException) {
        MaintenanceActivity activity = this.this$0;
        DocumentSnapshot snapshot = p1;
        if (firebaseFirestoreException != null) {
            // The progress dialog is a static shared field, so it is dismissed and set to null
            // here, leaving no stale dialog for later checks.
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = LoadingDialogManager.progressDialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
            // Report the error only for release builds against this API host
            if (field.service.schedule.management.software.BuildConfig.BUILD_TYPE.equalsIgnoreCase("release")
                    && field.service.schedule.management.software.BuildConfig.BASE_URL.contains("api.servicedesk.example")) {
                FirebaseCrashlytics.getInstance().log("==> FreeTrialAndSubsEnable");
                FirebaseCrashlytics.getInstance().recordException(firebaseFirestoreException);
            }
            String logMessage = "Error getting documents." + firebaseFirestoreException.getLocalizedMessage();
            // The retry dialog shows the exception's localized message, and its action is a
            // MaintenanceRefreshAction for this activity.
            AppUtils.INSTANCE.showRetryDialog(activity, firebaseFirestoreException.getLocalizedMessage(),
                    new MaintenanceRefreshAction(activity));
        } else {
            try {
                // The progress dialog is dismissed before parsing, so it closes even when a later
                // step throws.
                LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                manager.dismissProgress();
                Map<String, Object> map;
                // A null snapshot gives a null map, and each flag below then falls back to its
                // default.
                if (snapshot == null) {
                    map = null;
                } else {
                    map = snapshot.getData();
                }
                String logMessage = "==>document " + map;
                Object freeTrialValue;
                // Missing flags default to true for both subscription options and false for
                // maintenance mode. For example, a document holding only maintenance_mode=true
                // saves true, true, true.
                if (map == null || (freeTrialValue = map.get("subs_with_free_trial")) == null) {
                    freeTrialValue = Boolean.TRUE;
                }
                // The cast assumes a Boolean. A value of another type throws ClassCastException,
                // which the catch below only prints, so nothing is saved or shown.
                boolean subsWithFreeTrial = (Boolean) freeTrialValue;
                Object noFreeTrialValue;
                if (map == null || (noFreeTrialValue = map.get("sub_without_free_trial")) == null) {
                    noFreeTrialValue = Boolean.TRUE;
                }
                boolean subWithoutFreeTrial = (Boolean) noFreeTrialValue;
                Object maintenanceValue;
                if (map == null || (maintenanceValue = map.get("maintenance_mode")) == null) {
                    maintenanceValue = Boolean.FALSE;
                }
                boolean maintenanceMode = (Boolean) maintenanceValue;
                // All three flags are saved before either dialog is built, so they stay stored
                // even if showing a dialog throws.
                PreferenceUtils.save(activity.getViewModel().getPreferences(), "subs_with_free_trial", subsWithFreeTrial);
                PreferenceUtils.save(activity.getViewModel().getPreferences(), "sub_without_free_trial", subWithoutFreeTrial);
                PreferenceUtils.save(activity.getViewModel().getPreferences(), "maintenance_mode", maintenanceMode);
                // A false flag shows the alert dialog whose action opens home; a true flag shows
                // the maintenance note of the current maintenance data.
                if (!maintenanceMode) {
                    manager.showAlert(activity);
                    String title = activity.getString(R.string.title_maintenance);
                    String message = activity.getString(R.string.msg_maintenance);
                    manager.updateAlert(title, message, new MaintenanceHomeAction(activity));
                } else {
                    // The note comes from the view model's maintenance LiveData, not from this
                    // document. When that holds no value, the dialog gets a null message.
                    MaintenanceData value = activity.getViewModel().getMaintenance().getValue();
                    AppUtils.INSTANCE.showOkDialog2(activity, activity.getString(R.string.app_name), value == null ? null : value.getMaintenanceNote(), false);
                }
            } catch (Exception e1) {
                // Failures in parsing, saving or showing are only printed, and the screen stays as
                // it was.
                e1.printStackTrace();
            }
        }
    }
}
