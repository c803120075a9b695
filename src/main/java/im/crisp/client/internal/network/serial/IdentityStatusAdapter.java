/*
 * Maps the JSON 'identity' field to the IdentityState enum and back. The wire forms are false for
 * PROVIDED_OR_NOT_REQUIRED, and the strings "default", "email" and "phone" for UNDECIDED, EMAIL
 * and PHONE. serialize and deserialize share the same constants, so these four states round-trip
 * unchanged. Any other value that reaches deserialize, such as true, a number, an unknown string,
 * an object or an array, ends in JsonParseException.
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

public final class IdentityStatusAdapter implements JsonSerializer<Intent2.IdentityState>, JsonDeserializer<Intent2.IdentityState> {

    private static final String EMAIL_VALUE = "email";
    private static final String PHONE_VALUE = "phone";
    private static final String DEFAULT_VALUE = "default";

    /**
     * @param json Element containing Input 'identity' Field. Can be "default" (String), false (Boolean), "email" (String), or "phone" (String).
     * @throws t_2 If any case not covered.
     */
    @Override
    public Intent2.IdentityState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Objects and arrays make getAsJsonPrimitive throw IllegalStateException, which the
            // catch below rewraps as JsonParseException.
            JsonPrimitive object = json.getAsJsonPrimitive();

            if (object.isBoolean()) {
                // Only false maps to a state; true falls through to the final throw.
                if (!json.getAsBoolean()) {
                    return Intent2.IdentityState.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (object.isString()) {
                // A switch on a String compares with equals, so matching is case-sensitive:
                // "Email" matches no case and falls through to the final throw.
                switch (json.getAsString()) {
                    case DEFAULT_VALUE:
                        return Intent2.IdentityState.UNDECIDED;
                    case EMAIL_VALUE:
                        return Intent2.IdentityState.EMAIL;
                    case PHONE_VALUE:
                        return Intent2.IdentityState.PHONE;
                }
            }
        } catch (IllegalStateException exception) {
            throw new JsonParseException(exception);
        }

        // Reached for true, numbers and unmatched strings; the message names the element's class,
        // not its value.
        throw new JsonParseException("identity field: expected false boolean or String, found " + json.getClass());
    }

    @Override
    public JsonElement serialize(Intent2.IdentityState src, Type typeOfSrc, JsonSerializationContext context) {
        switch (src) {
            case PROVIDED_OR_NOT_REQUIRED:
                return new JsonPrimitive(false);
            case UNDECIDED:
                return new JsonPrimitive(DEFAULT_VALUE);
            case EMAIL:
                return new JsonPrimitive(EMAIL_VALUE);
            case PHONE:
                return new JsonPrimitive(PHONE_VALUE);
            default:
                // Reached only for IdentityState constants other than the four listed above.
                return JsonNull.INSTANCE;
        }
    }
}
