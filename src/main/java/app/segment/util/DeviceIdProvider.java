/*
 * Builds 32-character random strings from digits and upper- and lower-case letters, drawing every
 * pick from one shared Random.
 */
package app.segment.util;

import java.util.Random;

public final class DeviceIdProvider {
    public static final Random random = new Random();

    private final static String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private static final int TOKEN_LENGTH = 32;

    public static String randomToken() {
        char[] chars = CHARS.toCharArray();
        final char[] buffer = new char[TOKEN_LENGTH];
        // range is 62, so each of the 32 positions is an independent uniform pick among 62
        // characters.
        final int range = chars.length;
        // the buffer is filled from its last position to its first
        for (int i = TOKEN_LENGTH - 1; i >= 0; --i) {
            buffer[i] = chars[random.nextInt(range)];
        }
        return new String(buffer);
    }
}
