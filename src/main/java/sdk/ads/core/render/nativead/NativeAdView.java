/*
 * Renders one native ad inside this frame and sizes and places it on screen. initViews turns the
 * ad's template type into a layout and inflates it, then fills the headline, tag, description and
 * icon views and wires the click and close handlers. isValid reads the ad's extra values to size
 * and position the view; it relies on the views and screen-size fields that initViews sets.
 * setImageViewParams or setMediaViewParams then fills the media view over a background from
 * setBackgroundInfo, and trackEvent reveals the close button. Anonymous callbacks reach fields
 * through the static accessors, and closeAd recycles the background bitmap this view owns.
 */
package sdk.ads.core.render.nativead;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorronex.NativeMediaView;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.config4.ActivityHolder;
import sdk.ads.common.util.image.ImageLoader;
import app.device.util.DeviceInfoHelper;
import app.device.util.IntPair;
import sdk.ads.common.util.tools.Logger;
import app.ui.util2.ScreenUtils2;
import app.event.toast.ViewUtil;
import sdk.ads.core.model.AdEvent;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.AdRequest;
import app.ad.model.AdViewBinder;
import sdk.ads.core.render.base.BaseNativeAdView;
import sdk.ads.core.render.click.ClickReport;
import app.ad.model.config.WeightedAdPicker;
import sdk.imaging.request.ImageRequests;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class NativeAdView extends BaseNativeAdView {

    private static final String TAG = StringDecoder.decodeString(new byte[]{}, 75);
    private ViewGroup dialogRootLayout;
    private ImageView closeButton;
    private TextView headlineView;
    private TextView tagView;
    private TextView descriptionView;
    private TextView btn_ap;
    private TextView textView_name;
    private TextView textView_content;
    private TextView textView_source;
    private TextView tv_diss;
    /**
     * Pixel side length read from the ad's extra values in isValid and shrunk there to fit the
     * screen height; mHeight is derived from it afterwards.
     */
    private int mWidth;
    /**
     * Top offset in pixels written to the layout params in isValid; template 1 resets it to 0.
     */
    private int margin_top;
    private int margin_left;
    private NativeMediaView mediaview;
    private boolean isClose;
    private boolean sureTag;
    private LinearLayout ggly;
    /**
     * Layout resource chosen by resolvePositionAndLayout and inflated by initViews.
     */
    private int layout;
    /**
     * Template type from the ad; values outside 1..6 are stored as 0, which isValid handles in its
     * final generic branch.
     */
    private int type;

    /**
     * Display size in pixels captured once in initViews; isValid uses these fields for horizontal
     * centring and for template 1.
     */
    private int screenHeight;
    private int screenWidth;


    public NativeAdView(@NonNull Context context, @NonNull AdRequest openAdData) {
        super(context, openAdData);
    }


    /**
     * Builds the media view's background, either from the given bitmap or, when it is null, from
     * the ad's image URL loaded asynchronously. Each path adds the background image first and the
     * full-size cover drawable second, so the cover draws above it; callers add the real media
     * content afterwards, so that sits on top of both. With no bitmap and an empty URL, only a
     * solid color parsed with Color.parseColor is set.
     */
    private void setBackgroundInfo(NativeMediaView mediaView, Bitmap bitmap) {
        int screenWidth, screenHeight;
        if (bitmap != null) {
            screenWidth = bitmap.getWidth();
            screenHeight = bitmap.getHeight();
            // Center-crop fills the frame with the bitmap, cutting off whichever side overflows
            // instead of letting it bleed past the edges.
            ImageView backgroundImageView = createImageView(getContext(), bitmap);
            backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            mediaView.addView(backgroundImageView, backgroundParams);

            ImageView coverImageView = new ImageView(getContext());
            coverImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            coverImageView.setImageResource(R.drawable.b6x);

            FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            mediaView.addView(coverImageView, coverParams);
        } else {
            String backgroundImageUrl = getImageUrl();

            if (!TextUtils.isEmpty(backgroundImageUrl)) {
                // The image view starts empty here and only receives a bitmap once the download
                // below succeeds.
                ImageView backgroundImageView = createImageView(getContext(), null);

                FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
                backgroundParams.gravity = Gravity.CENTER;
                mediaView.addView(backgroundImageView, backgroundParams);

                ImageView coverImageView = new ImageView(getContext());
                coverImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                coverImageView.setImageResource(R.drawable.b6x);

                FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
                mediaView.addView(coverImageView, coverParams);

                loadImage(backgroundImageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {

                        // The getAdItemFor* accessors all return currentAd, so a download that
                        // finishes after the view has lost its ad item is dropped.
                        if (getAdItemForState(NativeAdView.this) == null) {
                            Logger.info(Base64Decryptor.decodeString(new byte[]{}, 209), StringDecoder.decodeString(new byte[]{}, 61));
                            return;
                        }
                        // This buffer only supplies the log tag, and it is filled differently on
                        // the null-bitmap path and the success path.
                        byte[] bs = new byte[25];
                        if (bitmap == null) {
                            bs[0] = 82;
                            bs[1] = 67;
                            bs[2] = 70;
                            bs[3] = 85;
                            bs[4] = 70;
                            bs[5] = 51;
                            bs[6] = 52;
                            bs[7] = 48;
                            bs[8] = 84;
                            bs[9] = 53;
                            bs[10] = 76;
                            bs[11] = 88;
                            bs[12] = 57;
                            bs[13] = 114;
                            bs[14] = 100;
                            bs[15] = 74;
                            bs[16] = 86;
                            bs[17] = 51;
                            bs[18] = 82;
                            bs[19] = 122;
                            bs[20] = 107;
                            bs[21] = 119;
                            bs[22] = 61;
                            bs[23] = 61;
                            bs[24] = 10;
                            Logger.error(Base64Decryptor.decodeString(bs, 93), Base64Decryptor.decodeString(new byte[]{}, 164));
                            // A null bitmap from a reported success is handled like a failure: the
                            // view falls back to a solid color. Color.parseColor throws
                            // IllegalArgumentException on a string it cannot parse.
                            mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 105)));
                            return;
                        }
                        bs[0] = 122;
                        bs[1] = 113;
                        bs[2] = 118;
                        bs[3] = 101;
                        bs[4] = 110;
                        bs[5] = 102;
                        bs[6] = 83;
                        bs[7] = 43;
                        bs[8] = 120;
                        bs[9] = 82;
                        bs[10] = 104;
                        bs[11] = 100;
                        bs[12] = 102;
                        bs[13] = 68;
                        bs[14] = 51;
                        bs[15] = 68;
                        bs[16] = 51;
                        bs[17] = 102;
                        bs[18] = 55;
                        bs[19] = 53;
                        bs[20] = 71;
                        bs[21] = 81;
                        bs[22] = 61;
                        bs[23] = 61;
                        bs[24] = 10;
                        Logger.error(Base64Decryptor.decodeString(bs, 148), StringDecoder.decodeString(new byte[]{}, 146));
                        // Storing the downloaded bitmap in backgroundBitmap lets closeAd recycle
                        // it later.
                        setBackgroundBitmap(NativeAdView.this, bitmap);
                        backgroundImageView.setImageBitmap(getBackgroundBitmap(NativeAdView.this));
                    }

                    @Override
                    public void onLoadFail(String url, String error) {

                        if (getAdItemForClose(NativeAdView.this) == null) {
                            Logger.info(StringDecoder.decodeString(new byte[]{}, 85), Base64Decryptor.decodeString(new byte[]{}, 23));
                            return;
                        }
                        String label = Base64Decryptor.decodeString(new byte[]{}, 138);
                        StringBuilder builder = new StringBuilder();
                        StringBuilderHelper.appendDecoded(new byte[]{}, 27, builder, error, label);
                        // On a failed download the background falls back to a parsed solid color.
                        mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 133)));

                    }
                });
            } else {
                mediaView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 61)));
            }
        }
        // Runs right after the synchronous branches, so on the URL path it logs before the
        // download has finished.
        Logger.error(Base64Decryptor.decodeString(new byte[]{}, 186), Base64Decryptor.decodeString(new byte[]{}, 187));
    }

    /**
     * Bitmap owned by this view. It is set from the copy made in setImageViewParams or from the
     * asynchronous background download, and it is recycled and cleared in closeAd.
     */
    private Bitmap backgroundBitmap;

    private AdEvent mediationAdapter;

    @Override
    public void closeAd() {
        Logger.info(Base64Decryptor.decodeString(new byte[]{}, 5), Base64Decryptor.decodeString(new byte[]{}, 17) + currentAd.getAdId());
        super.closeAd();

        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decodeString(new byte[]{}, 207);
    }

    /**
     * Maps template types 1 to 6 to their own layouts. Any other value falls back to the default
     * layout and forces type to 0, so later size logic keyed on type does not see an unknown
     * number.
     */
    private void resolvePositionAndLayout() {
        type = currentAd.getTemplateType();
        switch (type) {
            case 1: {
                layout = R.layout.hzl;
                break;
            }
            case 2: {
                layout = R.layout.bvz;
                break;
            }
            case 3: {
                layout = R.layout.v33;
                break;
            }
            case 4: {
                layout = R.layout.ah9;
                break;

            }
            case 5: {
                layout = R.layout.zgz;
                break;

            }
            case 6: {
                layout = R.layout.uf8;

                break;

            }
            default: {
                type = 0;
                layout = R.layout.acg;
                break;
            }
        }
    }

    /**
     * Fills the extra content block only when the session has a title. It looks up the name,
     * content and source texts and three buttons, shows the block, sets the texts and attaches the
     * three click listeners. A layout without these ids makes findViewById return null, and the
     * resulting NullPointerException is caught below and only logged.
     */
    private void bindAdInfo() {
        try {
            String adTitle = adSession.getTitle();
            if (!TextUtils.isEmpty(adTitle)) {
                RelativeLayout adContent = dialogRootLayout.findViewById(R.id.nix);
                textView_name = dialogRootLayout.findViewById(R.id.oqt);
                textView_content = dialogRootLayout.findViewById(R.id.ck2);
                textView_source = dialogRootLayout.findViewById(R.id.f8b);
                btn_ap = dialogRootLayout.findViewById(R.id.dvj);
                btn_link = dialogRootLayout.findViewById(R.id.rv3);
                tv_diss = dialogRootLayout.findViewById(R.id.we3);

                adContent.setVisibility(View.VISIBLE);
                String adBody = adSession.getDesc();
                String deveName = adSession.getDeveloperName();

                textView_name.setText(adTitle);
                textView_content.setText(adBody);
                textView_source.setText(deveName);
                Logger.info(StringDecoder.decodeString(new byte[]{}, 219),
                        Base64Decryptor.decodeString(new byte[]{}, 135) + adTitle
                        + Base64Decryptor.decodeString(new byte[]{}, 193) + adBody
                        + StringDecoder.decodeString(new byte[]{}, 45)
                        + deveName);

                btn_ap.setText(Base64Decryptor.decodeString(new byte[]{}, 209));
                btn_ap.setOnClickListener(new ActionType(this));
                btn_link.setText(Base64Decryptor.decodeString(new byte[]{}, 80));
                btn_link.setOnClickListener(new AdViewCache(this));
                tv_diss.setText(Base64Decryptor.decodeString(new byte[]{}, 165));
                tv_diss.setOnClickListener(new AdDislikeListener(this));

            } else {
                Logger.info(Base64Decryptor.decodeString(new byte[]{}, 41), Base64Decryptor.decodeString(new byte[]{}, 234));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 41), Base64Decryptor.decodeString(new byte[]{}, 38) + throwable);
        }
    }

    /**
     * Forwards the view to the session as a click on the primary area; the two helpers below do
     * the same for the secondary and tertiary areas.
     */
    private void handlePrimaryClick(View view) {
        adSession.handleClick(ClickReport.Area.PRIMARY, view);
    }

    private void handleSecondaryClick(View view) {
        adSession.handleClick(ClickReport.Area.SECONDARY, view);
    }

    private void handleTertiaryClick(View view) {
        adSession.handleClick(ClickReport.Area.TERTIARY, view);
    }

    @Override
    public void initViews() {
        // Must run before the inflate below, because it sets the layout resource and the type
        // field.
        resolvePositionAndLayout();
        //获取屏幕宽，高
        WindowManager wm = (WindowManager) getContext().getSystemService(Base64Decryptor.decodeString(new byte[]{}, 85));
        DisplayMetrics dm = new DisplayMetrics();
        // Records the display size in pixels for isValid to use later.
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        // Inflates with a null parent, so the root's own layout params are dropped; the root is
        // attached further down with explicit MATCH_PARENT params.
        dialogRootLayout = (ViewGroup) LayoutInflater.from(this.getContext()).inflate(layout,
                null);

        closeButton = dialogRootLayout.findViewById(R.id.tmr);


        mediaview = dialogRootLayout.findViewById(R.id.vwa);

        tagView = dialogRootLayout.findViewById(R.id.lo4);
        descriptionView = dialogRootLayout.findViewById(R.id.pb4);
        iconView = dialogRootLayout.findViewById(R.id.jlo);
        headlineView = dialogRootLayout.findViewById(R.id.si9);
        ggly = dialogRootLayout.findViewById(R.id.yp2);
        View bannerDislike = dialogRootLayout.findViewById(R.id.we7);

        // Runs after the lookups above and sets the extra text fields and btn_link on its own.
        bindAdInfo();


        // The builder is also kept in adCallback. It registers the media view's id as the privacy
        // id and the logo container's id as the close id.
        AdViewBinder.Builder builder = adCallback = new AdViewBinder.Builder(dialogRootLayout)

                .setPrivacyId(R.id.vwa)
                .setCloseId(R.id.yp2);


        // The icon view is optional in some layouts, so its id is registered only when the view
        // exists.
        if (iconView != null) {
            builder.setAdLogoId(iconView.getId());
        }


        mediaview.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        // The dislike view and media view are added to allNeedConsiderViews, which the base class
        // holds.
        this.allNeedConsiderViews.add(bannerDislike);

        this.allNeedConsiderViews.add(mediaview);

        // The icon loads asynchronously. On success the bitmap goes through the static setter and
        // is shown only if the view still has an ad item; a failure leaves the icon as it is.
        if (this.iconView != null && !TextUtils.isEmpty(this.adSession.getIconUrl())) {
            this.loadImage(this.adSession.getIconUrl(), new ImageLoader.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    if (getAdItemForLoad(NativeAdView.this) == null) {
                        Logger.info(Base64Decryptor.decodeString(new byte[]{}, 26), StringDecoder.decodeString(new byte[]{}, 243));
                        return;
                    }
                    setBitmap(NativeAdView.this, bitmap);
                    getIconView(NativeAdView.this).setImageBitmap(getBitmap(NativeAdView.this));
                }

                @Override
                public void onLoadFail(String url, String error) {

                }
            });
        }
        String title;
        // An empty headline falls back to a fixed decoded string.
        if (!TextUtils.isEmpty(this.adSession.getHeadline())) {
            title = this.adSession.getHeadline();
        } else {
            title = Base64Decryptor.decodeString(new byte[]{}, 134);
        }

        String desc;
        if (!TextUtils.isEmpty(this.adSession.getBody())) {
            desc = this.adSession.getBody();
        } else {
            desc = "";
        }

        String linkDesc;
        if (!TextUtils.isEmpty(this.adSession.getPrivacyUrl())) {
            linkDesc = this.adSession.getPrivacyUrl();
        } else {
            linkDesc = Base64Decryptor.decodeString(new byte[]{}, 158);
        }

        if (this.headlineView != null) {
            this.headlineView.setText(title);
            builder.setIconId(this.headlineView.getId());
        }

        // The tag view shows the body when the session has one; otherwise it shows the headline
        // text chosen above.
        if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(desc)) {
                title = desc;
            }

            if (this.tagView != null) {
                this.tagView.setVisibility(VISIBLE);
                this.tagView.setText(title);
                builder.setMediaId(this.tagView.getId());
            }
        }

        // Whether or not the session has a privacy URL, the description view gets text: the URL,
        // or a fixed decoded fallback. It is also registered as the title id and, in
        // setupClickListeners, as the download target.
        if (this.descriptionView != null) {
            this.allNeedConsiderViews.add(this.descriptionView);
            this.descriptionView.setText(linkDesc);
            builder.setTitleId(R.id.pb4);
        }

        // The close button stays hidden until trackEvent decides when, or whether, to show it.
        this.closeButton.setVisibility(View.INVISIBLE);
        this.setupClickListeners();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // The inflated root fills this frame and is centred in it.
        addView(dialogRootLayout, lp);


    }

    private ImageView iconView;
    private TextView btn_link;


    /**
     * Installs the click handlers. Setting an empty listener makes the container clickable, so
     * touches on it are not passed to views behind it. The close button routes through closeAd so
     * the bitmap is recycled, and the description view becomes the download trigger when present.
     */
    private void setupClickListeners() {
        // Consumes clicks on the ad container itself
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        this.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeAdView.this.closeAd();
            }
        });

        if (this.descriptionView != null) {
            this.setDownloadListener(this.descriptionView);
        }

    }

    private int showWidth;
    private int allHeight;

    @Override
    public void trackEvent(AdEvent adapter, String tag) {
        super.trackEvent(adapter, tag);

        try {
            ArrayMap<String, String> extInfo = currentAd.getExtInfo();
            boolean needSpecial = false;
            if (extInfo != null && extInfo.size() > 0) {
                if (TextUtils.equals(extInfo.get(Base64Decryptor.decodeString(new byte[]{}, 18)), Base64Decryptor.decodeString(new byte[]{}, 58))) {
                    needSpecial = true;
                }
            }
            Logger.debug(StringDecoder.decodeString(new byte[]{}, 179), StringDecoder.decodeString(new byte[]{}, 192) + needSpecial);
            if (!needSpecial) {
                int delayTime = this.getDelay(this.currentAd);
                if (delayTime > 0) {
                    // A Handler created with no argument binds to the calling thread's Looper. On
                    // a thread without one the constructor throws, and the catch below swallows
                    // it.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Goes through the static accessor because the runnable is an
                            // anonymous class that runs later on the handler's thread.
                            getCloseButton(NativeAdView.this).setVisibility(View.VISIBLE);
                        }
                    };
                    handler.postDelayed(runnable, delayTime);
                } else {
                    this.closeButton.setVisibility(View.VISIBLE);
                }
            } else {
                this.closeButton.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    /**
     * Static accessors let anonymous callbacks reach this view's fields. Every getAdItemFor*
     * variant returns currentAd, so each null check in the callbacks tests the same field.
     */
    public static ImageView getIconView(NativeAdView view) {
        return view.iconView;
    }

    public static AdItem getAdItemForLoad(NativeAdView view) {
        return view.currentAd;
    }

    /**
     * Writes the bitmap field and returns the same bitmap, which lets the icon callback store and
     * then show it.
     */
    public static Bitmap setBitmap(NativeAdView view, Bitmap bitmap) {
        view.bitmap = bitmap;
        return bitmap;
    }

    public static ImageView getCloseButton(NativeAdView view) {
        return view.closeButton;
    }

    public static AdItem getAdItemForClose(NativeAdView view) {
        return view.currentAd;
    }

    public static Bitmap getBitmap(NativeAdView view) {
        return view.bitmap;
    }

    public static Bitmap getBackgroundBitmap(NativeAdView view) {
        return view.backgroundBitmap;
    }

    public static AdItem getAdItemForImage(NativeAdView view) {
        return view.currentAd;
    }

    /**
     * Stores the bitmap as backgroundBitmap so closeAd can recycle it, and returns it.
     */
    public static Bitmap setBackgroundBitmap(NativeAdView view, Bitmap bitmap) {
        view.backgroundBitmap = bitmap;
        return bitmap;
    }

    public static AdItem getAdItemForState(NativeAdView view) {
        return view.currentAd;
    }

    public static AdItem getAdItemForSize(NativeAdView view) {
        return view.currentAd;
    }

    public static AdItem getAdItemForLayout(NativeAdView view) {
        return view.currentAd;
    }

    /**
     * Set equal to mWidth in isValid, so the view is square except for template 1, which takes the
     * screen height, and template 3, which takes three quarters of the width.
     */
    private int mHeight;


    @Override
    public boolean isValid() {
        try {
            Logger.error(StringDecoder.decodeString(new byte[]{}, 222), Base64Decryptor.decodeString(new byte[]{}, 115) + currentAd.getAdId());

            IntPair screenSize = DeviceInfoHelper.getScreenSize(AppContext.getInstance().getContext());
            int screenWidth = screenSize.getFirst();
            int screenHeight = screenSize.getSecond();
            int width = Integer.parseInt(this.currentAd.getExtraValue(StringDecoder.decodeString(new byte[]{}, 179)));
            int height = Integer.parseInt(this.currentAd.getExtraValue(StringDecoder.decodeString(new byte[]{}, 107)));

            boolean isLandscape = false;
            // A zero width or height is replaced by a screen dimension picked by orientation;
            // these two values are used only in the log lines below.
            if (width == 0 || height == 0) {
                isLandscape = ViewUtil.isLandscape(ActivityHolder.getInstance().getContext());
                if (isLandscape) {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    width = screenWidth;
                } else {

                    height = screenHeight;
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            int resultX, resultY;
            String input = this.currentAd.getExtraValue(Base64Decryptor.decodeString(new byte[]{}, 161));
            Pair<Integer, Integer> resultPair = null;
            // Yields an x and y percentage pair. A component of -1 means unset, and the layout
            // listener below treats it that way.
            resultPair = WeightedAdPicker.pickWeighted(input);
            resultX = resultPair.first;
            resultY = resultPair.second;
            // One percent of the screen in pixels: on a 1080x1920 screen these are 10.8 and 19.2.
            float propertyXPercent = screenWidth / 100f;
            float propertyYPercent = screenHeight / 100f;
            // Parsed only to reject malformed configuration values
            Integer.parseInt(this.currentAd.getExtraValue(Base64Decryptor.decodeString(new byte[]{}, 190)));
            Integer.parseInt(this.currentAd.getExtraValue(Base64Decryptor.decodeString(new byte[]{}, 47)));

            this.mWidth = Integer.parseInt(this.currentAd.getExtraValue(Base64Decryptor.decodeString(new byte[]{}, 129)));

            this.margin_left = Integer.parseInt(this.currentAd.getExtraValue(StringDecoder.decodeString(new byte[]{}, 109)));
            this.margin_top = Integer.parseInt(this.currentAd.getExtraValue(Base64Decryptor.decodeString(new byte[]{}, 168)));
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 192), Base64Decryptor.decodeString(new byte[]{}, 46) + this.currentAd.getAdId());
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 46), StringDecoder.decodeString(new byte[]{}, 221) + screenWidth);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 144), StringDecoder.decodeString(new byte[]{}, 243) + screenHeight);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 48), Base64Decryptor.decodeString(new byte[]{}, 95) + width);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 63), StringDecoder.decodeString(new byte[]{}, 246) + height);
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 163), Base64Decryptor.decodeString(new byte[]{}, 50) + resultX);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 172), StringDecoder.decodeString(new byte[]{}, 87) + resultY);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 251), Base64Decryptor.decodeString(new byte[]{}, 103) + this.screenWidth);
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 241), StringDecoder.decodeString(new byte[]{}, 53) + this.screenHeight);

            // Shrinks the side so the bottom edge stops at the screen bottom, then centres the
            // view horizontally. For example, with the field screenWidth 1080, a local
            // screenHeight of 1920, margin_top 1000 and mWidth 1000, the sum 2000 exceeds 1920, so
            // mWidth becomes 920 and margin_left becomes (1080-920)/2 = 80.
            if (this.mWidth + this.margin_top > screenHeight) {
                this.mWidth = screenHeight - this.margin_top;
                this.margin_left = (this.screenWidth - this.mWidth) / 2;
            } else if (this.margin_top > screenHeight) {
                this.currentAd.reportError(Base64Decryptor.decodeString(new byte[]{}, 33), StringDecoder.decodeString(new byte[]{}, 62), "", "");
                this.isLoad = false;
                return false;
            }

            this.mHeight = this.mWidth;
            Logger.error(StringDecoder.decodeString(new byte[]{}, 247), Base64Decryptor.decodeString(new byte[]{}, 67) + this.margin_top);
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 208), Base64Decryptor.decodeString(new byte[]{}, 161) + this.margin_left);
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 16), StringDecoder.decodeString(new byte[]{}, 60) + this.mWidth);
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 86), StringDecoder.decodeString(new byte[]{}, 90) + this.mHeight);
            FrameLayout.LayoutParams lp;
            // With a zero size, the view gets a square of the screen width in landscape or the
            // screen height otherwise. Its margins are then recomputed from the configured
            // percentages each time its measured size changes.
            if (this.mWidth == 0 || this.mHeight == 0) {
                if (isLandscape) {
                    lp = new FrameLayout.LayoutParams(screenWidth, screenWidth);
                } else {
                    lp = new FrameLayout.LayoutParams(screenHeight, screenHeight);
                }
                // Places the view around the configured position once its measured size is known
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // The last measured size. It starts at 0 so the first real layout always runs
                    // the placement.
                    public int lastWidth = 0;
                    public int lastHeight = 0;
                    public int top;
                    public int left;

                    @Override
                    public void onGlobalLayout() {
                        // Returns early when the size is unchanged. setLayoutParams below triggers
                        // another layout pass, and without this check the listener would
                        // reposition the view in an endless loop.
                        if (lastHeight == getHeight()
                                && lastWidth == getWidth()) {
                            return;
                        }
                        int finalResultY = resultY;
                        int finalResultX = resultX;
                        lastHeight = getHeight();
                        lastWidth = getWidth();
                        Logger.debug(StringDecoder.decodeString(new byte[]{}, 104), Base64Decryptor.decodeString(new byte[]{}, 237) + getAdItemForImage(NativeAdView.this).getTemplateKey() + this);
                        String widthLabel = Base64Decryptor.decodeString(new byte[]{}, 82);
                        StringBuilder builder = new StringBuilder();
                        int verticalPercent = 20;
                        StringBuilderHelper.appendLabel(builder.append(StringDecoder.decodeString(new byte[]{}, 237)), screenWidth, widthLabel);
                        String heightLabel = Base64Decryptor.decodeString(new byte[]{}, 214);
                        StringBuilderHelper.appendLabel(new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 181)), screenHeight, heightLabel);
                        Logger.debug(StringDecoder.decodeString(new byte[]{}, 4), Base64Decryptor.decodeString(new byte[]{}, 185) + finalResultX);
                        Logger.debug(Base64Decryptor.decodeString(new byte[]{}, 108), StringDecoder.decodeString(new byte[]{}, 125) + finalResultY);
                        String lastWidthLabel = Base64Decryptor.decodeString(new byte[]{}, 234);
                        StringBuilderHelper.appendLabel(new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 171)), lastWidth, lastWidthLabel);
                        String lastHeightLabel = Base64Decryptor.decodeString(new byte[]{}, 3);
                        StringBuilderHelper.appendLabel(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 174)), lastHeight, lastHeightLabel);
                        int percent = 50;
                        float horizontalPercent;
                        // When neither percentage is set, two template keys get fixed anchor
                        // points; any other key keeps the top and left values from before, which
                        // start at 0.
                        if (finalResultY == -1 && finalResultX == -1) {
                            if (Base64Decryptor.decodeString(new byte[]{}, 43).equals(getAdItemForSize(NativeAdView.this).getTemplateKey())) {
                                // For the first key the view's centre sits at 20% down and 50%
                                // across. On a screen that is not taller than it is wide, this
                                // becomes 50% down and 20% across. On 1080x1920 with a 400x400
                                // view: top = 20*19.2-200 = 184 and left = 50*10.8-200 = 340.
                                if (screenHeight <= screenWidth) {
                                    verticalPercent = 50;
                                    percent = 20;
                                }
                                top = (int) (verticalPercent * propertyYPercent) - lastHeight / 2;
                                horizontalPercent = percent;
                                left = (int) (horizontalPercent * propertyXPercent) - lastWidth / 2;
                            } else if (StringDecoder.decodeString(new byte[]{}, 205).equals(getAdItemForLayout(NativeAdView.this).getTemplateKey())) {
                                // For the second key the centre sits at 50% down and 80% across,
                                // or at 80% down and 50% across on a portrait screen.
                                int leftPercent = 80;
                                if (screenHeight > screenWidth) {
                                    percent = 80;
                                    leftPercent = 50;
                                }
                                top = (int) (percent * propertyYPercent) - lastHeight / 2;
                                horizontalPercent = leftPercent;
                                left = (int) (horizontalPercent * propertyXPercent) - lastWidth / 2;
                            }
                        } else {
                            // The y percentage counts up from the bottom edge, and an unset
                            // component defaults to 50. With resultY 30 on a 1920-pixel height and
                            // a 400-pixel view, top = 70*19.2-200 = 1144.
                            top = (int) ((100 - (finalResultY == -1 ? 50 : finalResultY)) * propertyYPercent) - lastHeight / 2;
                            horizontalPercent = finalResultX == -1 ? 50 : finalResultX;
                            left = (int) (horizontalPercent * propertyXPercent) - lastWidth / 2;
                        }
                        ViewGroup.LayoutParams params = getLayoutParams();
                        // Margins are written only when the parent uses FrameLayout params; the
                        // params are reapplied in every case to request a new layout.
                        if (params instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams nparams = (FrameLayout.LayoutParams) params;
                            nparams.topMargin = top;
                            nparams.leftMargin = left;
                        }
                        setLayoutParams(params);

                    }
                });
            } else {
                lp = new FrameLayout.LayoutParams(this.mWidth, this.mHeight);
            }

            // These margins hold until the global layout listener, when one was added, overwrites
            // them.
            lp.topMargin = margin_top;
            lp.leftMargin = margin_left;

            // Templates 4 to 6 resize the description view against mWidth. Templates 4 and 6 use a
            // width of 3/7 of mWidth and a height of 4/9 of that width: mWidth 700 gives 300x133.
            // Template 5 keeps the width and caps the height at mHeight/6.
            if (this.type > 3 && this.type < 7) {

                ViewGroup.LayoutParams params = this.descriptionView.getLayoutParams();
                int wi = params.width;
                int hi = params.height;

                if (this.type == 4) {
                    wi = this.mWidth * 3 / 7;
                    hi = wi * 4 / 9;
                } else if (this.type == 5) {
                    hi = mHeight / 6;
                } else if (this.type == 6) {
                    try {
                        RelativeLayout.LayoutParams mediaViewLayoutParams = (RelativeLayout.LayoutParams) mediaview.getLayoutParams();
                        // Template 6 also pushes the media view down by 1/20 of the height. The
                        // cast throws if the media view's parent does not use RelativeLayout
                        // params, and that case is only logged.
                        mediaViewLayoutParams.topMargin = mHeight / 20;
                        mediaview.setLayoutParams(mediaViewLayoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    wi = this.mWidth * 3 / 7;
                    hi = wi * 4 / 9;
                }

                // The layout's own height is only ever lowered here, never raised.
                if (params.height > hi) {
                    params.height = hi;
                }
                params.width = wi;

                // The text size is 40% of the final height converted to sp. The description is
                // capped at 18, the tag gets the uncapped value and the headline gets 5 more.
                float textSize = (float) ScreenUtils2.pxToSp(getContext(), params.height * 2 / 5);
                this.descriptionView.setTextSize(textSize > 18 ? 18 : textSize);
                this.descriptionView.setLayoutParams(params);
                this.tagView.setTextSize(textSize);
                TextView tv = this.dialogRootLayout.findViewById(R.id.si9);
                if (tv != null) {
                    tv.setTextSize(textSize + 5);
                }
            } else if (this.type == 1) {
                // Template 1 fills the whole parent with no margins. The fields are set to the
                // screen size and zero so the debug info below matches what is shown.
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.topMargin = 0;
                lp.leftMargin = 0;

                this.mWidth = this.screenWidth;
                this.mHeight = this.screenHeight;
                this.margin_top = this.margin_left = 0;
                // Sets the media view's ratio to 16:9.
                this.mediaview.setRatio(16.0f / 9.0f);
            } else if (this.type == 2) {
                // template 2 keeps the configured size
            } else if (this.type == 3) {
                // Template 3 is landscape at 4:3: a width of 720 gives a height of 540, and the
                // same value is written to mHeight.
                lp.height = this.mHeight = lp.width * 3 / 4;
                if (this.headlineView != null) {
                    // Text sizes scale from a 720-pixel reference width: mWidth 1080 gives a 60px
                    // headline and a 49px tag.
                    this.headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mWidth * 40 / 720);
                }

                if (this.tagView != null) {
                    this.tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mWidth * 33 / 720);
                }

                if (this.descriptionView != null) {
                    ViewGroup.LayoutParams paramsx = this.descriptionView.getLayoutParams();
                    paramsx.width = this.mWidth / 2;
                    // The description takes half the width and a height of 110/598 of the width;
                    // its text is 40% of that height in sp.
                    paramsx.height = this.mWidth * 110 / 598;
                    this.descriptionView.setTextSize((float) (((ScreenUtils2.pxToSp(this.getContext(), (float) this.mWidth * 110.0F / 598.0F)) * 4) / 10));
                    this.descriptionView.setLayoutParams(paramsx);
                }

                ImageView appInstallBackgroundImage = this.dialogRootLayout.findViewById(R.id.kpt);
                // Loads the bordered background drawable into the install background image view.
                ImageRequests.convert(getContext()).load(com.norvivel.online.R.drawable.native_msg_gif_border).into(appInstallBackgroundImage);
            } else {
                if (this.headlineView != null) {
                    this.headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mWidth * 30 / 720);
                }

                if (this.tagView != null) {
                    this.tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mWidth * 33 / 720);
                }

                if (this.iconView != null) {
                    ViewGroup.LayoutParams paramsx = this.iconView.getLayoutParams();
                    paramsx.height = paramsx.width = this.mWidth * 18 * 3 / 720;
                    this.iconView.setLayoutParams(paramsx);
                }

                if (this.descriptionView != null) {
                    ViewGroup.LayoutParams paramsx = this.descriptionView.getLayoutParams();
                    paramsx.width = this.mWidth / 2;
                    paramsx.height = this.mWidth * 110 / 598;
                    this.descriptionView.setTextSize((float) (((ScreenUtils2.pxToSp(this.getContext(), (float) this.mWidth * 110.0F / 598.0F)) * 4) / 10));
                    this.descriptionView.setLayoutParams(paramsx);
                }

                ImageView appInstallBackgroundImage = this.dialogRootLayout.findViewById(R.id.kpt);
                ImageRequests.convert(getContext()).load(com.norvivel.online.R.drawable.native_msg_gif_border).into(appInstallBackgroundImage);
            }

            // Reapplies the margins from the fields so the final params carry the values each
            // template branch left there.
            lp.topMargin = margin_top;
            lp.leftMargin = margin_left;

            setLayoutParams(lp);
            // Records the final size and margins on the ad item as debug info.
            this.currentAd.putDebugInfo(StringDecoder.decodeString(new byte[]{}, 145), this.mWidth + "");
            this.currentAd.putDebugInfo(StringDecoder.decodeString(new byte[]{}, 131), mHeight + "");
            this.currentAd.putDebugInfo(Base64Decryptor.decodeString(new byte[]{}, 84), margin_left + "");
            this.currentAd.putDebugInfo(Base64Decryptor.decodeString(new byte[]{}, 11), margin_top + "");
            Logger.error(StringDecoder.decodeString(new byte[]{}, 93), Base64Decryptor.decodeString(new byte[]{}, 231) + margin_left);
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 0), Base64Decryptor.decodeString(new byte[]{}, 220) + margin_top);
            Logger.error(Base64Decryptor.decodeString(new byte[]{}, 177), Base64Decryptor.decodeString(new byte[]{}, 36) + mWidth);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 89), StringDecoder.decodeString(new byte[]{}, 20) + mHeight);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 33), Base64Decryptor.decodeString(new byte[]{}, 72) + lp.width);
            Logger.error(StringDecoder.decodeString(new byte[]{}, 129), StringDecoder.decodeString(new byte[]{}, 176) + lp.height);
        } catch (Exception e) {
            currentAd.reportError(StringDecoder.decodeString(new byte[]{}, 137), StringDecoder.decodeString(new byte[]{}, 177), "", "");
            Logger.errorWithThrowable(Base64Decryptor.decodeString(new byte[]{}, 5),
                    Base64Decryptor.decodeString(new byte[]{}, 29) + currentAd.getAdId() + StringDecoder.decodeString(new byte[]{}, 190), e);
            return false;
        }
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.t8e);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        if (bitmapWidth < 150.0F || bitmapHeight < 150.0F) {
            params.width = bitmapWidth;
            params.height = bitmapHeight;
        }
        Logger.error(Base64Decryptor.decodeString(new byte[]{}, 214), StringDecoder.decodeString(new byte[]{}, 152) + this.type + Base64Decryptor.decodeString(new byte[]{}, 24) + this.mediaview.getRatio());
        // An RGB_565 copy drops alpha and uses half the memory of ARGB_8888. It is stored in
        // backgroundBitmap so closeAd recycles the copy rather than the caller's bitmap.
        Bitmap copy = backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setBackgroundInfo(mediaview, copy);
        // Added after setBackgroundInfo so the image draws above the background and its cover.
        mediaview.addView(imageView, params);
        setGGLogo(ggly);
    }

    @Override
    public void setMediaViewParams(View customView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        Bitmap mBitmap = this.adSession.getMediaBitmap();
        setBackgroundInfo(mediaview, mBitmap);
        // Added last so the custom view draws above the background layers.
        mediaview.addView(customView, params);
        setGGLogo(ggly);
    }

}
