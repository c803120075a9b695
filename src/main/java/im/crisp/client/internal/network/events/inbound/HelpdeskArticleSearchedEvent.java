/*
 * Inbound result of a helpdesk article search. Gson maps the echoed query into ArticleSearchQuery
 * and each hit into ArticleSearchResult, and only the results list is exposed.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class HelpdeskArticleSearchedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "helpdesk:article:searched";

    /**
     * Typed as Date, so the id is parsed by whatever Date handling the Gson from GsonProvider
     * applies.
     */
    @SerializedName("id")
    private Date searchId;
    @SerializedName("search")
    private ArticleSearchQuery search;
    @SerializedName("results")
    private List<ArticleSearchResult> results;

    private HelpdeskArticleSearchedEvent() {
        this.eventName = EVENT_NAME;
    }

    /**
     * Null when the payload has no results key, since Gson leaves absent fields untouched.
     */
    public List<ArticleSearchResult> getResults() {
        return results;
    }

    /**
     * Kept only to mirror the payload; no getter exposes its fields.
     */
    public static final class ArticleSearchQuery {

        @SerializedName("query")
        private String query;
        @SerializedName("locale")
        private String locale;
        @SerializedName("limit")
        private int limit;

        private ArticleSearchQuery() {
            // disable instantiation
        }

    }

    public static final class ArticleSearchResult {

        @SerializedName("slug")
        private String slug;
        @SerializedName("title")
        private String title;
        @SerializedName("locale")
        private String locale;

        public final String getLocale() {
            return locale;
        }

        public final String getSlug() {
            return slug;
        }

        public final String getTitle() {
            return title;
        }

    }

}
