/*
 * Event stating whether website users are available, built from a boolean and read back through
 * isAvailable.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

public final class WebsiteUsersAvailableEvent extends ErrorEvent {

    public final static String EVENT_NAME = "website:users:available";

    @SerializedName("available")
    private boolean available;

    /**
     * Sets the event name and the flag together; no no-arg constructor is declared.
     */
    public WebsiteUsersAvailableEvent(boolean isAvailable) {
        this.eventName = EVENT_NAME;
        this.available = isAvailable;
    }

    public final boolean isAvailable() {
        return available;
    }

}
