// Stand-in for the Pangle plug-in framework's zip end-of-central-directory record: entry count and directory offset.
package com.bytedance.pangle.util.zip.model;

public class EndOfCentralDirectory {
    public int entryCount;
    public long centralDirectoryOffset;
}
