package im.crisp.client.internal.network.serial;

import e.i.e.n_2;
import e.i.e.o_2;
import e.i.e.p_2;
import e.i.e.s_2;
import e.i.e.t_2;
import e.i.e.u_2;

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
    implements o_2<MessageUpdatedEvent> {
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
      p_2 json, Type type, n_2 context)
      throws t_2 {
    // Both a cache miss and an unknown type are rethrown as t_2, so callers only ever see that one
    // exception type.
    try {
      s_2 data = json.d();
      long fingerprint
          = data.s("fingerprint").g();
      Message message
          = CacheManager.getInstance().getMessage(fingerprint);
      // The event carries only a fingerprint, so the message must already be cached, since its
      // cached type picks the content class.
      if (message == null)
        throw new IllegalArgumentException(
            "message with fingerprint "
                + fingerprint + " not found");
      MessageType messageType = message.getType();
      Class<?> contentType = MessageType
          .TYPE_TO_CLASS.get(messageType);
      if (contentType == null)
        throw new t_2(
            "type field: expected one of [text, file, animation, audio, picker, field] found "
                + messageType);
      p_2 contentEl = data.n("content");
      Content content;
      // Text content arrives as a bare string, not an object, so it cannot go through the context
      // like the other types.
      if (messageType == MessageType.TEXT) {
        Objects.requireNonNull(contentEl);
        // A non-string primitive or any non-primitive yields null content, and the method then
        // returns null rather than throwing.
        if (contentEl instanceof u_2
            && contentEl.e().a instanceof String)
          content = new TextContent(contentEl.i());
        else content = null;
      } else
        content = (Content) ((e.i.e.e0.z.o_2.b) context)
            .a(contentEl.d(), contentType);
      // A null result means the update is dropped, not that parsing failed.
      return content == null
          ? null
          : new MessageUpdatedEvent(fingerprint, content);
    } catch (t_2 | IllegalArgumentException e) {
      throw new t_2(e);
    }
  }
}
