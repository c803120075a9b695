/*
 * Sends a device-token registration as a "device" request through EventDispatcher. It is a
 * Function1 that takes the distinct id, the shape withDistinctId passes to its task. It sends only
 * when Analytics is initialized and has an app id. The payload is built from the token, device
 * fields in Analytics.deviceInfo and the identified user id in preferences.
 */
package analytics.core;

import org.json.JSONObject;

import app.segment.sync.EventDispatcher;
import app.segment.util.DeviceIdProvider;
import app.segment.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceTokenTask extends Lambda implements Function1 {
    /**
     * Token captured at construction and sent as so_device_token.
     */
    public final String $deviceToken;

    public DeviceTokenTask( String $deviceToken) {
        super(1);
        this.$deviceToken = $deviceToken;
    }

    /**
     * The argument must be a non-null String. Its value is checked but not placed in the payload.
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
                    String identifiedDistinctId = PrefsHelper.instance.getIdentifiedUserId(instance.getPreferences());
                    boolean z = true;
                    // An identified user id from preferences takes priority. When it is null or
                    // empty, deviceInfo.distinctId is sent instead.
                    if (identifiedDistinctId == null || identifiedDistinctId.length() == 0) {
                        z = false;
                    }
                    if (!z) {
                        identifiedDistinctId = Analytics.deviceInfo.distinctId;
                    } else {
                        identifiedDistinctId = PrefsHelper.instance.getIdentifiedUserId(instance.getPreferences());
                    }
                    propertyParams.put("so_distinct_id", identifiedDistinctId);
                    propertyParams.put("so_device_country", Analytics.deviceInfo.countryCode);
                    propertyParams.put("so_device_id", Analytics.deviceInfo.deviceId);
                    propertyParams.put("so_device_token", this.$deviceToken);
                    propertyParams.put("so_manufacturer", Analytics.deviceInfo.manufacturer);
                    // so_last_used and so_time read the clock separately, so the two values can
                    // differ by a few milliseconds.
                    propertyParams.put("so_last_used", System.currentTimeMillis());
                    // A fresh random token is generated for each request.
                    propertyParams.put("so_insert_id", DeviceIdProvider.randomToken());
                    propertyParams.put("so_time", System.currentTimeMillis());
                    params.put("properties", propertyParams);
                    ((EventDispatcher) Analytics.eventApiLazy.getValue()).sendRequest(params, "device");
                } else {
                    Logger.INSTANCE.logDebug("Device API: APP_ID Not Found event discarded.");
                }
            } else {
                Logger.INSTANCE.logWarning("SDK is not initialized.");
            }
            // Returns Unit whether or not anything was sent.
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            // JSONObject.put declares JSONException. Any throwable caught here leaves invoke
            // unchanged.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at runtime, so this cast is not checked and the original throwable is thrown
        // as it is. The RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
