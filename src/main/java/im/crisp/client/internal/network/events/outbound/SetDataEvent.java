/*
 * Attaches arbitrary custom key-value data, as a Gson JsonObject, to the session.
 */
package im.crisp.client.internal.network.events.outbound;

import com.google.gson.JsonObject;
import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

public final class SetDataEvent extends PlainEvent {
    public static final String EVENT = "session:set_data";

    @SerializedName("data")
    private final JsonObject data;

    public SetDataEvent(JsonObject data) {
        this.eventName = EVENT;

        // The JsonObject is kept by reference, so later changes to it are sent too.
        this.data = data;
    }
}
