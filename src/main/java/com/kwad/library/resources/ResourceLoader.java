/*
 * Builds and caches Resources for a plugin APK path by creating a fresh AssetManager through
 * ReflectUtils and adding the plugin path, then every String entry of an ApplicationInfo field
 * read by reflection, then the host's shared library files that end with a given suffix.
 * createResources then compares the runtime class name of the context's Resources against several
 * decoded names and hands the AssetManager to the matching nested factory. Each factory tries its
 * own reflective constructor first, then DefaultResourcesFactory, then a plain Resources built
 * from the same metrics and configuration. getResources is the only public entry point, and it
 * keeps one instance per path in a map guarded by one lock.
 */
package com.kwad.library.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ReflectUtils;
import com.qds.h.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import app.strings.codec.base64.Base64Decryptor;

/**
 * 资源加载器，提供外部调用
 */

public final class ResourceLoader {
    /**
     * Maps a plugin path to the Resources built for it; only getResources reads or writes it, and
     * only while holding cacheLock.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();

    /**
     * Single monitor for every cache lookup and insert, so creation for different paths is also
     * serialized.
     */
    private static final Object cacheLock = new Object();


    /**
     * 加载插件资源并缓存
     */
    @NonNull
    public static Resources getResources(Context context, Resources hostResources, String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Holds the cached instance, or the one created below, and is returned after the lock is
        // released.
        Resources pluginResources;
        // Lookup, creation and insert all run under one lock, so two threads asking for the same
        // new path create a single instance and both receive it.
        synchronized (cacheLock) {
            pluginResources = resourcesCache.get(path);
            // A path is built only on its first request; later calls return the stored object
            // without touching the AssetManager again.
            if (pluginResources == null) {
                pluginResources = createResourcesFromApp(context, hostResources, path);
                if (pluginResources == null) {
                    // The message is a decoded prefix followed by the path; nothing is cached on
                    // this branch, so the next call for the same path retries creation.
                    throw new RuntimeException(Base64Decryptor.decrypt(new byte[]{}, 81) + path);
                }
                // Stored only after a non-null result; an exception thrown during creation leaves
                // the map unchanged.
                resourcesCache.put(path, pluginResources);
            }
        }
        return pluginResources;
    }


