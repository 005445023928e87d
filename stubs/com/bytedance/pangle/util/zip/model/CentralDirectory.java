// Stand-in for the Pangle plug-in framework's zip central directory: its entries.
package com.bytedance.pangle.util.zip.model;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CentralDirectory {
    public List<ZipEntry2> entries;

    public void removeEntries(Set<String> names) {
        for (Iterator<ZipEntry2> it = entries.iterator(); it.hasNext(); ) {
            if (names.contains(it.next().name)) {
                it.remove();
            }
        }
    }
}
