/*
 * Maps the JSON 'game' field to the GameState enum and back, using the wire forms false, the
 * string "default" and JSON null. Deserialization accepts only those three forms and turns
 * anything else into JsonParseException. Serialization writes false or "default" for the two
 * states handled and JSON null for any other.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.WidgetState.Intent2;

import java.lang.reflect.Type;

public final class GameStatusAdapter implements JsonSerializer<Intent2.GameState>, JsonDeserializer<Intent2.GameState> {

    private static final String DEFAULT_VALUE = "default";

    /**
     * @param json Element containing Input 'game' Field. Can be "default" (String), false (Boolean), or null (JSON null).
     * @throws t_2 If any case not covered.
     */
    @Override
    public Intent2.GameState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Explicit JSON null yields a null GameState rather than an error.
        if (json instanceof JsonNull) {
            return null;
        } else {
            try {
                // getAsJsonPrimitive throws IllegalStateException for an object or array, and the
                // catch converts that into JsonParseException.
                JsonPrimitive object = json.getAsJsonPrimitive();

                if (object.isBoolean()) {
                    // Only false is accepted; true falls through to the final throw, as do numbers
                    // and any string other than "default".
                    if (!json.getAsBoolean()) {
                        return Intent2.GameState.ALREADY_PLAYED_OR_DECLINED;
                    }
                } else if (object.isString() && DEFAULT_VALUE.equals(json.getAsString())) {
                    return Intent2.GameState.POSSIBLE;
                }
            } catch (IllegalStateException exception) {
                throw new JsonParseException(exception);
            }

            // The message reports the element's class, such as JsonPrimitive, not the value that
            // was rejected.
            throw new JsonParseException("game field: expected false boolean, default String or null, found " + json.getClass());
        }
    }

    @Override
    public JsonElement serialize(Intent2.GameState src, Type typeOfSrc, JsonSerializationContext context) {
        switch (src) {
            case ALREADY_PLAYED_OR_DECLINED:
                return new JsonPrimitive(false);
            case POSSIBLE:
                return new JsonPrimitive(DEFAULT_VALUE);
            default:
                // Reached only for GameState constants other than the two handled above; such
                // values are written as JSON null.
                return JsonNull.INSTANCE;
        }
    }
}
