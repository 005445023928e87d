// Stand-in for the API 36 class that Robolectric 4.18.1's WallpaperManager shadow names in its
// signatures; the SDK 35 framework lacks it, so any WallpaperManager call failed to load the shadow.
package android.app.wallpaper;

public final class WallpaperDescription {
}
