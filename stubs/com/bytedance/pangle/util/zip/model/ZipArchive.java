// Stand-in for the Pangle plug-in framework's parsed zip file: its file, records and little-endian reader/writer.
package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip.parse.LittleEndianWriter;

import java.io.File;

public class ZipArchive {
    public final File file;
    public final LittleEndianWriter writer = new LittleEndianWriter();
    public EndOfCentralDirectory endOfCentralDirectory;
    public CentralDirectory centralDirectory;

    public ZipArchive(String path) {
        this.file = new File(path);
    }
}
