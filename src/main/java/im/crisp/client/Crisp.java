package im.crisp.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.network.EventBus;
import im.crisp.client.internal.network.NetworkConnection;
import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.cache.ImageCache;
import im.crisp.client.internal.utils.AudioPlayer;
import im.crisp.client.internal.utils.StringUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * <p>Public API class for the ChatBox SDK</p>
 * <p>This class is composed of static utility methods designed to be used to perform:</p>
 * <ul>
 * <li>{@link #configure(Context, String)} configures the ChatBox SDK with a Website ID
 * <li>{@link #getWebsiteID()} fetches the current Website ID
 * <li>{@link #setTokenID(String)} sets or updates the Token ID related to the current website visitor session
 * <li>{@link #resetChatSession(Context)} resets the current user session
 * </ul>
 *
 * <p><strong>Session data</strong></p>
 * <ul>
 * <li>{@link #setUserEmail(String)} sets the user's email address
 * <li>{@link #setUserPhone(String)} sets the user's phone number
 * <li>{@link #setUserNickname(String)} sets the user's name
 * <li>{@link #setUserAvatar(String)} sets the user's avatar image URL
 * <li>{@link #setUserCompany(Company)} sets the user's company informations
 * <li>{@link #setSessionSegment(String)} tags the current session
 * </ul>
 *
 * <p><strong>Extended session data</strong></p>
 * <ul>
 * <li>{@link #setSessionBool(String, boolean)} sets extended session data with a boolean value
 * <li>{@link #setSessionInt(String, int)} sets extended session data with an integer value
 * <li>{@link #setSessionString(String, String)} sets extended session data with a string value
 * <li>{@link #pushSessionEvent(SessionEvent)} pushes a timeline event onto the current session history
 * </ul>
 *
 * <p><strong>Application and global logic (advanced)</strong></p>
 * <ul>
 * <li>{@link #setAppContext(Context)} configures the application context
 * <li>{@link #getAppContext()} returns the configured application context
 * <li>{@link #runOnMainThread(java.lang.Runnable)} runs a Runnable on the Android application's main thread
 * <li>{@link #release()} applies pending configuration and clears the application context
 * </ul>
 */
public final class Crisp {

    // region Properties
    public static final String TAG = "Crisp";

    /**
     * Compile-time constants; branches guarded by them are dropped when false.
     */
    public static final boolean DEBUG = false;
    public static final boolean VERBOSE_LOGGING = false;
    public static final boolean TRACE_LOGGING = false;

    /**
     * Current ID; the pending fields hold changes requested while a connection was open, applied
     * later by release.
     */
    private static String websiteID;
    private static String pendingWebsiteID;
    private static String pendingTokenID;
    private static boolean pendingSessionReset;

    private static Context appContext;

    private static String pendingUserAvatar;
    private static Company pendingUserCompany;
    private static String pendingUserEmail;
    private static String pendingUserNickname;
    private static String pendingUserPhone;
    private static String pendingSessionSegment;

    /**
     * Buffers for session data set while disconnected, sent by flushPendingUserData and emptied on
     * a session reset.
     */
    private static final HashMap<String, Boolean> sessionBools = new HashMap<>();
    private static final HashMap<String, Integer> sessionInts = new HashMap<>();
    private static final HashMap<String, String> sessionStrings = new HashMap<>();
    private static final ArrayList<SessionEvent> sessionEvents = new ArrayList<>();
    // endregion

    // region Public methods
    /**
     * <p><strong>Application and global logic (advanced)</strong></p>
     * <p>Get reference to application context</p>
     *
     * @return Application context
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * <p><strong>Application and global logic (advanced)</strong></p>
     * <p>Set reference to application context</p>
     *
     * @param context Application context or null to unset it
     */
    public static void setAppContext(Context context) {
        Crisp.appContext = context;
    }

    /**
     * <p><strong>Application and global logic (advanced)</strong></p>
     * <p>Executes a Runnable on the Android application's main (UI) thread</p>
     *
     * @param runnable Runnable to execute on the Android application's main (UI) thread
     */
    public static void runOnMainThread(Runnable runnable) {
        // Posts even when already on the main thread, so the runnable always runs later, never
        // inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * <p>Returns the current Website ID configured for this SDK</p>
     * <p>This parameter can be set with the method {@link #configure(Context, String)}</p>
     *
     * @return Currently configured Website ID
     */
    public static String getWebsiteID() {
        return websiteID;
    }

    /**
     * <p><strong>Application and global logic (advanced)</strong></p>
     * <p>Releases the audio player, applies a pending Website ID, Token ID and session reset,
     * then clears the application context</p>
     */
    public static void release() {
        // Order matters: the Website ID is applied before the token and the reset, because
        // configure may itself reset the session or apply the token.
        AudioPlayer.getInstance().release();

        if (pendingWebsiteID != null) {
            // Runs after the connection is gone, so configure takes its non-pending path here.
            configure(appContext, pendingWebsiteID);
            pendingWebsiteID = null;
        }

        if (pendingTokenID != null) {
            setTokenID(pendingTokenID);
            pendingTokenID = null;
        }

        if (pendingSessionReset) {
            resetChatSession(appContext);
            pendingSessionReset = false;
        }

        // Cleared last, since configure and resetChatSession above still need the context.
        setAppContext(null);
    }

    /**
     * <p>Configures the SDK with the Website ID</p>
     * <p>While connected, the Website ID is kept pending until {@link #release()}.
     * In the case that the Website ID has changed, the chat session is reset.</p>
     *
     * @param context   Application context
     * @param websiteID Website ID
     */
    public static void configure(Context context, String websiteID) {
        // A live connection is never reconfigured mid-session; the ID waits until release.
        if (NetworkConnection.isConnected()) {
            pendingWebsiteID = websiteID;
            return;
        }

        // A first configuration or a different ID counts as a change; the same ID again keeps the
        // existing session and token.
        boolean forceResetTokenID = (Crisp.websiteID == null || !Crisp.websiteID.equals(websiteID));
        Crisp.websiteID = websiteID;

        NetworkConnection.reset(forceResetTokenID);

        // A token set before any Website ID existed was held back; now it can be applied.
        if (pendingTokenID != null) {
            setTokenID(pendingTokenID);
            pendingTokenID = null;
        }

        if (forceResetTokenID) {
            resetChatSession(context);
            // The reset just ran directly, so a queued one would be redundant.
            pendingSessionReset = false;
        }
    }

    /**
     * <p><strong>Application and global logic (advanced)</strong></p>
     * <p>Pushes all locally buffered user and session data</p>
     */
    public static void flushPendingUserData() {
        // Each field is resent through its setter, which clears the pending value once the send is
        // accepted and keeps it otherwise.
        if (pendingUserAvatar != null) {
            setUserAvatar(pendingUserAvatar);
        }
        if (pendingUserCompany != null) {
            setUserCompany(pendingUserCompany);
        }
        if (pendingUserEmail != null) {
            setUserEmail(pendingUserEmail);
        }
        if (pendingUserNickname != null) {
            setUserNickname(pendingUserNickname);
        }
        if (pendingUserPhone != null) {
            setUserPhone(pendingUserPhone);
        }
        if (!sessionBools.isEmpty() || !sessionInts.isEmpty() || !sessionStrings.isEmpty()) {
            flushSessionData();
        }
        if (!sessionEvents.isEmpty()) {
            flushSessionEvents();
        }
        if (pendingSessionSegment != null) {
            setSessionSegment(pendingSessionSegment);
        }
    }

    /**
     * <p>Pushes the locally buffered session timeline events and clears the buffer</p>
     */
    private static void flushSessionEvents() {
        // The list itself is handed over and cleared right after, so the receiver must not keep
        // the reference.
        EventBus.getInstance().sendSessionEvents(sessionEvents);
        sessionEvents.clear();
    }

    /**
     * <p>Pushes the locally buffered session data and clears the buffers once accepted</p>
     */
    private static void flushSessionData() {
        // Buffers are only cleared when the update is accepted, so a rejected flush is retried on
        // the next call.
        if (EventBus.getInstance().updateSettings(sessionBools, sessionInts, sessionStrings)) {
            sessionBools.clear();
            sessionInts.clear();
            sessionStrings.clear();
        }
    }

    /**
     * <p>Push a timeline event onto the visitor's current session history</p>
     * <p>While not connected, the event is buffered locally.</p>
     *
     * @param event Session event to push onto the visitor's current session history
     */
    public static void pushSessionEvent(SessionEvent event) {
        if (!NetworkConnection.isConnected()) {
            sessionEvents.add(event);
            return;
        }

        // Wrapped in a mutable list to match the batch call used when flushing.
        EventBus.getInstance().sendSessionEvents(new ArrayList<>(Collections.singleton(event)));
    }

    /**
     * <p>Resets all cached data and locally buffered data of the current user session</p>
     * <p>While connected, the reset is kept pending until {@link #release()}.</p>
     *
     * @param context Application context
     */
    public static void resetChatSession(Context context) {
        // Clearing caches under a live connection is deferred; release performs the reset once
        // disconnected.
        if (NetworkConnection.isConnected()) {
            pendingSessionReset = true;
            return;
        }

        CacheManager.getInstance(context).clear();

        ImageCache.getInstance(context).hasWebsiteAvatar();

        pendingUserAvatar = null;
        pendingUserCompany = null;
        pendingUserEmail = null;
        pendingUserNickname = null;
        pendingUserPhone = null;

        sessionBools.clear();
        sessionInts.clear();
        sessionStrings.clear();
        sessionEvents.clear();
        pendingSessionSegment = null;
    }

    /**
     * <p>Sets extended session data with a boolean value</p>
     *
     * @param key   Name of the setting
     * @param value Value of the setting
     */
    public static void setSessionBool(String key, boolean value) {
        if (!NetworkConnection.isConnected()) {
            sessionBools.put(key, value);
            return;
        }

        EventBus.getInstance().updateBooleanSetting(key, value);
    }

    /**
     * <p>Sets extended session data with an integer value</p>
     *
     * @param key   Name of the setting
     * @param value Value of the setting
     */
    public static void setSessionInt(String key, int value) {
        if (!NetworkConnection.isConnected()) {
            sessionInts.put(key, value);
            return;
        }

        EventBus.getInstance().updateIntegerSetting(key, value);
    }

    /**
     * <p>Sets extended session data with a string value</p>
     *
     * @param key   Name of the setting
     * @param value Value of the setting
     */
    public static void setSessionString(String key, String value) {
        if (!NetworkConnection.isConnected()) {
            sessionStrings.put(key, value);
            return;
        }

        EventBus.getInstance().updateStringSetting(key, value);
    }

    /**
     * <p>Set or update the token ID of the visitor's current session</p>
     *
     * @param tokenID Token ID to store
     */
    public static void setTokenID(String tokenID) {
        // A token is held back both while connected and before any Website ID, since it only makes
        // sense for a configured website.
        if (NetworkConnection.isConnected() || websiteID == null) {
            pendingTokenID = tokenID;
            return;
        }

        NetworkConnection.getInstance().updateTokenID(tokenID);
    }

    /**
     * <p><strong>Session data</strong></p>
     * <p>Sets the user's avatar image URL</p>
     *
     * @param url Website visitor's avatar URL
     * @return Whether provided avatar URL could be parsed
     */
    public static boolean setUserAvatar(String url) {
        // An unparseable URL is rejected and leaves any earlier pending avatar unchanged.
        URL val = StringUtils.toUrl(url);
        if (val == null) {
            return false;
        }

        if (NetworkConnection.isConnected()) {
            // If the send is not accepted the previous pending value stays, and true is still
            // returned because the URL itself was valid.
            if (!EventBus.getInstance().updateUrl(val)) {
                return true;
            }
            // Accepted while connected, so nothing is left pending.
            url = null;
        }

        pendingUserAvatar = url;
        return true;
    }

    /**
     * <p><strong>Session data</strong></p>
     * <p>Sets the user's company informations</p>
     *
     * @param company Website visitor's company informations
     */
    public static void setUserCompany(Company company) {
        if (!NetworkConnection.isConnected()) {
            pendingUserCompany = company;
            return;
        }

        if (EventBus.getInstance().updateCompany(company)) {
            pendingUserCompany = null;
        }
    }

    /**
     * <p><strong>Session data</strong></p>
     * <p>Sets the user's email address</p>
     *
     * @param email Website visitor's email address
     * @return Whether provided email address was valid
     */
    public static boolean setUserEmail(String email) {
        // An invalid address is rejected without touching any earlier pending email.
        if (!StringUtils.isEmail(email)) {
            return false;
        }

        if (NetworkConnection.isConnected()) {
            if (!EventBus.getInstance().updateEmail(email)) {
                return true;
            }
            email = null;
        }

        pendingUserEmail = email;
        return true;
    }

    /**
     * <p><strong>Session data</strong></p>
     * <p>Sets the user's name</p>
     *
     * @param nickname Website visitor's name
     */
    public static void setUserNickname(String nickname) {
        if (!NetworkConnection.isConnected()) {
            pendingUserNickname = nickname;
            return;
        }

        if (EventBus.getInstance().updateNickname(nickname)) {
            pendingUserNickname = null;
        }
    }

    /**
     * <p><strong>Session data</strong></p>
     * <p>Sets the user's phone number</p>
     *
     * @param phone Website visitor's phone number
     * @return Whether provided phone number was in the correct format or not
     */
    public static boolean setUserPhone(String phone) {
        // An invalid number is rejected without touching any earlier pending phone.
        if (!StringUtils.isPhone(phone)) {
            return false;
        }

        if (NetworkConnection.isConnected()) {
            if (!EventBus.getInstance().updatePhone(phone)) {
                return true;
            }
            phone = null;
        }

        pendingUserPhone = phone;
        return true;
    }

    /**
     * <p><strong>Session data</strong></p>
     * <p>Tags the current session</p>
     *
     * @param segment Segment name or identifier to be used to tag the current session
     */
    public static void setSessionSegment(String segment) {
        if (!NetworkConnection.isConnected()) {
            pendingSessionSegment = segment;
            return;
        }

        // Only this one segment is sent, as a single-element tag list.
        if (EventBus.getInstance().updateTags(new ArrayList<>(Collections.singleton(segment)))) {
            pendingSessionSegment = null;
        }
    }

    // endregion
}
