// Stand-in for the Baidu SDK's self-rendered feed ad: texts built from the request; registering views makes it
// exposed and a tap on a clickable view a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeResponse extends BaiduAd {
    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }

    private final int index;

    NativeResponse(Context context, String posId, int index) {
        super(context, posId);
        this.index = index;
    }

    public String getTitle() {
        return "Ad " + posId + " #" + index;
    }

    public String getDesc() {
        return "Placeholder ad for " + posId;
    }

    public String getIconUrl() {
        return null;
    }

    // A plain picture for the ad: a solid box, handed as a data URL (nothing is fetched).
    public String getImageUrl() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 10, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(0x1E, 0x6F, 0xD9));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP);
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getVideoUrl() {
        return null;
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    // No shake view in the stand-in.
    public View renderShakeView(int width, int height, AdShakeViewListener listener) {
        return null;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        View.OnClickListener onClick = new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClick();
            }
        };
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(onClick);
            }
        }
        listener.onADExposed();
    }
}
