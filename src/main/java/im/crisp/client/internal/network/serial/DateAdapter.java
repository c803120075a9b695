/*
 * Converts Date to and from a JSON number of epoch milliseconds; GsonProvider registers it for
 * every Date field.
 */
package im.crisp.client.internal.network.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Example: the JSON number 1500 yields a Date 1.5 seconds after the epoch. A
            // ClassCastException from the conversion is rethrown as JsonParseException so that
            // Gson reports it as a parse error.
            return new Date(json.getAsLong());
        } catch (ClassCastException exception) {
            throw new JsonParseException(exception);
        }
    }
}
