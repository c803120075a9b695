/*
 * Inbound compose notice whose type key, "start" or "stop", Gson maps onto ComposeType through the
 * constants' SerializedName values.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.network.events.ErrorEvent;

import java.util.Date;

public class MessageComposeReceivedEvent extends ErrorEvent {

    public final static String EVENT_NAME = "message:compose:received";

    @SerializedName("type")
    private ComposeType type;
    @SerializedName("timestamp")
    private Date timestamp;

    private MessageComposeReceivedEvent() {
        this.eventName = EVENT_NAME;
    }

    /**
     * Null when the type key is missing or holds a value matching neither constant.
     */
    public final ComposeType getType() {
        return type;
    }

    public enum ComposeType {
        @SerializedName("start")
        START,
        @SerializedName("stop")
        STOP,
    }

}
