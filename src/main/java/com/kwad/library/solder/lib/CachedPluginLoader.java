/*
 * Prepares a plugin's native libraries. loadPlugin first runs the base existence check, then
 * creates a cache directory beside the plugin file and fills it with library files. It checks
 * those files against the hashes in the plugin metadata and adds the directory to a class loader's
 * native library search path. libraryDir, pluginMeta and pluginPaths are fields of the parent
 * type; loadPlugin sets libraryDir before the later steps read it.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import com.kwad.library.solder.lib.ext.NativeLibPathHelper;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.info.PluginMeta;
import com.kwad.library.solder.lib.util.LibraryExtractor;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CachedPluginLoader extends PluginLoader {
    public CachedPluginLoader(String str) {
        super(str);
    }

    /**
     * Returns the set of files to verify. If libraryDir exists and lists at least one entry, every
     * entry is returned as it stands and nothing is extracted. Otherwise each name extracted into
     * the temporary directory is moved into libraryDir. A name whose move returns null is left
     * out, so the result can be smaller than the extracted list, or empty.
     */
    private Set<File> collectPluginFiles(Context context, File pluginFile, File libraryDir) throws IOException {
        new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 119)).append(libraryDir);
        HashSet<File> hashSet = new HashSet<>();
        // Files already present in the library directory are reused
        if (libraryDir.exists()) {
            String[] list = libraryDir.list();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    hashSet.add(new File(StringBuilderHelper.concat(new StringBuilder()
                            .append(libraryDir.getAbsolutePath()), File.separator, list[i])));
                }
                return hashSet;
            }
        }
        // The temporary directory shares libraryDir's parent and is deleted after every extracted
        // name has been tried.
        File tempDir = new File(libraryDir.getParentFile(), pluginPaths.tempDirName());
        FileUtils.ensureDir(tempDir);
        for (String name : LibraryExtractor.extract(pluginFile, tempDir)) {
            new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 20)).append(name);
            File libFile = LibraryExtractor.moveToDir(tempDir, name, libraryDir);
            if (libFile != null) {
                hashSet.add(libFile);
            }
        }
        FileUtils.delete(tempDir);
        return hashSet;
    }

    /**
     * Each entry in pluginMeta.fileHashes with a non-empty hash is checked against the file of the
     * same name in the set. No checks run when the metadata or the set is null or the map is
     * empty. A mismatch deletes every file in the set and fails with 4008. A name with no file
     * fails with 4001 and deletes nothing. Example: expected {a.so: X} with a.so hashing to Y
     * removes all files and throws 4008.
     */
    private void verifyFiles(Set<File> set) throws PluginError.LoadError {
        PluginMeta metaInfo = this.pluginMeta;
        if (metaInfo != null && metaInfo.fileHashes.size() > 0 && set != null) {
            for (Map.Entry<String, String> entry : this.pluginMeta.fileHashes.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(value)) {
                    boolean found = false;
                    Iterator<File> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        File file = iterator.next();
                        String hash = HashUtils.fileHash(file);
                        if (file.getName().equals(key)) {
                            found = true;
                            if (!TextUtils.equals(hash, value)) {
                                deleteFiles(set);
                                StringBuilder builder = new StringBuilder();
                                builder.append(file.getName());
                                StringBuilderHelper.appendDecoded(new byte[]{}, 55, builder, hash);
                                String message = StringBuilderHelper.appendDecodedToString(new byte[]{}, 95, builder, value);
                                throw new PluginError.LoadError(new Exception(message), 4008);
                            }
                            break;
                        }
                    }
                    if (!found) {
                        StringBuilder builder = StringBuilderHelper.newBuilder(key);
                        String message = StringBuilderHelper.finishDecoded(new byte[]{}, 72, builder);
                        throw new PluginError.LoadError(new Exception(message), 4001);
                    }
                }
            }
        }
    }

    private static void deleteFiles(Set<File> set) {
        for (File file : set) {
            FileUtils.delete(file);
        }
    }

    /**
     * Creates the directory named by pluginPaths next to the plugin file if it is absent; an
     * IOException here becomes 4003 in loadPlugin.
     */
    private File createCacheDir(File file) throws IOException {
        File cacheDir = new File(file.getParentFile(), pluginPaths.cacheDirName());
        FileUtils.ensureDir(cacheDir);
        return cacheDir;
    }

    /**
     * Error codes name the failing step: 4003 for the directory, 4004 for collecting files or
     * registering the path, and 4001 or 4008 from verification.
     */
    @Override
    public void loadPlugin(Context context, String str) throws PluginError.LoadError {
        super.loadPlugin(context, str);
        new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 10)).append(getId());
        File file = new File(str);
        try {
            this.libraryDir = createCacheDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> files;
        try {
            files = collectPluginFiles(context, file, this.libraryDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            verifyFiles(files);
        } catch (PluginError.LoadError e) {
            // Only a verification failure also deletes the plugin file itself before the error is
            // rethrown.
            FileUtils.delete(file);
            throw e;
        }
        PluginMeta metaInfo = this.pluginMeta;
        // Uses this class's own loader when there is no metadata or the metadata names no loader.
        ClassLoader classLoader = (metaInfo == null || metaInfo.classLoader == null) ? getClass().getClassLoader() : metaInfo.classLoader;
        // Locking the process-wide Runtime object serializes the path change with other code that
        // synchronizes on that object; any Throwable becomes 4004.
        synchronized (Runtime.getRuntime()) {
            try {
                NativeLibPathHelper.addPath(classLoader, this.libraryDir);
            } catch (Throwable t) {
                throw new PluginError.LoadError(t, 4004);
            }
        }
    }
}
