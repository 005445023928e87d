/*
 * Serialises each entry of a ZipArchive's central directory, in list order, as a central directory
 * file header into a byte stream, using the archive's LittleEndianWriter. Only the compression
 * method, CRC, sizes, name, extra length and local header offset come from the entry. Version,
 * flags, time, date, comment length and attribute fields are written as fixed values. Nothing is
 * written when the directory or its entry list is null or empty.
 */
package com.bytedance.pangle.util.zip.parse;

import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipEntry2;
import com.qds.h.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import app.strings.codec.base64.Base64Decryptor;

public final class ZipFileWriter {

    /**
     * Appends a 46-byte fixed header plus the name and extra bytes for each entry. A null entry
     * throws an IOException, and any entries before it have already been written to out.
     */
    public static void writeCentralDirectory(ZipArchive zipArchive, ByteArrayOutputStream out) throws IOException {
        if (zipArchive.centralDirectory != null && zipArchive.centralDirectory.entries != null && zipArchive.centralDirectory.entries.size() > 0) {
            for (ZipEntry2 entry : zipArchive.centralDirectory.entries) {
                LittleEndianWriter littleEndianWriter = zipArchive.writer;
                if (entry != null) {
                    byte[] nameBytes = new byte[0];
                    byte[] zeroBytes = {0, 0};
                    // central directory file header signature
                    littleEndianWriter.writeUInt32((OutputStream) out, 33639248);
                    // Version made by, version needed and general purpose flags are all written as
                    // zero.
                    littleEndianWriter.writeUInt16(out, 0);
                    littleEndianWriter.writeUInt16(out, 0);
                    littleEndianWriter.writeUInt16(out, 0);
                    littleEndianWriter.writeUInt16(out, entry.compressionMethod);
                    // fixed modification time and date
                    littleEndianWriter.writeUInt16(out, 2081);
                    littleEndianWriter.writeUInt16(out, 545);
                    littleEndianWriter.writeUInt32((OutputStream) out, (int) entry.crc);
                    littleEndianWriter.writeUInt32((OutputStream) out, (int) entry.compressedSize);
                    littleEndianWriter.writeUInt32((OutputStream) out, (int) entry.uncompressedSize);
                    // Null or blank names are written with a zero length. Otherwise the length
                    // field is the byte count after encoding, not the character count.
                    if (!(entry.name == null || entry.name.trim().length() <= 0)) {
                        nameBytes = entry.name.getBytes(Charset.forName(Base64Decryptor.decodeString(new byte[]{}, 52)));
                    }
                    littleEndianWriter.writeUInt16(out, nameBytes.length);
                    int extraLength = entry.extraLength;
                    littleEndianWriter.writeUInt16(out, extraLength);
                    // Comment length is zero, so no comment bytes follow the name and extra field.
                    littleEndianWriter.writeUInt16(out, 0);
                    // These four zero pairs fill disk number start, internal attributes and the
                    // 4-byte external attributes.
                    out.write(zeroBytes);
                    out.write(zeroBytes);
                    out.write(zeroBytes);
                    out.write(zeroBytes);
                    littleEndianWriter.writeUInt32((OutputStream) out, (int) entry.localHeaderOffset);
                    if (nameBytes.length > 0) {
                        out.write(nameBytes);
                    }
                    // The recorded extra length is matched with that many zero bytes rather than
                    // the original extra content, so the header's size stays consistent with its
                    // length fields.
                    if (extraLength > 0) {
                        out.write(new byte[extraLength]);
                    }
                } else {
                    throw new IOException(StringDecoder.decodeString(new byte[]{}, 20));
                }
            }
        }
    }
}
