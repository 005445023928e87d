// Stand-in for the Kuaishou SDK's native-path helper: puts a directory first on a class loader's native library path.
package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public final class NativeLibPathHelper {
    private NativeLibPathHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void addPath(ClassLoader classLoader, File dir) throws ReflectiveOperationException {
        Field pathListField = Class.forName("dalvik.system.BaseDexClassLoader").getDeclaredField("pathList");
        pathListField.setAccessible(true);
        Object pathList = pathListField.get(classLoader);
        Field dirsField = pathList.getClass().getDeclaredField("nativeLibraryDirectories");
        dirsField.setAccessible(true);
        List<File> dirs = (List<File>) dirsField.get(pathList);
        dirs.remove(dir);
        dirs.add(0, dir);
    }
}
