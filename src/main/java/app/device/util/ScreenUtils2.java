/*
 * Finds the screen's safe insets around a display cutout and returns them as a FloatRect of left,
 * top, right and bottom. getSafeInsets is the entry point. On API 28 and above it reads the
 * DisplayCutout from the decor view's root window insets. Below that it tries three checks in
 * order and takes the first non-null result: a reflected cutout query, a system feature test and a
 * reflected flag. These older paths report only a top inset, taken either from a reflected size
 * array or from a system dimension resource. Reflection failures are printed and treated as no
 * cutout.
 */
package app.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import ads.manager.core2.FloatRect;
import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

import java.lang.reflect.Method;

public class ScreenUtils2 {

    /**
     * Looks up a dimension resource by name, type and package at run time. getIdentifier returns 0
     * when the resource is not found, and then this method returns 0 pixels.
     */
    public static int getSystemDimension(Context context) {
        Resources resources = context.getResources();
        String resourceName = Base64Decryptor.decodeString(new byte[]{}, 98);
        String resourceType = Base64Decryptor.decodeString(new byte[]{}, 179);
        String resourcePackage = Base64Decryptor.decodeString(new byte[]{}, 37);
        int resourceId = resources.getIdentifier(resourceName, resourceType, resourcePackage);
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static FloatRect getDeclaredCutoutInsets(Context activity) {
        if (hasDeclaredCutoutFlag(activity)) {
            // Only the top edge is inset; the other three sides are 0.
            return new FloatRect(0, ScreenUtils2.getSystemDimension(activity), 0, 0);
        }
        return null;
    }

    // Uses the display cutout on API 28+, otherwise falls back to the reflective checks in turn.
    public static FloatRect getSafeInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // There is no fallback on this path: a null from getDisplayCutoutInsets is returned as
            // it is.
            return getDisplayCutoutInsets(activity);
        }
        FloatRect result = getReflectedCutoutInsets(activity);
        if (result == null) {
            result = ScreenUtils2.getFeatureInsets(activity);
        }
        if (result == null) {
            result = ScreenUtils2.getDeclaredCutoutInsets(activity);
        }
        return result;
    }

    public static FloatRect getDisplayCutoutInsets(Activity activity) {
        View window_decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null while the view is not attached to a window, and
            // getDisplayCutout is null when the screen has no cutout. Both cases end in a null
            // return.
            WindowInsets windowInsets = window_decorView.getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    return new FloatRect(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(),
                            displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
                }
            }
        }
        return null;
    }

    public static FloatRect getReflectedCutoutInsets(Context activity) {
        FloatRect result = null;
        if (ScreenUtils2.hasReflectedCutout(activity)) {
            // Only the second element is used, as the top inset. A null or one-element array gives
            // null even though a cutout was reported.
            int[] ret = ScreenUtils2.getReflectedCutoutSize(activity);
            if (ret != null && ret.length >= 2) {
                result = new FloatRect(0, ret[1], 0, 0);
            } else {
                result = null;
            }
        }
        return result;
    }

    public static FloatRect getFeatureInsets(Context activity) {
        if (ScreenUtils2.hasCutoutSystemFeature(activity)) {
            return new FloatRect(0, ScreenUtils2.getSystemDimension(activity), 0, 0);
        }
        return null;
    }

    public static boolean hasReflectedCutout(Context context) {
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            String className = StringDecoder.decodeString(new byte[]{}, 225);
            Class utilClass = classLoader.loadClass(className);
            String methodName = StringDecoder.decodeString(new byte[]{}, 208);
            Method method = utilClass.getMethod(methodName);
            // Calls a static no-argument method and unboxes its Boolean. Because the value is
            // returned from finally, the method never throws, and any failure, including a null
            // result, leaves result false.
            result = (Boolean) method.invoke(utilClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }

    }

    public static boolean isPropertyFlagEnabled(Context context) {
        int value = 0;
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            String className = Base64Decryptor.decodeString(new byte[]{}, 190);
            Class propertiesClass = classLoader.loadClass(className);
            String methodName = StringDecoder.decodeString(new byte[]{}, 164);
            Method method = propertiesClass.getMethod(methodName, String.class, int.class);
            String propertyName = StringDecoder.decodeString(new byte[]{}, 188);
            // Calls a static method with a name and a default of 0. Only a returned value of
            // exactly 1 gives true; any other value or a failure gives false.
            value = (Integer) method.invoke(propertiesClass, propertyName, 0);
            result = (value == 1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }

    }


    public static int[] getReflectedCutoutSize(Context context) {
        // Starts as {0, 0} so a failed lookup still returns a two-element array.
        // getReflectedCutoutInsets turns that array into a top inset of 0.
        int ret[] = {0, 0};

        try {
            ClassLoader classLoader = context.getClassLoader();
            String className = StringDecoder.decodeString(new byte[]{}, 46);
            Class utilClass = classLoader.loadClass(className);
            String methodName = Base64Decryptor.decodeString(new byte[]{}, 2);
            Method method = utilClass.getMethod(methodName);
            // The reflected result replaces the default and may itself be null.
            ret = (int[]) method.invoke(utilClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }


    }


    public static boolean hasCutoutSystemFeature(Context context) {
        PackageManager packageMgr = context.getPackageManager();
        String featureName = Base64Decryptor.decodeString(new byte[]{}, 1);
        // True only when the package manager lists the named feature.
        if (packageMgr.hasSystemFeature(featureName)) {
            return true;
        }
        return false;
    }

    public static boolean hasDeclaredCutoutFlag(Context activity) {
        boolean result = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            String className = StringDecoder.decodeString(new byte[]{}, 106);
            Class c = cl.loadClass(className);
            Method[] methods = c.getDeclaredMethods();
            if (methods == null) {
                return false;
            }
            // Takes the first declared method whose name matches the decoded name, ignoring case.
            // It calls that method statically with the int argument 32 and stops; later matches
            // are not tried. If nothing matches, or loading or invoking fails, result stays false.
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                if (method != null) {
                    String methodName = Base64Decryptor.decodeString(new byte[]{}, 246);
                    if (method.getName().equalsIgnoreCase(methodName)) {
                        result = (Boolean) method.invoke(c, 32);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

}
