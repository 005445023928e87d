// Stand-in for the Kuaishou SDK's native-library extractor: unpacks a plugin's .so files and moves them into place.
package com.kwad.library.solder.lib.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class LibraryExtractor {
    private LibraryExtractor() {
    }

    public static List<String> extract(File zip, File dir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = new File(entry.getName()).getName();
                if (entry.isDirectory() || !name.endsWith(".so")) {
                    continue;
                }
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                names.add(name);
            }
        }
        return names;
    }

    public static File moveToDir(File fromDir, String name, File toDir) {
        File target = new File(toDir, name);
        return new File(fromDir, name).renameTo(target) ? target : null;
    }
}
