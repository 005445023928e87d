/*
 * Works out the current process name by trying the platform API on newer Android, then a
 * reflective static call, then a read keyed by the pid. The first non-empty answer is cached in
 * processName. isMainProcess builds on that name, while getProcessSuffix works on the name passed
 * in.
 */
package com.bytedance.pangle.nativelib;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;
import com.qds.h.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.codec.base64.Base64Decryptor;

/**
 * 进程工具类
 */
public final class ProcessUtils {

    private static List<String> processList = new CopyOnWriteArrayList<>();

    private static String processName;


    public static String getProcessName() {
        // A cached non-empty name short-circuits every later lookup; an empty result is not
        // cached, so the lookups run again on the next call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            // 某些系统版本开始提供
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!TextUtils.isEmpty(processName)) {
                    ProcessUtils.processName = processName;
                }
                // On API 28 and above this returns without trying the fallbacks, even when the
                // platform gave an empty name.
                return ProcessUtils.processName;
            }
        } catch (Throwable e) {
            // ignore
        }
        try {
            String className = StringDecoder.decodeString(new byte[]{}, 67);
            Class clazz = Class.forName(className);
            String methodName = Base64Decryptor.decodeString(new byte[]{}, 214);
            Object invokeObject = MethodUtils.invokeStaticMethod(clazz, methodName);
            if (!TextUtils.isEmpty((String) invokeObject)) {
                processName = (String) invokeObject;
            }
            // Reached only when the reflective call did not throw; a null or empty result is
            // returned as it is, and only an exception leads to the pid-based read.
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName = readProcessNameByPid();
    }

    public static String getProcessSuffix(String processName) {
        String pn = StringDecoder.decodeString(new byte[]{}, 50);
        if (!TextUtils.isEmpty(processName) && processName.contains(Base64Decryptor.decodeString(new byte[]{}, 227))) {
            // String.split treats its argument as a regular expression, and the second piece
            // becomes the suffix.
            pn = processName.split(StringDecoder.decodeString(new byte[]{}, 60))[1];
        }
        return pn;
    }

    public static boolean isMainProcess(Context context) {
        String processName = ProcessUtils.getProcessName();
        // A name containing the marker counts as not the main process even if it would match the
        // package name; a null name also gives false.
        if (processName != null && processName.contains(Base64Decryptor.decodeString(new byte[]{}, 174))) {
            return false;
        }
        return processName != null && processName.equals(context.getPackageName());
    }


    /**
     * 根据当前pid从文件读取进程名
     */
    private static String readProcessNameByPid() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(Base64Decryptor.decodeString(new byte[]{}, 119) + android.os.Process.myPid() + Base64Decryptor.decodeString(new byte[]{}, 242)), Base64Decryptor.decodeString(new byte[]{}, 249)));
            StringBuilder builder = new StringBuilder();
            int ch;
            // Reading stops at end of stream, where read returns -1, or at the first zero
            // character, so anything after a NUL is dropped.
            while ((ch = reader.read()) > 0) {
                builder.append((char) ch);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(StringDecoder.decodeString(new byte[]{}, 140), StringDecoder.decodeString(new byte[]{}, 128) + builder.toString());
            }
            String result = builder.toString();
            return result;
        } catch (Throwable t) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {

                }
            }
        }
        // Any failure while opening or reading gives null; the reader is closed in finally in
        // every case.
        return null;
    }

}
