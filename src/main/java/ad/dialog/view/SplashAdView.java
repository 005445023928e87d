/*
 * Builds a full-screen splash ad on top of NativeAdView. initViews inflates one of two layouts
 * depending on the remote icon size, fills the title, description and button text from adSession
 * with fallbacks, shows the host app's name, version and icon, and attaches the tree to this view.
 * The parent then supplies the creative through setImageViewParams for a bitmap or
 * setMediaViewParams for a media view. Both place content and the logo row in ratioLayout, so
 * initViews must run first. A four-second CountDownTimer started from trackEvent counts down in
 * countdownView and closes the ad when it finishes, and closeAd cancels it before delegating to
 * the parent.
 */
package ad.dialog.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.remote2.SplashConfig;
import app.image.ImageLoader.LoadCallback;
import app.device.util.Logger2;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ViewBridge;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.nativeview.NativeAdView;
import app.strings.codec.base64.Base64Decryptor;

import com.veldedex.weather.R;
import com.lorronex.RatioFrameLayout;
import com.torrolor.startup.RippleButtonView;
import com.qds.h.StringDecoder;

/**
 * 开屏广告view
 */
public class SplashAdView extends NativeAdView {
    private static final String logTag = StringDecoder.decodeString(new byte[]{}, 208);
    /**
     * Four-second auto-close timer; built in initViews, started by trackEvent and cancelled by
     * closeAd, so it stays null until initViews runs.
     */
    private CountDownTimer closeTimer;
    private ViewGroup rootView;
    /**
     * Aspect-ratio container that receives the creative and the logo row; its ratio is set per
     * creative type.
     */
    private RatioFrameLayout ratioLayout;
    /**
     * Logo row created once in initViews, added to ratioLayout at bottom-right and then filled by
     * setGGLogo.
     */
    private LinearLayout logoLayout;
    /**
     * Hidden until the timer's first tick below four seconds; a tap on it closes the ad early.
     */
    private TextView countdownView;
    private boolean imageReady;
    private boolean mediaReady;

    public SplashAdView(Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public void initViews() {
        int resId = R.layout.m13;
        int iconSize = SplashConfig.getInstance().getIconSize();
        // A remote icon size of 0 picks layout m13 and screen orientation 0 for ratioLayout; any
        // other value picks wux and orientation 1.
        if (iconSize == 0) {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(resId, null);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.wux, null);
        }

        TextView titleView = (TextView) rootView.findViewById(R.id.si9);
        countdownView = (TextView) rootView.findViewById(R.id.tmr);
        ratioLayout = (RatioFrameLayout) rootView.findViewById(R.id.vwa);
        TextView descView = (TextView) rootView.findViewById(R.id.lo4);
        RippleButtonView buttonRippleView0 = (RippleButtonView) rootView.findViewById(R.id.k39);
        View buttonView = buttonRippleView0.getButtonView();
        // The inner button view and the new logo row get the ids pb4 and yp2 so the binder built
        // below can find them among rootView's views.
        buttonView.setId(R.id.pb4);
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.yp2);
        this.adCallback = new AdViewBinder.Builder(rootView).setTitleId(R.id.pb4).setIconId(R.id.si9).setMediaId(R.id.lo4).setPrivacyId(R.id.vwa).setCloseId(R.id.yp2);
        if (iconSize == 0) {
            ratioLayout.setScreenOrientation(0);
        } else {
            ratioLayout.setScreenOrientation(1);
        }

        // Ticks every 100 ms over 4000 ms, and the label shows whole seconds rounded up. At 3950
        // ms left, 3950/1000 = 3 and the text shows 4; at 999 ms it shows 1. A tick reporting 4000
        // ms gives 4, fails the < 4 check and leaves the label as it is.
        closeTimer = new CountDownTimer(4000L, 100L) {

            public void onTick(long millisUntilFinished) {
                long remainTime = millisUntilFinished / 1000;
                if (countdownView != null) {
                    if (remainTime < 4L) {
                        countdownView.setVisibility(VISIBLE);
                        countdownView.setText(Base64Decryptor.decodeString(new byte[]{}, 26) + (remainTime + 1) + StringDecoder.decodeString(new byte[]{}, 96));
                    }
                }
            }

            public void onFinish() {
                // Reached only when the countdown runs out without being cancelled, so the ad
                // closes on its own.
                closeAd();
            }
        };
        View background = rootView.findViewById(R.id.we7);

