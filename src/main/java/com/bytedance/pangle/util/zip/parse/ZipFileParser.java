/*
 * Reads a ZIP file's end-of-central-directory record and its central directory into a ZipArchive
 * model, without reading any entry contents. open looks for the end record first at its fixed
 * place 22 bytes before the end of the file. If it is not there, findEndOfCentralDirectory
 * searches backwards for it. open then takes the entry count and directory offset from the record
 * and, when there are entries, passes control to readCentralDirectory. Every binary field is read
 * through the archive's writer object. The file is opened and closed inside open, so the returned
 * archive holds no open handle.
 */
package com.bytedance.pangle.util.zip.parse;

import com.bytedance.pangle.util.zip.model.CentralDirectory;
import com.bytedance.pangle.util.zip.model.EndOfCentralDirectory;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;
import com.qds.h.StringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

public final class ZipFileParser {

    /**
     * Returns the parsed archive for the file at path. On any failure the file is closed and the
     * original throwable is rethrown; errors from close itself are ignored on both paths.
     */
    public static ZipArchive open(String path) throws IOException {
        RandomAccessFile randomAccessFile = null;
        ZipArchive zipArchive;
        try {
            randomAccessFile = new RandomAccessFile(path, Base64Decryptor.decodeString(new byte[]{}, 218));
            // 22 bytes is the size of an end record with an empty comment, which is the smallest
            // valid ZIP file, so shorter files are rejected before anything is read.
            if (randomAccessFile.length() < 22) {
                throw new IOException(StringDecoder.decodeString(new byte[]{}, 120));
            }
            zipArchive = new ZipArchive(path);
            long length = randomAccessFile.length();
            if (length < 22) {
                throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 105));
            }
            // With no archive comment the record starts exactly 22 bytes from the end, for example
            // at offset 978 in a 1000-byte file.
            long position = length - 22;
            randomAccessFile.seek(position);
            // 101010256 is the end of central directory signature; search backwards when it is not at the expected place
            if (zipArchive.writer.readUInt32(randomAccessFile) != 101010256) {
                position = findEndOfCentralDirectory(randomAccessFile, zipArchive);
            }
            randomAccessFile.seek(position + 4);
            EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
            // After the 4-byte signature, these 6 bytes are the two disk numbers and the per-disk
            // entry count, so the next read lands on the total entry count.
            randomAccessFile.skipBytes(6);
            endOfCentralDirectory.entryCount = zipArchive.writer.readUInt16(randomAccessFile);
            // These 4 bytes are the central directory size, which is not kept.
            randomAccessFile.skipBytes(4);
            endOfCentralDirectory.centralDirectoryOffset = zipArchive.writer.readUInt32(randomAccessFile);
            zipArchive.endOfCentralDirectory = endOfCentralDirectory;
            // With zero entries the directory is never read and zipArchive.centralDirectory is
            // left unassigned.
            if (endOfCentralDirectory.entryCount != 0) {
                readCentralDirectory(randomAccessFile, zipArchive);
            }
        } catch (Throwable throwable) {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw throwable;
        }
        try {
            randomAccessFile.close();
        } catch (IOException ignored) {
        }
        return zipArchive;
    }

    /**
     * Reads entryCount central directory headers in file order, starting at the offset recorded in
     * the end record, and builds one ZipEntry2 per header. A wrong signature on any header aborts
     * with an IOException that carries the 1-based entry number. The archive's directory is
     * assigned only after every entry has been read, so a failure leaves it untouched.
     */
    private static void readCentralDirectory(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        CentralDirectory centralDirectory = new CentralDirectory();
        ArrayList<ZipEntry2> arrayList = new ArrayList<>();
        long centralDirectoryOffset = zipArchive.endOfCentralDirectory.centralDirectoryOffset;
        long entryCount = zipArchive.endOfCentralDirectory.entryCount;
        randomAccessFile.seek(centralDirectoryOffset);
        int i = 0;
        while (i < entryCount) {
            ZipEntry2 zipEntry2 = new ZipEntry2();
            // 33639248 is the central directory file header signature
            if (zipArchive.writer.readUInt32(randomAccessFile) != 33639248) {
                StringBuilder message = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 153)).append(i + 1);
                throw new IOException(StringBuilderHelper.appendDecoded(new byte[]{27}, 73, message));
            }
            // Skips version made by, version needed and the general purpose flags, 2 bytes each.
            randomAccessFile.skipBytes(6);
            zipEntry2.compressionMethod = zipArchive.writer.readUInt16(randomAccessFile);
            // Skips the 2-byte modification time and the 2-byte date.
            randomAccessFile.skipBytes(4);
            zipEntry2.crc = zipArchive.writer.readUInt32(randomAccessFile);
            zipEntry2.compressedSize = zipArchive.writer.readUInt32(randomAccessFile);
            zipEntry2.uncompressedSize = zipArchive.writer.readUInt32(randomAccessFile);
            int nameLength = zipArchive.writer.readUInt16(randomAccessFile);
            zipEntry2.nameLength = nameLength;
            zipEntry2.extraLength = zipArchive.writer.readUInt16(randomAccessFile);
            int commentLength = zipArchive.writer.readUInt16(randomAccessFile);
            // Skips disk number start and internal attributes (2 bytes each) and external
            // attributes (4 bytes).
            randomAccessFile.skipBytes(8);
            zipEntry2.localHeaderOffset = zipArchive.writer.readUInt32(randomAccessFile);
            // An entry with no name is rejected; the length also sizes the name buffer below.
            if (nameLength <= 0) {
                throw new IOException(StringDecoder.decodeString(new byte[]{}, 43));
            }
            byte[] nameBytes = new byte[nameLength];
            randomAccessFile.readFully(nameBytes);
            zipEntry2.name = new String(nameBytes, Charset.forName(Base64Decryptor.decodeString(new byte[]{}, 76)));
            // Extra field and comment bytes are skipped rather than stored, which leaves the
            // pointer at the next header.
            randomAccessFile.skipBytes(zipEntry2.extraLength);
            if (commentLength > 0) {
                randomAccessFile.skipBytes(commentLength);
            }
            // The position is saved because the local header lookup jumps elsewhere in the file.
            // Restoring it afterwards lets the next central header be read in sequence.
            long filePointer = randomAccessFile.getFilePointer();
            // extra field length of the local file header
            randomAccessFile.seek(zipEntry2.localHeaderOffset + 28);
            // The local header's extra length may differ from the central one, so both lengths are
            // kept on the entry.
            zipEntry2.localExtraLength = zipArchive.writer.readUInt16(randomAccessFile);
            randomAccessFile.seek(filePointer);
            arrayList.add(zipEntry2);
            i++;
        }
        centralDirectory.entries = arrayList;
        zipArchive.centralDirectory = centralDirectory;
    }

    /**
     * Scans backwards one byte at a time, starting just below the fixed position, and returns the
     * first offset holding the end signature, which is the record nearest the end of the file. At
     * most min(length, 65536) offsets are tried, and offset 0 is the lowest. For example, in a
     * 1000-byte file with a 10-byte comment, the scan starts at 977 and finds the record at 968 on
     * the tenth try. If no offset matches, an IOException is thrown.
     */
    private static long findEndOfCentralDirectory(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        long position = randomAccessFile.length() - 22;
        long remaining = randomAccessFile.length() < 65536 ? randomAccessFile.length() : 65536L;
        while (remaining > 0 && position > 0) {
            position--;
            randomAccessFile.seek(position);
            if (zipArchive.writer.readUInt32(randomAccessFile) == 101010256) {
                return position;
            }
            remaining--;
        }
        throw new IOException(Base64Decryptor.decodeString(new byte[]{}, 113));
    }
}
