/*
 * Finds the native libraries bundled in plugin APKs that fit the device's ABI and copies them out.
 * At class load, a table of known ABI names and their bit widths is filled, and the process ABI is
 * detected once. Detection tries the host app's ApplicationInfo and the process bitness first,
 * then the native folders inside the host APK, then the Build ABI lists. groupEntriesByAbi is the
 * shared scanner. scanPluginZip uses its map to judge whether a plugin fits the detected ABI, and
 * extractNativeLibs uses it (or a map passed in from a scan) to copy host libraries named by the
 * plugin and then the plugin's own libraries into a target directory.
 */
package com.bytedance.pangle.nativelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.ChannelUtils;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.pangle.util.RuntimeUtils;
import com.bytedance.pangle.util.StreamUtils;
import com.qds.h.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * extract native lib .so
 */
public final class NativeLibHelper {
    /**
     * Maps known ABI names to 32 or 64. groupEntriesByAbi drops folders whose name is not a key,
     * and detectAbiFromAppInfo compares the value with the process bitness.
     */
    private static Map<String, Integer> abiBitsMap = new HashMap<>();   //每种abi对应的二进制系统位数
    /**
     * The ABI chosen for this process, set once in the static block. hasAbiEntries and the branch
     * chain in extractNativeLibs read it directly; getAbi recomputes it only if it is still null.
     */
    private static String abi;

    static {
        // The table must be filled before detectAbi runs at the end of this block, because
        // detection looks up bit widths in it.
        abiBitsMap.put(StringDecoder.decodeString(new byte[]{}, 157), 64);
        abiBitsMap.put(StringDecoder.decodeString(new byte[]{}, 220), 32);
        abiBitsMap.put(StringDecoder.decodeString(new byte[]{}, 187), 32);
        abiBitsMap.put(Base64Decryptor.decodeString(new byte[]{}, 8), 64);
        abiBitsMap.put(Base64Decryptor.decodeString(new byte[]{}, 208), 32);
        abiBitsMap.put(StringDecoder.decodeString(new byte[]{}, 188), 64);
        abiBitsMap.put(Base64Decryptor.decodeString(new byte[]{}, 192), 32);
        abi = detectAbi();
    }