        // The background is forced to opaque white with no padding or margins, then collected into
        // views along with the container and button.
        background.setBackgroundColor(0xffffffff);
        background.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams backParams = (FrameLayout.LayoutParams) background.getLayoutParams();
        backParams.setMargins(0, 0, 0, 0);
        background.setLayoutParams(backParams);
        views.add(background);

        // Without an ad session the method stops here: text, listeners and app info are skipped,
        // and rootView is never attached to this view.
        if (adSession == null) {
            return;
        }
        buttonRippleView0.setButtonColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 11)));
        buttonRippleView0.setRipplesColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 103)));
        // Defaults apply where the session value is empty: the description falls back to an empty
        // string, and the title and button label fall back to built-in strings.
        String description = "";
        String title = StringDecoder.decodeString(new byte[]{}, 250);
        String buttonLabel = StringDecoder.decodeString(new byte[]{}, 151);
        if (!TextUtils.isEmpty(adSession.getDesc())) {
            description = adSession.getDesc();
        }
        if (!TextUtils.isEmpty(adSession.getTitle())) {
            title = adSession.getTitle();
        }
        if (!TextUtils.isEmpty(adSession.getButtonText())) {
            buttonLabel = adSession.getButtonText();
        }
        String mediaText = "";
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // The description line prefers the description and falls back to the title. For example,
        // an empty description with the title "Sunny" shows "Sunny". With both empty, descView
        // keeps its layout-defined visibility.
        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
            mediaText = description;
            if (TextUtils.isEmpty(description)) {
                mediaText = title;
            }
            descView.setVisibility(VISIBLE);
            descView.setText(mediaText);
        }
        views.add(ratioLayout);
        views.add(buttonRippleView0);

        buttonRippleView0.getButtonView().setText(buttonLabel);
        // showAppInfo and setListener both rely on rootView and countdownView having been found
        // above.
        showAppInfo();
        setListener(buttonRippleView0);

        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 32), Base64Decryptor.decodeString(new byte[]{}, 121));

        // The root fills this view; this is the only place it is attached.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(rootView, rootParams);

    }

    @Override
    public boolean isValid() {
        // Always reports valid; the actual effect is forcing this view to full-size, centered
        // layout params.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootParams.gravity = Gravity.CENTER;
        setLayoutParams(rootParams);
        return true;
    }

    @Override
    public void trackEvent(ViewBridge target, String eventType) {
        // The parent handles the event first, and only then does the countdown begin, so the four
        // seconds count from the tracked event rather than from initViews.
        super.trackEvent(target, eventType);
        if (closeTimer != null) {
            closeTimer.start();
        }
    }

    private void setListener(RippleButtonView buttonRippleView0) {
        // Consumes clicks on the ad container
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The countdown label doubles as a skip control.
        countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                closeAd();
            }
        });

        // Button taps go through the parent's download handling.
        setDownloadListener(buttonRippleView0.getButtonView());
    }

    private void showAppInfo() {
        TextView appNameV = (TextView) rootView.findViewById(R.id.n7q);
        TextView versionV = (TextView) rootView.findViewById(R.id.v31);
        ImageView iconV = (ImageView) rootView.findViewById(R.id.vmd);
        // Reads the host app's label resource, version name and icon from its own package info. If
        // the lookup throws NameNotFoundException, the trace is printed and the three views keep
        // their layout contents.
        try {
            int stringId;
            PackageManager pm = getContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            stringId = appInfo.labelRes;
            appNameV.setText(getContext().getResources().getString(stringId));
            versionV.setText(packageInfo.versionName);
            iconV.setImageDrawable(appInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeAd() {
        // Cancelling first stops further ticks and the pending onFinish, so a manual close does
        // not trigger a second closeAd when the timer would have expired.
        if (closeTimer != null) {
            closeTimer.cancel();
        }

        super.closeAd();
    }

    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        // A null bitmap marks the ad as not ready and reports the failure. The report goes through
        // reportFailure when the ad's native handle is not -1, and otherwise as an ERROR event
        // keyed by event data from currentAd.
        if (imageBitmap == null) {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 112), StringDecoder.decodeString(new byte[]{}, 16));
            imageReady = false;
            if (currentAd.getNativeHandle() != -1) {
                currentAd.reportFailure(Base64Decryptor.decodeString(new byte[]{}, 85), "");
            } else {
                String eventId = currentAd.getEventData(Base64Decryptor.decodeString(new byte[]{}, 77));
                AdItem.reportEvent(eventId, AdItem.AdEventType.ERROR, currentAd.getEventParams());
            }
            isReady = false;
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(imageBitmap);
        imageView.setId(R.id.t8e);

        int imgWidth = imageBitmap.getWidth();
        int imgHeight = imageBitmap.getHeight();

        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imgParams.gravity = Gravity.CENTER;

        // Small images keep their own size instead of filling the container
        if (imgWidth < 150 || imgHeight < 150) {
            // For example, a 120x600 bitmap is laid out at exactly 120x600 and centered, while a
            // 300x300 one fills the container.
            imgParams.width = imgWidth;
            imgParams.height = imgHeight;
        }

        // Only landscape bitmaps change the container ratio: 1200x600 gives 1200*1.0f/600 = 2.0.
        // Square and portrait images keep the ratio already set, and the float multiply avoids
        // integer division.
        if(imgWidth > imgHeight){
            ratioLayout.setRatio(imgWidth * 1.0f / imgHeight);
        }
        ratioLayout.addView(imageView, imgParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // The logo row is added after the image so it draws above it in the bottom-right corner.
        ratioLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    /**
     * Stacks a creative image with the b6x mask drawable over it in the container. With a bitmap,
     * both go in at once. Without one, they are added only when getImageUrl is non-empty, and the
     * image is filled later by loadImage; an empty URL adds nothing.
     */
    private void addImageLayers(RatioFrameLayout container, Bitmap imageBitmap) {
        if (imageBitmap != null) {
            ImageView imageView = createImageView(getContext(), imageBitmap);
            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            container.addView(imageView, imgParams);

            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.b6x);
            FrameLayout.LayoutParams transParams = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            container.addView(maskView, transParams);
        } else {
            ImageView imageView;
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                container.addView(imageView, imgParams);

                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.b6x);
                FrameLayout.LayoutParams transParams = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                container.addView(maskView, transParams);

                loadImage(imageUrl, new LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String message) {
                        Logger2.log(StringDecoder.decodeString(new byte[]{}, 255),
                                StringDecoder.decodeString(new byte[]{}, 251) + message);
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // The callback can arrive after the ad data is gone; with no currentAd or
                        // no bitmap it only logs and leaves the placeholder empty.
                        AdItem ad = getAdData(SplashAdView.this);
                        if (ad == null) {
                            Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 56), Base64Decryptor.decodeString(new byte[]{}, 133));
                            return;
                        }
                        if (bitmap == null) {
                            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 57), StringDecoder.decodeString(new byte[]{}, 62));

                            return;
                        }
                        Logger2.log(StringDecoder.decodeString(new byte[]{}, 19),
                                StringDecoder.decodeString(new byte[]{}, 119));

                        // The placeholder created above receives the bitmap, and the mask added
                        // after it stays on top.
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }
        Logger2.log(StringDecoder.decodeString(new byte[]{}, 132), StringDecoder.decodeString(new byte[]{}, 134));
    }

    @Override
    public void setMediaViewParams(View view) {

        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewParams.gravity = Gravity.CENTER;
        // Media creatives use a fixed 4:3 container ratio, since 1.3333334 is about 4/3.
        float defaultRatio = 1.3333334f;
        ratioLayout.setRatio(defaultRatio);
        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 253), Base64Decryptor.decodeString(new byte[]{}, 239) + defaultRatio);

        // Passing null takes the URL path, so the cover image and mask sit under the media view,
        // which is added afterwards and draws on top.
        addImageLayers(ratioLayout, null);
        ratioLayout.addView(view, viewParams);


        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ratioLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }


    /**
     * Static accessor that the image-load callback uses to read currentAd of the outer view.
     */
    public static AdItem getAdData(SplashAdView splashAdView) {
        return splashAdView.currentAd;
    }

    public static TextView getCountdownView(SplashAdView splashAdView) {
        return splashAdView.countdownView;
    }

    /**
     * 获取广告类型
     */
    @Override
    public String getAdType() {
        // Returns a fixed type string, decoded on each call.
        return Base64Decryptor.decodeString(new byte[]{}, 190);
    }


}
