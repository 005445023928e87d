/*
 * Loads a key/value configuration from an app asset and answers name and section lookups against
 * it. The asset path comes from the device's secondary id. The asset is Base64-decoded, then
 * parsed line by line into two maps: plain entries, and sections grouped under the plain key read
 * before them. A single instance is built on the first getInstance call, and the maps are filled
 * only in the constructor. Every lookup method reads those maps and falls back to an empty string
 * or to its input when nothing matches.
 */
package app.device.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;

public class ConfigLoader2 {

    private final static String logTag = Base64Decryptor.decodeString(new byte[]{}, 190);

    /**
     * Set from a decoder call and never read or written by the methods below.
     */
    public String basePath = Base64Decryptor.decodeString(new byte[]{}, 170);
    /**
     * Plain lines: each key, after characters are stripped from it, maps to its second field with
     * characters stripped as well. A repeated key keeps the last value read.
     */
    public HashMap<String, String> entries = new HashMap<>();
    /**
     * Maps a plain key to the prefixed lines that follow it, keyed by their unchanged first field.
     */
    public HashMap<String, HashMap> sections = new HashMap<>();
    /**
     * Becomes true as soon as the decoded text is non-empty, before any line is parsed, so it
     * stays true even if no line has exactly two fields.
     */
    private boolean loaded = false;
    private static ConfigLoader2 instance;

