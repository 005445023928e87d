/*
 * Builds and runs a full-screen native splash ad overlay. initViews inflates the layout once and
 * attaches it through the given bridge, or to an app container when there is none. It fills the
 * placeholder with a cover view and hides the skip, close and logo controls. showAd then shows the
 * ad bitmap, reveals the controls and registers the root for the ad SDK's click and impression
 * callbacks. Those callbacks forward to the current AdItem, or report an event by slot id when
 * none is set. finishAd settles the AdItem or reports a close, then detaches and clears the root
 * so initViews can build again.
 */
package app.ads.feed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberex.countdown.CountdownView;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.config.remote2.SplashConfig;
import app.config4.ActivityHolder;
import app.device.util.Logger2;
import app.event.toast.ViewUtil;
import app.strings.codec.base64.Base64Decryptor;

public class SplashAdView {

    /**
     * Every constructor call overwrites this, so the most recently constructed object is the
     * shared one.
     */
    public static SplashAdView instance;
    /**
     * A null value means no overlay is built: initViews only builds when it is null, and showAd
     * returns early when it is null.
     */
    public RelativeLayout rootLayout;

    public RelativeLayout placeholderLayout;

    public ImageView logoImage;
    public ImageView fallbackImage;
    public CountdownView skipButton = null;
    public ImageView closeImage;

    public boolean isTablet;
    public ImageView adImage; //展示层
    public ImageView adBadge; //广告标记
    public ImageView appIcon;
    public TextView appNameText;

    /**
     * Set to true by the impression callback in showAd and reset by finishAd.
     */
    public boolean adShown;
    /**
     * When this is null, show, click and close are reported through AdItem.reportEvent with slotId
     * instead of through an item.
     */
    public AdItem adItem = null;
    public String slotId;

    public SplashAdView() {
        adShown = false;
        instance = this;
    }

    /**
     * The constructor stores itself in instance, so the object created here is the one returned.
     */
    public static SplashAdView getInstance() {
        if(instance == null) {
            new SplashAdView();
        }
        return instance;
    }

