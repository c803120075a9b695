/*
 * Builds a visitor's help-desk article suggestion request for partially typed text, stamped with
 * its creation time as the id. The nested query pairs that text with the first reported locale, in
 * the same way as the article search event.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public final class ArticleSuggestEvent extends PlainEvent {
    public static final String EVENT = "helpdesk:article:suggest";

    @SerializedName("from")
    private final String sender = "visitor";

    @SerializedName("suggest")
    private SuggestQuery suggest;

    @SerializedName("id")
    private Date timestamp;

    private ArticleSuggestEvent() {
        this.eventName = EVENT;
    }

    public ArticleSuggestEvent(String query) {
        this();

        this.timestamp = new Date();
        this.suggest = new SuggestQuery(query);
    }

    public static final class SuggestQuery {
        @SerializedName("part")
        private final String part;

        @SerializedName("locale")
        private final String locale;

        private SuggestQuery(String part) {
            // The partial text is stored unchanged, with no check for null or empty.
            this.part = part;

            List<String> locales = DisplayUtils.getLocales();
            // Only the first locale is used; an empty list gives a null locale.
            this.locale = locales.isEmpty() ? null : locales.get(0);
        }
    }
}
