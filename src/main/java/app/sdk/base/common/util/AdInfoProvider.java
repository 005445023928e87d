package app.sdk.base.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.cache.MetaDataUtils;

// The ad layer's settings: a manifest meta-data value of the app by name, else the default; fresh reads past the cache.
public final class AdInfoProvider {
    private AdInfoProvider() {
    }

    public static String adInfos(Context context, boolean fresh, String name, String def) {
        if (!fresh) {
            return MetaDataUtils.INSTANCE.readMetaDataOrDefault(context, name, def);
        }
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? def : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }
}
