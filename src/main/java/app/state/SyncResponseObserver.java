/*
 * Handles the result of the sync API call for the sync service. A 200 response records the sync
 * time, stores the static content from the payload as JSON under "service_terms", and stops the
 * service the same way a stop request does. Any other code, or a result with no data, is reported
 * to Crashlytics with the logged-in user's id and the response or exception details. Control then
 * passes back to the service through observeAuthToken.
 */
package app.state;

import android.content.SharedPreferences;

import com.velrevo.model.StaticContent;
import com.velrevo.model.Sync;
import com.velrevo.model.SyncingResponse;
import com.velrevo.model.User;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import field.service.schedule.management.software.backgrounservice.DataBaseSyncService;

import app.network.result.ApiResult;

import app.util2.PreferenceUtils;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;

public final class SyncResponseObserver implements Observer {
    public final DataBaseSyncService service;

    public SyncResponseObserver(DataBaseSyncService dataBaseSyncService) {
        this.service = dataBaseSyncService;
    }

    @Override
    public void onChanged(Object input) {
        handleChange(service, (ApiResult) input);
    }

    private static void handleChange(DataBaseSyncService service, ApiResult it) {
        StaticContent staticContent;
        Gson gson;
        // Null data means the call failed outright; that case is handled by the else-if at the
        // bottom, which reports the exception instead of a response message.
        if (it.data != null) {
            Integer responseCode = ((SyncingResponse) it.data).responseCode;
            if (responseCode != null && responseCode == 200) {
                SharedPreferences sharedPreferences = service.preferences;
                app.extensions.Analytics.saveSyncTimestamp(sharedPreferences);
                SharedPreferences sharedPreferences2 = service.preferences;
                gson = new Gson();
                SyncingResponse syncingResponse2 = (SyncingResponse) it.data;
                Sync sync;
                // A missing payload or sync object still saves, storing the JSON of null (Gson
                // writes "null") rather than skipping the write.
                if (syncingResponse2 != null && (sync = syncingResponse2.responseData) != null) {
                    staticContent = sync.staticContent;
                } else {
                    staticContent = null;
                }
                PreferenceUtils.save(sharedPreferences2, "service_terms", gson.toJson(staticContent, StaticContent.class));
                // Same shutdown sequence as ServiceStopObserver; returning here keeps the success
                // path from reaching observeAuthToken below.
                service.cancelNotification();
                DataBaseSyncService.isRunning = false;
                service.stopForeground(true);
                service.stopSelf();
                return;
            }
            // Both checks compare fixed strings, so as written this report is sent for every
            // non-200 or null response code.
            if (StringsKt.equals("release", "release", true) && StringsKt.contains("https://api.service.example/api/v1/", "api.service.example", false)) {
                Gson gsonBuilder = new Gson();
                SharedPreferences sharedPreferences3 = service.preferences;
                // The stored login response is parsed only to get the user id; a missing user
                // yields null, which prints as "USER_ID==>null".
                User user = (User) gsonBuilder.fromJson(sharedPreferences3.getString("login_user_response", ""), User.class);
                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                String[] strArr = new String[2];
                strArr[0] = "USER_ID==>" + (user == null ? null : user.id);
                StringBuilder message = new StringBuilder("SyncApiError--> ::responseCode=");
                SyncingResponse syncingResponse3 = (SyncingResponse) it.data;
                SyncingResponse syncingResponse4 = (SyncingResponse) it.data;
                // Example: a 500 with message "Server error" gives "SyncApiError-->
                // ::responseCode=500 ::responseMessage=Server error".
                strArr[1] = message.append((Object) (syncingResponse3 == null || syncingResponse3.responseCode == null ? null : syncingResponse3.responseCode.toString())).append(" ::responseMessage=").append((Object) (syncingResponse4 == null ? null : syncingResponse4.responseMessage)).toString();
                app.extensions.Analytics.logException(firebaseCrashlytics, strArr, new Exception("SyncApiError"));
            }
        } else if (StringsKt.equals("release", "release", true) && StringsKt.contains("https://api.service.example/api/v1/", "api.service.example", false)) {
            gson = new Gson();
            SharedPreferences sharedPreferences4 = service.preferences;
            User user2 = (User) gson.fromJson(sharedPreferences4.getString("login_user_response", ""), User.class);
            FirebaseCrashlytics firebaseCrashlytics2 = FirebaseCrashlytics.getInstance();
            String[] strArr2 = new String[2];
            strArr2[0] = "USER_ID==>" + (user2 == null ? null : user2.id);
            StringBuilder message = new StringBuilder("SyncApiError--> ::responseCode=");
            SyncingResponse syncingResponse4 = (SyncingResponse) it.data;
            // Data is null in this branch, so the code part always reads "null"; the detail comes
            // from the localized message of it.error appended next.
            message.append((Object) (syncingResponse4 == null || syncingResponse4.responseCode == null ? null : syncingResponse4.responseCode.toString())).append(" ::exception=");
            Exception exception = it.error;
            strArr2[1] = message.append((Object) (exception == null ? null : exception.getLocalizedMessage())).toString();
            app.extensions.Analytics.logException(firebaseCrashlytics2, strArr2, new Exception("SyncApiError"));
        }
        // Reached on every path except the 200 success, after any failure report.
        service.observeAuthToken();
    }
}