    /**
     * Static, so the SDK listener can pass the view whose slotId is used when no AdItem is set.
     */
    public static void handleClick(SplashAdView handler, AdItem adItem) {
        Logger2.info(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 172));
        if (adItem != null) {
            adItem.handleClick();
        } else {
            AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 177), AdItem.EventType.CLICK, handler.slotId);
        }
    }

    /**
     * A true result calls show and a false one calls fail; release runs after either.
     */
    public final void finishAd(boolean result) {
        if(adItem != null) {
            if(result) {
                adItem.show();
            } else {
                adItem.fail("", "");
            }
            adItem.release();
        } else {
            AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 57), AdItem.EventType.CLOSE, slotId);
        }
        adShown = false;
        // The root is detached from its parent before the field is cleared, so the overlay leaves
        // the screen and a later initViews call is not blocked by the guard.
        ViewUtil.removeFromParent(rootLayout);
        // skipButton is still null if initViews never ran.
        if (skipButton != null) skipButton.stop();
        rootLayout = null;
    }

    /**
     * Expects initViews to have filled the view fields; skipButton is used without a null check.
     */
    public final void showAd(Activity activity, TTNativeAd ad, Bitmap bitmap) {
        if(rootLayout == null) return;

        skipButton.start2();
        skipButton.bringToFront();

        // On a tablet with a landscape or square bitmap, the image is centred on a background
        // drawable with the app icon and name. Every other case puts the bitmap in fallbackImage.
        if(isTablet && bitmap.getHeight() <= bitmap.getWidth()) {
            rootLayout.setBackgroundResource(R.drawable.jwd);
            WindowManager windowManager = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int adWidth = screenWidth*9/10; //屏幕宽度的90%
            // Height keeps the bitmap's aspect ratio. For example, a 1200 px wide screen gives
            // adWidth 1080, and an 800x400 bitmap then gives 1080*400/800 = 540. Integer division
            // drops any remainder.
            int adHeight = adWidth*bitmap.getHeight()/bitmap.getWidth();

            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(adWidth, adHeight);
            rp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            adImage.setLayoutParams(rp);
            adImage.setImageBitmap(bitmap);
            adBadge.setVisibility(View.VISIBLE);

            PackageManager pm = activity.getPackageManager();
            ApplicationInfo ai = null;
            try {
                ai = pm.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            Drawable appIconDrawable = pm.getApplicationIcon(ai);
            Bitmap appIconBmp;
            // An adaptive icon is not a BitmapDrawable, so it is drawn onto a new ARGB bitmap at
            // its intrinsic size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && appIconDrawable instanceof AdaptiveIconDrawable) {
                appIconBmp = Bitmap.createBitmap(appIconDrawable.getIntrinsicWidth(),
                        appIconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(appIconBmp);
                appIconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                appIconDrawable.draw(canvas);
            } else {
                appIconBmp = ((BitmapDrawable) appIconDrawable).getBitmap();
            }
            appIcon.setImageBitmap(appIconBmp);

            PackageManager pm2 = activity.getPackageManager();
            ApplicationInfo ai2 = null;
            try {
                ai2 = pm2.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            appNameText.setText(pm2.getApplicationLabel(ai2).toString());
        }
        else {
            fallbackImage.setImageBitmap(bitmap);
        }

        // Hiding the placeholder removes the cover view added in initViews, so the ad shows in its
        // place.
        placeholderLayout.setVisibility(View.INVISIBLE);
        closeImage.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.VISIBLE);

        // The root is passed as both the container and the clickable view, so a tap anywhere on
        // the overlay counts as an ad click.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                handleClick(SplashAdView.this, adItem);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                handleClick(SplashAdView.this, adItem);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                // Reads the field when the impression fires, not when the listener was registered,
                // so a later-assigned item is picked up.
                AdItem adItem = SplashAdView.this.adItem;
                Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 3));
                adShown = true;
                if (adItem != null) {
                    adItem.onShow();
                } else {
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 120), AdItem.EventType.SHOW, slotId);
                }

                Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 45));
            }
        });
    }

    /**
     * Returns false without changes if an overlay already exists, and true once a new one is built
     * and attached.
     */
    public final boolean initViews(Activity context, ViewBridge viewBridge) {
        if(rootLayout != null) return false;

        isTablet = ViewUtil.isTablet(context);

        LayoutInflater inflater = context.getLayoutInflater();
        rootLayout = (RelativeLayout)inflater.inflate(R.layout.tt_native_splash, null);

        if(viewBridge != null) {
            viewBridge.attachScript(rootLayout, StringDecoder.decodeString(new byte[]{}, 13));
        } else {
            // Without a bridge, the root is added to a container from AppContext at full width and
            // height.
            AppContext.getInstance().getContainer(StringDecoder.decodeString(new byte[]{}, 178))
                    .addView(rootLayout, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        placeholderLayout = rootLayout.findViewById(R.id.tt_native_splash_bg);
        // The cover view from SplashConfig stays in the placeholder until showAd hides the
        // placeholder.
        View splashWebView = SplashConfig.getInstance().showCover(context, false);
        Logger2.debug(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 217) + (rootLayout == null)
                + StringDecoder.decodeString(new byte[]{}, 72) + (splashWebView == null));
        placeholderLayout.addView(splashWebView);

        logoImage = rootLayout.findViewById(R.id.n5a);
        closeImage = rootLayout.findViewById(R.id.pmn);
        skipButton = rootLayout.findViewById(R.id.ne);
        fallbackImage = rootLayout.findViewById(R.id.r57);
        adImage = rootLayout.findViewById(R.id.ctp);
        adBadge = rootLayout.findViewById(R.id.v3x);
        appIcon = rootLayout.findViewById(R.id.ldh);
        appNameText = rootLayout.findViewById(R.id.w_f);

        skipButton.setCountDownTimerListener(new CountdownView.CountdownListener() {
        });
        // Clicks on the countdown control go to FeedClickListener, which is given this view.
        skipButton.setOnClickListener(new FeedClickListener(this));

        // The countdown starts here and is then hidden; showAd calls start2 again and makes it
        // visible.
        skipButton.start2();
        skipButton.bringToFront();

        skipButton.setVisibility(View.INVISIBLE);
        closeImage.setVisibility(View.INVISIBLE);
        logoImage.setVisibility(View.INVISIBLE);

        return true;
    }
}
