/*
 * Reads this app's version code and name from the package manager and caches both in static
 * fields. It compares them with values kept in SpCache so callers can tell whether the installed
 * version differs from the one last recorded. getVersionCode fills the cache. hasVersionChanged
 * and reportVersion both call it first, so versionName is populated before either one reads it.
 */
package oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.appversion;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.qds.h.StringDecoder;

import app.device.util.SpCache;
import app.strings.codec.base64.Base64Decryptor;

public class AppVersion {
    private static long cachedVersionCode = -1;
    private static String versionName = "";

    private static final String textSize = Base64Decryptor.decrypt(new byte[]{}, 139);

    public static long getVersionCode(Context context) {
        // -1 marks an empty cache. A failed lookup leaves the code at -1, so the next call queries
        // the package manager again.
        if (cachedVersionCode == -1) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                // From API 28 the long version code is read; earlier releases only expose the int
                // field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    cachedVersionCode = packageInfo.getLongVersionCode();
                } else {
                    cachedVersionCode = packageInfo.versionCode;
                }
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                cachedVersionCode = -1;
            }
        }
        return cachedVersionCode;
    }

    public static boolean hasVersionChanged(Context context) {
        // If either stored flag is missing or false, the method reports a change before any
        // version is compared.
        if (!SpCache.getBoolean(StringDecoder.decode(new byte[]{}, 4), "", false)) return true;
        if (!SpCache.getBoolean(StringDecoder.decode(new byte[]{}, 213), "", false)) return true;

        long currentVersionCode = getVersionCode(context);
        long savedVersionCode = SpCache.getLong(Base64Decryptor.decrypt(new byte[]{}, 225), "", -1L);
        // The stored name is looked up under the key reportVersion stores it under.
        String savedVersionName = SpCache.getString(StringDecoder.decode(new byte[]{}, 187), "", "");

        // For example, a saved code of 42 and a current code of 43 gives true, and equal codes
        // with a different name also give true.
        return currentVersionCode != savedVersionCode || !versionName.equals(savedVersionName);
    }

    public static void reportVersion(Context context) {
        long currentVersionCode = getVersionCode(context);
        SpCache.putLong4(Base64Decryptor.decrypt(new byte[]{}, 52), "", currentVersionCode);
        SpCache.putString4(StringDecoder.decode(new byte[]{}, 187), "", versionName);
    }
}
