/*
 * Gson-mapped compose update that holds a compose timestamp and messages. getMessages returns an
 * empty list rather than null when the messages key was absent.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class ComposeUpdate {
    @SerializedName("compose")
    private ActivityPayload.Timestamp compose;
    @SerializedName("messages")
    private List<Message> messages;

    public final List<Message> getMessages() {
        return this.messages != null ? Message.filterNull(this.messages) : Collections.<Message>emptyList();
    }
}
