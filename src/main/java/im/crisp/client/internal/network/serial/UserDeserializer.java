package im.crisp.client.internal.network.serial;

import e.i.e.n_2;
import e.i.e.o_2;
import e.i.e.p_2;
import e.i.e.s_2;
import e.i.e.t_2;
import e.i.e.u_2;

import im.crisp.client.internal.data.Sender;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * {@link o_2} implementation for application/json
 * responses in order to parse into {@link Sender}.
 */
public final class UserDeserializer
    implements o_2<Sender> {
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
      p_2 json, Type typeOfT,
      n_2 context)
      throws t_2 {
    Objects.requireNonNull(json);
    Sender user = null;
    // Non-object input is not an error, and the method returns null.
    if (json instanceof s_2) {
      s_2 data = json.d();
      // Each key is read only if present and only if it holds a string, so a missing, numeric or
      // boolean field becomes null.
      u_2 nicknameEl
          = data.t(KEY_NICKNAME)
              ? data.s(KEY_NICKNAME)
              : null;
      String nickname
          = nicknameEl != null
              && nicknameEl
                  .a instanceof String
              ? nicknameEl.i()
              : null;
      u_2 userIdEl = data
          .t(KEY_USER_ID)
              ? data.s(KEY_USER_ID)
              : null;
      String userID
          = userIdEl != null
              && userIdEl.a instanceof String
              ? userIdEl.i()
              : null;
      u_2 typeEl = data.t(KEY_TYPE)
          ? data.s(KEY_TYPE)
          : null;
      String type
          = typeEl != null
              && typeEl.a instanceof String
              ? typeEl.i()
              : null;
      // A user id takes precedence over type, and nickname may be null. With no id, only type
      // "website" gives a sender, and anything else returns null.
      if (userID != null)
        user = new Sender(
            nickname, userID);
      else if (KEY_WEBSITE.equals(type))
        user = Sender.website();
    }
    return user;
  }
}
