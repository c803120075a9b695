package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import e.i.e.d0.b;

import java.util.Date;
import java.util.List;

public final class ArticleSuggestEvent extends PlainEvent {
    public static final String EVENT = "helpdesk:article:suggest";

    @b("from")
    private final String sender = "visitor";

    @b("suggest")
    private SuggestQuery suggest;

    @b("id")
    private Date timestamp;

    private ArticleSuggestEvent() {
        this.eventName = EVENT;
    }

    /**
     * The id is the creation time of this event.
     */
    public ArticleSuggestEvent(String query) {
        this();

        this.timestamp = new Date();
        this.suggest = new SuggestQuery(query);
    }

    public static final class SuggestQuery {
        @b("part")
        private final String part;

        @b("locale")
        private final String locale;

        private SuggestQuery(String part) {
            this.part = part;

            List<String> locales = DisplayUtils.getLocales();
            // Only the first locale is sent. It is null when DisplayUtils.getLocales() returns an
            // empty list.
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
