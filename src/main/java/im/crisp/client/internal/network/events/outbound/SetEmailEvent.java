/*
 * Sets the email address of the session's visitor.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

public final class SetEmailEvent extends PlainEvent {
    public static final String EVENT = "session:set_email";

    @SerializedName("email")
    private final String email;

    public SetEmailEvent(String email) {
        this.eventName = EVENT;

        // The value is sent as given, without any format check.
        this.email = email;
    }
}
