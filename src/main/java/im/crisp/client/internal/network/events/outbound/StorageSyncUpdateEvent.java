/*
 * Pushes local state to server-side storage sync. The factories pick the storage type: message
 * lists, including a single message wrapped in a list, or widget state. Each event keeps that type
 * and a derived ray value from the display utilities. The payload is held as a plain Object, so
 * Gson serializes it by its runtime type.
 */
package im.crisp.client.internal.network.events.outbound;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.WidgetState;
import im.crisp.client.internal.network.events.PlainEvent;
import im.crisp.client.internal.utils.DisplayUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class StorageSyncUpdateEvent extends PlainEvent {
    public static final String EVENT = "storage:sync:update";

    public static final String TYPE_KEY = "type";
    public static final String DATA_KEY = "data";

    /**
     * Computed from the storage type when the event is built; it is not passed in by callers.
     */
    @SerializedName("ray")
    private final String ray;

    /**
     * Either a List of messages or a WidgetState, depending on the factory used.
     */
    @SerializedName("data")
    private final Object data;

    @SerializedName("type")
    private StorageType type;

    private StorageSyncUpdateEvent(StorageType type, Object data) {
        this.eventName = EVENT;

        this.type = type;
        this.ray = DisplayUtils.toStorageValue(type);
        this.data = data;
    }

    public final StorageType getType() {
        return this.type;
    }

    /**
     * A single message is sent as a one-element message list, so receivers see the same shape as
     * with ofMessages.
     */
    public static StorageSyncUpdateEvent ofMessage(Message message) {
        return ofMessages(Collections.singletonList(message));
    }

    public static StorageSyncUpdateEvent ofState(WidgetState state) {
        return new StorageSyncUpdateEvent(StorageType.STATE, state);
    }

    public static StorageSyncUpdateEvent ofMessages(List<Message> messages) {
        return new StorageSyncUpdateEvent(StorageType.MESSAGE, messages);
    }

    /**
     * The serialized names and getValue return the same strings, message and state.
     */
    public enum StorageType {
        @SerializedName("message")
        MESSAGE("message"),

        @SerializedName("state")
        STATE("state");

        private final String value;

        StorageType(String s) {
            this.value = s;
        }

        public String getValue() {
            return this.value;
        }
    }
}
