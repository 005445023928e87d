// Stand-in for the Pangle plug-in framework's quiet close.
package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
