package im.crisp.client.internal.network.serial;

import e.i.e.n_2;
import e.i.e.o_2;
import e.i.e.p_2;
import e.i.e.r_2;
import e.i.e.s_2;
import e.i.e.t_2;
import e.i.e.u_2;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.content.Content;
import im.crisp.client.internal.data.content.TextContent;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Builds a Message from JSON. Returns null instead of throwing when text content is not a string
 * primitive.
 */
public final class MessageDeserializer implements o_2<Message> {

    @Override
    public Message deserialize(p_2 element, Type type, n_2 context) throws t_2 {
        try {
            s_2 object = element.d();
            long fingerprint = object.s("fingerprint").g();

            u_2 senderType = object.s("from");
            Message.SenderType from = context.a(senderType, Message.SenderType.class);
            // A missing is_me or read field counts as false.
            boolean isMe = object.t("is_me") && object.s("is_me").a();
            Message.Origin origin = context.a(object.s("origin"), Message.Origin.class);

            List<Long> preview = null;

            // A JSON null preview leaves the preview list null instead of parsing it as an array.
            if (object.t("preview")) {
                p_2 previewElement = object.n("preview");

                if (!(previewElement instanceof r_2)) {
                    preview = context.a(object.p("preview"), Message.PREVIEW_LIST_TYPE);
                }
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

            // Content stays null when a text message's content is not a string, and the method
            // then returns null.
            if (content != null) {
                return new Message(content, fingerprint, from, isMe, origin, preview, timestamp, messageType, read, user);
            }

        } catch (t_2 | IllegalStateException | NumberFormatException exception) {
            // Parse and format errors are rewrapped in one exception type, so callers catch only
            // t_2.
            throw new t_2(exception);
        }

        return null;
    }

}
