package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.Crisp;
import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import e.i.e.d0.b;

import java.util.Collections;
import java.util.List;

public final class SessionCreateEvent extends PlainEvent {
    public static final String EVENT = "session:create";

    /**
     * Every field initialiser below runs at construction, so the locales, timezone, user agent and
     * website id are those current at that moment.
     */
    @b("capabilities")
    private final List<String> capabilities = Collections.singletonList("call");

    @b("locales")
    private final List<String> locales = DisplayUtils.getLocales();

    @b("timezone")
    private final int timezone = DisplayUtils.getTimezone();

    @b("useragent")
    private final String userAgent = DisplayUtils.getUserAgent();

    @b("token_id")
    private final String tokenId;

    @b("website_domain")
    private final String websiteDomain = "android";

    /**
     * Read from Crisp when the event is built. It is not re-read on resend.
     */
    @b("website_id")
    private final String websiteId = Crisp.getWebsiteID();

    public SessionCreateEvent(String tokenId) {
        this.eventName = EVENT;

        this.tokenId = tokenId;
    }
}
