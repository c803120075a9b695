/*
 * Gson-mapped chat update that carries a widget state and a message list. getMessages passes a
 * present list through Message.filterNull and returns an empty list instead of null when the JSON
 * had no messages.
 */
package im.crisp.client.internal.data;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class ChatUpdate {
    @SerializedName("state")
    private WidgetState state;
    @SerializedName("message")
    private List<Message> messages;

    public final List<Message> getMessages() {
        return this.messages != null ? Message.filterNull(this.messages) : Collections.<Message>emptyList();
    }

    public WidgetState getState() {
        return state;
    }
}
