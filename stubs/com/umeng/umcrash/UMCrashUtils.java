// Stand-in for the Umeng crash SDK's UMCrashUtils: the text helper the app calls.
package com.umeng.umcrash;

import java.nio.charset.StandardCharsets;

public class UMCrashUtils {
    /** The longest start of text whose UTF-8 bytes fit in max bytes. */
    public static String splitByByte(String text, int max) {
        if (text == null) {
            return null;
        }
        int end = text.length();
        while (end > 0 && text.substring(0, end).getBytes(StandardCharsets.UTF_8).length > max) {
            end--;
        }
        return text.substring(0, end);
    }
}
