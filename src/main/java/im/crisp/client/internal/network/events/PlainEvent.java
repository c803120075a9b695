package im.crisp.client.internal.network.events;

/**
 * Represents a realtime socket transport event without an error field.
 */
public abstract class PlainEvent extends SocketEvent {

}
