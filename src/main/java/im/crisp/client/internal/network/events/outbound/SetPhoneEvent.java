/*
 * Sets the phone number of the session's visitor.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

public final class SetPhoneEvent extends PlainEvent {
    public static final String EVENT = "session:set_phone";

    @SerializedName("phone")
    private final String phone;

    public SetPhoneEvent(String phone) {
        this.eventName = EVENT;

        // The value is sent as given, without any format check.
        this.phone = phone;
    }
}
