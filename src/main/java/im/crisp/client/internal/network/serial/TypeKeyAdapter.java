package im.crisp.client.internal.network.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.Message.Origin;

import java.lang.reflect.Type;

/**
 * Adapter for parsing and unparsing {@link Origin}.
 */
public class TypeKeyAdapter implements JsonSerializer<Origin>,
    JsonDeserializer<Origin> {
  /**
   * Serialize the object to JSON primitive.
   *
   * @param src The object to serialize.
   * @param typeOfSrc The paramaterizable type.
   * @param context The serialization context.
   *
   * @return The JSON primitive.
   */
  @Override
  public JsonElement serialize(
      Origin src, Type typeOfSrc,
      JsonSerializationContext context) {
    // Origin is written as its bare value string, not as an object.
    return new JsonPrimitive(src.getValue());
  }

  /**
   * Deserialize the JSON to object.
   *
   * @param json The input JSON.
   * @param type The paramaterizable type.
   * @param context The deserialization context.
   *
   * @return The deserialized object.
   *
   * @throws t_2 Unsuccessful deserialization.
   */
  @Override
  public Origin deserialize(
      JsonElement json, Type type, JsonDeserializationContext context)
      throws JsonParseException {
    // Reading mirrors serialize: the whole element is taken as the value string.
    return new Origin(json.getAsString());
  }
}
