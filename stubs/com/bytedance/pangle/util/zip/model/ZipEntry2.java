// Stand-in for the Pangle plug-in framework's zip entry as its central directory record gives it.
package com.bytedance.pangle.util.zip.model;

public class ZipEntry2 {
    public String name;
    public int compressionMethod;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int nameLength;
    public int extraLength;
    public int localExtraLength;
    public long localHeaderOffset;

    // The local file header: 30 fixed bytes, the name and the local extra field.
    public long headerLength() {
        return 30L + nameLength + localExtraLength;
    }

    public long dataLength() {
        return compressedSize;
    }

    public long totalLength() {
        return headerLength() + dataLength();
    }
}
