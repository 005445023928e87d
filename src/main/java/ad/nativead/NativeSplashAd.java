/*
 * Shows a full-screen splash ad built from a native ad unit: loadAd lays a placeholder layout over
 * the current activity, starts a countdown and requests one ad, then downloads that ad's image,
 * and showAd puts the image into the layout and hooks up click and exposure tracking. The
 * countdown ending, a skip click, no ad, no image URL and a failed download all go through
 * finishAd, which notifies the AdItem callback when one is set and then calls removeView. One
 * shared instance lives in a static field, and loading stays true from loadAd until removeView
 * runs.
 */
package ad.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.miteno.countdown.CircleCountDownView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.event.toast.ViewUtil;
import app.image.ImageLoader2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class NativeSplashAd {

    /**
     * Receives ad lifecycle events; each use checks it for null, and for click, exposure,
     * image-ready and no-ad events the null case falls back to AdItem.report with posId instead.
     */
    private AdItem callback = null;
    public boolean loading = false;
    /**
     * Set when the ad reports an exposure; a skip click passes it to finishAd, so skipping before
     * exposure is handled as an error rather than a finish. Only the finish path in finishAd
     * resets it.
     */
    private boolean exposed = false;
    private LinearLayout rootView;
    private RelativeLayout bgLayout;
    private CircleCountDownView skipView;
    private ImageView primaryImage;
    private ImageView secondaryImage;
    /**
     * Orientation captured in showSplash; showAd uses it to pick which image view gets the bitmap.
     */
    private boolean vertical;
    private String posId;

    private  static  NativeSplashAd instance = null;

    /**
     * The constructor overwrites the static instance, so getInstance returns the most recently
     * constructed object, not necessarily the first.
     */
    public NativeSplashAd()
    {
        instance = this;
    }

    private void bindSkipClick() {
        this.skipView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NativeSplashAd.this.finishAd(NativeSplashAd.this.exposed);
            }
        });
    }

    /**
     * Inflates the splash layout and adds it over the activity's content at full size, then caches
     * its views for showAd and finishAd. It must run before showAd, because showAd returns early
     * while rootView is null.
     */
    private void showSplash(Activity activity) {
        this.vertical = ViewUtil.isVertical(activity);
        this.rootView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.gdt_native_rendere_splash_vertical, null);
        activity.addContentView(this.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.bgLayout = this.rootView.findViewById(R.id.tt_native_splash_bg);
        this.skipView = (CircleCountDownView) this.rootView.findViewById(R.id.f4i);
        this.primaryImage = this.rootView.findViewById(R.id.r57);
        this.secondaryImage = this.rootView.findViewById(R.id.ctp);
        // Reaching the end of the countdown counts as a normal completion, so finishAd gets true
        // whether or not the ad was exposed.
        this.skipView.setCountDownTimerListener(new CircleCountDownView.CountDownListener() {
            @Override
            public void onFinish2() {
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 254), StringDecoder.decodeString(new byte[]{}, 250));
                NativeSplashAd.this.finishAd(true);
            }

            @Override
            public void onStart() {
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 139), StringDecoder.decodeString(new byte[]{}, 255));
            }
        });
        bindSkipClick();
    }

    private void showAd(NativeUnifiedADData adData, Bitmap bitmap)
    {
        // rootView is null once removeView has run, for example after a skip or a failed load, so
        // an image that arrives late is not bound to a layout already removed.
        if (this.rootView == null) {
            return;
        }
        this.skipView.start(0);
        this.skipView.bringToFront();
        StringBuilder sb = new StringBuilder();
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 244));
        sb.append(this.vertical);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 231), sb.toString());
        // Portrait puts the bitmap in secondaryImage and landscape in primaryImage; both views
        // still go into the clickable list below.
        if (this.vertical) {
            this.secondaryImage.setImageBitmap(bitmap);
        } else {
            this.primaryImage.setImageBitmap(bitmap);
        }
        // Hides the placeholder background so the ad image shows through.
        this.bgLayout.setVisibility(View.INVISIBLE);
        // Views the ad SDK treats as clickable: the ad container, both image views and one more
        // layout from the splash view.
        ArrayList list = new ArrayList();
        NativeAdContainer nativeAdContainer = (NativeAdContainer) this.rootView.findViewById(R.id.n49);
        list.add(nativeAdContainer);
        list.add(this.secondaryImage);
        list.add(this.primaryImage);
        list.add((RelativeLayout) this.rootView.findViewById(R.id.al5));
        AdItem adItem = this.callback;
        if (adItem != null) {
            // The callback is told to prepare before the ad is bound, so its state is ready when
            // exposure or click events start arriving.
            adItem.prepare();
        }
        adData.bindAdToView(AppContext.getManager().getActivity(), nativeAdContainer, null, list);
        adData.setNativeAdEventListener(new NativeADEventListener() {
            public void onADClicked() {
                if (NativeSplashAd.this.callback != null) {
                    NativeSplashAd.this.callback.onClick();
                } else {
                    AdItem.report(StringDecoder.decodeString(new byte[]{}, 59), AdItem.AdEventType.click, NativeSplashAd.this.posId);
                }
            }

            public void onADError(AdError adError) {
                if (NativeSplashAd.this.callback != null) {
                    NativeSplashAd.this.callback.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            public void onADExposed() {
                NativeSplashAd.this.exposed = true;
                if (NativeSplashAd.this.callback != null) {
                    NativeSplashAd.this.callback.onExposed();
                } else {
                    AdItem.report(Base64Decryptor.decodeString(new byte[]{}, 115), AdItem.AdEventType.expose, NativeSplashAd.this.posId);
                }
            }

            public void onADStatusChanged() {
            }
        });
    }

    /**
     * z true means a normal finish and calls onFinish; false sends onError with empty code and
     * message. Either way the callback is released and the view removed, so no callback event
     * follows a finish.
     */
    private void finishAd(boolean z) {
        if (this.callback != null) {
            if (z) {
                this.callback.onFinish();
                this.exposed = false;
            } else {
                this.callback.onError("", "");
            }
            this.callback.onRelease();
        }
        // Runs even without a callback, so the overlay is always taken off the screen and loading
        // is cleared.
        removeView();
    }

    public static NativeSplashAd getInstance() {
        if (instance == null) instance = new NativeSplashAd();
        return instance;
    }

    public void loadAd(String posId, String appId, String preloaded)
    {
        this.loading = true;
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 238), Base64Decryptor.decodeString(new byte[]{}, 193));
        // The SDK is set up and the placeholder shown before the request, so the splash covers the
        // screen while the ad loads.
        LaunchHost.initSdk(appId);
        showSplash(AppContext.getManager().getActivity());
        // Listeners below use the captured posId parameter; the field copy is read by the event
        // listener set up in showAd.
        this.posId = posId;
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(AppContext.getManager().getApplication(), posId, new NativeADUnifiedListener() {
            public void onADLoaded(List<NativeUnifiedADData> list) {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 109), StringDecoder.decodeString(new byte[]{}, 128));
                // A null list, an empty list or a null first entry all end the splash as an error,
                // since only the first ad is used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    NativeSplashAd.this.finishAd(false);
                    return;
                }
                AdItem.report(StringDecoder.decodeString(new byte[]{}, 11), AdItem.AdEventType.wind, posId);
                NativeUnifiedADData nativeUnifiedADData = list.get(0);
                // Prefer the single image URL, fall back to the first entry of the image list
                String imgUrl = null;
                if (nativeUnifiedADData.getImgUrl() != null) {
                    imgUrl = nativeUnifiedADData.getImgUrl();
                } else if (nativeUnifiedADData.getImgList().size() > 0 && nativeUnifiedADData.getImgList().get(0) != null) {
                    imgUrl = nativeUnifiedADData.getImgList().get(0);
                }
                // With neither a single image URL nor a usable list entry there is nothing to
                // show, so the splash ends as an error.
                if (imgUrl == null) {
                    Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 37), StringDecoder.decodeString(new byte[]{}, 50));
                    NativeSplashAd.this.finishAd(false);
                    return;
                }
                new ImageLoader2().loadDefault(AppContext.getManager().getApplication(), imgUrl, new ImageLoader2.Listener() {
                    public void onLoadFail(String url, String error) {
                        Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{}, 178), StringDecoder.decodeString(new byte[]{}, 189));
                        NativeSplashAd.this.finishAd(false);
                    }

                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 218), StringDecoder.decodeString(new byte[]{}, 213));
                        if (NativeSplashAd.this.callback != null) {
                            NativeSplashAd.this.callback.onImageReady();
                        } else {
                            AdItem.report(StringDecoder.decodeString(new byte[]{}, 164), AdItem.AdEventType.image, posId);
                        }
                        // The ad is only bound to views after its bitmap is ready; if removeView
                        // ran meanwhile, showAd does nothing.
                        NativeSplashAd.this.showAd(nativeUnifiedADData, bitmap);
                    }
                });
            }

            public void onNoAD(AdError adError) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decodeString(new byte[]{}, 162));
                sb.append(adError.getErrorCode());
                sb.append(Base64Decryptor.decodeString(new byte[]{}, 112));
                sb.append(adError.getErrorMsg());
                String sb2 = sb.toString();
                Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{}, 2), sb2);
                if (NativeSplashAd.this.callback != null) {
                    // The numeric error code is turned into a string for onNoAd, for example code
                    // 5004 becomes "5004".
                    NativeSplashAd.this.callback.onNoAd(StringBuilderHelper.newBuilder("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
                } else {
                    AdItem.report(StringDecoder.decodeString(new byte[]{}, 9), AdItem.AdEventType.error, posId);
                }
                // A missing ad always ends the splash and removes the overlay, whether or not a
                // callback was set.
                NativeSplashAd.this.finishAd(false);
            }
        });
        // Asks for a single ad, matching onADLoaded using only the first entry.
        nativeUnifiedAD.loadData(1);
        // The countdown starts right after the request, so the splash can end through the
        // countdown or the skip button even if no ad ever arrives.
        this.skipView.start(0);
        this.skipView.bringToFront();
    }

    public void removeView() {
        this.loading = false;
        ViewUtil.removeView(this.rootView);
        // Clearing rootView is what makes a later showAd return early.
        this.rootView = null;
    }
}
