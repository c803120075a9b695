/*
 * Flattens the serialized content of an outgoing MessageSendEvent. For text messages, the content
 * object Gson wrote is replaced with the bare text string, while every other message type keeps
 * its default serialized content.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
      MessageSendEvent obj, JsonElement root) {
    if (obj.getType() != MessageType.TEXT)
      return;
    // A TEXT event is expected to hold a TextContent, and any other content class would throw
    // ClassCastException here.
    String text = ((TextContent) obj
        .getContent()).getText();
    JsonObject data = root.getAsJsonObject();
    data.add("content",
        new JsonPrimitive(text));
  }

  @Override
  public void readValue(JsonElement root,
                        MessageSendEvent obj) {}
}
