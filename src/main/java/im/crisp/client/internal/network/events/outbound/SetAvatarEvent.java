/*
 * Sets the session's avatar to the given URL.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

import java.net.URL;

public final class SetAvatarEvent extends PlainEvent {
    public static final String EVENT = "session:set_avatar";

    @SerializedName("avatar")
    private final URL avatar;

    public SetAvatarEvent(URL avatar) {
        this.eventName = EVENT;

        // The URL is sent under the key avatar, as given and without any check.
        this.avatar = avatar;
    }
}
