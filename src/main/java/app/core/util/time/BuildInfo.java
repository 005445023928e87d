/*
 * Builds a build-time string for display. It first reads a system property through reflection and
 * returns the part after a delimiter when that part exists. Otherwise it formats the platform's
 * Build.TIME with a fixed date pattern.
 */
package app.core.util.time;

import android.annotation.SuppressLint;
import android.os.Build;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BuildInfo {

    /**
     * 构建时间
     */
    @SuppressLint({"PrivateApi", "SimpleDateFormat"})
    public static String getBuildTime() {
        // Build.TIME is in milliseconds since the epoch, which is the unit the Date constructor
        // takes.
        long buildTimeMillis = Build.TIME;
        Date buildDate = new Date(buildTimeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 117));
        try {
            // Reflection is used to reach a hidden system-property class; any failure, such as a
            // missing class or method, falls through to the formatted date.
            Class<?> systemPropertiesClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 178));
            Method getMethod = systemPropertiesClass.getMethod(StringDecoder.decodeString(new byte[]{}, 193), String.class);
            Object result = getMethod.invoke(systemPropertiesClass, Base64Decryptor.decodeString(new byte[]{}, 48));
            if (result != null && !((String) result).isEmpty()) {
                String buildDate1 = (String) result;
                String[] split = buildDate1.split(StringDecoder.decodeString(new byte[]{}, 58));
                // A value with no delimiter, or with nothing after it, gives a single or empty
                // second piece, so the formatted Build.TIME is returned.
                if (split.length > 1 && !split[1].isEmpty()) {
                    return split[1];
                }
                return sdf.format(buildDate);
            }
        } catch (Exception e) {
        }
        return sdf.format(buildDate);
    }

}
