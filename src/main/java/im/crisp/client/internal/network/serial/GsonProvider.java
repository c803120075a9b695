package im.crisp.client.internal.network.serial;

import e.i.e.j_2;
import e.i.e.k_2;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.WidgetState.Intent2;
import im.crisp.client.internal.network.events.inbound.MessageReceivedEvent;
import im.crisp.client.internal.network.events.inbound.MessageSentEvent;
import im.crisp.client.internal.network.events.inbound.MessageUpdatedEvent;

import java.util.Date;

/**
 * Holds the shared serializer instances with all custom adapters and factories registered.
 */
public final class GsonProvider {

    private static final k_2 builder;
    private static final j_2 gson;
    private static final j_2 gsonWithNulls;

    static {
        builder = new k_2();
        builder.b(Date.class, new DateAdapter());
        builder.b(Intent2.IdentityState.class, new IdentityStatusAdapter());
        builder.b(Intent2.GameState.class, new GameStatusAdapter());
        builder.b(Message.class, new MessageDeserializer());
        builder.b(Message.Origin.class, new TypeKeyAdapter());
        builder.b(Sender.class, new UserDeserializer());
        // Factories are added after the type adapters. Their order within the list sets their
        // priority.
        builder.e_4.add(new DataAdapterFactory());

        builder.b(MessageReceivedEvent.class, new NewMessageEventDeserializer());
        builder.b(MessageSentEvent.class, new UpdatedMessageEventDeserializer());
        builder.b(MessageUpdatedEvent.class, new InboundMessageEventDeserializer());

        builder.e_4.add(new EventAdapterFactory());
        builder.e_4.add(new PayloadAdapterFactory());

        // The builder is reused after this build. The second build differs only in the
        // null-serialization flag.
        gson = builder.a();

        // Same configuration, but null fields are serialized too
        builder.j = true;

        // Built from the same builder, so it has every registration above plus output of null
        // fields.
        gsonWithNulls = builder.a();
    }

    public static j_2 getGson() {
        return gson;
    }

    public static j_2 getGsonWithNulls() {
        return gsonWithNulls;
    }

}
