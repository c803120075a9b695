/*
 * Inbound list of animation links, each deserialized by Gson into a LinkContent; the id key is
 * held as a Date.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.data.content.LinkContent;
import im.crisp.client.internal.network.events.ErrorEvent;

import java.util.Date;
import java.util.List;

public final class MediaAnimationListedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "media:animation:listed";

    @SerializedName("id")
    private Date createdAt;
    @SerializedName("results")
    private List<LinkContent> results;

    private MediaAnimationListedEvent() {
        this.eventName = EVENT_NAME;
    }

    /**
     * Null when the payload carries no results key.
     */
    public List<LinkContent> getResults() {
        return results;
    }

}
