// Stand-in for the Pangle plug-in framework's file copy.
package com.bytedance.pangle.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ChannelUtils {
    public static void copyFile(String from, String to) throws IOException {
        StreamUtils.copy(new FileInputStream(from), new FileOutputStream(to));
    }
}
