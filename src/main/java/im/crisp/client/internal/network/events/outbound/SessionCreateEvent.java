/*
 * Opens a new visitor session. Along with the given token id, it sends capabilities, device
 * locales, timezone, user agent, a fixed domain tag and the website ID. All of these are captured
 * when the event is constructed.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.Crisp;
import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class SessionCreateEvent extends PlainEvent {
    public static final String EVENT = "session:create";

    /**
     * An immutable list that announces a single capability.
     */
    @SerializedName("capabilities")
    private final List<String> capabilities = Collections.singletonList("call");

    @SerializedName("locales")
    private final List<String> locales = DisplayUtils.getLocales();

    @SerializedName("timezone")
    private final int timezone = DisplayUtils.getTimezone();

    @SerializedName("useragent")
    private final String userAgent = DisplayUtils.getUserAgent();

    @SerializedName("token_id")
    private final String tokenId;

    @SerializedName("website_domain")
    private final String websiteDomain = "android";

    /**
     * The field initializer runs inside the constructor, so the website ID is read when the event
     * is built. It must already be set by then.
     */
    @SerializedName("website_id")
    private final String websiteId = Crisp.getWebsiteID();

    public SessionCreateEvent(String tokenId) {
        this.eventName = EVENT;

        this.tokenId = tokenId;
    }
}
