/*
 * Static helpers that measure the screen in density-independent units. Width comes straight from
 * display metrics. Height for an activity first switches its window to immersive,
 * translucent-navigation mode. It then reads the real display height and runs a chain of cutout,
 * reflection and system-feature checks to decide whether to subtract the status bar height. pxToDp
 * and getStatusBarHeight are shared by the height methods, and each reflective probe falls back to
 * false when the class or method is missing.
 */
package app.ads.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import com.adsdk.AdConstants;
import com.qds.h.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {
    /**
     * Returns width in dp plus 0.5 without truncating, so a 1080 px screen at density 2.75 gives
     * 392.7 + 0.5 = 393.2; a non-positive density is treated as 1.
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Logger2.debug(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 137) + density
                + StringDecoder.decode(new byte[]{}, 116) + screenWidth);
        return screenWidth / (density > 0 ? density
                : 1) + 0.5f;
    }

    /**
     * Has side effects: before measuring, the activity's decor view gets layout-stable,
     * hide-navigation, immersive and fullscreen layout flags, and any failure there is only
     * printed.
     */
    public static float getScreenHeightDp(Activity mContext) {
        try {
            if (mContext != null) {
                mContext.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The service name is decoded at run time; if that lookup returns null, the WindowManager
        // is fetched by its class instead.
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(StringDecoder.decode(new byte[]{}, 235));
        if (windowManager == null) windowManager = mContext.getSystemService(WindowManager.class); // hidden service name: the service by its class
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics cover the whole physical display, including areas under system bars, unlike
        // the application metrics used by getWindowHeight.
        display.getRealMetrics(dm);
        int realHeight = dm.heightPixels;
        boolean hasNavigationBar = false;//true 有导航条，false 无导航条
        boolean isImmersive = false;
        // Display cutouts exist only from Android P, so older devices always go on to the
        // navigation checks below; a missing inset object or any exception counts as no cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets insets = mContext.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                if (cutout != null) {
                    isImmersive = true;
                } else {
                    isImmersive = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isImmersive = false;
            }
        }
        // Without a cutout, up to three probes run in turn, and the first positive one sets
        // hasNavigationBar: a reflected integer lookup equal to 1, then a reflected boolean
        // method, then a system feature or hasSystemFlag.
        if (isImmersive == false) {
            String de = Base64Decryptor.decodeString(new byte[]{}, 30);
            boolean enableUSB = false;
            try {
                Class.forName(Base64Decryptor.decodeString(new byte[]{}, 1));
                enableUSB = true;
            } catch (Exception e) {
            }
            boolean navigationEnabled = false;
            if (enableUSB) {
                try {
                    ClassLoader classLoader = mContext.getClassLoader();
                    Class clazz = classLoader.loadClass(Base64Decryptor.decodeString(new byte[]{}, 7));
                    Class[] p = new Class[2];
                    p[0] = String.class;
                    p[1] = int.class;
                    Method m = clazz.getMethod(StringDecoder.decode(new byte[]{}, 182), p);
                    String param = new String(de);
                    // Invoked with the class as receiver, the decoded key and a default of 0; only
                    // a result of exactly 1 counts as enabled, and any reflection failure leaves
                    // it false.
                    Object retObj = m.invoke(clazz, param, 0);
                    navigationEnabled = (Integer) retObj == 1;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (!navigationEnabled) {
                boolean isMI = false;
                try {
                    ClassLoader t = mContext.getClassLoader();
                    Class spClazz = t.loadClass(Base64Decryptor.decodeString(new byte[]{}, 137));
                    Method getMethod = spClazz.getMethod(Base64Decryptor.decodeString(new byte[]{}, 89));
                    isMI = (Boolean) getMethod.invoke(spClazz);
                } catch (Throwable th) {
                }
                if (isMI == false) {
                    String ihts = StringDecoder.decode(new byte[]{}, 179);
                    boolean y = false;
                    // If the decoded feature name contains neither marker, result stays "" and the
                    // feature check below runs with that empty name.
                    if (!TextUtils.isEmpty(ihts)) {
                        String result = "";
                        String rus = StringDecoder.decode(new byte[]{}, 78);
                        String cus = StringDecoder.decode(new byte[]{}, 221);
                        if (ihts.contains(StringDecoder.decode(new byte[]{}, 184))) {
                            result = ihts.replace(StringDecoder.decode(new byte[]{}, 224), cus);
                        } else if (ihts.contains(Base64Decryptor.decodeString(new byte[]{}, 121))) {
                            result = ihts.replace(Base64Decryptor.decodeString(new byte[]{}, 48), rus);
                        }
                        ihts = result;
                    }
                    if (mContext.getPackageManager().hasSystemFeature(ihts)
                            || hasSystemFlag(mContext)) {
                        y = true;
                    }
                    hasNavigationBar = y;
                } else {
                    hasNavigationBar = true;
                }
            } else {
                hasNavigationBar = true;
            }
        } else {
            // a display cutout is present
            hasNavigationBar = true;
        }
        float height = realHeight;
        // The status bar height is subtracted only when hasNavigationBar is true; for example,
        // 2400 px minus 84 px at density 3 gives 2316 / 3 + 0.5, truncated to 772 dp.
        if (hasNavigationBar) {
            height -= getStatusBarHeight(mContext);
        }
        return pxToDp(mContext, height);
    }

    /**
     * Adds the status bar height to the application display height in pixels and truncates the
     * float sum to an int.
     */
    public static int getWindowHeight(Context mContext) {
        float height = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        float statusBar = getStatusBarHeight(mContext);
        final float mHeight = height + statusBar;
        return (int) mHeight;
    }

    /**
     * Queries a system flag (32) through reflection; false on any failure.
     */
    public static boolean hasSystemFlag(Context context) {
        try {
            ClassLoader t = context.getClassLoader();
            Class spClazz = t.loadClass(StringDecoder.decode(new byte[]{}, 121));
            Method getMethod = spClazz.getMethod(StringDecoder.decode(new byte[]{}, 173), int.class);
            // Called with the class object as receiver and argument 32; a missing class or method,
            // or a non-Boolean result, lands in the catch and yields false.
            return (Boolean) getMethod.invoke(spClazz, 32);
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Rounds half up by adding 0.5 before truncating, so 100 px at density 2.75 gives 36.36 + 0.5
     * → 36; a non-positive density is treated as 1.
     */
    public static int pxToDp(Context mContext, float height) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        scale = scale > 0 ? scale : 1;
        final float mHeight = height / scale + 0.5f;
        return (int) mHeight;
    }

    /**
     * Looks up the status bar dimension resource by decoded name, type and package; getIdentifier
     * returns 0 when none is found, so the height stays 0.
     */
    public static float getStatusBarHeight(Context mContext) {
        int statusHeight = 0;
        int resourceId = mContext.getApplicationContext().getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, 13),
                        Base64Decryptor.decodeString(new byte[]{}, 145),
                        StringDecoder.decode(new byte[]{}, 159));
        if (resourceId > 0) {
            statusHeight = mContext.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }
}
