package im.crisp.client.internal.network.serial;

import e.i.e.m_2;
import e.i.e.p_2;
import e.i.e.s_2;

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
      p_2 root) {
    // Only message storage entries carry message payloads to flatten.
    if (obj.getType() != StorageType
        .MESSAGE)
      return;
    m_2 dataEl
        = root.d().p("data");
    for (int i = 0, c
        = dataEl.d.size();
        i < c; i++) {
      s_2 data
          = dataEl.d.get(i).d();
      // Only text entries are changed, so other types keep their object content.
      if (!data.n("type").i()
          .equals(MessageType.TEXT.getKey()))
        continue;
      // Turns content {"text": "hi"} into content "hi".
      data.m("content",
          data.n("content").d()
              .n("text").i());
    }
  }

  @Override
  public void readValue(p_2 root,
                        StorageSyncUpdateEvent obj) {}
}
