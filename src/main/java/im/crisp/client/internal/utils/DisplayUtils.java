package im.crisp.client.internal.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import im.crisp.client.Crisp;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.network.events.outbound.StorageSyncUpdateEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Display and device helpers of the chat client: sizes, resource look-ups by name, locale and
 * time zone, and the fixed dates and fingerprints of messages.
 */
public final class DisplayUtils {

    /** Date of the welcome entry: sorts before every message. */
    public static final Date DATE_SENTINEL_FIRST = new Date(0L);
    /** Date of the typing entry: sorts after every message. */
    public static final Date DATE_SENTINEL_SECOND = new Date(Long.MAX_VALUE);
    public static final Date welcomeDate = DATE_SENTINEL_FIRST;
    public static final Date defaultDate = DATE_SENTINEL_SECOND;

    private static final AtomicInteger fingerprintCounter = new AtomicInteger();
    private static String displayToken;

    private DisplayUtils() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isFromMe(Message message) {
        return message.isFromMe();
    }

    /** A message fingerprint from its date (microsecond-like, unique within the process). */
    public static long createFingerprint(Date date) {
        return date.getTime() * 1000L + fingerprintCounter.getAndIncrement() % 1000;
    }

    /** Request id of a storage update. */
    public static String toStorageValue(StorageSyncUpdateEvent.StorageType type) {
        return type.getValue() + ":" + UUID.randomUUID();
    }

    /** This install's token for the settings handshake. */
    public static synchronized String getDisplayToken() {
        if (displayToken == null) {
            displayToken = UUID.randomUUID().toString();
        }
        return displayToken;
    }

    public static int getResourceId(String name) {
        return getIdentifier(name, "string");
    }

    public static int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }

    private static int getIdentifier(String name, String type) {
        Context context = Crisp.getAppContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static List<String> getLocales() {
        List<String> locales = new ArrayList<>();
        locales.add(Locale.getDefault().toLanguageTag());
        String language = Locale.getDefault().getLanguage();
        if (!locales.contains(language)) {
            locales.add(language);
        }
        return locales;
    }

    /** Time zone offset in minutes, behind UTC positive (as a browser gives it). */
    public static int getTimezone() {
        return -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Android";
    }
}
