/*
 * Builds random strings from a 62-character alphabet of lower-case letters, upper-case letters and
 * digits.
 */
package app.listeners;

import java.util.Random;

public class RandomStringGenerator {
    public final char[] alphabet = ("abcdefghijklmnopqrstuvwxyz" + "abcdefghijklmnopqrstuvwxyz".toUpperCase() + "0123456789").toCharArray();

    public String randomString(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // nextInt(62) returns 0..61, always a valid index; a zero or negative length returns
            // an empty string.
            builder.append(alphabet[new Random().nextInt(this.alphabet.length)]);
        }
        return builder.toString();
    }
}
