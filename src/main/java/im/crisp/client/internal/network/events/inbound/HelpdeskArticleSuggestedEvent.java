/*
 * Inbound result of a helpdesk article suggestion: Gson fills the echoed query and a list of
 * suggested strings, which callers read whole or by first entry.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class HelpdeskArticleSuggestedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "helpdesk:article:suggested";

    @SerializedName("id")
    private Date suggestionId;
    @SerializedName("suggest")
    private ArticleSuggestQuery suggest;
    @SerializedName("results")
    private List<String> results;

    private HelpdeskArticleSuggestedEvent() {
        this.eventName = EVENT_NAME;
    }

    /**
     * Expects results to be present; an empty list yields null instead of an index error.
     */
    public String getFirstResult() {
        return results.isEmpty() ? null : results.get(0);
    }

    public List<String> getResults() {
        return results;
    }

    /**
     * Mirrors the echoed query; nothing here reads its fields.
     */
    public static final class ArticleSuggestQuery {

        @SerializedName("part")
        private String part;
        @SerializedName("locale")
        private String locale;
        @SerializedName("limit")
        private int limit;

        private ArticleSuggestQuery() {
            // disable instantiation
        }

    }

}
