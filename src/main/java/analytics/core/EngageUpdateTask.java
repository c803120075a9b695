/*
 * Builds and sends an "engage" request that changes user profile properties. enqueueTask hands
 * this task to Analytics.withDistinctId. Each non-empty profile string becomes a so_* property,
 * and the encoder appends device fields. The operation, an optional value list and custom
 * properties sit beside the properties object at the top level. Nothing is sent unless Analytics
 * is initialized and has an app id.
 */
package analytics.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.tracking.ops.UserPropertyOperation;
import app.segment.sync.DeviceInfoProvider;
import app.segment.sync.EventDispatcher;
import app.segment.util.DeviceIdProvider;
import app.segment.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EngageUpdateTask extends Lambda implements Function1 {
    public final String $phones;
    public final String $emails;
    public final String $firstNames;
    public final String $lastNames;
    public final String $names;
    public final String $avatars;
    /**
     * Sent as so_operation. enqueueTask sets it to OP_SET when bit 128 is given.
     */
    public final UserPropertyOperation $operation;
    /**
     * Each element is cast to String when so_value is built.
     */
    public final ArrayList $values;
    /**
     * Attached as it is under custom_properties, outside the properties object.
     */
    public final JSONObject $customProperties;

    public EngageUpdateTask( String $phones, String $emails, String $firstNames, String $lastNames, String $names, String $avatars, UserPropertyOperation $operation, ArrayList $values, JSONObject $customProperties) {
        super(1);
        this.$phones = $phones;
        this.$emails = $emails;
        this.$firstNames = $firstNames;
        this.$lastNames = $lastNames;
        this.$names = $names;
        this.$avatars = $avatars;
        this.$operation = $operation;
        this.$values = $values;
        this.$customProperties = $customProperties;
    }

    /**
     * The argument is the distinct id and must be non-null. The payload takes its id fields from
     * the encoder instead.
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
                    String str = this.$phones;
                    boolean z = true;
                    // Null and empty strings are skipped, so the request never sets a field to
                    // blank. The same rule holds for each profile field below.
                    if (!(str == null || str.length() == 0)) {
                        propertyParams.put("so_phone", this.$phones);
                    }
                    String str2 = this.$emails;
                    if (!(str2 == null || str2.length() == 0)) {
                        propertyParams.put("so_email", this.$emails);
                    }
                    String str3 = this.$firstNames;
                    if (!(str3 == null || str3.length() == 0)) {
                        propertyParams.put("so_first_name", this.$firstNames);
                    }
                    String str4 = this.$lastNames;
                    if (!(str4 == null || str4.length() == 0)) {
                        propertyParams.put("so_last_name", this.$lastNames);
                    }
                    String str5 = this.$names;
                    if (!(str5 == null || str5.length() == 0)) {
                        propertyParams.put("so_name", this.$names);
                    }
                    String str6 = this.$avatars;
                    if (!(str6 == null || str6.length() == 0)) {
                        propertyParams.put("so_avatar", this.$avatars);
                    }
                    // A random token per request, stored as so_insert_id.
                    String insertId = DeviceIdProvider.randomToken();
                    propertyParams.put("so_insert_id", insertId);
                    DeviceInfoProvider encoder = Analytics.instance.getEncoder();
                    // appendDeviceInfo receives the profile fields, and its return value becomes
                    // properties.
                    params.put("properties", encoder.appendDeviceInfo(propertyParams));
                    params.put("so_operation", this.$operation.getOperationValue());
                    // z starts true and becomes false only for a non-null, non-empty list. For
                    // example, null gives no so_value, while a list of "a" and "b" gives so_value
                    // ["a","b"].
                    ArrayList arr = this.$values;
                    if (arr != null && !arr.isEmpty()) {
                        z = false;
                    }
                    if (!z) {
                        JSONArray valueArray = new JSONArray();
                        for (Object value : this.$values) {
                            // A non-String element throws ClassCastException, which leaves invoke
                            // through the rethrow below.
                            valueArray.put((String) value);
                        }
                        params.put("so_value", valueArray);
                    }
                    JSONObject customProperties = this.$customProperties;
                    if (customProperties != null) {
                        params.put("custom_properties", customProperties);
                    }
                    ((EventDispatcher) Analytics.eventApiLazy.getValue()).sendRequest(params, "engage");
                } else {
                    Logger.INSTANCE.logDebug("Engage API: APP_ID Not Found event discarded.");
                }
            } else {
                Logger.INSTANCE.logWarning("SDK is not initialized.");
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            // Rethrows JSONException or any other throwable unchanged to the caller of invoke.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at runtime. The RuntimeException return type only lets
        // the caller write throw in front of the call.
        throw (T) thrown;
    }
}
