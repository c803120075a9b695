/*
 * Inbound session error whose type key, not the inherited error key, is reported as the error.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

public final class SessionErrorEvent extends ErrorEvent {

    public final static String EVENT_NAME = "session:error";

    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;

    public SessionErrorEvent() {
        this.eventName = EVENT_NAME;
    }

    /**
     * Copies type into the inherited error field on each call and returns it, so a null type also
     * clears error.
     */
    @Override
    public String getError() {
        return super.error = this.type;
    }

}
