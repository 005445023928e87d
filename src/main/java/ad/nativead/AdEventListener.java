package ad.nativead;

import android.text.TextUtils;
import android.view.View;

import com.qds.h.StringDecoder;
import com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import app.sdk.core.common.analytics.Analytics;
import app.device.util.Logger2;

public class AdEventListener extends NativeADEventListenerWithClickInfo {

    public final AdRegisterCallback registerCallback;
    public final List views;

    public AdEventListener(AdRegisterCallback registerCallback, List list) {
        this.registerCallback = registerCallback;
        this.views = list;
    }

    @Override
    public void onADClicked(View view) {
        String txt;
        String target;

        // 设置视图标签（如果list非空）
        if (views.size() != 0) {
            View firstView = (View) views.get(0);
            if (firstView != null) {
                firstView.setTag(Base64Decryptor.decrypt(new byte[]{}, 233));
            }
        }

        // 检查eventHandler是否存在
        if (registerCallback.nativeAdData.getEventHandler() != null) {
            if (registerCallback.nativeAdData.getEventHandler().isAppAd()) {
                // 发送应用广告事件
                registerCallback.nativeAdData.getEventHandler()
                        .sendEvent(Base64Decryptor.decrypt(new byte[]{}, 21),
                                StringDecoder.decodeString(new byte[]{}, 76));
                txt = StringBuilderHelper.appendPath(
                        new byte[]{},
                        114,
                        new StringBuilder().append(NativeAdBinder.getOwnerTag(registerCallback.outer.binder))
                );
                target = StringDecoder.decodeString(new byte[]{}, 175);
            } else {
                registerCallback.nativeAdData.getEventHandler()
                        .sendEvent(Base64Decryptor.decrypt(new byte[]{}, 249),
                                Base64Decryptor.decrypt(new byte[]{}, 207));
                txt = StringBuilderHelper.appendValue(
                        new byte[]{},
                        73,
                        new StringBuilder().append(NativeAdBinder.getOwnerTag(registerCallback.outer.binder))
                );
                target = Base64Decryptor.decrypt(new byte[]{}, 38);
            }

            // 记录日志并报告点击
            Logger2.debugMessageAlt(target, txt);
            registerCallback.nativeAdData.getEventHandler().reportClick();
        } else {
            // 如果eventHandler为null
            txt = StringBuilderHelper.appendValue(
                    new byte[]{},
                    205,
                    new StringBuilder().append(NativeAdBinder.getOwnerTag(registerCallback.outer.binder))
            );
            Logger2.debugMessageAlt(
                    Base64Decryptor.decrypt(new byte[]{}, 240),
                    txt);
        }
    }


    @Override
    public void onADError(AdError error) {
        Logger2.debugMessageAlt(
                StringDecoder.decodeString(new byte[]{}, 153),
                Base64Decryptor.decrypt(new byte[]{}, 108) + error.getErrorMsg());
    }

    @Override
    public void onADExposed() {
        StringBuilder message;
        String tag;
        if (registerCallback.outer.adItem.getRenderType().equals(Base64Decryptor.decrypt(new byte[]{}, 148))) {
            registerCallback.nativeAd.setVideoMute(false);
            message = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 213));
            message.append(registerCallback.outer.adItem.getAdId());
            message.append(Base64Decryptor.decrypt(new byte[]{}, 158));
            message.append(registerCallback.nativeAd.getDesc());
            tag = StringDecoder.decodeString(new byte[]{}, 140);
        } else {
            registerCallback.nativeAd.setVideoMute(true);
            message = new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 137));
            message.append(registerCallback.outer.adItem.getAdId());
            message.append(StringDecoder.decodeString(new byte[]{}, 87));
            message.append(registerCallback.nativeAd.getDesc());
            tag = Base64Decryptor.decrypt(new byte[]{}, 110);
        }
        Logger2.debugMessageChecked(tag, message.toString());
        registerCallback.outer.adItem.markExposed();
        EventLogger.flushEvents(registerCallback.outer.adItem);
        String apkInfoUrl = registerCallback.nativeAd.getApkInfoUrl();
        if (Analytics.nativeHandler != null) {
            String urlMessage = StringBuilderHelper.appendUrl(new byte[]{}, 227, new StringBuilder(), apkInfoUrl);
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 206), urlMessage);
            boolean hasApkInfo = !TextUtils.isEmpty(apkInfoUrl);
            String statusMessage = hasApkInfo + StringDecoder.decodeString(new byte[]{}, 227) + registerCallback.outer.binder.checkAdAvailable(EventLogger.extractDomain(apkInfoUrl));
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 93), statusMessage);
            if (Analytics.nativeHandler.checkNativeFlags(registerCallback.outer.adItem.getPlacementId(), registerCallback.outer.adItem.getChannelId(), false, hasApkInfo, registerCallback.outer.binder.checkAdAvailable(EventLogger.extractDomain(apkInfoUrl)))) {
                if (views.size() != 0)
                    Analytics.nativeHandler.bindNativeView((View) views.get(0), registerCallback.outer.adItem.getAdId(), registerCallback.outer.adItem.getPlacementId(), registerCallback.outer.adItem.getChannelId());
                registerCallback.outer.adItem.setExposeFlag(true);
            }
        } else {
            registerCallback.outer.adItem.setExposeFlag(false);
        }
    }

    @Override
    public void onADStatusChanged() {
        NativeAdBinder.updateAppStatus(this.registerCallback.outer.binder, this.registerCallback.nativeAd, this.registerCallback.nativeAdData);
    }
}
