/*
 * Turns an inbound message-update payload into a MessageUpdatedEvent. It finds the message in
 * CacheManager by the payload's fingerprint, takes the type from that cached message rather than
 * from the payload, and parses the new content to match that type. Text content arrives as a bare
 * string, and every other type is handed to Gson with the class from TYPE_TO_CLASS. Parse and
 * argument failures caught here are rethrown as JsonParseException.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.cache.CacheManager;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Message.MessageType;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.data.content.TextContent;
import im.crisp.client.internal.network.events.inbound.MessageUpdatedEvent;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * {@link o_2} implementation for application/json
 * responses in order to parse into {@link MessageUpdatedEvent}.
 */
public final class InboundMessageEventDeserializer
    implements JsonDeserializer<MessageUpdatedEvent> {
  /**
   * Deserialize the event to {@link MessageUpdatedEvent}.
   *
   * @param json The input JSON.
   * @param type The paramaterizable type.
   * @param context The deserialization context.
   *
   * @return The deserialized {@link MessageUpdatedEvent}.
   *
   * @throws t_2 Unsuccessful deserialization.
   */
  @Override
  public MessageUpdatedEvent deserialize(
      JsonElement json, Type type, JsonDeserializationContext context)
      throws JsonParseException {
    try {
      JsonObject data = json.getAsJsonObject();
      long fingerprint
          = data.getAsJsonPrimitive("fingerprint").getAsLong();
      // The message must already be cached, so an update for a fingerprint the cache does not hold
      // is rejected instead of creating a message.
      Message message
          = CacheManager.getInstance().getMessage(fingerprint);
      if (message == null)
        throw new IllegalArgumentException(
            "message with fingerprint "
                + fingerprint + " not found");
      MessageType messageType = message.getType();
      Class<?> contentType = MessageType
          .TYPE_TO_CLASS.get(messageType);
      // Only types that have an entry in TYPE_TO_CLASS can be parsed, and any other type is
      // rejected before the content is read.
      if (contentType == null)
        throw new JsonParseException(
            "type field: expected one of [text, file, animation, audio, picker, field] found "
                + messageType);
      JsonElement contentEl = data.get("content");
      Content content;
      if (messageType == MessageType.TEXT) {
        Objects.requireNonNull(contentEl);
        // A text update whose content is not a JSON string, such as an object or a number, leaves
        // content null, so the method returns null instead of an event.
        if (contentEl instanceof JsonPrimitive
            && contentEl.getAsJsonPrimitive().isString())
          content = new TextContent(contentEl.getAsString());
        else content = null;
      } else
        content = (Content) context.deserialize(contentEl.getAsJsonObject(), contentType);
      return content == null
          ? null
          : new MessageUpdatedEvent(fingerprint, content);
    } catch (JsonParseException | IllegalArgumentException e) {
      // A missing cached message raises IllegalArgumentException, and it reaches callers as a
      // JsonParseException with the original as its cause.
      throw new JsonParseException(e);
    }
  }
}
