/*
 * Links an identified user id to a distinct id. It builds an "identify" request, saves the
 * identified id in preferences under "identified_userId", then sends the request through
 * EventDispatcher. It has the callback shape withDistinctId invokes. Like the other tasks, it
 * sends only when Analytics is initialized and has an app id.
 */
package analytics.core;

import android.content.SharedPreferences;

import org.json.JSONObject;

import app.segment.sync.EventDispatcher;
import app.segment.util.DeviceIdProvider;
import app.segment.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentifyTask extends Lambda implements Function1 {
    public final String $identifiedId;
    /**
     * Optional. When it is null or empty, a distinct id is looked up at the time invoke runs.
     */
    public final String $distinctId;

    public IdentifyTask( String $identifiedId, String $distinctId) {
        super(1);
        this.$identifiedId = $identifiedId;
        this.$distinctId = $distinctId;
    }

    /**
     * The argument must be a non-null String. The payload's distinct id comes from the fields and
     * preferences instead.
     */
    @Override
    public Object invoke(Object obj) {
        try {
            String it = (String) obj;
            Intrinsics.checkParameterIsNotNull(it, "it");
            Analytics instance = Analytics.instance;
            if (Analytics.initialized) {
                if (!Analytics.appIdMissing) {
                    JSONObject params = new JSONObject();
                    JSONObject propertyParams = new JSONObject();
                    propertyParams.put("so_identified_id", this.$identifiedId);
                    String str = this.$distinctId;
                    boolean z = true;
                    // Fallback order: the given distinctId, then the stored identified user id,
                    // then deviceInfo.distinctId. This lookup runs before this request saves the
                    // new id, so it picks up the previously identified user, not the one being
                    // identified now.
                    if (str == null || str.length() == 0) {
                        PrefsHelper instance2 = PrefsHelper.instance;
                        String identifiedUserId = instance2.getIdentifiedUserId(instance.getPreferences());
                        if (identifiedUserId != null && identifiedUserId.length() != 0) {
                            z = false;
                        }
                        if (z) {
                            str = Analytics.deviceInfo.distinctId;
                        } else {
                            str = PrefsHelper.instance.getIdentifiedUserId(instance.getPreferences());
                        }
                    }
                    propertyParams.put("so_distinct_id", str);
                    propertyParams.put("so_device_id", Analytics.deviceInfo.deviceId);
                    propertyParams.put("so_manufacturer", Analytics.deviceInfo.manufacturer);
                    propertyParams.put("so_time", System.currentTimeMillis());
                    propertyParams.put("so_insert_id", DeviceIdProvider.randomToken());
                    propertyParams.put("so_device_country", Analytics.deviceInfo.countryCode);
                    params.put("properties", propertyParams);
                    SharedPreferences preferences = instance.getPreferences();
                    String str3 = this.$identifiedId;
                    // A null identifiedId throws here, after the payload is built but before
                    // anything is saved or sent.
                    Intrinsics.checkParameterIsNotNull(str3, "userID");
                    if (preferences != null) {
                        // Written before sendRequest, so the new id is stored even if sending then
                        // fails.
                        PrefsHelper.instance.putValue(preferences, "identified_userId", str3);
                    }
                    ((EventDispatcher) Analytics.eventApiLazy.getValue()).sendRequest(params, "identify");
                } else {
                    Logger.INSTANCE.logDebug("Identify API: APP_ID Not Found event discarded.");
                }
            } else {
                Logger.INSTANCE.logWarning("SDK is not initialized.");
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            // Any throwable, including JSONException from put, propagates unchanged.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
