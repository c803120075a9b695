/*
 * Static helpers for formatting durations, checking and converting strings, and underlining text;
 * the methods share no state.
 */
package im.crisp.client.internal.utils;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import java.net.MalformedURLException;
import java.net.URL;

public final class StringUtils {

    /**
     * Formats seconds as minutes:seconds, with seconds padded to two digits and minutes unbounded,
     * e.g. 125 gives "2:05" and 3725 gives "62:05".
     */
    public static String formatDuration(long duration) {
        long sec = duration % 60;
        StringBuilder builder = new StringBuilder(4);

        builder.append(duration / 60).append(':');

        if (sec < 10) {
            builder.append('0');
        }

        builder.append(sec);

        return builder.toString();
    }

    public static boolean isEmail(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    public static boolean isPhone(String value) {
        return value != null && Patterns.PHONE.matcher(value).matches();
    }

    /**
     * Removes one trailing slash only, so "a//" becomes "a/"; url must not be null.
     */
    public static String removeTrailingSlash(String url) {
        if (url.endsWith("/")) {
            return url.substring(0, url.lastIndexOf('/'));
        }
        return url;
    }

    /**
     * A malformed URL gives null instead of an exception.
     */
    public static URL toUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException ignored) {
            return null;
        }
    }

    /**
     * s must not be null; input that is only whitespace gives null.
     */
    public static String trimToNull(String s) {
        s = s.trim();
        return s.isEmpty() ? null : s;
    }

    /**
     * Null in, null out; otherwise an underline spans the whole string.
     */
    public static SpannableString underline(String str) {
        if (str == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        return spannableString;
    }
}
