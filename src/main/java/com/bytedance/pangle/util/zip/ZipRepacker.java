/*
 * Rewrites a ZIP file in place, dropping entries that match name rules selected by two flags. Each
 * kept entry's local header and data are copied into a temporary file, one chosen entry is padded
 * so its data starts on a 4096-byte boundary, and each kept entry gets its new offset. A fresh
 * central directory and end record are then written, and the temporary file is renamed over the
 * original. The outcome can be logged and sent to MonitorReporter.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.log.LogFormatter;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.monitor.MonitorReporter;
import com.bytedance.pangle.util.RuntimeUtils;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;
import com.bytedance.pangle.util.zip.parse.LittleEndianWriter;
import com.bytedance.pangle.util.zip.parse.ZipFileParser;
import com.bytedance.pangle.util.zip.parse.ZipFileWriter;
import com.qds.h.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipException;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZipRepacker {

    /**
     * Splits the report into category, metric and extra JSON objects for MonitorReporter. putOpt
     * skips null keys and values. A JSONException is only printed, so the report still goes out
     * with whatever fields were added before it.
     */
    private static void reportResult(int code, String apkPath, int loadType, long useTime, Throwable throwable, String message) {
        JSONObject categoryJson = new JSONObject();
        JSONObject extraJson = new JSONObject();
        JSONObject metricJson = new JSONObject();
        try {
            categoryJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 25), LogFormatter.format(Integer.valueOf(code)));
            categoryJson.putOpt(StringDecoder.decodeString(new byte[]{}, 121), LogFormatter.format(apkPath));
            categoryJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 78), LogFormatter.format(Integer.valueOf(loadType)));
            metricJson.putOpt(StringDecoder.decodeString(new byte[]{}, 215), LogFormatter.formatDuration(useTime));
            // On success the throwable is null, so this field holds the message plus whatever
            // LogFormatter makes of null.
            extraJson.putOpt(StringDecoder.decodeString(new byte[]{}, 217), message + LogFormatter.format(throwable));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MonitorReporter.getInstance().report(MonitorReporter.EVENT_ZIP_REPACK, categoryJson, metricJson, extraJson);
    }

    /**
     * Returns true only when the new file was written and renamed over the original. Any failure
     * is caught, reported and turned into false. reportMode 1 or 2 selects which pair of report
     * codes is sent, and 0 sends nothing.
     */
    public static boolean repack(String zipPath, boolean stripFirst, boolean stripSecond, String apkPath, int loadType, int reportMode) {
        long currentTimeMillis = System.currentTimeMillis();
        int offset = 0;
        try {
            new ZipFileParser();
            ZipArchive parsed = ZipFileParser.open(zipPath);
            ZipContext zipContext = new ZipContext(parsed);
            // The temporary file sits next to the archive with a fixed suffix. A leftover from an
            // earlier run is deleted so output starts from an empty file at offset 0.
            File tempFile = new File(zipContext.archive.file.getAbsolutePath() + Base64Decryptor.decodeString(new byte[]{}, 199));
            if (tempFile.exists()) {
                tempFile.delete();
            }
            RandomAccessFile output = null;
            RandomAccessFile input = null;
            try {
                output = new RandomAccessFile(tempFile, Base64Decryptor.decodeString(new byte[]{}, 84));
                input = new RandomAccessFile(zipContext.archive.file, Base64Decryptor.decodeString(new byte[]{}, 193));
                List<ZipEntry2> entries = zipContext.archive.centralDirectory.entries;
                HashSet<String> removedNames = new HashSet<>();
                // The checks run in order. With stripFirst on and RuntimeUtils.isSupported() true,
                // the one exact name is kept before the prefix and suffix test can remove it. If
                // stripFirst matches nothing, the stripSecond rule still applies.
                for (ZipEntry2 entry : entries) {
                    boolean remove;
                    if (stripFirst && RuntimeUtils.isSupported() && entry.name.equals(Base64Decryptor.decodeString(new byte[]{}, 134))) {
                        remove = false;
                    } else if (stripFirst && entry.name.startsWith(Base64Decryptor.decodeString(new byte[]{}, 51)) && entry.name.endsWith(Base64Decryptor.decodeString(new byte[]{}, 19))) {
                        remove = true;
                    } else if (stripSecond) {
                        remove = entry.name.startsWith(Base64Decryptor.decodeString(new byte[]{}, 135)) && entry.name.endsWith(Base64Decryptor.decodeString(new byte[]{}, 199));
                    } else {
                        remove = false;
                    }
                    if (remove) {
                        // Removed entries are only collected here. They leave the central
                        // directory after the loop, so the list is not changed while it is being
                        // iterated.
                        removedNames.add(entry.name);
                    } else {
                        long localHeaderOffset = entry.localHeaderOffset;
                        // Only the entry with this one name is aligned. Every other kept entry is
                        // copied byte for byte, header and data together.
                        if (StringDecoder.decodeString(new byte[]{}, 165).equals(entry.name)) {
                            // Pad the extra field so the entry's data starts on a 4096-byte boundary.
                            long dataStart = output.getFilePointer() + entry.headerLength();
                            // Padding is measured from where the header ends without its old extra
                            // field. For example, if that point is 150, padding is 4096 − 150 =
                            // 3946, so the data begins at 4096. If dataStart is already aligned,
                            // the entry is left as it is.
                            long padding = dataStart % 4096L == 0L ? 0L : 4096L - ((dataStart - entry.extraLength) % 4096L);
                            if (padding != 0L) {
                                int oldExtraLength = entry.extraLength;
                                int newExtraLength = (int) padding;
                                // The entry's extra length is changed before the copy and before
                                // the offset bookkeeping below. Later uses of this entry then see
                                // the padded size.
                                entry.extraLength = newExtraLength;
                                // In the ZIP local file header, the first 28 bytes run from the
                                // signature through the file-name length. They are copied
                                // unchanged, which leaves the two-byte extra-length field to be
                                // written with the new value.
                                ZipContext.copyRange(input, output, localHeaderOffset, 28L, entry.name);
                                LittleEndianWriter littleEndianWriter = zipContext.archive.writer;
                                // ZIP fields are little-endian. The shared shortBuffer is filled
                                // with the new extra length and written straight away.
                                LittleEndianWriter.putShort(littleEndianWriter.shortBuffer, newExtraLength);
                                output.write(littleEndianWriter.shortBuffer);
                                // The file name begins 30 bytes into the local header, just after
                                // the extra-length field.
                                long nameStart = localHeaderOffset + 28L + 2L;
                                ZipContext.copyRange(input, output, nameStart, entry.nameLength, entry.name);
                                // The old extra bytes are dropped and replaced by zeros of the new
                                // length.
                                output.write(new byte[newExtraLength]);
                                // The data is read from the original position after the name and
                                // the old extra field, so it is located correctly whatever the new
                                // padding.
                                ZipContext.copyRange(input, output, nameStart + entry.nameLength + oldExtraLength, entry.dataLength(), entry.name);
                            } else {
                                ZipContext.copyRange(input, output, localHeaderOffset, entry.totalLength(), entry.name);
                            }
                        } else {
                            ZipContext.copyRange(input, output, localHeaderOffset, entry.totalLength(), entry.name);
                        }
                        // The entry now records where its header lands in the new file. offset
                        // starts at 0 because the output is a new file, and it grows by each kept
                        // entry's total length.
                        entry.localHeaderOffset = offset;
                        offset = (int) (offset + entry.totalLength());
                    }
                }
                // The central directory is built from the remaining entries, so removed entries
                // vanish from it as well as from the data section.
                zipContext.archive.centralDirectory.removeEntries(removedNames);
                ZipArchive zipArchive = zipContext.archive;
                if (zipArchive == null) {
                    throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 155));
                }
                ByteArrayOutputStream stream = null;
                try {
                    stream = new ByteArrayOutputStream();
                    long centralDirOffset = output.getFilePointer();
                    // The central directory goes to memory first, so its byte size is known for
                    // the end record.
                    ZipFileWriter.writeCentralDirectory(zipArchive, stream);
                    int centralDirSize = stream.size();
                    // End of central directory record
                    zipArchive.writer.writeInt((OutputStream) stream, 101010256);
                    zipArchive.writer.writeShort(stream, 0);
                    zipArchive.writer.writeShort(stream, 0);
                    int entryCount = zipArchive.centralDirectory.entries.size();
                    zipArchive.writer.writeShort(stream, entryCount);
                    zipArchive.writer.writeShort(stream, entryCount);
                    zipArchive.writer.writeInt((OutputStream) stream, centralDirSize);
                    zipArchive.writer.writeInt((OutputStream) stream, (int) centralDirOffset);
                    zipArchive.writer.writeShort(stream, 0);
                    output.write(stream.toByteArray());
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
                // The new file replaces the original only if the rename succeeds. Otherwise a
                // ZipException takes the failure path below.
                if (!tempFile.renameTo(zipContext.archive.file)) {
                    throw new ZipException(StringDecoder.decodeString(new byte[]{}, 246));
                }
            } catch (Throwable th) {
                // Both files are closed and the temporary file is deleted before rethrowing, so a
                // failed repack leaves the original archive as it was.
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                ZipContext.deleteFile(tempFile);
                throw th;
            }
            // After a successful rename the temporary path no longer exists, so deleteFile does
            // nothing here.
            input.close();
            output.close();
            ZipContext.deleteFile(tempFile);
        } catch (Throwable th) {
            try {
                // The error report lists the path and both flags with the caught throwable.
                ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{113, 115, 43, 52, 120, 117, 71, 50, 121, 104, 74, 71, 83, 120, 88, 103, 57, 56, 51, 79, 78, 57, 65, 107, 52, 119, 61, 61, 10}, 126),
                        Base64Decryptor.decodeString(new byte[]{87, 68, 86, 121, 69, 87, 48, 104, 87, 112, 84, 72, 105, 57, 56, 110, 66, 105, 65, 110, 49, 72, 114, 67, 71, 104, 97, 117, 47, 109, 88, 75, 106, 122, 69, 61, 10}, 13)
                                + zipPath
                                + StringDecoder.decodeString(new byte[]{-80, -62, -83, -28, -119, -49, -25}, 210)
                                + stripFirst
                                + Base64Decryptor.decodeString(new byte[]{115, 77, 75, 116, 56, 55, 83, 119, 10}, 178)
                                + stripSecond, th);
            } catch (Throwable reportError) {
                // If the error report itself throws, the failure is still sent to the monitor when
                // reportMode asks for it, and then the report error propagates instead of
                // returning false.
                if (reportMode != 0) {
                    int code = reportMode != 1 ? reportMode == 2 ? MonitorReporter.ReportCodes.REPACK_FAILED_2 : 0 : MonitorReporter.ReportCodes.REPACK_FAILED_1;
                    StringBuilder builder = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 9)).append(stripSecond);
                    String message = StringBuilderHelper.appendAndBuild(new byte[]{}, 26, builder, stripFirst);
                    ZeusLogger.d(Base64Decryptor.decodeString(new byte[]{}, 193), StringDecoder.decodeString(new byte[]{}, 156).concat(String.valueOf(message)));
                    reportResult(code, apkPath, loadType, System.currentTimeMillis() - currentTimeMillis, th, message);
                }
                throw reportError;
            }
            if (reportMode != 0) {
                // Mode 1 maps to REPACK_FAILED_1, mode 2 to REPACK_FAILED_2, and any other nonzero
                // mode to code 0.
                int code = reportMode == 1 ? MonitorReporter.ReportCodes.REPACK_FAILED_1 : reportMode == 2 ? MonitorReporter.ReportCodes.REPACK_FAILED_2 : 0;
                String message = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 241)).append(stripSecond)
                        .append(Base64Decryptor.decodeString(new byte[]{}, 10)).append(stripFirst).toString();
                ZeusLogger.d(StringDecoder.decodeString(new byte[]{}, 254), Base64Decryptor.decodeString(new byte[]{}, 219).concat(String.valueOf(message)));
                reportResult(code, apkPath, loadType, System.currentTimeMillis() - currentTimeMillis, th, message);
            }
            return false;
        }
        // The success report uses the same mode mapping with the success codes and passes no
        // throwable. The elapsed time is measured from the start of repack.
        if (reportMode != 0) {
            int code = reportMode == 1 ? MonitorReporter.ReportCodes.REPACK_SUCCESS_1 : reportMode == 2 ? MonitorReporter.ReportCodes.REPACK_SUCCESS_2 : 0;
            String message = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 120)).append(stripSecond)
                    .append(Base64Decryptor.decodeString(new byte[]{}, 13)).append(stripFirst).toString();
            ZeusLogger.d(StringDecoder.decodeString(new byte[]{}, 157), StringDecoder.decodeString(new byte[]{}, 110).concat(String.valueOf(message)));
            reportResult(code, apkPath, loadType, System.currentTimeMillis() - currentTimeMillis, null, message);
        }
        return true;
    }

}
