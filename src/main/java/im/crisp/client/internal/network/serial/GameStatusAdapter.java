package im.crisp.client.internal.network.serial;

import e.i.e.n_2;
import e.i.e.o_2;
import e.i.e.p_2;
import e.i.e.r_2;
import e.i.e.t_2;
import e.i.e.u_2;
import e.i.e.v_2;
import e.i.e.w;

import im.crisp.client.internal.data.WidgetState.Intent2;

import java.lang.reflect.Type;

/**
 * Maps the polymorphic game field to GameState: JSON null, false, or "default".
 */
public final class GameStatusAdapter implements w<Intent2.GameState>, o_2<Intent2.GameState> {

    private static final String DEFAULT_VALUE = "default";

    /**
     * @param json Element containing Input 'game' Field. Can be "default" (String), false (Boolean), or null (JSON null).
     * @throws t_2 If any case not covered.
     */
    @Override
    public Intent2.GameState deserialize(p_2 json, Type typeOfT, n_2 context) throws t_2 {
        // JSON null maps to a null state, not to an error.
        if (json instanceof r_2) {
            return null;
        } else {
            try {
                Object object = json.e().a;

                if (object instanceof Boolean) {
                    // True is not a valid value, so it falls through to the exception below.
                    if (!json.a()) {
                        return Intent2.GameState.ALREADY_PLAYED_OR_DECLINED;
                    }
                } else if (object instanceof String && DEFAULT_VALUE.equals(json.i())) {
                    return Intent2.GameState.POSSIBLE;
                }
            } catch (IllegalStateException exception) {
                throw new t_2(exception);
            }

            // The message reports the element class, not its value.
            throw new t_2("game field: expected false boolean, default String or null, found " + json.getClass());
        }
    }

    @Override
    public p_2 serialize(Intent2.GameState src, Type typeOfSrc, v_2 context) {
        switch (src) {
            case ALREADY_PLAYED_OR_DECLINED:
                return new u_2(false);
            case POSSIBLE:
                return new u_2(DEFAULT_VALUE);
            default:
                // Any other constant is written as JSON null, mirroring the null case on read.
                return r_2.a;
        }
    }
}
