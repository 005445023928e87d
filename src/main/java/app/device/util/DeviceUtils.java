/*
 * Static device and app helpers that share no state. getResourceId resolves a resource by name in
 * the app's own package, and getPresetResourceId feeds it fixed name and type strings. Other
 * helpers label the active network, divide doubles through BigDecimal, switch an Activity to
 * immersive full screen, check the screen size class, list installed packages and read manifest
 * meta-data. The rest flatten simple XML into a map, turn a map into a string, and cut a string at
 * a separator. Most helpers return 0, "" or null on a null context or a failed lookup instead of
 * throwing.
 */
package app.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 设备功能相关
 */
public final class DeviceUtils {
    /**
     * The private constructor blocks instantiation, so every member is used statically.
     */
    private DeviceUtils() {
    }

    /**
     * Returns 0 for a null context or an unknown package, and getIdentifier also yields 0 when no
     * resource of that name and type exists, so callers treat 0 as "not found".
     */
    public static int getResourceId(Context context, String name, String type) {
        if (context == null)
            return 0;

        PackageManager packageManager = context.getPackageManager();
        try {
            // Resources come from the app's own package name, so the lookup is scoped to this
            // application, and the checked NameNotFoundException must be caught.
            Resources resources = packageManager.getResourcesForApplication(context.getPackageName());
            return resources.getIdentifier(name, type, context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 118));
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, gives "", the same
        // result as a null context.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return "";
        }

        // The type name is lowercased before the comparison, so the match ignores case. A match
        // returns its own label, and every other type falls through to the cellular subtype
        // switch.
        if (networkInfo.getTypeName().toLowerCase().equals(Base64Decryptor.decodeString(new byte[]{}, 21))) {
            return Base64Decryptor.decodeString(new byte[]{}, 119);
        } else {
            // This default label is kept for any subtype that has no case, because the default
            // branch leaves it unchanged.
            String networkType = Base64Decryptor.decodeString(new byte[]{}, 169);
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkType = StringDecoder.decodeString(new byte[]{}, 69);
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkType = Base64Decryptor.decodeString(new byte[]{}, 239);
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkType = StringDecoder.decodeString(new byte[]{}, 125);
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkType = StringDecoder.decodeString(new byte[]{}, 50);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkType = StringDecoder.decodeString(new byte[]{}, 144);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkType = StringDecoder.decodeString(new byte[]{}, 128);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkType = Base64Decryptor.decodeString(new byte[]{}, 0);
                    break;
                // Subtypes 12, 14 and 15 are matched by their raw int values rather than by named
                // constants.
                case 12:
                    networkType = Base64Decryptor.decodeString(new byte[]{}, 33);
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = StringDecoder.decodeString(new byte[]{}, 96);
                    break;
                case 14:
                    networkType = StringDecoder.decodeString(new byte[]{}, 198);
                    break;
                case 15:
                    networkType = StringDecoder.decodeString(new byte[]{}, 164);
                    break;
                default:
            }
            return networkType;
        }
    }


    /**
     * Going through Double.toString gives BigDecimal the short decimal text rather than the exact
     * binary value, so 0.1 is used as 0.1. Example: a=2, b=3, scale 2 gives 0.666… rounded half-up
     * to 0.67. If b is 0, divide throws ArithmeticException, and NaN or infinity makes the
     * BigDecimal constructor throw NumberFormatException.
     */
    public static double safeDivide(double a, double b, int scale) {
        BigDecimal la = new BigDecimal(Double.toString(a));
        BigDecimal lb = new BigDecimal(Double.toString(b));
        return la.divide(lb, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Returns 0 for a null context, and otherwise returns whatever getResourceId finds, which is 0
     * when the resource is absent.
     */
    public static int getPresetResourceId(Context context) {
        if (context == null)
            return 0;

        return getResourceId(context, StringDecoder.decodeString(new byte[]{}, 79), StringDecoder.decodeString(new byte[]{}, 146));
    }

    public static void hideSystemUi(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The LAYOUT_* flags let content draw behind the hidden bars so it does not jump.
        // IMMERSIVE_STICKY shows the bars only briefly after a swipe, then hides them again. This
        // must run on the UI thread of an Activity that has a window.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 判断是否是大屏
     */
    public static boolean isLargeScreen(Context context) {
        // The size constants rise from small to xlarge, so ">= LARGE" accepts both large and
        // xlarge layouts.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取手机安装列表
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        // Stays null when the query throws, so callers must check for null. Flag 0 asks for no
        // extra package details.
        List<PackageInfo> packageInfos = null;
        try {
            packageInfos = context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {

        }
        return packageInfos;
    }

    /**
     * Each start tag except one excluded name is stored as tag → text only when the very next
     * event is text. Example: "<r><a>1</a></r>" stores a=1, while r is skipped because a start tag
     * follows it. Whitespace right after a tag is stored as its value, and a repeated tag keeps
     * its last text. Malformed or null input is logged and returns null.
     */
    public static Map<Object, Object> parseXmlToMap(String xml) {
        try {
            Map<Object, Object> map = new HashMap<Object, Object>();

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    if (!StringDecoder.decodeString(new byte[]{}, 183).equals(tag)) {
                        eventType = parser.next();
                        if (eventType == XmlPullParser.TEXT) {
                            String value = parser.getText();
                            if (value != null) {
                                map.put(tag, value);
                            }
                        }
                    } else {
                        eventType = parser.next();
                    }
                } else {
                    eventType = parser.next();
                }
            }
            return map;
        } catch (Exception e) {
            Log.e(Base64Decryptor.decodeString(new byte[]{}, 18), e.toString());
        }
        return null;
    }

    /**
     * Entries with a null key or value are skipped. For each other entry the key, the value and
     * the key again go through StringBuilderHelper.appendDecoded, followed by a decoded closing
     * piece. Output order follows the map's iteration order.
     */
    public static String mapToString(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        builder.append(Base64Decryptor.decodeString(new byte[]{}, 182));

        Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, String> entry = entryIterator.next();
            String _key = entry.getKey();
            String _value = entry.getValue();
            if (_key != null && _value != null) {
                StringBuilderHelper.appendDecoded(new byte[]{-106}, 205, builder, _key);
                StringBuilderHelper.appendDecoded(new byte[]{-120}, 195, builder, _value);
                StringBuilderHelper.appendDecoded(new byte[]{70, 105}, 197, builder, _key);
                builder.append(StringDecoder.decodeString(new byte[]{}, 85));
            }
        }
        // The builder is turned into the result through the helper, not through
        // builder.toString().
        return StringBuilderHelper.toDecodedString(new byte[]{}, 136, builder);
    }

    /**
     * 获取AndroidMainifest.xml中配置的Meta值
     */
    public static String getMetaData(Context context, String metaKey) {
        // Starts as "" and stays "" when the key is absent or the lookup throws. metaData is null
        // when the manifest declares none, and the catch absorbs the resulting exception.
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData.get(metaKey) != null) {
                // Concatenating with "" turns any stored type into text, for example an integer
                // meta value 123 becomes "123".
                value = value + appInfo.metaData.get(metaKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String truncateAtSeparator(String source) {
        // Keeps the text before the first occurrence of the separator, or the whole string if the
        // separator is absent. A null source throws.
        int end = source.indexOf(StringDecoder.decodeString(new byte[]{}, 100));
        return end < 0 ? source : source.substring(0, end);
    }
}
