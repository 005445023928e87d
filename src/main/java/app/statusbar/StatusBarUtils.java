/*
 * Adjusts an Activity window's status bar: its color, transparency, whether content is drawn
 * beneath it, and whether its icons get the light-bar dark style. setStatusBarMode picks one of
 * three ways to switch that style. One sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view. The
 * other two use reflection on a window method or a LayoutParams field, named by runtime-decoded
 * strings. The reflective routines catch every exception and report failure as false. Nothing is
 * cached; each call reads and writes the window directly.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * The values are 0, 1 and 3, and setStatusBarMode maps them to window-method reflection,
     * LayoutParams reflection and decor view flags.
     */
    public final static int MODE_LAYOUT_PARAMS = 1, MODE_DECOR_VIEW = 3, MODE_WINDOW_FLAGS = 0;


    /**
     * 按名称查找尺寸资源并返回其像素值，找不到时返回 0
     */
    public static int getDimensionPixelSize(Context c) {
        // getIdentifier returns 0 when no resource matches the decoded name, type and package, so
        // result stays 0 and no dimension is read.
        int result = 0;
        int resourceId = c.getResources().getIdentifier(
                app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{}, 138),
                com.qds.h.StringDecoder.decodeString(new byte[]{}, 153),
                app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{}, 221));
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置状态栏亮色主题,true 黑色 false 白色
     */
    public static boolean setStatusBarLightMode(Activity activity, boolean lightMode) {
        // Always uses the decor view path and returns true even if that path reported false.
        setStatusBarMode(activity, MODE_DECOR_VIEW, lightMode);
        return true;
    }

    /**
     * 设置状态栏的颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        // Per the Window API, the color shows only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // as setTranslucentStatus does.
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * 通过 DecorView 的 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 更改状态栏图标、文字颜色
     *
     * @param activity  要改变的Activity
     * @param lightMode 状态栏字体是否为深色
     * @return 是否设置成功
     */
    public static boolean setDecorViewLightStatus(Activity activity, boolean lightMode) {
        boolean result = false;
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            // Only the light-status bit changes and all other bits are kept. For example, vis 0
            // with lightMode true becomes 0x2000, and false clears 0x2000 again.
            int vis = decorView.getSystemUiVisibility();
            if (lightMode) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // The call is skipped when the bits are unchanged, yet result is still true.
            if (decorView.getSystemUiVisibility() != vis) {
                decorView.setSystemUiVisibility(vis);
            }
            result = true;
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // 让布局延伸到状态栏区域
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Needed for the transparent color set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置透明效果
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 通过反射调用窗口的方法设置状态栏模式
     */
    public static boolean setReflectedStatusBarMode(Activity activity, boolean lightMode) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            Class<?> clazz = activity.getWindow().getClass();
            Class<?> flagClass = Class.forName(
                    app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{}, 22));
            Field field = flagClass.getField(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{}, 189));
            // The class and field names are decoded at runtime; getInt on a static field ignores
            // the object argument passed.
            int flag = field.getInt(flagClass);

            String methodName = com.qds.h.StringDecoder.decodeString(new byte[]{}, 216);
            Class<?>[] params = new Class<?>[]{int.class, int.class};
            // getDeclaredMethod finds only methods declared on the window's runtime class itself,
            // not inherited ones; any failure ends in the catch and returns false.
            Method flagMethod = clazz.getDeclaredMethod(methodName, params);
            flagMethod.setAccessible(true);
            // Light mode passes the flag in both arguments; otherwise the first argument is 0
            // while the second still carries the flag.
            if (lightMode) {
                flagMethod.invoke(window, flag, flag);
            } else {
                flagMethod.invoke(window, 0, flag);
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过反射修改 WindowManager.LayoutParams 的标志位设置状态栏模式
     */
    public static boolean setLayoutParamsStatusBarMode(Activity activity, boolean lightMode) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field bitField = WindowManager.LayoutParams.class
                    .getDeclaredField(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{}, 167));
            Field flagsField = WindowManager.LayoutParams.class
                    .getDeclaredField(app.strings.codec.base64.Base64Decryptor.decodeString(new byte[]{}, 247));
            bitField.setAccessible(true);
            flagsField.setAccessible(true);
            // bitField is read with a null target, so it must be static; flagsField is read from
            // the lp instance. Example: flags 0x10 with bit 0x4 becomes 0x14 in light mode and
            // returns to 0x10 otherwise.
            int bit = bitField.getInt(null);
            int value = flagsField.getInt(lp);
            if (lightMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            flagsField.setInt(lp, value);
            // The edited LayoutParams only take effect once written back to the window.
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置状态栏模式
     */
    public static boolean setStatusBarMode(Activity activity, int mode, boolean lightMode) {
        switch (mode) {
            case MODE_LAYOUT_PARAMS:
                return setLayoutParamsStatusBarMode(activity, lightMode);
            case MODE_WINDOW_FLAGS:
                return setReflectedStatusBarMode(activity, lightMode);
            case MODE_DECOR_VIEW:
                return setDecorViewLightStatus(activity, lightMode);
        }
        // Any mode other than the three constants falls back to the decor view path.
        return setDecorViewLightStatus(activity, lightMode);
    }


    /**
     * 使布局显示在状态栏之下
     */
    public static void enableStatusBarDrawing(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow()
                .getAttributes();
        // Clearing FLAG_FULLSCREEN keeps the status bar visible, while the two flags added below
        // let the layout extend beneath it.
        attributes.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attributes);


        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);


        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void setContentFitsSystemWindows(Activity activity, boolean focus) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView.getChildCount() > 0) {
            // The first child of android.R.id.content is the view given to setContentView; the
            // cast throws ClassCastException if it is not a ViewGroup.
            ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
            if (rootView != null) {
                // When true, the root view applies system window insets as padding, so its content
                // is laid out clear of the status bar.
                rootView.setFitsSystemWindows(focus);
            }
        }
    }
}
