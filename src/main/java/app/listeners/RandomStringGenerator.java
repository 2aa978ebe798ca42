package app.listeners;

import java.util.Random;
import app.browser.CustomTabsHelper;

public class RandomStringGenerator {
    public final char[] alphabet = CustomTabsHelper.newStringBuilder("abcdefghijklmnopqrstuvwxyz").append("abcdefghijklmnopqrstuvwxyz".toUpperCase()).append("0123456789").toString().toCharArray();

    public String randomString(int i) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(alphabet[new Random().nextInt(this.alphabet.length)]);
        }
        return sb.toString();
    }
}
