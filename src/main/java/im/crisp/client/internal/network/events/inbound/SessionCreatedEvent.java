/*
 * Inbound event carrying the new session id, read from session_id; the public constructor lets
 * Gson or callers create it with the event name set.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

public final class SessionCreatedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "session:created";

    @SerializedName("session_id")
    private String sessionId;

    public SessionCreatedEvent() {
        this.eventName = EVENT_NAME;
    }

    public final String getSessionId() {
        return sessionId;
    }

}
