package im.crisp.client.internal.network.serial;

import e.i.e.n_2;
import e.i.e.o_2;
import e.i.e.p_2;
import e.i.e.t_2;
import e.i.e.u_2;
import e.i.e.v_2;
import e.i.e.w;

import im.crisp.client.internal.data.Message.Origin;

import java.lang.reflect.Type;

/**
 * Adapter for parsing and unparsing {@link Origin}.
 */
public class TypeKeyAdapter implements w<Origin>,
    o_2<Origin> {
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
  public p_2 serialize(
      Origin src, Type typeOfSrc,
      v_2 context) {
    // Origin is written as its bare value string, not as an object.
    return new u_2(src.getValue());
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
      p_2 json, Type type, n_2 context)
      throws t_2 {
    // Reading mirrors serialize: the whole element is taken as the value string.
    return new Origin(json.i());
  }
}
