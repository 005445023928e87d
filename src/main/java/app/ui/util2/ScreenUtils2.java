/*
 * Static helpers for screen size in pixels, density conversions, and detecting the navigation bar.
 * The dp/px/sp conversions read density or scaledDensity from the context's display metrics and
 * round by adding 0.5 before truncating to int. The size and metrics helpers get the WindowManager
 * through getSystemService and fill a fresh DisplayMetrics from the default display. The two
 * navigation bar checks use reflection, and if it fails they quietly fall back to 0 or to the
 * resource-based answer. The class holds no state, and instantiating it throws.
 */
package app.ui.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.qds.h.StringDecoder;

import java.lang.reflect.Method;

import app.strings.codec.base64.Base64Decryptor;

/**
 * 获取屏幕的宽度和高度，单位是像素（px
 * 获取屏幕的密度DPI
 * 根据手机的分辨率从 dp 的单位 转成为 px
 * 根据手机的分辨率从 px 的单位 转成为 dp
 * 根据手机的分辨率从 px 的单位 转成为 sp
 * 根据手机的分辨率从 sp 的单位 转成为 px
 */
public class ScreenUtils2 {
    private ScreenUtils2() {
        // Instantiation fails, even through reflection, so every member is used statically.
        throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 99));
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dpToPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 7 dp at density 2.75 gives 19.25 + 0.5 = 19.75, which truncates to 19.
        // Negative inputs truncate toward zero, so -7 dp gives -18.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Stays 0 when any reflective step below fails.
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 113));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            Class displayClass = Class.forName(Base64Decryptor.decodeString(new byte[]{}, 15));
            Method method = displayClass.getMethod(Base64Decryptor.decodeString(new byte[]{}, 8), DisplayMetrics.class);
            // The method is called by reflection and writes into metrics for this display.
            method.invoke(display, metrics);
            // The bar height is the height the reflected call reported minus getHeight(); for
            // example, 2400 - 2280 = 120 px.
            result = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            // Any failure (class or method not found, or the invoke throwing) is printed and 0 is
            // returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取屏幕的宽度，单位是像素（px）
     */
    public static int getScreenWidth(Context ctx) {

        WindowManager wm = (WindowManager) ctx
                .getSystemService(Base64Decryptor.decodeString(new byte[]{}, 164));
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place, so the width is read after this call.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    /**
     * 获取屏幕的密度DPI
     */
    public static int getScreenDensityDpi(Context mContext) {
        // This is the raw dots-per-inch bucket, for example 480, not the float scale factor used
        // by the conversions.
        return mContext.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 sp
     */
    public static int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale. For example, 48 px at 3.0 gives 16 + 0.5 =
        // 16.5, which truncates to 16.
        int result = (int) (pxValue / fontScale + 0.5f);
        // Prints the input, the scale and the result to standard output on every call.
        System.out.println(StringDecoder.decodeString(new byte[]{}, 9) + pxValue + Base64Decryptor.decodeString(new byte[]{}, 55) + fontScale + Base64Decryptor.decodeString(new byte[]{}, 236) + result);
        return result;
    }

    /**
     * 获取屏幕的高度，单位是像素（px）
     */
    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx
                .getSystemService(StringDecoder.decodeString(new byte[]{}, 98));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Despite its name, width holds heightPixels, so the method returns the height.
        int width = dm.heightPixels;
        return width;
    }

    public static int getNavBarHeight(Context c) {
        boolean hasMenuKey = ViewConfiguration.get(c)
                .hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // A navigation bar is assumed only when the device has neither a permanent menu key nor a
        // hardware back key.
        if (!hasMenuKey && !hasBackKey) {
            //The device has a navigation bar
            Resources resources = c.getResources();

            // The dimension is resolved by name, type and package at run time, and
            // getDimensionPixelSize returns it in pixels.
            int resourceId =
                    resources.getIdentifier(StringDecoder.decodeString(new byte[]{}, 69), Base64Decryptor.decodeString(new byte[]{}, 50), StringDecoder.decodeString(new byte[]{}, 237));
            return resources.getDimensionPixelSize(resourceId);
        }
        // A device with either hardware key reports 0.
        return 0;
    }

    /**
     * 判断是否显示虚拟按键（NavigationBar）
     *
     * @return @link true:显示  false:隐藏
     */
    public static boolean isNavigationBarShown(Context activity) {
        Resources resources = activity.getResources();
        boolean show;
        int id = resources.getIdentifier(Base64Decryptor.decodeString(new byte[]{}, 84), Base64Decryptor.decodeString(new byte[]{}, 158), StringDecoder.decodeString(new byte[]{}, 10));
        // The starting value comes from a boolean resource. A missing resource gives id 0 and so
        // false, without calling getBoolean.
        show = id > 0 && resources.getBoolean(id);
        try {
            Class c = Class.forName(Base64Decryptor.decodeString(new byte[]{}, 96));
            Method m = c.getMethod(StringDecoder.decodeString(new byte[]{}, 169), String.class);
            // The reflected method is invoked with the Class object as receiver and one String
            // argument, and its result is treated as an override value.
            String navBarOverride = (String) m.invoke(c, Base64Decryptor.decodeString(new byte[]{}, 85));
            // One override value forces false and another forces true. Any other value, including
            // null, keeps the resource-based answer.
            if (StringDecoder.decodeString(new byte[]{}, 54).equals(navBarOverride)) {
                show = false;
            } else if (StringDecoder.decodeString(new byte[]{}, 239).equals(navBarOverride)) {
                show = true;
            }
        } catch (Exception e) {
        }

        return show;
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // For example, 16 sp at scaledDensity 3.0 gives 48 + 0.5 = 48.5, which truncates to 48.
        int result = (int) (spValue * fontScale + 0.5f);
        System.out.println(Base64Decryptor.decodeString(new byte[]{}, 247) + spValue + StringDecoder.decodeString(new byte[]{}, 186) + fontScale + StringDecoder.decodeString(new byte[]{}, 93) + result);
        return result;
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 44 px at density 2.75 gives 16 + 0.5 = 16.5, which truncates to 16.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 获取Activity对应的DisplayMetrics对象
     *
     * @param context Activity
     * @return Activity的DisplayMetrics对象
     */
    public static DisplayMetrics getDisplayMetrics2(Activity context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeString(new byte[]{}, 105));
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        // A new DisplayMetrics is filled and returned on each call, so callers may change it
        // freely.
        wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
        return mDisplayMetrics;
    }

}
