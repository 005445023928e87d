/*
 * Keeps a banner width in dp, defaulting to 320, that is replaced by a nonzero value read from
 * SpCache or by a width measured after layout and written back to SpCache. It also checks a host
 * by hashing it and comparing the digest with two stored strings.
 */
package app.ad.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.qds.h.StringDecoder;

import ad.mediation.adapter.AppContext;
import app.ui.util2.ScreenUtils2;
import app.device.util.DigestUtil;
import app.device.util.SpCache;
import app.strings.codec.base64.Base64Decryptor;

public class AdLayoutHelper {

    private static String primaryHost = "";
    private static String secondaryHost = "";
    public static int bannerWidth = 320;

    public static int getBannerWidth() {
        int cachedWidth = SpCache.getInt(StringDecoder.decodeString(new byte[]{}, 147), Base64Decryptor.decodeString(new byte[]{}, 238), 0);
        // Zero means nothing cached, so the previous in-memory width is kept.
        if (cachedWidth != 0) {
            bannerWidth = cachedWidth;
        }
        return bannerWidth;
    }

    public static boolean isAllowedHost(String host) {
        // Null or empty hosts are rejected before hashing.
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String hostHash = DigestUtil.digestHex(host);
        return primaryHost.equals(hostHash) || secondaryHost.equals(hostHash);
    }

    /**
     * 布局完成后记录 view 的宽度并缓存
     */
    public static void measureWidthOnLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measurement run once, on the first layout
                // pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The view width is in pixels and is converted to dp before it is stored.
                bannerWidth = ScreenUtils2.pxToDp(AppContext.getInstance().getContext(), view.getWidth());
                SpCache.putInt4(Base64Decryptor.decodeString(new byte[]{}, 204), StringDecoder.decodeString(new byte[]{}, 33), bannerWidth);
            }
        });
    }
}
