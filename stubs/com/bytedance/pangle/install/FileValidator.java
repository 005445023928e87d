// Stand-in for the Pangle plug-in framework's check of an optimized dex file: readable and not empty.
package com.bytedance.pangle.install;

import java.io.File;

public final class FileValidator {
    public static boolean validate(File file) {
        return file.canRead() && file.length() > 0;
    }
}
