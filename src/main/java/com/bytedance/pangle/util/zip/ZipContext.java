/*
 * Holds a parsed ZipArchive for repacking, along with two static file helpers. deleteFile removes
 * a file that must not stay behind, and copyRange copies byte ranges between open random-access
 * files.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.util.StreamUtils;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.parse.ZipFileWriter;
import com.qds.h.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ZipContext {
    public final ZipArchive archive;
    public final ZipFileWriter centralDirWriter;

    public ZipContext(ZipArchive zipArchive) {
        this.archive = zipArchive;
        this.centralDirWriter = new ZipFileWriter();
    }

    /**
     * Missing files are ignored. Only a failed delete of an existing file raises ZipException, so
     * callers may call this whether or not the file was created or already renamed away.
     */
    public static void deleteFile(File file) throws ZipException {
        if (file.exists() && !file.delete()) {
            throw new ZipException(StringDecoder.decodeString(new byte[]{}, 173));
        }
    }

    /**
     * Copies {@code length} bytes starting at {@code start} from {@code source} to {@code target}.
     */
    public static void copyRange(RandomAccessFile source, RandomAccessFile target, long start, long length, String entryName) throws IOException {
        // Converts the length into an exclusive end offset, so a length of zero copies nothing.
        StreamUtils.copy(source, target, start, start + length, entryName);
    }
}
