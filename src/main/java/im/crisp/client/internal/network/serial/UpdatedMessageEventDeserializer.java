/*
 * Parses a MessageSentEvent using the same steps as MessageDeserializer, differing only in the
 * object it finally constructs. Each field is read explicitly, with enums, the timestamp, the
 * sender and previews delegated to the context and therefore to GsonProvider's other adapters.
 * TYPE_TO_CLASS picks the content class: text comes from a bare string, and every other type from
 * a nested object. The caught exception types are rewrapped as JsonParseException, and text
 * content that is not a string makes the method return null.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.data.LinkCard;
import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.data.content.TextContent;
import im.crisp.client.internal.network.events.inbound.MessageSentEvent;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class UpdatedMessageEventDeserializer implements JsonDeserializer<MessageSentEvent> {

    @Override
    public MessageSentEvent deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            JsonObject object = element.getAsJsonObject();
            // getAsLong converts numeric strings too; a non-numeric string throws
            // NumberFormatException, which ends up rewrapped below.
            long fingerprint = object.getAsJsonPrimitive("fingerprint").getAsLong();

            JsonPrimitive senderType = object.getAsJsonPrimitive("from");
            Message.SenderType from = context.deserialize(senderType, Message.SenderType.class);
            // Both is_me and read fall back to false when the key is absent.
            boolean isMe = object.has("is_me") && object.getAsJsonPrimitive("is_me").getAsBoolean();
            Message.Origin origin = context.deserialize(object.getAsJsonPrimitive("origin"), Message.Origin.class);

            List<LinkCard> preview = null;

            // As in MessageDeserializer, a JSON null preview is treated as absent.
            if (object.has("preview") && !object.get("preview").isJsonNull()) {
                preview = context.deserialize(object.getAsJsonArray("preview"), Message.PREVIEW_LIST_TYPE);

            }

            boolean read = object.has("read") && object.getAsJsonPrimitive("read").getAsBoolean();

            Date timestamp = context.deserialize(object.getAsJsonPrimitive("timestamp"), Date.class);

            Sender user = context.deserialize(object.getAsJsonObject("user"), Sender.class);

            Message.MessageType messageType = context.deserialize(object.getAsJsonPrimitive("type"), Message.MessageType.class);

            // Only types mapped in TYPE_TO_CLASS can produce content; for any other type the
            // lookup is null and the next check throws.
            Class<? extends Content> contentClass = Message.MessageType.TYPE_TO_CLASS.get(messageType);

            if (contentClass == null) {
                throw new JsonParseException("type field: expected one of [text, file, animation, audio, picker, field] found " + messageType);
            }

            JsonElement contentElement = object.get("content");
            Content content = null;

            if (messageType == Message.MessageType.TEXT) {

                // Text content counts only as a JSON string; a number, boolean, object or null
                // leaves content null and leads to the final return null.
                if (contentElement instanceof JsonPrimitive) {
                    JsonPrimitive primitive = contentElement.getAsJsonPrimitive();

                    if (primitive.isString()) {
                        String text = contentElement.getAsString();

                        content = new TextContent(text);
                    }
                }
            } else {
                // Non-text content must be a JSON object; any other element makes getAsJsonObject
                // throw IllegalStateException, which the catch rewraps.
                content = context.deserialize(contentElement.getAsJsonObject(), contentClass);
            }

            if (content != null) {
                // Example: {"type":"text","content":"ok",…} produces a MessageSentEvent holding
                // TextContent("ok").
                return new MessageSentEvent(content, fingerprint, from, isMe, origin, preview, timestamp, messageType, read, user);
            }
        } catch (JsonParseException | IllegalStateException | NumberFormatException exception) {
            // This also wraps JsonParseExceptions thrown by nested adapters or by the type check,
            // so callers see the original as the cause.
            throw new JsonParseException(exception);
        }

        return null;
    }
}
