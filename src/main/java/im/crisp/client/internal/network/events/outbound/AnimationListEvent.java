/*
 * Builds the visitor's request for a list of animations. It carries a fixed sender tag and uses
 * the creation time as the id. Its nested query always asks for page 1 and holds the search text,
 * or null when that text is empty.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class AnimationListEvent extends PlainEvent {
    public static final String EVENT = "media:animation:list";

    @SerializedName("from")
    private final String sender = "visitor";

    @SerializedName("list")
    private AnimationListQuery list;

    @SerializedName("id")
    private Date timestamp;

    private AnimationListEvent() {
        this.eventName = EVENT;
    }

    public AnimationListEvent(String query) {
        this();

        this.timestamp = new Date();
        // query.length() needs a non-null string, so callers must pass one; an empty string is
        // stored as a null query.
        this.list = new AnimationListQuery(query.length() > 0 ? query : null);
    }

    public static final class AnimationListQuery {
        @SerializedName("page")
        private final int page = 1;

        @SerializedName("query")
        private String query;

        private AnimationListQuery(String query) {
            this.query = query;
        }
    }
}
