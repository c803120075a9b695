package im.crisp.client.internal.network.serial;

import e.i.e.n_2;
import e.i.e.o_2;
import e.i.e.p_2;
import e.i.e.s_2;
import e.i.e.t_2;
import e.i.e.u_2;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.data.content.TextContent;
import im.crisp.client.internal.network.events.inbound.MessageSentEvent;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Same parsing as MessageDeserializer but produces a MessageSentEvent. Returns null for text
 * content that is not a string.
 */
public final class UpdatedMessageEventDeserializer implements o_2<MessageSentEvent> {

    @Override
    public MessageSentEvent deserialize(p_2 element, Type type, n_2 context) throws t_2 {
        try {
            s_2 object = element.d();
            long fingerprint = object.s("fingerprint").g();

            u_2 senderType = object.s("from");
            Message.SenderType from = context.a(senderType, Message.SenderType.class);
            // A missing is_me or read field counts as false.
            boolean isMe = object.t("is_me") && object.s("is_me").a();
            Message.Origin origin = context.a(object.s("origin"), Message.Origin.class);

            List<Long> preview = null;

            // There is no JSON null check here. A null preview is passed to p(), which expects an
            // array.
            if (object.t("preview")) {
                preview = context.a(object.p("preview"), Message.PREVIEW_LIST_TYPE);

            }

            boolean read = object.t("read") && object.s("read").a();

            Date timestamp = context.a(object.s("timestamp"), Date.class);

            Sender user = context.a(object.r("user"), Sender.class);

            Message.MessageType messageType = context.a(object.s("type"), Message.MessageType.class);

            Class<? extends Content> contentClass = Message.MessageType.TYPE_TO_CLASS.get(messageType);

            // Rejects types that have no content class mapped in TYPE_TO_CLASS, before the content
            // is read.
            if (contentClass == null) {
                throw new t_2("type field: expected one of [text, file, animation, audio, picker, field] found " + messageType);
            }

            p_2 contentElement = object.n("content");
            Content content = null;

            // Text content arrives as a bare string. Every other type is an object parsed into its
            // mapped class.
            if (messageType == Message.MessageType.TEXT) {

                if (contentElement instanceof u_2) {
                    u_2 primitive = contentElement.e();

                    if (primitive.a instanceof String) {
                        String text = contentElement.i();

                        content = new TextContent(text);
                    }
                }
            } else {
                content = context.a(contentElement.d(), contentClass);
            }

            if (content != null) {
                return new MessageSentEvent(content, fingerprint, from, isMe, origin, preview, timestamp, messageType, read, user);
            }
        } catch (t_2 | IllegalStateException | NumberFormatException exception) {
            // Parse and format errors are rewrapped in one exception type, so callers catch only
            // t_2.
            throw new t_2(exception);
        }

        return null;
    }
}
