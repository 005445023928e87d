package sdk.widget.core;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

public class WallpaperUtils {
    /** Drawable the first updated red-packet widget picked; 0 until then. */
    public static int instance;

    /** Whether the current wallpaper is this app's live wallpaper. */
    public static boolean hasWallpaper(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }
}
