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
 * Maps the identity field, given as false or a string, to IdentityState.
 */
public final class IdentityStatusAdapter implements w<Intent2.IdentityState>, o_2<Intent2.IdentityState> {

    private static final String EMAIL_VALUE = "email";
    private static final String PHONE_VALUE = "phone";
    private static final String DEFAULT_VALUE = "default";

    /**
     * @param json Element containing Input 'identity' Field. Can be "default" (String), false (Boolean), "email" (String), or "phone" (String).
     * @throws t_2 If any case not covered.
     */
    @Override
    public Intent2.IdentityState deserialize(p_2 json, Type typeOfT, n_2 context) throws t_2 {
        try {
            // A JSON null or a non-primitive element throws IllegalStateException here, and this
            // is rethrown as t_2.
            Object object = json.e().a;

            if (object instanceof Boolean) {
                // True, or any unknown string, falls through to the exception below.
                if (!json.a()) {
                    return Intent2.IdentityState.PROVIDED_OR_NOT_REQUIRED;
                }
            } else if (object instanceof String) {
                switch (json.i()) {
                    case DEFAULT_VALUE:
                        return Intent2.IdentityState.UNDECIDED;
                    case EMAIL_VALUE:
                        return Intent2.IdentityState.EMAIL;
                    case PHONE_VALUE:
                        return Intent2.IdentityState.PHONE;
                }
            }
        } catch (IllegalStateException exception) {
            throw new t_2(exception);
        }

        throw new t_2("identity field: expected false boolean or String, found " + json.getClass());
    }

    @Override
    public p_2 serialize(Intent2.IdentityState src, Type typeOfSrc, v_2 context) {
        // Each constant serializes back to exactly the value it was read from.
        switch (src) {
            case PROVIDED_OR_NOT_REQUIRED:
                return new u_2(false);
            case UNDECIDED:
                return new u_2(DEFAULT_VALUE);
            case EMAIL:
                return new u_2(EMAIL_VALUE);
            case PHONE:
                return new u_2(PHONE_VALUE);
            default:
                return r_2.a;
        }
    }
}
