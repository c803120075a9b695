package im.crisp.client.internal.network.serial;

import e.i.e.n_2;
import e.i.e.o_2;
import e.i.e.p_2;
import e.i.e.t_2;
import e.i.e.u_2;
import e.i.e.v_2;
import e.i.e.w;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Dates travel as epoch milliseconds. For example, new Date(1000) is written as 1000.
 */
public final class DateAdapter implements w<Date>, o_2<Date> {

    @Override
    public p_2 serialize(Date src, Type typeOfSrc, v_2 context) {
        return new u_2(src.getTime());
    }

    @Override
    public Date deserialize(p_2 json, Type typeOfT, n_2 context) throws t_2 {
        try {
            // Only ClassCastException is wrapped. Other conversion errors pass through unchanged.
            return new Date(json.g());
        } catch (ClassCastException exception) {
            throw new t_2(exception);
        }
    }
}
