/*
 * Requests one express draw-feed ad for an AdItem, sized to the full screen in dp. The width is
 * read from the application context and the height from the current activity, so an activity must
 * be held when this runs. The result is handled by an ExpressAdLoadListener bound to the same
 * item.
 */
package app.ads.feed;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.config4.ActivityHolder;
import app.strings.codec.base64.Base64Decryptor;
import app.device.util.Logger2;

public class ExpressDrawAdLoader {

    public void loadExpressAd(AdItem adItem) {
        float expressViewWidth = DisplayUtils.getScreenWidthDp(AppContext.getInstance().getApplication());

        float expressViewHeight = DisplayUtils.getScreenHeightDp(ActivityHolder.getInstance().getCurrentActivity());

        Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 20) + expressViewWidth + Base64Decryptor.decodeString(new byte[]{}, 14) + expressViewHeight);

        // The accepted size equals the screen, so a 360 by 780 dp screen asks for a 360x780 dp
        // view.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adItem.getCodeId()) //广告位ID
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//期望模板广告view的size,单位dp
                .setAdCount(1) //请求广告数量
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build();
        // A new TTAdNative is created for each request rather than kept between calls.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new ExpressAdLoadListener(adItem));
    }

}
