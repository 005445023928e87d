package app.ad.view;

import app.ad.model.NativeAdData;

// Marks a loaded feed ad as rendered ahead at a list position, so the feed shows it there.
public class NativeAdRenderer {
    public static void render(NativeAdData data, int position) {
        data.getAdParam().putExtra("renderPosition", String.valueOf(position));
    }
}
