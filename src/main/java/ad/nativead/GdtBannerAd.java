/*
 * Loads and shows banner ads from the UnifiedBannerView SDK, one banner per ad slot. loadBanner
 * builds a banner view, stores it in the slot-keyed banners map, and starts loading; its listener
 * feeds eCPM, exposure, click, close and error events back to the AdItem. For bidding ads,
 * reloadBanner must load the slot before showBannerIn, which then reports the win and places the
 * stored view in a white container. The container goes into layouts so destroyBanner can detach it
 * and destroy the banner view.
 */
package ad.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.config.remote2.SplashConfig;
import app.device.util.Logger2;
import app.ui.util2.ScreenUtils2;
import app.event.toast.ViewUtil;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerAd extends AdBidNotifier {
    /**
     * Overwritten by every loadBanner call, so the listener's reads of this field see the most
     * recent banner, while the bid path looks up its view by slot id.
     */
    private UnifiedBannerView bannerView;
    /**
     * Container attached to the host for each slot id, kept so destroyBanner can detach it.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray();
    /**
     * Banner view for each slot id, filled by loadBanner and also passed to reportWin and
     * reportLoss.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray();

    private void loadBanner(AdItem ad) {

        bannerView = new UnifiedBannerView(AppContext.getManager().getActivity(), ad.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 149)
                        , StringDecoder.decodeString(new byte[]{}, 49)
                );

                String apkInfoUrl = bannerView.getApkInfoUrl();
                // The extra is copied onto the ad only when the extra-info map holds a non-empty
                // string under the checked key.
                if (GdtBannerAd.this.bannerView != null && GdtBannerAd.this.bannerView.getExtraInfo() != null && !TextUtils.isEmpty((String)
                        GdtBannerAd.this.bannerView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 148)))) {
                    ad.putExtra(StringDecoder.decode(new byte[]{}, 14)
                            , (String) GdtBannerAd.this.bannerView.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 248)));
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 129)
                            , StringBuilderHelper.appendDecoded(new byte[]{}, 179, new StringBuilder(), apkInfoUrl));
                    // Non-bidding ads record the event here with the ad's own eCPM, while bidding
                    // ads record it below with the banner's eCPM.
                    if (!ad.isBidAd()) {
                        EventLogger.recordEvent(ad, apkInfoUrl, ad.getEcpm() + "");
                    }
                }

                // Bidding ads report their eCPM and wait for the bid result
                if (ad.isBidAd()) {
                    // The map entry is written right after construction, so it normally exists
                    // when this callback runs; if destroyBanner removed it first, the bid fails
                    // instead.
                    UnifiedBannerView bannerView = GdtBannerAd.this.banners.get(ad.getSlotId());
                    if (bannerView == null) {
                        ad.notifyBidError("", StringDecoder.decode(new byte[]{}, 225));
                    } else {
                        EventLogger.recordEvent(ad, apkInfoUrl, bannerView.getECPM() + "");
                        // Installed before the price check, so a win notifies the ad and a loss
                        // goes through reportLoss with the slot map.
                        ad.setResultCallback(new AdItem.AdResultCallback() {
                            public void onWin() {
                                Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 96)
                                        , StringDecoder.decode(new byte[]{}, 252)
                                );
                                ad.notifyWin();
                            }
                            public void onFail() {
                                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 253)
                                        , StringDecoder.decodeString(new byte[]{}, 201)
                                );
                                GdtBannerAd.this.reportLoss(GdtBannerAd.this.banners, ad);
                            }
                        });
                        // An eCPM of -1 is treated as no usable price and ends the bid with an
                        // error instead of setting a price.
                        if (bannerView.getECPM() == -1) {
                            ad.notifyBidError("", StringDecoder.decodeString(new byte[]{}, 26));
                        } else {
                            ad.setEcpm(bannerView.getECPM());
                        }
                    }
                }
            }

            public void onADExposure() {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 14)
                        , StringBuilderHelper.buildAdInfo(ad, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 46))));
                // Exposure is reported before pending events are flushed and the ad is marked as
                // exposed.
                ad.reportExposure();
                EventLogger.flushEvents(ad);
                ad.markExposed();
            }

            public void onADClosed() {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 190)
                        , StringDecoder.decodeString(new byte[]{}, 171)
                );
                // Closing tears down the whole slot, so showing it again needs a new load.
                destroyBanner(ad);
            }

            public void onADClicked() {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 5)
                        , StringDecoder.decodeString(new byte[]{}, 30)
                );
                ad.reportClick();
            }

            // Failures take the bid error path for bidding ads and the plain error path otherwise,
            // passing the SDK's error code as a string.
            public void onNoAD(AdError error) {
                if (!ad.isBidAd()) {
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 17)
                            , StringDecoder.decode(new byte[]{}, 99) + error.getErrorCode()
                                    + StringDecoder.decode(new byte[]{}, 111) + error.getErrorMsg());
                    ad.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 2)
                            , StringDecoder.decodeString(new byte[]{}, 5) + ad.getAdType() + error.getErrorCode()
                                    + StringDecoder.decode(new byte[]{}, 102) + error.getErrorMsg());
                    ad.notifyBidError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        // Stored under the slot id only after construction, so the listener's map lookups for this
        // slot depend on this put.
        this.banners.put(ad.getSlotId(), bannerView);
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    public void showBanner(AdItem ad) {
        reportLoss(this.banners, ad);
    }

    public void showBannerIn(AdItem ad, ViewBridge eventHost) {
        // Both the host and its activity are needed because the container and the banner size are
        // built from the activity.
        if ((eventHost == null) || (eventHost.getActivity() == null)) {
            ad.notifyError("", StringDecoder.decodeString(new byte[]{}, 63));
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 103)
                    , StringDecoder.decodeString(new byte[]{}, 236)
            );
            return;
        }
        // Non-bidding ads load here at show time, while bidding ads were already loaded through
        // reloadBanner and only report the win.
        if (!ad.isBidAd()) {
            loadBanner(ad);
        } else {
            reportWin(this.banners, ad);
        }

        FrameLayout localFrameLayout = new FrameLayout(eventHost.getActivity());
        localFrameLayout.setBackgroundColor(Color.WHITE);
        localFrameLayout.setId(R.id.ryo);
        // Requires a banner view for this slot in the map, which the load paths above provide.
        localFrameLayout.addView(this.banners.get(ad.getSlotId()), createLayoutParams(eventHost.getActivity()));
        // Built but never applied to the container
        FrameLayout.LayoutParams localLayoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(AppContext.getManager().getApplication(), 50.0F));
        localLayoutParams1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        eventHost.attachScript(localFrameLayout, StringDecoder.decodeString(new byte[]{}, 140));
        this.layouts.put(ad.getSlotId(), localFrameLayout);
    }

    /**
     * The container is detached and the banner view destroyed before both slot entries are dropped
     * and the ad is released.
     */
    public void destroyBanner(AdItem ad) {
        ViewUtil.removeFromParent(this.layouts.get(ad.getSlotId()));
        this.layouts.remove(ad.getSlotId());
        if (this.banners.get(ad.getSlotId()) != null) {
            this.banners.get(ad.getSlotId()).destroy();
        }
        this.banners.remove(ad.getSlotId());
        ad.release();
    }

    public void reloadBanner(AdItem ad) {
        // Bidding ads load now so they can bid, while non-bidding ads are marked as won at once
        // and load later in showBannerIn.
        if (ad.isBidAd()) {
            loadBanner(ad);
        } else {
            ad.notifyWin();
        }
    }

    // Banner with a 6.4:1 aspect ratio; half the screen width when the config value is 0
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        FrameLayout.LayoutParams layoutParams;
        if (SplashConfig.getInstance().getIconSize() == 0) {
            // With a 1080-pixel-wide screen this gives 540 by round(84.375) = 84 pixels.
            layoutParams = new FrameLayout.LayoutParams( point.x / 2,  Math.round((float) point.x / 6.4F / 2.0F));
        }else {
            // With a 1080-pixel-wide screen this gives 1080 by round(168.75) = 169 pixels.
            layoutParams = new FrameLayout.LayoutParams(point.x,  Math.round((float) point.x / 6.4F));
        }
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }
}
