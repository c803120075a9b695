/*
 * Builds the two shared Gson instances used for this client's network JSON. It registers custom
 * adapters for dates, the widget identity and game states, messages, senders and message events.
 * Both instances come from one GsonBuilder set up once in the static initializer, and the second
 * one adds serializeNulls. They are created when the class loads and handed out as they are, so
 * every caller shares the same two objects.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.crisp.client.internal.data.Message;
import im.crisp.client.internal.data.Sender;
import im.crisp.client.internal.data.WidgetState.Intent2;
import im.crisp.client.internal.network.events.inbound.MessageReceivedEvent;
import im.crisp.client.internal.network.events.inbound.MessageSentEvent;
import im.crisp.client.internal.network.events.inbound.MessageUpdatedEvent;

import java.util.Date;

public final class GsonProvider {

    private static final GsonBuilder builder;
    private static final Gson gson;
    private static final Gson gsonWithNulls;

    static {
        // The builder is kept in a field only during setup; both Gson instances take their adapter
        // registrations from this single configuration.
        builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Intent2.IdentityState.class, new IdentityStatusAdapter());
        builder.registerTypeAdapter(Intent2.GameState.class, new GameStatusAdapter());
        builder.registerTypeAdapter(Message.class, new MessageDeserializer());
        builder.registerTypeAdapter(Message.Origin.class, new TypeKeyAdapter());
        builder.registerTypeAdapter(Sender.class, new UserDeserializer());
        builder.registerTypeAdapterFactory(new InboundSettingsAdapter());

        builder.registerTypeAdapter(MessageReceivedEvent.class, new NewMessageEventDeserializer());
        builder.registerTypeAdapter(MessageSentEvent.class, new UpdatedMessageEventDeserializer());
        builder.registerTypeAdapter(MessageUpdatedEvent.class, new InboundMessageEventDeserializer());

        builder.registerTypeAdapterFactory(new MessageTextAdapter());
        builder.registerTypeAdapterFactory(new OutboundMessageAdapter());

        // gson must be created before serializeNulls is called, because create uses the builder's
        // settings at that moment; gson therefore omits null fields, while gsonWithNulls, built
        // afterwards from the same registrations, writes them.
        gson = builder.create();

        // Same configuration, but null fields are serialized too
        builder.serializeNulls();

        gsonWithNulls = builder.create();
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Used where null fields must appear explicitly in the JSON output; otherwise it behaves the
     * same as getGson.
     */
    public static Gson getGsonWithNulls() {
        return gsonWithNulls;
    }

}
