/*
 * Joins an existing session by its id. It sends empty capabilities, an expiry value, storage and
 * sync flags set to true, and the device locales, timezone and user agent, all captured at
 * construction.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class SessionJoinEvent extends PlainEvent {
    public static final String EVENT = "session:join";

    @SerializedName("capabilities")
    private final List<String> capabilities = Collections.emptyList();

    /**
     * Sent as a plain number; the same 300000 appears as the heartbeat duration in milliseconds.
     */
    @SerializedName("expire")
    private final int expire = 300000;

    /**
     * Locales, timezone and user agent are read from the display utilities each time an event is
     * built.
     */
    @SerializedName("locales")
    private final List<String> locales = DisplayUtils.getLocales();

    @SerializedName("session_id")
    private final String sessionId;

    @SerializedName("storage")
    private final boolean storage = true;

    @SerializedName("sync")
    private final boolean sync = true;

    @SerializedName("timezone")
    private final int timezone = DisplayUtils.getTimezone();

    @SerializedName("useragent")
    private final String userAgent = DisplayUtils.getUserAgent();

    /**
     * @param sessionId The session ID that needs to be joined.
     */
    public SessionJoinEvent(String sessionId) {
        this.eventName = EVENT;

        this.sessionId = sessionId;
    }
}
