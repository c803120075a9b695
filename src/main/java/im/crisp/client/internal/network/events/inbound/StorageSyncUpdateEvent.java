/*
 * Inbound notice that storage changed, carrying only a ray string; instances come solely from Gson
 * through the private constructor.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

public final class StorageSyncUpdateEvent extends ErrorEvent {

    public final static String EVENT_NAME = "storage:sync:update";

    @SerializedName("ray")
    private String ray;

    private StorageSyncUpdateEvent() {
        this.eventName = EVENT_NAME;
    }

}
