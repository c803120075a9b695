package im.crisp.client.internal.network.serial;

import e.i.e.p_2;
import e.i.e.s_2;
import e.i.e.u_2;

import im.crisp.client.internal.data.Message.MessageType;
import im.crisp.client.internal.data.content.TextContent;
import im.crisp.client.internal.network.events.outbound.MessageSendEvent;

/**
 * Outbound {@link MessageSendEvent} serializer.
 */
public final class OutboundMessageAdapter
    extends JsonTreeAdapterFactory<
        MessageSendEvent> {
  public OutboundMessageAdapter() {
    super(MessageSendEvent.class);
  }

  /**
   * Custom writing logic.
   *
   * @param obj Serialized object.
   * @param root Root element.
   */
  @Override
  public void writeValue(
      MessageSendEvent obj, p_2 root) {
    // Only text messages are rewritten, and every other type keeps its default tree form.
    if (obj.getType() != MessageType.TEXT)
      return;
    String text = ((TextContent) obj
        .getContent()).getText();
    s_2 data = root.d();
    // The content field is replaced with the plain text string, flattening the content object on
    // the wire.
    data.a.put("content",
        new u_2(text));
  }

  @Override
  public void readValue(p_2 root,
                        MessageSendEvent obj) {}
}
