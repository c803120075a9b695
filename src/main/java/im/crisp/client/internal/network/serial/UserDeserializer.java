package im.crisp.client.internal.network.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.data.Sender;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * {@link o_2} implementation for application/json
 * responses in order to parse into {@link Sender}.
 */
public final class UserDeserializer
    implements JsonDeserializer<Sender> {
  private static final String KEY_AVATAR = "avatar";
  private static final String KEY_NICKNAME
      = "nickname";
  private static final String KEY_WEBSITE
      = "website";
  private static final String KEY_TYPE = "type";
  private static final String KEY_USER_ID
      = "user_id";

  /**
   * Deserialize the JSON to {@link Sender}.
   *
   * @param json The input JSON.
   * @param typeOfT The paramaterizable type.
   * @param context The deserialization context.
   *
   * @return The deserialized {@link Sender}.
   * Null if unsuccessful deserialization.
   *
   * @throws t_2 Unsuccessful
   * deserialization.
   */
  @Override
  public Sender deserialize(
      JsonElement json, Type typeOfT,
      JsonDeserializationContext context)
      throws JsonParseException {
    Objects.requireNonNull(json);
    Sender user = null;
    // Non-object input is not an error, and the method returns null.
    if (json instanceof JsonObject) {
      JsonObject data = json.getAsJsonObject();
      // Each key is read only if present and only if it holds a string, so a missing, numeric or
      // boolean field, or a JSON null, becomes null.
      JsonPrimitive nicknameEl
          = data.get(KEY_NICKNAME) instanceof JsonPrimitive
              ? data.getAsJsonPrimitive(KEY_NICKNAME)
              : null;
      String nickname
          = nicknameEl != null
              && nicknameEl.isString()
              ? nicknameEl.getAsString()
              : null;
      JsonPrimitive userIdEl = data
          .get(KEY_USER_ID) instanceof JsonPrimitive
              ? data.getAsJsonPrimitive(KEY_USER_ID)
              : null;
      String userID
          = userIdEl != null
              && userIdEl.isString()
              ? userIdEl.getAsString()
              : null;
      JsonPrimitive typeEl = data.get(KEY_TYPE) instanceof JsonPrimitive
          ? data.getAsJsonPrimitive(KEY_TYPE)
          : null;
      String type
          = typeEl != null
              && typeEl.isString()
              ? typeEl.getAsString()
              : null;
      // A user id takes precedence over type, and nickname may be null. With no id, only type
      // "website" gives a sender, and anything else returns null.
      if (userID != null)
        user = new Sender(
            nickname, userID);
      else if (KEY_WEBSITE.equals(type))
        user = Sender.createWebsite();
    }
    return user;
  }
}
