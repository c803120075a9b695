/*
 * Rewrites the serialized tree of a StorageSyncUpdateEvent of MESSAGE storage type. Each text
 * entry in its data array ends up carrying its text as a plain string instead of an object holding
 * a text field. Other storage types and non-text entries pass through unchanged, and reading adds
 * nothing.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Message.MessageType;
import im.crisp.client.internal.network.events.outbound.StorageSyncUpdateEvent;
import im.crisp.client.internal.network.events.outbound.StorageSyncUpdateEvent.StorageType;

/**
 * Custom adapter, used to extract {@link
 * MessageType#TEXT} payload from {@link
 * Message} of {@link StorageType#MESSAGE}
 * storage type.
 */
public final class MessageTextAdapter
    extends JsonTreeAdapterFactory<
        StorageSyncUpdateEvent> {
  public MessageTextAdapter() {
    super(StorageSyncUpdateEvent.class);
  }

  /**
   * Custom writing logic.
   *
   * @param obj Serialized object.
   * @param root Root element.
   */
  @Override
  public void writeValue(
      StorageSyncUpdateEvent obj,
      JsonElement root) {
    if (obj.getType() != StorageType
        .MESSAGE)
      return;
    JsonArray dataEl
        = root.getAsJsonObject().getAsJsonArray("data");
    // The size is read once because entries are edited in place, so the array length cannot change
    // during the loop.
    for (int i = 0, c
        = dataEl.size();
        i < c; i++) {
      JsonObject data
          = dataEl.get(i).getAsJsonObject();
      if (!data.get("type").getAsString()
          .equals(MessageType.TEXT.getKey()))
        continue;
      // For example, {"type":"text","content":{"text":"hi"}} becomes
      // {"type":"text","content":"hi"}, because addProperty overwrites the existing key.
      data.addProperty("content",
          data.get("content").getAsJsonObject()
              .get("text").getAsString());
    }
  }

  @Override
  public void readValue(JsonElement root,
                        StorageSyncUpdateEvent obj) {}
}
