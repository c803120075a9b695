package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import e.i.e.d0.b;

import java.util.Date;
import java.util.List;

public final class ArticleSearchEvent extends PlainEvent {
    public static final String EVENT = "helpdesk:article:search";

    @b("from")
    private final String sender = "visitor";

    @b("search")
    private SearchQuery search;

    @b("id")
    private Date timestamp;

    private ArticleSearchEvent() {
        this.eventName = EVENT;
    }

    /**
     * The id is the creation time of this event.
     */
    public ArticleSearchEvent(String query) {
        this();

        this.timestamp = new Date();
        this.search = new SearchQuery(query);
    }

    public static final class SearchQuery {
        @b("query")
        private final String query;

        @b("locale")
        private final String locale;

        private SearchQuery(String query) {
            this.query = query;

            List<String> locales = DisplayUtils.getLocales();
            // Only the first locale is sent. It is null when DisplayUtils.getLocales() returns an
            // empty list.
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
