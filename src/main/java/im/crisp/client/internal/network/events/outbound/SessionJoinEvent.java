package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import e.i.e.d0.b;

import java.util.Collections;
import java.util.List;

public final class SessionJoinEvent extends PlainEvent {
    public static final String EVENT = "session:join";

    /**
     * Unlike session creation, no capabilities are sent.
     */
    @b("capabilities")
    private final List<String> capabilities = Collections.emptyList();

    /**
     * Fixed at 300000, the same number as the heartbeat duration.
     */
    @b("expire")
    private final int expire = 300000;

    /**
     * Locales, timezone and user agent are captured when the event is built.
     */
    @b("locales")
    private final List<String> locales = DisplayUtils.getLocales();

    @b("session_id")
    private final String sessionId;

    @b("storage")
    private final boolean storage = true;

    @b("sync")
    private final boolean sync = true;

    @b("timezone")
    private final int timezone = DisplayUtils.getTimezone();

    @b("useragent")
    private final String userAgent = DisplayUtils.getUserAgent();

    /**
     * @param sessionId The session ID that needs to be joined.
     */
    public SessionJoinEvent(String sessionId) {
        this.eventName = EVENT;

        this.sessionId = sessionId;
    }
}