    /**
     * Reads the asset once for logging and once more to load it. A line that splits into anything
     * but exactly two fields is skipped. A prefixed line that comes before any plain line still
     * has an empty currentKey, so it takes the else branch and becomes a plain entry itself. An
     * IOException stops parsing, but the entries already stored are kept.
     */
    private ConfigLoader2(Context context) {

        Logger2.debugMessage(logTag, Base64Decryptor.decodeString(new byte[]{}, 152) + this.toDirPath(DeviceIdentity.getSecondaryId(context)));
        String raw = ConfigLoader2.readAsset(this.toDirPath(DeviceIdentity.getSecondaryId(context)), context);
        String config = new String(Base642.decode(raw));

        if (!TextUtils.isEmpty(config)) {
            this.loaded = true;
            InputStream stream = new ByteArrayInputStream(config.getBytes(Charset.forName(StringDecoder.decodeString(new byte[]{}, 4))));
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(stream, Charset.forName(StringDecoder.decodeString(new byte[]{}, 38)))
            );

            // Lines with the section prefix are stored under the last plain key read before them
            String currentKey = "";
            String line;
            try {
                while (reader.ready()) {
                    line = reader.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        String[] lineEles = line.split(StringDecoder.decodeString(new byte[]{}, 191));
                        if (lineEles == null || lineEles.length != 2) {
                            continue;
                        }

                        if (lineEles[0].startsWith(Base64Decryptor.decodeString(new byte[]{}, 51)) && currentKey != "") {
                            HashMap currentMaps;
                            if (!this.sections.containsKey(currentKey)) {
                                currentMaps = new HashMap<>();
                                this.sections.put(currentKey, currentMaps);
                            } else {
                                currentMaps = this.sections.get(currentKey);
                            }

                            currentMaps.put(lineEles[0], lineEles[1]);
                        } else {
                            currentKey = lineEles[0].replaceAll(StringDecoder.decodeString(new byte[]{}, 41), "");
                            this.entries.put(currentKey, lineEles[1].replaceAll(Base64Decryptor.decodeString(new byte[]{}, 77), ""));
                        }
                    }
                }

                Logger2.debugMessage(ConfigLoader2.logTag, Base64Decryptor.decodeString(new byte[]{}, 47) + entries.size());
            } catch (IOException ioe) {

            }
        } else {
            Logger2.debugMessage(logTag, Base64Decryptor.decodeString(new byte[]{}, 103));
        }

    }

    // Splits the transformed id into "a/b/rest"
    private String toDirPath(String fileName) {
        // The transformed id needs at least two characters, or substring throws. For example,
        // "abcdef" becomes "a/b/cdef" on a system whose separator is "/".
        fileName = AdWrapper.copyWith(fileName);
        return fileName.substring(0, 1) + File.separator + fileName.substring(1, 2) + File.separator + fileName.substring(2);
    }

    /**
     * Returns an empty string when context is null, so the constructor then decodes empty input.
     */
    public static String readAsset(String filename, Context context) {
        if (context == null)
            return "";

        return AssetLoader.readFileContent(context, filename);
    }

    /**
     * Only the first call's context is used. Later calls return the same instance without
     * reloading, even if the asset changed.
     */
    public static ConfigLoader2 getInstance(Context context) {
        if (ConfigLoader2.instance == null) {
            ConfigLoader2.instance = new ConfigLoader2(context);
        }

        return ConfigLoader2.instance;
    }

    /**
     * Returns "" when either argument is empty, when the section is missing or when no section key
     * equals the built pattern. The match is an exact string comparison against every key, and
     * each key is logged as it is checked.
     */
    public String lookup(String sectionName, String key, String template) {
        String ret = "";
        if (TextUtils.isEmpty(sectionName) || TextUtils.isEmpty(key)) {
            return ret;
        }

        if (!this.sections.containsKey(sectionName)) {
            return "";
        }

        HashMap<String, String> section = this.sections.get(sectionName);
        Iterator<String> iter = section.keySet().iterator();
        // Build the section key to look for from the template parts and the key
        StringBuffer pattern = new StringBuffer();
        if (!TextUtils.isEmpty(template)) {
            // With exactly two template parts, the key is placed between them. Otherwise each part
            // is appended with its own suffix. The first part gets its own encoding, the second
            // part is preceded by the key, and the last and middle parts get different suffixes. A
            // one-part template produces only the first form.
            String[] eles = template.split(StringDecoder.decodeString(new byte[]{-122}, 77));
            if (eles.length == 2) {
                StringBuilder builder = new StringBuilder();
                builder.append(Base64Decryptor.decodeString(new byte[]{}, 241));
                builder.append(eles[0]);
                StringBuilderHelper.appendEncoded(new byte[]{}, 74, builder, key);
                builder.append(Base64Decryptor.decodeString(new byte[]{}, 94)).append(eles[1]);
                pattern.append(StringBuilderHelper.appendEncodedAndBuild(new byte[]{}, 85, builder));
            } else {
                for (int i = 0; i < eles.length; i++) {
                    StringBuilder current;
                    String suffix;
                    if (i == 0) {
                        current = new StringBuilder();
                        StringBuilderHelper.appendEncoded(new byte[]{}, 174, current, eles[i]);
                        suffix = Base64Decryptor.decodeString(new byte[]{}, 141);
                    } else if (i == 1) {
                        current = StringBuilderHelper.newBuilder(key);
                        StringBuilderHelper.appendEncoded(new byte[]{}, 8, current, eles[i]);
                        suffix = StringDecoder.decodeString(new byte[]{}, 156);
                    } else if (i == eles.length - 1) {
                        current = StringBuilderHelper.newBuilder(eles[i]);
                        suffix = StringDecoder.decodeString(new byte[]{}, 87);
                    } else {
                        current = StringBuilderHelper.newBuilder(eles[i]);
                        suffix = StringDecoder.decodeString(new byte[]{}, 226);
                    }

                    pattern.append(current.append(suffix).toString());
                }
            }
        } else {
            // With no template, the pattern is built from the key alone.
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendEncodedPair(new byte[]{}, 138, builder, key);
            pattern.append(StringBuilderHelper.appendEncodedAndBuild(new byte[]{}, 166, builder));
        }

        Logger2.debugMessage(this.logTag, Base64Decryptor.decodeString(new byte[]{}, 165) + pattern);

        String value ;
        while (iter.hasNext()) {
            value = iter.next();
            Logger2.debugMessage(this.logTag, Base64Decryptor.decodeString(new byte[]{}, 66) + value);
            if (value.equals(pattern.toString())) {
                ret = section.get(value);
                break;
            }
        }

        return ret;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * When matchPrefix is true, only an exact key in entries matches. When it is false, the first
     * two separated parts are compared instead.
     */
    public String resolveName(String encryptedName, boolean matchPrefix) {
        StringBuilder message = new StringBuilder();
        StringBuilderHelper.appendEncoded(new byte[]{}, 138, message, encryptedName);
        Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 157),
                message.append(Base64Decryptor.decodeString(new byte[]{}, 105)).append(matchPrefix).toString());
        if (matchPrefix) {
            if (this.entries.containsKey(encryptedName)) {
                return this.entries.get(encryptedName);
            }
        } else {
            // Match on the first two parts of the name and of the entry key
            Iterator<String> iter = this.entries.keySet().iterator();
            // Keys are checked in HashMap order. If several keys share the same first two parts,
            // the one returned depends on that order.
            while (iter.hasNext()) {
                String key = iter.next();
                if (key.contains(Base64Decryptor.decodeString(new byte[]{}, 221)) && encryptedName.contains(Base64Decryptor.decodeString(new byte[]{}, 115))) {
                    StringBuilder keyMessage = new StringBuilder();
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 115),
                            StringBuilderHelper.appendEncodedToString(new byte[]{}, 90, keyMessage, key));

                    String[] parts1 = encryptedName.split(Base64Decryptor.decodeString(new byte[]{}, 103));
                    String[] parts2 = key.split(StringDecoder.decodeString(new byte[]{}, 39));
                    // Both names need at least two parts after splitting, and those first two
                    // parts must be equal.
                    if (parts1.length < 2 || parts2.length < 2 || !parts1[0].equals(parts2[0]) || !parts1[1].equals(parts2[1])) {
                        continue;
                    }
                    return this.entries.get(key);
                }
            }
        }

        // Returns the input unchanged when nothing matches, so callers can compare the result with
        // their own name to detect a miss.
        return encryptedName;
    }

    /**
     * Same as the exact branch of resolveName, but with no logging.
     */
    public String mapName(String key) {
        if (entries.containsKey(key)) {
            return entries.get(key);
        }

        return key;
    }

    /**
     * Returns false straight away when the name lacks the marker. Otherwise it first tries the
     * config entries and then the asset listing.
     */
    public boolean isAssetAvailable(Context context, String name) {
        if (!name.contains(StringDecoder.decodeString(new byte[]{}, 62)))
            return false;

        String[] nodes = name.split(Base64Decryptor.decodeString(new byte[]{}, 126));
        String key = name.replaceAll(Base64Decryptor.decodeString(new byte[]{}, 179), StringDecoder.decodeString(new byte[]{}, 112));
        String fullName;
        // Two nodes use the two-part match. Any other count uses an exact three-node name, which
        // needs at least three nodes or the array access throws.
        if (nodes.length == 2) {
            fullName = this.resolveName(nodes[0] + StringDecoder.decodeString(new byte[]{}, 164) + nodes[1], false);
        } else {
            fullName = this.resolveName(nodes[0] + Base64Decryptor.decodeString(new byte[]{}, 54)
                    + nodes[1] + Base64Decryptor.decodeString(new byte[]{}, 250) + nodes[2], true);
        }


        Logger2.debugMessage(logTag, StringBuilderHelper.newBuilder(key).append(StringDecoder.decodeString(new byte[]{}, 64)).append(fullName).toString());
        // A resolved name that is non-empty and differs from the rewritten key counts as available
        // without touching the assets.
        if (!TextUtils.isEmpty(fullName) && !fullName.equals(key)) {
            return true;
        }

        // Fall back to looking for the name among the asset files
        AssetManager assetManager = context.getAssets();
        try {
            // The loop does not stop at the first file whose name contains the key, but the result
            // is the same: true if any file matches.
            String[] files = assetManager.list(Base64Decryptor.decodeString(new byte[]{}, 181));
            if (files != null && files.length > 0) {
                boolean ret = false;
                int length = files.length;
                for (int i = 0; i < length; i++) {
                    String item = files[i];
                    Logger2.debugMessage(logTag, StringDecoder.decodeString(new byte[]{}, 140) + item);
                    if (item.contains(key)) {
                        ret = true;
                    }
                }

                return ret;
            }
        } catch (IOException ioe) {

        }

        // Reached when the listing is null or empty or listing throws.
        return false;
    }

    /**
     * Returns the value of the first key in the section that contains template as a substring, or
     * "" for empty arguments, a missing section or no match. With several matching keys, HashMap
     * order decides which value is returned.
     */
    public String findValueContaining(String section, String template) {
        String ret = "";
        if (TextUtils.isEmpty(section) || TextUtils.isEmpty(template)) {
            return ret;
        }

        if (!this.sections.containsKey(section)) {
            return "";
        }

        HashMap<String, String> map = this.sections.get(section);
        Iterator<String> iter = map.keySet().iterator();
        while (iter.hasNext()) {
            String next = iter.next();
            if (next.contains(template)) {
                ret = map.get(next);
                break;
            }
        }

        return ret;
    }
}