    /**
     * 拿出插件中的原生库列表
     *
     * @param apkFile 插件apk
     * @return 是否可用(无原生库或含有当前abi), 以及按abi分组的entries
     */
    public static Pair2<Boolean, Map<String, List<ZipEntry>>> scanPluginZip(File apkFile) {
        // Returns a flag paired with the ABI-grouped native entries. The flag is true when the
        // plugin has no recognised native entries, or has entries usable by the current ABI per
        // hasAbiEntries. It is false when its libraries target only other ABIs or the archive
        // cannot be read.
        ZipFile zipFile = null;
        boolean needUnPure = false;
        Map<String, List<ZipEntry>> libLentries = new HashMap<>();
        try {
            zipFile = new ZipFile(apkFile);
            //使用遍历的方式,可以打印所有的native信息
            libLentries.putAll(groupEntriesByAbi(zipFile));
            // With no native libraries at all there is nothing to match, so the plugin counts as
            // usable.
            if (libLentries.isEmpty()) {
                needUnPure = true;
                ZeusLogger.i(StringDecoder.decodeString(new byte[]{}, 133), Base64Decryptor.decodeString(new byte[]{}, 244) + apkFile);
            } else {
                //是否含有当前系统对应的abi
                boolean hasAbi = hasAbiEntries(libLentries, abi);
                // Here the flag equals hasAbi, so a plugin whose libraries sit only under other
                // ABI folders is marked unusable.
                needUnPure = hasAbi;
                if (!hasAbi) {
                    ZeusLogger.w(StringDecoder.decodeString(new byte[]{42, 79, 56, 70, 97, 44, 81, -91, -11, -8, -92, 90, 126, 81}, 110),
                            Base64Decryptor.decodeString(new byte[]{}, 112) + hasAbi + Base64Decryptor.decodeString(new byte[]{}, 0)
                            + apkFile);
                } else {    //拥有本手机系统适配的abi
                    ZeusLogger.i(StringDecoder.decodeString(new byte[]{74, 47, 88, 38, 1, 76, 49, -59, -107, -104, -60, 58, 30, 49}, 34),
                            StringDecoder.decodeString(new byte[]{8, 105, 31, 123, 5, 94, 0, -62, -128, -92, -13, 6, 62, 17, 1,
                                    -74, 95, -76, 70, 79, -14, -125, 24, -75, -44, 32, 25, 37, -52, 26, -69, -4, -76, -21, -38,
                                    19, -38, 86, -19, 22, 109}, 91) + hasAbi + Base64Decryptor.decodeString(new byte[]{}, 25)
                            + apkFile);
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 200), Base64Decryptor.decodeString(new byte[]{}, 93), e);
            // An unreadable archive is reported as unusable, whatever the map holds.
            needUnPure = false;
        } finally {
            // The archive is closed on every path; a failed close is only logged, so it never
            // replaces the result.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    ZeusLogger.w(StringDecoder.decodeString(new byte[]{}, 238), Base64Decryptor.decodeString(new byte[]{}, 51));
                }
            }
        }
        return new Pair2<>(needUnPure, libLentries);
    }

    /**
     * 获取abi
     *
     * @return String
     */
    public static String getAbi() {
        // Returns the cached value; detection reruns only when the static block left it null.
        if (abi != null) {
            return abi;
        }

        abi = detectAbi();
        return abi;
    }

    /**
     * 检测abi: 先从系统信息分析, 失败时从apk内的原生库分析
     *
     * @return ABI
     */
    private static String detectAbi() {
        // The app-info result wins when it is non-null; otherwise the APK-based path decides, and
        // it falls back to the Build ABI lists.
        JSONObject jsonObject = buildDeviceAbiInfo();
        String abi = detectAbiFromAppInfo(jsonObject);
        if (abi == null) {
            abi = detectAbiFromApk(jsonObject);
        }

        return abi;
    }

    /**
     * 生成检测abi时填写的信息
     */
    private static JSONObject buildDeviceAbiInfo() {
        // Builds a JSON object prefilled with constant key/value pairs; the detection steps add
        // more fields to the same object as they run.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decodeString(new byte[]{}, 58), StringDecoder.decodeString(new byte[]{}, 238));
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 213), StringDecoder.decodeString(new byte[]{}, 139));
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 232), Base64Decryptor.decodeString(new byte[]{}, 70));
            jsonObject.put(StringDecoder.decodeString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 129));
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 27), Base64Decryptor.decodeString(new byte[]{}, 249));
            jsonObject.put(StringDecoder.decodeString(new byte[]{}, 39), Base64Decryptor.decodeString(new byte[]{}, 171));
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 107), Base64Decryptor.decodeString(new byte[]{}, 126));
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 179), Base64Decryptor.decodeString(new byte[]{}, 39));
        } catch (JSONException e) {
            // A JSON error only loses the remaining fields; the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 从apk包内文件分析
     *
     * @param jsonObject 生成字段
     * @return String
     */
    private static String detectAbiFromApk(JSONObject jsonObject) {
        try {

            // Opens the installed host APK through its sourceDir and groups its native entries
            // with the same scanner used for plugins.
            final PackageInfo packageInfo = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0);
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            File file = new File(appInfo.sourceDir);
            ZipFile zipFile = new ZipFile(file);
            Map<String, List<ZipEntry>> zipEntries = groupEntriesByAbi(zipFile);
            // Only the ABI folder names are needed later, so they are copied out before the
            // archive is closed.
            Set<String> abis = new HashSet<>(zipEntries.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(StringDecoder.decodeString(new byte[]{}, 45), StringDecoder.decodeString(new byte[]{}, 205));
            }
            String cpu_abis[];
            // SUPPORTED_ABIS lists the device ABIs in preference order; before Lollipop only the
            // two legacy Build fields exist.
            if (RuntimeUtils.isLollipopOrLater()) {
                cpu_abis = Build.SUPPORTED_ABIS;
            } else {
                cpu_abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            // With no recognised native folders in the host APK, the device's first-choice ABI is
            // used as is.
            if (abis.isEmpty()) {
                //apk内没有原生so,使用系统首选的abi
                ZeusLogger.w(StringDecoder.decodeString(new byte[]{}, 3), StringDecoder.decodeString(new byte[]{}, 113) + cpu_abis[0]);
                putJsonSafely(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 78), cpu_abis[0]);
                return cpu_abis[0];
            }

            //有原生so,取系统首选兼容的abi
            for (String each : cpu_abis) {
                // Walks the device list in preference order and returns the first ABI the host APK
                // ships. For example, a device list [A, B] with host folders {B} yields B.
                if (abis.contains(each)) {
                    ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 241), StringDecoder.decodeString(new byte[]{}, 16) + each);
                    putJsonSafely(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 114), each);
                    return each;
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing package or an unreadable APK, is reported and falls
            // through to the Build default below.
            ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 237),
                    StringDecoder.decodeString(new byte[]{}, 18),
                    e);
            putJsonSafely(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 241), Base64Decryptor.decodeString(new byte[]{}, 249));
        }

        // Reached after a failure, or when no shipped folder matches any device ABI; the first
        // device ABI is returned and recorded.
        String cpu_abi;
        if (RuntimeUtils.isLollipopOrLater()) {
            cpu_abi = Build.SUPPORTED_ABIS[0];
            putJsonSafely(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 101), cpu_abi);
        } else {
            cpu_abi = Build.CPU_ABI; // deprecated
            putJsonSafely(jsonObject, StringDecoder.decodeString(new byte[]{}, 80), cpu_abi);
        }

        return cpu_abi;
    }

    /**
     * 从系统信息分析
     *
     * @param jsonObject 生成字段
     * @return ABI, 无法确定时返回null
     */
    private static String detectAbiFromAppInfo(JSONObject jsonObject) {
        // Before Lollipop this returns null at once, leaving detection to the APK path.
        if (!RuntimeUtils.isLollipopOrLater()) {
            return null;
        }

        try {
            Context ctx = Zeus.getAppApplication();
            ApplicationInfo appInfo = ctx.getApplicationInfo();

            // Reads a String field of ApplicationInfo by reflection. A null value returns null and
            // hands detection to the APK path; a reflection failure lands in the catch below.
            String primaryCpuAbi = (String) FieldUtils.readField(appInfo, Base64Decryptor.decodeString(new byte[]{}, 204));

            ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 112), StringDecoder.decodeString(new byte[]{}, 89) + primaryCpuAbi);
            putJsonSafely(jsonObject, StringDecoder.decodeString(new byte[]{}, 231), primaryCpuAbi);
            if (primaryCpuAbi == null) {
                return null;
            }

            int platformAbiSystemBits = 0;
            // Process.is64Bit is not available on every platform level that passes the Lollipop
            // check. If the call throws, the bits stay 0 and the field value is returned without a
            // bitness check.
            try {
                if (Process.is64Bit()) {
                    platformAbiSystemBits = 64;
                } else {
                    platformAbiSystemBits = 32;
                }
                ZeusLogger.w(StringDecoder.decodeString(new byte[]{}, 167), StringDecoder.decodeString(new byte[]{}, 55) + platformAbiSystemBits);
            } catch (Throwable e) {
                ZeusLogger.w(StringDecoder.decodeString(new byte[]{}, 155), StringDecoder.decodeString(new byte[]{}, 247) + platformAbiSystemBits);
            }

            putJsonSafely(jsonObject, StringDecoder.decodeString(new byte[]{}, 103), String.valueOf(platformAbiSystemBits));

            // 无法获取当前进程位数时,直接使用primaryCpuAbi
            if (platformAbiSystemBits == 0) {
                ZeusLogger.w(StringDecoder.decodeString(new byte[]{}, 101), StringDecoder.decodeString(new byte[]{}, 125) + primaryCpuAbi);
                return primaryCpuAbi;
            }

            // primaryCpuAbi的位数与当前进程一致时才使用
            if (abiBitsMap.get(primaryCpuAbi) == platformAbiSystemBits) {
                ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 126), Base64Decryptor.decodeString(new byte[]{}, 200) + primaryCpuAbi);
                return primaryCpuAbi;
            }

        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 252), Base64Decryptor.decodeString(new byte[]{}, 192), e);
            putJsonSafely(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 169), StringDecoder.decodeString(new byte[]{}, 175));
        }

        // Reached on exceptions, or when the field value's bit width differs from the process. For
        // example, a value mapped to 64 in a 32-bit process fails the comparison and ends here.
        // Null hands over to detectAbiFromApk.
        return null;
    }

    /**
     * 按照ABI分组
     *
     * @param apkFile 插件apk
     * @return zipEntries
     */
    private static Map<String, List<ZipEntry>> groupEntriesByAbi(ZipFile apkFile) {
        Map<String, List<ZipEntry>> zipEntries = new HashMap<String, List<ZipEntry>>();
        Enumeration<? extends ZipEntry> entries = apkFile.entries();
        // An entry is kept only if it is a file, does not contain one marker string, starts with a
        // fixed prefix and fully matches the pattern.
        Pattern p = Pattern.compile(StringDecoder.decodeString(new byte[]{}, 52));
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            //不是目录
            if (!entry.isDirectory() && (!entry.getName().contains(StringDecoder.decodeString(new byte[]{}, 33)))
                    && entry.getName().startsWith(Base64Decryptor.decodeString(new byte[]{}, 251))
                    && p.matcher(entry.getName()).matches()) {

                // The folder just above the file name is taken as the ABI. An entry a/b/c.so
                // splits into [a, b, c.so] and yields b; names with fewer than two segments are
                // skipped.
                String lentries[] = entry.getName().split(File.separator);
                if (lentries == null || lentries.length < 2) {
                    continue;
                }
                String abi = lentries[lentries.length - 2];  //前一个就是abi
                //只处理指定的abi类型
                if (!abiBitsMap.containsKey(abi)) {
                    continue;
                }
                //如果不存在指定abi对应的列表,插入新的列表
                if (zipEntries.get(abi) == null) {
                    // Each ABI gets a LinkedList, so its entries keep archive order. When file
                    // names repeat, collectAbiEntries keeps the first entry in that order.
                    zipEntries.put(abi, new LinkedList<ZipEntry>());
                }

                zipEntries.get(abi).add(entry);
            }

        }
        ZeusLogger.i(Base64Decryptor.decodeString(new byte[]{}, 235),
                Base64Decryptor.decodeString(new byte[]{}, 49) + apkFile.getName()
                        + StringDecoder.decodeString(new byte[]{}, 30) + zipEntries.toString());
        return zipEntries;
    }

    /**
     * 从插件拷贝Native到指定目录
     *
     * @param apkFile 插件apk
     * @param parent  目标目录
     * @param entries 按abi分组的原生文件entries, 为null时从apk中读取
     */
    public static void extractNativeLibs(File apkFile, File parent, String pkgName,
                                         Map<String, List<ZipEntry>> entries) throws IOException {
        // Copies into parent in two stages: first the host libraries listed in the plugin's
        // mSharedHostSos, then the plugin's own entries for the current ABI.
        // Zeus.getPlugin(pkgName) must return a registered plugin. Close errors in finally
        // propagate as IOException, like extraction errors.
        ZipFile zipFile = null;
        try {
            //先处理需要注入的host(宿主中的原生库)
            Plugin lplugin = Zeus.getPlugin(pkgName);
            if (lplugin.mSharedHostSos.size() != 0) {
                // Working copy of the wanted names. Each name is removed after its first copy, so
                // when several directories hold the same library only the first in
                // nativeLibraryDir order is used.
                List<String> delegateInjectedSos = new ArrayList<>(lplugin.mSharedHostSos);
                String hostNativeLibraryDirs = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
                if (!TextUtils.isEmpty(hostNativeLibraryDirs)) {
                    // nativeLibraryDir is split on the path separator, so a value listing several
                    // directories is also searched.
                    String dirs[] = hostNativeLibraryDirs.split(File.pathSeparator);
                    //遍历mSharedHostSos中指定的lib so名称
                    for (String eachSo : lplugin.mSharedHostSos) {
                        //在dir中判定指定的so name
                        for (String eachDir : dirs) {
                            File file = new File(eachDir, eachSo);
                            //如果存在指定的so,并且需要注入,则进行搬运
                            if (delegateInjectedSos.contains(eachSo) && file.exists()) {
                                // The host copy lands in parent under its own file name. A plugin
                                // entry with the same name, extracted later in this method,
                                // deletes and replaces it.
                                ChannelUtils.copyFile(file.getAbsolutePath(), new File(parent, eachSo).getAbsolutePath());
                                ZeusLogger.i(StringDecoder.decodeString(new byte[]{}, 72),
                                        Base64Decryptor.decodeString(new byte[]{}, 208) + file.getAbsolutePath());
                                delegateInjectedSos.remove(eachSo);
                            }
                        }
                    }

                }
            }
            zipFile = new ZipFile(apkFile);
            // A null map means no earlier scan result was passed, so the archive is grouped here.
            if (entries == null) {
                //使用遍历的方式,可以打印所有的native信息
                entries = groupEntriesByAbi(zipFile);
            }
            //不含当前abi的原生库则直接返回
            boolean hasAbi = hasAbiEntries(entries, abi);
            ZeusLogger.i(Base64Decryptor.decodeString(new byte[]{}, 109),
                    Base64Decryptor.decodeString(new byte[]{}, 116)
                            + hasAbi + Base64Decryptor.decodeString(new byte[]{}, 11) + pkgName);
            // Returning here skips the plugin's entries but keeps any host libraries already
            // copied above.
            if (!hasAbi) {
                return;
            }
            List<ZipEntry> zipFileEntries = null;

            if (entries == null || entries.isEmpty()) {
                //无有效的原生so资源插件
                zipFileEntries = null;
            } else {
                zipFileEntries = new LinkedList<>();
                Set<String> cachedLibs = new HashSet<>();
                // Each branch picks one or two ABI lists for the current ABI. With two, the first
                // list's libraries take precedence and the second adds only file names the first
                // lacks. An ABI matching no branch leaves the list empty, so nothing is extracted.
                if (abi.equals(StringDecoder.decodeString(new byte[]{}, 124))) {
                    collectAbiEntries(entries, Base64Decryptor.decodeString(new byte[]{}, 54), zipFileEntries, cachedLibs);
                } else if (abi.equals(Base64Decryptor.decodeString(new byte[]{}, 45))) {
                    collectAbiEntries(entries, Base64Decryptor.decodeString(new byte[]{}, 202), zipFileEntries, cachedLibs);
                    collectAbiEntries(entries, Base64Decryptor.decodeString(new byte[]{}, 233), zipFileEntries, cachedLibs);
                } else if (abi.equals(StringDecoder.decodeString(new byte[]{}, 163))) {
                    collectAbiEntries(entries, StringDecoder.decodeString(new byte[]{}, 134), zipFileEntries, cachedLibs);
                    collectAbiEntries(entries, Base64Decryptor.decodeString(new byte[]{}, 127), zipFileEntries, cachedLibs);
                } else if (abi.equals(StringDecoder.decodeString(new byte[]{}, 28))) {
                    collectAbiEntries(entries, Base64Decryptor.decodeString(new byte[]{}, 94), zipFileEntries, cachedLibs);
                } else if (abi.equals(StringDecoder.decodeString(new byte[]{}, 249))) {
                    collectAbiEntries(entries, Base64Decryptor.decodeString(new byte[]{}, 194), zipFileEntries, cachedLibs);
                } else if (abi.equals(StringDecoder.decodeString(new byte[]{}, 182))) {
                    collectAbiEntries(entries, StringDecoder.decodeString(new byte[]{}, 241), zipFileEntries, cachedLibs);
                } else if (abi.equals(StringDecoder.decodeString(new byte[]{}, 72))) {
                    collectAbiEntries(entries, StringDecoder.decodeString(new byte[]{}, 11), zipFileEntries, cachedLibs);
                }
            }

            // The target directory is created only when there is something to extract.
            if (zipFileEntries != null && !zipFileEntries.isEmpty()) {
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                for (ZipEntry zipEntry : zipFileEntries) {
                    extractEntry(zipFile, zipEntry, parent);
                }
            } else {
                ZeusLogger.i(Base64Decryptor.decodeString(new byte[]{}, 221), Base64Decryptor.decodeString(new byte[]{}, 141) + pkgName);
            }
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    /**
     * 收拢abi 文件依赖库
     *
     * @param entries 全部详情
     * @param abi     对应架构
     */
    private static void collectAbiEntries(
            Map<String, List<ZipEntry>> entries,
            String abi,
            List<ZipEntry> outLentries,
            Set<String> cachedLibs) {
        // Appends one ABI's entries to outLentries, skipping any whose file name is already in
        // cachedLibs. Because cachedLibs is shared across calls, the earlier call wins: lib.so
        // present under both ABIs is taken from the first only. A missing or empty list adds
        // nothing.
        List<ZipEntry> entryList = entries.get(abi);
        if (entryList == null || entryList.size() == 0) {
            //对应的abi中列表为空
            return;
        }
        for (ZipEntry entry : entryList) {
            String name = entry.getName().substring(entry.getName().lastIndexOf(File.separator) + 1);
            if (!cachedLibs.contains(name)) {
                outLentries.add(entry);
                cachedLibs.add(name);
            }
        }
    }


    /**
     * Writes one entry into parent under its bare file name, skipping entries whose name contains
     * a marker string. After a failed copy the partial file is deleted and the copy retried.
     * tryCount goes from 0 to 3 over the first three failures and the fourth failure rethrows, so
     * at most four attempts are made.
     */
    private static void extractEntry(ZipFile zipFile, ZipEntry entry,
                                     File parent) throws IOException {
        String entryName = entry.getName();
        if (entryName.contains(Base64Decryptor.decodeString(new byte[]{}, 207))) {
            return;
        }
        String name = entryName.substring(entryName.lastIndexOf(File.separator) + 1);
        File file = new File(parent, name);
        int tryCount = 0;
        boolean isSuccess = false;
        do {
            // Removes any earlier file, from a previous run, a host copy or a failed attempt,
            // before writing.
            if (file.exists()) {
                file.delete();
            }

            try {
                ZeusLogger.i(StringDecoder.decodeString(new byte[]{}, 87),
                        StringDecoder.decodeString(new byte[]{}, 211) + entry + StringDecoder.decodeString(new byte[]{}, 76) + file);
                StreamUtils.copy(zipFile.getInputStream(entry), new FileOutputStream(file));
                isSuccess = true;
            } catch (IOException e) {
                if (tryCount < 3) {
                    tryCount++;
                } else {
                    throw e;
                }
            }
        } while (!isSuccess);
    }

    /**
     * Puts one field and swallows JSONException, so the JSON record can never abort detection.
     * With org.json a null value removes the key instead of storing it.
     */
    private static void putJsonSafely(JSONObject jsonObject, String name, String value) {
        try {
            jsonObject.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two ABI values also accept either of two other folder names, so a plugin shipping only one
     * of those still counts; any other ABI needs its own key. Only key presence is checked.
     */
    private static boolean hasAbiEntries(Map<String, List<ZipEntry>> entries, String abi) {

        if (TextUtils.equals(abi, StringDecoder.decodeString(new byte[]{}, 239))
                || TextUtils.equals(abi, Base64Decryptor.decodeString(new byte[]{}, 156))) {
            return entries.containsKey(StringDecoder.decodeString(new byte[]{}, 100))
                    || entries.containsKey(StringDecoder.decodeString(new byte[]{}, 131));
        }

        return entries.containsKey(abi);
    }

    /**
     * The result comes from abiBitsMap, so it is 32 or 64 when the detected ABI is one of its
     * keys.
     */
    public static int getAbiBits() {
        String abi = getAbi();
        return abiBitsMap.get(abi);
    }

    /**
     * 是否存在原生库
     *
     * @param apkFile 待测文件
     */
    public static boolean hasNativeLib(File apkFile) {
        // Reports whether any file entry matches its own pattern, stopping at the first match. It
        // applies none of the prefix, marker or ABI-folder filters of groupEntriesByAbi, so true
        // does not mean the current ABI is covered. An unreadable archive yields false.
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkFile);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            Pattern p = Pattern.compile(StringDecoder.decodeString(new byte[]{}, 90));
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory() && p.matcher(entry.getName()).matches()) {
                    return true;
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(Base64Decryptor.decodeString(new byte[]{}, 176), Base64Decryptor.decodeString(new byte[]{}, 73), e);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 15), Base64Decryptor.decodeString(new byte[]{}, 31));
                }
            }
        }
        return false;
    }


}
