package im.crisp.client.internal.network.events;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a realtime socket transport event that may contain an error.
 */
public abstract class ErrorEvent extends SocketEvent {

    /**
     * Null when the server reports success; subclasses may derive it from other fields.
     */
    @SerializedName("error")
    public String error;

    public String getError() {
        return error;
    }

}
