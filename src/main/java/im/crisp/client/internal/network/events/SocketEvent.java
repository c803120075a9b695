/*
 * Base of every realtime socket event: subclasses fill eventName in their constructors. Conversion
 * to and from org.json objects goes through a JSON string produced by the Gson that GsonProvider
 * supplies.
 */
package im.crisp.client.internal.network.events;

import im.crisp.client.internal.network.serial.GsonProvider;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a realtime socket transport event.
 */
public abstract class SocketEvent implements Serializable {

    /**
     * Transient, so Java serialization drops it; subclasses with a custom readObject assign it
     * again.
     */
    public transient String eventName;

    public static <T> T fromJson(JSONObject json, Class<T> typeOfT) {
        return GsonProvider.getGson().fromJson(json.toString(), typeOfT);
    }

    public final String getEventName() {
        return eventName;
    }

    /**
     * Returns null, after printing the stack trace, when the Gson output cannot be parsed back
     * into a JSONObject; toRawJson differs only in the Gson instance it uses.
     */
    public JSONObject toJson() {
        JSONObject data = null;

        try {
            data = new JSONObject(GsonProvider.getGson().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    public JSONObject toRawJson() {
        JSONObject rawData = null;

        try {
            rawData = new JSONObject(GsonProvider.getGsonWithNulls().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rawData;
    }

}