    /**
     * 通过反射把路径加入AssetManager，失败时改用另一个方法
     */
    private static void appendPath(AssetManager assetManager, String dexPath) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Tries the first decoded method name on the AssetManager with the path as its only
        // argument.
        try {
            ReflectUtils.callMethod(assetManager, StringDecoder.decodeString(new byte[]{}, 52), dexPath);
        } catch (Throwable e) {
            // Any Throwable from the first call, including a missing method, leads to the second
            // decoded name; if that also throws, the exception reaches the caller.
            ReflectUtils.callMethod(assetManager, StringDecoder.decodeString(new byte[]{}, 138), dexPath);
        }

    }

    /**
     * 判断是否是type6的Resources类型
     */
    private static boolean isType6Resources(Resources resources) {
        return Base64Decryptor.decrypt(new byte[]{}, 229).equals(resources.getClass().getName());
    }

    /**
     * 判断是否是type1的Resources类型
     */
    private static boolean isType1Resources(Resources resources) {
        return StringDecoder.decodeString(new byte[]{}, 163).equals(resources.getClass().getName());
    }

    /**
     * 判断是否是type2的Resources类型
     */
    private static boolean isType2Resources(Resources resources) {
        return StringDecoder.decodeString(new byte[]{}, 248).equals(resources.getClass().getName());
    }

    /**
     * 判断是否是type3的Resources类型
     */
    private static boolean isType3Resources(Resources resources) {
        // Negated check: it returns true for every class name except the decoded one, so in
        // createResources the final plain constructor runs only when the name equals that string.
        return !StringDecoder.decodeString(new byte[]{}, 170).equals(resources.getClass().getName());
    }

    /**
     * 判断是否是type5的Resources类型
     */
    private static boolean isType5Resources(Resources resources) {
        return Base64Decryptor.decrypt(new byte[]{}, 110).equals(resources.getClass().getName());
    }

    /**
     * 判断是否是type4的Resources类型
     */
    private static boolean isType4Resources(Resources resources) {
        return StringDecoder.decodeString(new byte[]{}, 223).equals(resources.getClass().getName());
    }

    /**
     * createResources
     */
    @SuppressWarnings("deprecation")
    private static Resources createResources(Context context, AssetManager assetManager, DisplayMetrics displayMetrics,
                                             Configuration configuration) {
        // The factory choice and the Resources passed to the factories come from
        // context.getResources(), not from the hostResources argument of createResourcesFromApp;
        // the metrics and configuration in the final branch come from that argument.
        Resources hostResources = context.getResources();
        // Checks run in this fixed order and the first match wins; reordering them changes which
        // factory a host class reaches, since the negated check further down matches almost every
        // name.
        if (isType6Resources(hostResources)) {
            return Type3ResourcesFactory.create(hostResources, assetManager);
        } else if (isType1Resources(hostResources)) {
            return Type2ResourcesFactory.create(hostResources, assetManager);
        } else if (isType4Resources(hostResources)) {
            return Type1ResourcesFactory.create(hostResources, assetManager);
        } else if (isType2Resources(hostResources)) {
            return Type5ResourcesFactory.create(context, hostResources, assetManager);
        } else if (isType5Resources(hostResources)) {
            return Type4ResourcesFactory.create(hostResources, assetManager);
        } else if (isType3Resources(hostResources)) {
            return DefaultResourcesFactory.create(hostResources, assetManager);
        } else {
            // Only reached when the host class name equals the string that isType3Resources
            // compares against.
            return new Resources(assetManager, displayMetrics, configuration);
        }
    }

    /**
     * 按系统版本选择反射方法加入共享库路径，失败时改用第三个方法
     */
    private static int appendSharedLibrary(AssetManager assetManager, String dexPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            // On API 24 (N) and above the first decoded method name is used, on older versions the
            // second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ReflectUtils.callMethod(assetManager, Base64Decryptor.decrypt(new byte[]{}, 170), dexPath);
            } else {
                ReflectUtils.callMethod(assetManager, StringDecoder.decodeString(new byte[]{}, 185), dexPath);
            }
        } catch (Throwable e) {
            // Any Throwable from the version-specific call falls back to a third decoded name; a
            // failure here propagates to the loop in createResourcesFromApp.
            ReflectUtils.callMethod(assetManager, StringDecoder.decodeString(new byte[]{}, 195), dexPath);
        }
        // The caller ignores this return value.
        return 0;
    }

    /**
     * 从宿主的app中获取插件的资源类
     */
    private static Resources createResourcesFromApp(Context context, Resources hostResources, String dexPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A new, empty AssetManager is created reflectively for each path; createResources later
        // wraps it.
        AssetManager pluginAssetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        // The plugin path is added before any host entries, and a failure here is not caught, so
        // it reaches getResources and nothing is cached.
        ReflectUtils.callMethod(pluginAssetManager, StringDecoder.decodeString(new byte[]{}, 222), dexPath);

        ApplicationInfo hostApplastionInfo = context.getApplicationInfo();
        try {
            // Reads a field of the host ApplicationInfo by a decoded name; a null value or one
            // that is not an array adds nothing.
            Object value = ReflectUtils.getField(
                    hostApplastionInfo,
                    Base64Decryptor.decrypt(new byte[]{}, 211)
            );
            if (value != null && value.getClass().isArray()) {
                Object[] entries = (Object[]) value;
                if (entries.length > 0) {
                    // Only String entries are added, so null elements are skipped; since the try
                    // wraps the whole loop, a Throwable on one entry skips every entry after it
                    // and is only printed.
                    for (Object entry : entries) {
                        if (entry instanceof String) {
                            appendPath(pluginAssetManager, (String) entry);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            // Uses the public sharedLibraryFiles field; null or empty means no shared libraries
            // are added.
            String[] appSharedLibraries = hostApplastionInfo.sharedLibraryFiles;
            if (appSharedLibraries != null && appSharedLibraries.length > 0) {
                for (String appSharedLibrary : appSharedLibraries) {
                    // Only non-null entries whose name ends with the decoded suffix are added; as
                    // above, the first failure ends the loop and is only printed.
                    if (appSharedLibrary != null && appSharedLibrary.endsWith(StringDecoder
                            .decodeString(new byte[]{}, 168))) {
                        appendSharedLibrary(pluginAssetManager, appSharedLibrary);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Errors from both optional steps were swallowed, so a Resources object is still built
        // even if none of the host paths were added.
        return createResources(context, pluginAssetManager,
                hostResources.getDisplayMetrics(),
                hostResources.getConfiguration());
    }

    /**
     * Used when the host class name matches isType4Resources.
     */
    public static final class Type1ResourcesFactory {

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createWithFallback(hostResources, assetManager);
        }

        /**
         * Three-step fallback: reflective constructor, then DefaultResourcesFactory, then a plain
         * Resources; each caught Exception has its stack trace printed.
         */
        private static Resources createWithFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return createReflectively(hostResources, assetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(hostResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(),
                            hostResources.getConfiguration());
                }
            }
        }

        /**
         * Constructs a class given by decoded name with the AssetManager, display metrics and
         * configuration; a null result is turned into an exception so that createWithFallback
         * moves on to the next step.
         */
        private static Resources createReflectively(Resources hostResources, AssetManager assetManager) {
            Resources pluginResources = (Resources) ReflectUtils.newInstanceByName(
                    Base64Decryptor.decrypt(new byte[]{}, 152),
                    assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
            if (pluginResources == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 188));
            }
            return pluginResources;
        }
    }

    /**
     * Used when the host class name matches isType1Resources; same three-step fallback as
     * Type1ResourcesFactory, with a different decoded class name.
     */
    public static final class Type2ResourcesFactory {

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createWithFallback(hostResources, assetManager);

        }

        private static Resources createWithFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return createReflectively(hostResources, assetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(hostResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(),
                            hostResources.getConfiguration());
                }
            }
        }

        private static Resources createReflectively(Resources hostResources,
                                                    AssetManager assetManager) {
            Resources pluginResources = (Resources) ReflectUtils.newInstanceByName(
                    Base64Decryptor.decrypt(new byte[]{}, 11), assetManager,
                    hostResources.getDisplayMetrics(), hostResources.getConfiguration());
            if (pluginResources == null) {
                throw new RuntimeException(Base64Decryptor.decrypt(new byte[]{}, 141));
            }
            return pluginResources;
        }
    }


    /**
     * Used when the host class name matches isType6Resources; same fallback chain as the other
     * factories.
     */
    public static final class Type3ResourcesFactory {

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createWithFallback(hostResources, assetManager);
        }

        private static Resources createWithFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return createReflectively(hostResources, assetManager);
            } catch (Exception ignored) {
                try {
                    return DefaultResourcesFactory.create(hostResources, assetManager);
                } catch (Exception ignored1) {
                    return new Resources(assetManager, hostResources.getDisplayMetrics(),
                            hostResources.getConfiguration());
                }
            }
        }

        private static Resources createReflectively(Resources hostResources, AssetManager assetManager) {
            Resources pluginResources = (Resources) ReflectUtils.newInstanceByName(Base64Decryptor.decrypt(new byte[]{}, 211), assetManager,
                    hostResources.getDisplayMetrics(), hostResources.getConfiguration());
            if (pluginResources == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 130));
            }
            return pluginResources;
        }
    }

    /**
     * Used when the host class name matches isType5Resources; same construct-then-fall-back flow
     * with its own decoded class name.
     */
    public static final class Type4ResourcesFactory {

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createWithFallback(hostResources, assetManager);
        }

        private static Resources createWithFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return createReflectively(hostResources, assetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(hostResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(),
                            hostResources.getConfiguration());
                }
            }
        }

        private static Resources createReflectively(Resources hostResources, AssetManager assetManager) {
            Resources pluginResources = (Resources) ReflectUtils.newInstanceByName(
                    StringDecoder.decodeString(new byte[]{}, 7),
                    assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
            if (pluginResources == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 79));
            }

            return pluginResources;
        }
    }

    /**
     * Used when the host class name matches isType2Resources; it also takes the Context because
     * the new object is given the package name after construction.
     */
    public static final class Type5ResourcesFactory {

        public static Resources create(Context context, Resources hostResources, AssetManager assetManager) {
            return createWithFallback(context, hostResources, assetManager);
        }

        private static Resources createWithFallback(Context context, Resources hostResources, AssetManager assetManager) {
            try {
                return createFromPackage(context, hostResources, assetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return DefaultResourcesFactory.create(hostResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(),
                            hostResources.getConfiguration());
                }
            }
        }

        /**
         * Only a null result from the constructor triggers the fallback; the two setup steps below
         * log their own failures and still return the object.
         */
        private static Resources createFromPackage(Context context, Resources hostResources, AssetManager assetManager) {
            Resources pluginResources = (Resources) ReflectUtils.newInstanceByName(
                    Base64Decryptor.decrypt(new byte[]{}, 21),
                    assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
            // Construction failure or a null result is thrown here so that createWithFallback can
            // switch to DefaultResourcesFactory.
            if (pluginResources == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 181));
            }
            try {
                // Calls a decoded method on the new object with the context's package name; any
                // Exception is logged through Logger2 and construction continues.
                ReflectUtils.callMethod(pluginResources, Base64Decryptor.decrypt(new byte[]{}, 98), context.getPackageName());
            } catch (Exception e) {
                Logger2.e(Base64Decryptor.decrypt(new byte[]{}, 211), Base64Decryptor.decrypt(new byte[]{}, 21), e);
            }
            try {
                // Reads a value by calling a decoded method on the host Resources and stores it in
                // a decoded field of the new object; if either call fails, the field keeps
                // whatever value it already had.
                Object value = ReflectUtils
                        .callMethod(hostResources, StringDecoder.decodeString(new byte[]{}, 226));
                ReflectUtils
                        .setField(pluginResources, Base64Decryptor.decrypt(new byte[]{}, 29), value);
            } catch (Exception e) {
                Logger2.e(StringDecoder.decodeString(new byte[]{}, 48), StringDecoder.decodeString(new byte[]{}, 252), e);
            }
            return pluginResources;
        }
    }

    /**
     * Last reflective option, and the fallback for every typed factory: it builds a new instance
     * of the host's own runtime Resources class.
     */
    public static final class DefaultResourcesFactory {

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createByReflection(hostResources, assetManager);
        }

        private static Resources createByReflection(Resources hostResources, AssetManager assetManager) {
            try {
                // Calls the host class's constructor with the AssetManager, display metrics and
                // configuration; a class without a matching constructor throws and lands in the
                // catch below.
                Resources pluginResources = (Resources) ReflectUtils.newInstanceWithArgs(hostResources.getClass(),
                        assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
                if (pluginResources == null) {
                    throw new RuntimeException(Base64Decryptor.decrypt(new byte[]{}, 122));
                }
                return pluginResources;
            } catch (Exception ignored1) {
                return new Resources(assetManager, hostResources.getDisplayMetrics(),
                        hostResources.getConfiguration());
            }
        }
    }

}
