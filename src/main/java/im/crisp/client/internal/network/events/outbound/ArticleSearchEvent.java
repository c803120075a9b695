/*
 * Builds a visitor's help-desk article search request, stamped with its creation time as the id.
 * The nested query pairs the search text, stored as given, with the first locale that the display
 * utilities report.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public final class ArticleSearchEvent extends PlainEvent {
    public static final String EVENT = "helpdesk:article:search";

    @SerializedName("from")
    private final String sender = "visitor";

    @SerializedName("search")
    private SearchQuery search;

    @SerializedName("id")
    private Date timestamp;

    private ArticleSearchEvent() {
        this.eventName = EVENT;
    }

    public ArticleSearchEvent(String query) {
        this();

        this.timestamp = new Date();
        this.search = new SearchQuery(query);
    }

    public static final class SearchQuery {
        @SerializedName("query")
        private final String query;

        @SerializedName("locale")
        private final String locale;

        private SearchQuery(String query) {
            this.query = query;

            // Only the first locale is sent, and an empty list leaves locale null instead of
            // calling get(0) on it, which would throw.
            List<String> locales = DisplayUtils.getLocales();
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
