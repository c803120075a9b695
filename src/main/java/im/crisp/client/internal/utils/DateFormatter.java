package im.crisp.client.internal.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Dates shown in the chat: a day label between messages, a relative time in the header.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The day of a message, e.g. "March 3, 2026". */
    public static String format(Date date) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }

    /** A time relative to now, e.g. "5 minutes ago". */
    public static String format(Context context, Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
