package app.listeners;

import java.util.Random;
import app.browser.CustomTabsHelper;

public class RandomStringGenerator {
    public final char[] alphabet = CustomTabsHelper.newStringBuilder("abcdefghijklmnopqrstuvwxyz").append("abcdefghijklmnopqrstuvwxyz".toUpperCase()).append("0123456789").toString().toCharArray();

    public String randomString(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(alphabet[new Random().nextInt(this.alphabet.length)]);
        }
        return builder.toString();
    }
}
