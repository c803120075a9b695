/*
 * Builds the device and identity properties that go into outgoing analytics JSON, and derives a
 * device UUID from the Android ID. One shared instance is kept in the holder class. Its
 * preferences are loaded lazily through SharedPrefsLoader from the Analytics context.
 * appendDeviceInfo copies values from Analytics.deviceInfo and PrefsHelper into a JSON object, and
 * getDeviceUuid turns the Android ID into a UUID.
 */
package app.segment.sync;

import android.content.SharedPreferences;
import android.provider.Settings;
import analytics.core.Analytics;
import analytics.core.PrefsHelper;
import app.segment.util.Logger;
import java.nio.charset.Charset;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A singleton class that provides access to device information.
 */
public final class DeviceInfoProvider {
    /**
     * Kotlin Lazy runs SharedPrefsLoader once, on the first getValue, and caches the result. A
     * null returned while no context is set stays cached.
     */
    public final Lazy preferencesLazy;

    /**
     * The JVM initializes this holder on first use, so INSTANCE is created then and shared by
     * every caller.
     */
    public static final class InstanceHolder {
        public static final InstanceHolder placeholder = null;

        /**
         * The shared DeviceInfoProvider instance.
         */
        public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider((DefaultConstructorMarker) null);
    }

    public DeviceInfoProvider() {
        this.preferencesLazy = LazyKt.lazy(SharedPrefsLoader.INSTANCE);
    }

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor.
     */
    public DeviceInfoProvider(DefaultConstructorMarker marker) {
        this();
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    /**
     * A null argument gets a fresh object. Otherwise keys already present with these names are
     * overwritten. Both model keys receive the same model string.
     */
    public final JSONObject appendDeviceInfo(JSONObject jSONObject) throws JSONException {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        Analytics analytics = Analytics.instance;
        jSONObject.put("so_app_version_string", Analytics.deviceInfo.appVersionString);
        jSONObject.put("so_app_build_number", Analytics.deviceInfo.appBuildNumber);
        jSONObject.put("so_bluetooth_enabled", Analytics.deviceInfo.bluetoothEnabled);
        jSONObject.put("so_bluetooth_version", Analytics.deviceInfo.bluetoothVersion);
        jSONObject.put("so_carrier", Analytics.deviceInfo.carrier);
        jSONObject.put("so_device_country", Analytics.deviceInfo.countryCode);
        jSONObject.put("so_radio", Analytics.deviceInfo.radioNetwork);
        jSONObject.put("so_has_nfc", Analytics.deviceInfo.hasNfc);
        jSONObject.put("so_has_telephone", Analytics.deviceInfo.hasTelephone);
        jSONObject.put("so_manufacturer", Analytics.deviceInfo.manufacturer);
        jSONObject.put("so_mp_device_model", Analytics.deviceInfo.model);
        jSONObject.put("so_model", Analytics.deviceInfo.model);
        jSONObject.put("so_os", Analytics.deviceInfo.os);
        jSONObject.put("so_os_version", Analytics.deviceInfo.osVersion);
        jSONObject.put("so_screen_dpi", Analytics.deviceInfo.screenDpi);
        jSONObject.put("so_screen_height", Analytics.deviceInfo.screenHeight);
        jSONObject.put("so_screen_width", Analytics.deviceInfo.screenWidth);
        jSONObject.put("so_wifi", Analytics.deviceInfo.wifi);
        jSONObject.put("so_google_play_services", Analytics.deviceInfo.googlePlayServices);
        jSONObject.put("so_lib_version", Analytics.deviceInfo.libVersion);
        jSONObject.put("so_language", Analytics.deviceInfo.deviceLanguage);
        PrefsHelper prefsHelper = PrefsHelper.instance;
        // so_created and so_time each read the clock separately, so they can differ by a
        // millisecond.
        jSONObject.put("so_created", System.currentTimeMillis());
        jSONObject.put("so_time", System.currentTimeMillis());
        // An empty deviceId falls back to the distinct id stored in preferences. For example, a
        // deviceId of "" yields the distinct id, while any non-empty deviceId is sent as is.
        jSONObject.put("so_device_id", Analytics.deviceInfo.deviceId.length() == 0 ? prefsHelper.getDistinctId(getPreferences()) : Analytics.deviceInfo.deviceId);
        String identifiedUserId = prefsHelper.getIdentifiedUserId(getPreferences());
        // A null or empty identified user id means so_distinct_id gets the stored distinct id;
        // otherwise it gets the identified user id, which is read again.
        boolean noIdentifiedUser = identifiedUserId == null || identifiedUserId.length() == 0;
        SharedPreferences preferences = getPreferences();
        jSONObject.put("so_distinct_id", noIdentifiedUser ? prefsHelper.getDistinctId(preferences) : prefsHelper.getIdentifiedUserId(preferences));
        return jSONObject;
    }

    /**
     * nameUUIDFromBytes is deterministic, so the same Android ID gives the same UUID on every
     * call. Any exception, such as one from a missing context, falls back to a random UUID that
     * changes with each call.
     */
    public final String getDeviceUuid() {
        String uuid;
        byte[] bytes;
        String uuid2;
        try {
            String string = Settings.Secure.getString(Analytics.instance.getContext().getContentResolver(), "android_id");
            if (string != null) {
                Charset charset = Charsets.UTF_8;
                bytes = string.getBytes(charset);
                Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            } else {
                bytes = null;
            }
            uuid = UUID.nameUUIDFromBytes(bytes).toString();
            Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.nameUUIDFromBytes(a\u2026toByteArray()).toString()");
            Logger logger = Logger.INSTANCE;
            // Logs the raw Android ID and the derived UUID at debug level.
            logger.logDebug("androidId : " + string);
            logger.logDebug("androidId converted  UUID: " + uuid);
            if (uuid.length() == 0) {
                uuid2 = UUID.randomUUID().toString();
            } else {
                return uuid;
            }
        } catch (Exception unused) {
            uuid2 = UUID.randomUUID().toString();
        }
        Intrinsics.checkExpressionValueIsNotNull(uuid2, "UUID.randomUUID().toString()");
        return uuid2;
    }
}
