/*
 * Sets the nickname shown for the session's visitor.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.network.events.PlainEvent;
import com.google.gson.annotations.SerializedName;

public final class SetNicknameEvent extends PlainEvent {
    public static final String EVENT = "session:set_nickname";

    @SerializedName("nickname")
    private final String nickname;

    public SetNicknameEvent(String nickname) {
        this.eventName = EVENT;

        // The value is stored and sent unchanged, without any check.
        this.nickname = nickname;
    }
}
