/*
 * Holds the SDK's shared state in static fields and sends the tracking calls here through
 * withDistinctId, which resolves a distinct id from preferences and passes it to a task object
 * that builds and sends the request. If no id is stored yet, withDistinctId creates one from the
 * device UUID. init must run first: it stores the application context that the lazily built
 * preferences need, fills deviceInfo for later payloads, sets initialized, installs a crash
 * handler and runs DistinctIdTracker. The dispatcher, encoder and preferences are created on first
 * access, through Kotlin lazies backed by the three provider singletons.
 */
package analytics.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

import app.analytics.tracking.ops.UserPropertyOperation;
import e.r.a.properties.PropertiesBean;
import app.segment.sync.DeviceInfoProvider;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class Analytics {
    /**
     * Set by init when the app id is null or empty. The request tasks check it and log and drop
     * their request instead of sending it.
     */
    public static boolean appIdMissing;
    /**
     * Application context kept by init. getContext throws while this is null, and the preferences
     * lazy depends on getContext.
     */
    public static Context appContext;
    public static final Analytics instance = new Analytics();
    /**
     * Resolves the shared EventDispatcher on the first getValue, through EventApiProvider. The
     * tasks cast the value and call sendRequest on it.
     */
    public static final Lazy eventApiLazy = (LazyKt.lazy(EventApiProvider.instance));
    public static String appId;
    public static boolean verbose;
    /**
     * Device description that init overwrites field by field. DeviceTokenTask and IdentifyTask
     * read distinctId, deviceId, manufacturer and countryCode from it when they build a payload.
     */
    public static PropertiesBean deviceInfo = new PropertiesBean(null, null, null, null, null, false, null, null, null,
            null, false, false, null, null, null, null, null, null, null, null, null, 0, 0, false, null, null, null,
            null, 0L, 0L, 1073741823);
    /**
     * Fetches the shared DeviceInfoProvider lazily via EncoderProvider. That provider supplies the
     * device UUID and appends device fields to engage payloads.
     */
    public static final Lazy encoderLazy = (LazyKt.lazy(EncoderProvider.instance));
    public static boolean enabled;
    /** The analytics endpoint: a setting (system property analytics.base.url), by default the stand-in server on this machine. */
    public static String baseUrl = System.getProperty("analytics.base.url", "http://127.0.0.1:8765/dev/");
    /**
     * Becomes true in init once deviceInfo is filled. Tasks that run while it is false log a
     * warning and send nothing.
     */
    public static boolean initialized;
    /**
     * Opens the preferences via PreferencesProvider, which needs appContext, so the first getValue
     * must come after init has stored it.
     */
    public static final Lazy preferencesLazy = (LazyKt.lazy(PreferencesProvider.instance));

    /**
     * Applies Kotlin-style default arguments: each set bit in i replaces one parameter. Bits 1 to
     * 64 null out emails through customProperties, and bit 128 forces OP_SET. setUserProfile
     * passes 256, which matches none of these bits, so every argument it gives passes through
     * unchanged.
     */
    public static void enqueueTask(Analytics analytics, String emails, String phones, String firstNames, String lastNames, String names, String avatars, JSONObject customProperties, UserPropertyOperation analyticsOperationalSet, ArrayList values, int i) {
        String emails2 = (i & 1) != 0 ? null : emails;
        String phones2 = (i & 2) != 0 ? null : phones;
        String firstNames2 = (i & 4) != 0 ? null : firstNames;
        String lastNames2 = (i & 8) != 0 ? null : lastNames;
        String names2 = (i & 16) != 0 ? null : names;
        String avatars2 = (i & 32) != 0 ? null : avatars;
        JSONObject customProperties2 = (i & 64) != 0 ? null : customProperties;
        UserPropertyOperation analyticsOperationalSet2 = (i & 128) != 0 ? UserPropertyOperation.OP_SET : analyticsOperationalSet;
        // The task runs synchronously inside withDistinctId and receives the resolved id.
        analytics.withDistinctId(new EngageUpdateTask(phones2, emails2, firstNames2, lastNames2, names2, avatars2, analyticsOperationalSet2, null, customProperties2));
    }

    /**
     * Forwards the event name and the custom properties; bit 2 in i replaces the properties with null.
     */
    public static void trackEvent$default(String eventName, JSONObject customProperties, int i) {
        int i2 = i & 2;
        // A null eventName fails here, before any task is built.
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");

        instance.withDistinctId(new TrackEventLambda(eventName, i2 != 0 ? null : customProperties));
    }

    /**
     * Runs task once, synchronously, with the distinct id read from preferences. When that id is
     * null or empty, the device UUID from the encoder is used instead: it is written under
     * "distinct_Id" if preferences exist and is passed on directly. Calling this before init
     * throws, because getPreferences needs appContext.
     */
    public final void withDistinctId(Function1<? super String, Unit> task) {
        String curDistinctId = PrefsHelper.instance.getDistinctId(getPreferences());
        if (curDistinctId == null || curDistinctId.length() == 0) {
            String distinctID = getEncoder().getDeviceUuid();
            SharedPreferences prefs = getPreferences();
            Intrinsics.checkParameterIsNotNull(distinctID, "distinctID");
            if (prefs != null) {
                PrefsHelper.instance.putValue(prefs, "distinct_Id", distinctID);
            }
            task.invoke(distinctID);
            return;
        }
        // The stored id is read a second time for the call. If that read yields null, the method
        // throws a null-pointer exception instead of passing null to the task.
        String identifiedDistinctId2 = PrefsHelper.instance.getDistinctId(getPreferences());
        if (identifiedDistinctId2 != null) {
            task.invoke(identifiedDistinctId2);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }

    }

    /**
     * Sets profile fields with OP_SET. EngageUpdateTask drops null or empty strings, so only the
     * fields actually supplied reach the request.
     */
    public static final void setUserProfile(String emails, String phones, String firstNames, String lastNames, String names, String avatars, JSONObject customProperties) {
        enqueueTask(instance, emails, phones, firstNames, lastNames, names, avatars, customProperties, UserPropertyOperation.OP_SET, null, 256);
    }

    /**
     * Unlike enqueueTask, no bit here changes the operation, which always stays OP_SET.
     */
    public static void setUserProfile$default(String emails, String phones, String firstNames, String lastNames, String names, String avatars, JSONObject customProperties, int i) {
        // Bits 1 to 64 in i replace the matching argument with null; others pass through.
        setUserProfile((i & 1) != 0 ? null : emails, (i & 2) != 0 ? null : phones,
                (i & 4) != 0 ? null : firstNames, (i & 8) != 0 ? null : lastNames,
                (i & 16) != 0 ? null : names, (i & 32) != 0 ? null : avatars,
                (i & 64) != 0 ? null : customProperties);
    }

    /**
     * Starts the SDK (MyBaseApp.onCreate): keeps the context and app id, describes the device for
     * the events, reports crashes, then records first open / update / launch for the distinct id.
     */
    public static void init(Context context, String id) {
        // Stored first because getPreferences, used by withDistinctId at the end of init, reads it
        // through PreferencesProvider.
        appContext = context.getApplicationContext();
        appId = id;
        // An empty id counts as missing, so init still completes but the request tasks discard
        // their events.
        appIdMissing = id == null || id.isEmpty();
        android.util.DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        // The same UUID source that withDistinctId uses when it has to create a new distinct id.
        deviceInfo.deviceId = instance.getEncoder().getDeviceUuid();
        deviceInfo.manufacturer = android.os.Build.MANUFACTURER;
        deviceInfo.brand = android.os.Build.BRAND;
        deviceInfo.model = android.os.Build.MODEL;
        deviceInfo.os = "Android";
        deviceInfo.osVersion = android.os.Build.VERSION.RELEASE;
        deviceInfo.screenDpi = String.valueOf(metrics.densityDpi);
        deviceInfo.screenHeight = metrics.heightPixels;
        deviceInfo.screenWidth = metrics.widthPixels;
        deviceInfo.deviceLanguage = java.util.Locale.getDefault().getLanguage();
        deviceInfo.countryCode = java.util.Locale.getDefault().getCountry();
        // If the package can't be found, the two version fields keep their previous values and
        // init continues.
        try {
            android.content.pm.PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            deviceInfo.appVersionString = info.versionName;
            // PackageInfoCompat gives a long version code on every API level, stored as its
            // decimal string.
            deviceInfo.appBuildNumber = String.valueOf(androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(info));
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        // Set before the crash handler and the distinct-id step, so work started below already
        // sees initialized as true.
        initialized = true;
        // The current default handler is handed to CrashReporter, which then becomes the new
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(Thread.getDefaultUncaughtExceptionHandler()));
        // Resolves or creates the distinct id and passes it to DistinctIdTracker.
        instance.withDistinctId(DistinctIdTracker.INSTANCE);
    }

    /**
     * Returns the same provider object on every call after the first, as held by encoderLazy.
     */
    public final DeviceInfoProvider getEncoder() {
        return (DeviceInfoProvider) encoderLazy.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException naming mContext until init has run, so it never
     * returns null.
     */
    public final Context getContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    /**
     * The first successful call opens the preferences through PreferencesProvider, and the lazy
     * keeps that result for later calls.
     */
    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }
}
