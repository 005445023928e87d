/*
 * Shows one ad item, either inside an inflated dialog layout that carries close, mark, info and
 * close-button views, or inside a bare white frame that holds only a media container. initViews
 * builds that view tree and wires the close handlers. isValid then reads size, margin and
 * weighted-position parameters from currentAd, chooses layout params by template type and layout
 * style, and writes the resolved size and margins back into the ad's params. For templates that
 * fall to the default branch, a global-layout listener moves this view so its centre sits at a
 * percentage point of the screen whenever its measured size changes. Bitmaps and media views
 * passed in later are added to the media container, so initViews has to run before them.
 */
package app.core.ad.view.dialog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.adview.MediaContainerView;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.Random;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.ad.util.AdLayoutHelper;
import app.core.ad.view.AdViewCallback;
import app.ad.nativeview.NativeAdView;
import app.ad.model.AdViewBinder;
import app.config4.ActivityHolder;
import app.config.remote2.SplashConfig;
import app.device.util.DeviceInfoHelper;
import app.device.util.Logger2;
import app.core.common.util.device.bottomLimit;
import app.ui.util2.ScreenUtils2;
import app.event.toast.ViewUtil;
import app.core.common.util.nativead.Analytics;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.NativeAdHandler;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告展示控件
 */
public class BaseForecastBinding extends NativeAdView {

    private static final String TAG = Base64Decryptor.decode(new byte[]{}, 50);

    /**
     * Root child of this view: the inflated dialog layout, or a plain white FrameLayout for the
     * media-only template; isValid reads its FrameLayout params, which exist only after addView in
     * initViews.
     */
    private ViewGroup container;
    /**
     * Receives every bitmap or media child; it is set in both initViews branches, so it is the
     * only child view that is never left unassigned.
     */
    private MediaContainerView mediaView;
    /**
     * The alternate close icon and its container are shown only for framed styles when
     * SplashConfig reports a nonzero icon size; both close icons are left unassigned in the
     * media-only branch.
     */
    private ImageView closeIconAlt;
    private ImageView closeIcon;
    /**
     * Set to true by isValid when the ad carries a positive close-size parameter.
     */
    private boolean closeVisible = false;
    private ImageView adMarkIcon; //广告角标
    private ImageView infoIcon;//广告信息图标

    /**
     * Sized in dp by setMiColseClick; clamped to 10–20 in isValid and enlarged to 20 after a
     * matching click.
     */
    private ImageView closeButton;//关闭按钮
    private ViewBridge adConfig;
    /**
     * Holds media and close views in the inflated layout; isValid resizes it for square or
     * landscape styles and pads it for framed styles.
     */
    private RelativeLayout rootLayout;
    /**
     * Cached from currentAd in initViews, but the default branch of isValid overwrites it with a
     * fixed value, and onClick compares against whatever value it holds at that point.
     */
    private String templateType;

    /**
     * Only hands the callback to NativeAdView; no child views exist until initViews runs.
     */
    public BaseForecastBinding(@NonNull Context context, AdViewCallback callback) {
        super(context, callback);

    }

    /**
     * Static accessor for currentAd, used by the layout listener in isValid; getAdSlot,
     * getAdSource and getAdHost below return the same field.
     */
    public static AdItem getOwnerAd(BaseForecastBinding ooo) {
        return ooo.currentAd;
    }

    @Override
    public void initViews() {
        // 广告类型
        String templateType = currentAd.getTemplateType();
        this.templateType = templateType;
        FrameLayout.LayoutParams layoutParams;
        // Every template type except the one compared here gets the inflated dialog layout; that
        // one gets only a media container, so rootLayout, the close views, the mark and the info
        // views stay unassigned.
        if (!TextUtils.equals(templateType, Base64Decryptor.decode(new byte[]{}, 117))) {

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Inflated with no parent, so the layout's own root params are not applied; the params
            // passed to addView at the end of this method decide the size instead.
            container = (ViewGroup) layoutInflater.inflate(R.layout.layout_ad_dialog, null);
            // 从布局初始化
            rootLayout = container.findViewById(R.id.ad_root_layout);
            mediaView = container.findViewById(R.id.ad_media_view);
            closeIconAlt = container.findViewById(R.id.ad_close_alt);
            closeIcon = container.findViewById(R.id.ad_close);
            adMarkIcon = container.findViewById(R.id.ad_mark) ;//广告标示
            infoIcon = container.findViewById(R.id.ad_info);//广告信息图标
            closeButton = container.findViewById(R.id.ad_close_button);//关闭按钮



            layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            // 仅包含媒体容器的初始化方式
            container = new FrameLayout(getContext());
            container.setBackgroundColor(Color.WHITE);
            mediaView = new MediaContainerView(getContext());
            container.addView(mediaView);
            layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // The binder is built over the whole container and uses the media view's id as its privacy
        // id, in both branches.
        adCallback = new AdViewBinder(container).setPrivacyId(R.id.ad_media_view);
        // Runs after the lookups so each listener is attached only to views that the chosen branch
        // actually created.
        bindCloseListeners();
        views.add(rootLayout);
        views.add(mediaView);
        // Both branches centre the container inside this view with wrap-content size.
        layoutParams.gravity = Gravity.CENTER;
        addView(container, layoutParams);
    }


    @Override
    public boolean isValid() {
        // This view is made non-enabled and non-clickable before layout is applied, which also
        // clears the clickable flag set by the empty listener in bindCloseListeners.
        setEnabled(false);
        setClickable(false);

        AppContext sdkMgr = AppContext.getInstance();

        bottomLimit screenUtil = DeviceInfoHelper.getScreenSize(sdkMgr.getContext());
        // These parses are outside the try below, so a missing or non-numeric value throws out of
        // isValid rather than returning false.
        int width = Integer.parseInt(currentAd.getParam(StringDecoder.decode(new byte[]{}, 4)));
        int height = Integer.parseInt(currentAd.getParam(Base64Decryptor.decode(new byte[]{}, 197)));

        int screenWidth = screenUtil.getWidth();
        int screenHeight = screenUtil.getHeight();
        // A zero in either dimension replaces both values: in portrait, width becomes the full
        // screen width and height -2 (WRAP_CONTENT); otherwise, width is -2 and height is the full
        // screen height. For example, on a 1080x2340 portrait screen, width 0 becomes width 1080
        // with a wrap-content height.
        if (width == 0 || height == 0) {
            if (ViewUtil.isPortrait(ActivityHolder.getInstance().getContext())) {
                width = screenWidth;
                height = -2;
            } else {
                width = -2;
                height = screenHeight;
            }
        }
        // pickWeightedSize returns (-1, -1) when the parameter is missing or malformed; the layout
        // listener treats -1 as "no ratio given" for that axis.
        Pair<Integer, Integer> pair = pickWeightedSize(currentAd.getParam(Base64Decryptor.decode(new byte[]{}, 95)));
        int xRatio = pair.first; // 获取推荐横坐标百分比
        int yRatio = pair.second;
        // Pixels per percent of the screen; for example, a 1080 px width gives 10.8, so a 30%
        // position is 324 px from the left.
        float widthPercent = screenWidth / 100.0F;  // 每1%宽度对应的像素
        float heightPercent = screenHeight / 100.0F;  // 每1%高度对应的像素

        // Also parsed outside the try; these become the default margins and are written back to
        // the ad.
        int marginLeft = Integer.parseInt(currentAd.getParam(StringDecoder.decode(new byte[]{}, 252)));
        int marginTop = Integer.parseInt(currentAd.getParam(StringDecoder.decode(new byte[]{}, 253)));

        FrameLayout.LayoutParams layoutParams;
        // The two platforms matched here start with wrap-content in both directions; every other
        // platform starts with full width, and the template branch below may still replace these
        // params.
        if (currentAd.getPlatform().equalsIgnoreCase(Base64Decryptor.decode(new byte[]{}, 1)) || currentAd.getPlatform().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 39))) {
            layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        Logger2.i(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 214) + currentAd.getAdId());
        Logger2.i(Base64Decryptor.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 75) + screenWidth);
        Logger2.i(Base64Decryptor.decode(new byte[]{}, 241), Base64Decryptor.decode(new byte[]{}, 246) + screenHeight);
        Logger2.i(Base64Decryptor.decode(new byte[]{}, 199), Base64Decryptor.decode(new byte[]{}, 2) + width);
        Logger2.i(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 39) + height);
        Logger2.i(Base64Decryptor.decode(new byte[]{}, 96), Base64Decryptor.decode(new byte[]{}, 54) + xRatio);
        Logger2.i(StringDecoder.decode(new byte[]{}, 91), Base64Decryptor.decode(new byte[]{}, 238) + yRatio);

        try {
            // Lower-cased layout style, left empty when the ad has none, so each style comparison
            // below is case-insensitive and fails for an empty style.
            String leftWayOption = "";
            if (!TextUtils.isEmpty(currentAd.getLayoutStyle())) {
                leftWayOption = currentAd.getLayoutStyle().toLowerCase();
            }
            String currentType = this.templateType;
            byte typeIndex = -1;
            // A switch on hashCode followed by equals, the same two-step check a Java string
            // switch performs; typeIndex stays -1 when neither value matches, which selects the
            // default branch.
            switch (currentType.hashCode()) {
                case -1396342996:
                    if (currentType.equals(StringDecoder.decode(new byte[]{}, 29))) {
                        typeIndex = 1;
                    }
                    break;
                case -985760068:
                    if (currentType.equals(Base64Decryptor.decode(new byte[]{}, 90))) {
                        typeIndex = 0;
                    }
            }
            switch (typeIndex) {
                case 0:
                    // Case 0 uses the inflated layout; its padding is 10 dp converted to pixels
                    // for the current density.
                    int padding = ScreenUtils2.dp2px(getContext(), 10);
                    Logger2.i(Base64Decryptor.decode(new byte[]{}, 197), Base64Decryptor.decode(new byte[]{115, 57, 101, 70, 54, 90, 80, 77, 115, 122, 90, 120, 101, 68, 55, 51, 48, 79, 110, 105, 65, 101, 103, 102, 48, 47, 104, 82, 75, 114, 49, 87, 88, 47, 117, 85, 10}, 57) + currentAd.getPlatform());
                    // These two platforms keep a wrap-content height and are centred; all others
                    // get a parsed background colour and fill the height.
                    if (currentAd.getPlatform().equalsIgnoreCase(Base64Decryptor.decode(new byte[]{}, 45)) || currentAd.getPlatform().equalsIgnoreCase(Base64Decryptor.decode(new byte[]{}, 103))) {
                        layoutParams.height = LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.CENTER;
                    } else {
                        setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 53)));
                        layoutParams.height = LayoutParams.MATCH_PARENT;
                    }
                    // Square style: rootLayout becomes a square as wide as the screen.
                    if (TextUtils.equals(leftWayOption, Base64Decryptor.decode(new byte[]{}, 172))) {
                        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
                        lp.width = screenUtil.getWidth();
                        lp.height = lp.width;
                        rootLayout.setLayoutParams(lp);
                    }
                    String adArea = currentAd.getAdArea();
                    int orientation = ActivityHolder.getInstance().getActivity().getResources().getConfiguration().orientation;
                    // This style, on an area containing the matched marker in landscape, gets a
                    // 4:3 box at three quarters of the screen width; for example, a 2340 px width
                    // gives 1755x1316.
                    if (TextUtils.equals(leftWayOption, StringDecoder.decode(new byte[]{}, 31)) && adArea.contains(Base64Decryptor.decode(new byte[]{}, 160)) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
                        lp.width = screenUtil.getWidth() * 3 / 4;
                        lp.height = lp.width * 3 / 4;
                        rootLayout.setLayoutParams(lp);
                    }
                    // Framed styles get padding, the frame background, and one visible close
                    // control: the plain close icon when SplashConfig's icon size is 0, otherwise
                    // the alternate icon together with its container.
                    if (TextUtils.equals(leftWayOption, Base64Decryptor.decode(new byte[]{}, 102))
                            || TextUtils.equals(leftWayOption, StringDecoder.decode(new byte[]{}, 224))
                            || TextUtils.equals(leftWayOption, StringDecoder.decode(new byte[]{}, 102))
                    ) {
                        rootLayout.setPadding(padding, padding, padding, padding);
                        rootLayout.setBackgroundResource(R.drawable.bg_ad_frame);
                        if (SplashConfig.getInstance().getIconSize() == 0) {
                            closeIcon.setVisibility(View.VISIBLE);
                        } else {
                            container.findViewById(R.id.ad_close_alt_container).setVisibility(View.VISIBLE);
                            closeIconAlt.setVisibility(View.VISIBLE);
                        }
                    }
                    // The close-size parameter is in dp. Zero or a negative value leaves the mark,
                    // info and close button hidden; a positive value shows them and is clamped to
                    // 10–20, so 25 becomes 20, 5 becomes 10, and 14 is kept.
                    if (TextUtils.equals(leftWayOption, Base64Decryptor.decode(new byte[]{}, 39))) {
                        int closeSize = currentAd.getIntParam(Base64Decryptor.decode(new byte[]{}, 181));
                        Logger2.d(StringDecoder.decode(new byte[]{}, 205), Base64Decryptor.decode(new byte[]{}, 81) + closeSize);
                        if (closeSize > 0) {
                            this.closeVisible = true;
                            this.adMarkIcon.setVisibility(VISIBLE);
                            this.infoIcon.setVisibility(VISIBLE);
                            this.closeButton.setVisibility(VISIBLE);
                            if (closeSize >= 20) {
                                closeSize = 20;
                            } else if (closeSize < 10) {
                                closeSize = 10;
                            }
                            this.setMiColseClick(closeSize);
                        }
                    }
                    break;
                case 1:
                    // Case 1 replaces the params chosen above with full width and a fixed height
                    // of 200 px; FrameLayout params take pixels, not dp.
                    layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 200);
                    layoutParams.gravity = Gravity.CENTER;
                    break;
                default:
                    // Overwriting the field here changes the result of the template comparison in
                    // onClick for these ads.
                    this.templateType = StringDecoder.decode(new byte[]{}, 202);
                    if (!currentAd.getPlatform().contains(StringDecoder.decode(new byte[]{}, 59))) {
                        // For platforms without the checked marker, this style enlarges any width
                        // under 240 dp to a 240x240 dp square.
                        if (TextUtils.equals(leftWayOption, Base64Decryptor.decode(new byte[]{}, 251)) && width < ScreenUtils2.dp2px(ActivityHolder.getInstance().getContext(), 240)) {
                            width = height = ScreenUtils2.dp2px(ActivityHolder.getInstance().getContext(), 240);
                        }
                    }
                    if (currentAd.getPlatform().contains(Base64Decryptor.decode(new byte[]{65, 72, 85, 68, 101, 104, 49, 78, 65, 77, 97, 86, 110, 103, 61, 61, 10}, 17))) {
                        NativeAdHandler handler = Analytics.nativeHandler;
                        // When a native handler exists and rejects these flags, the ad is shrunk
                        // to a square one third of the screen width; for example, a 1080 px width
                        // gives 360x360.
                        if (handler != null && !handler.checkNativeFlags(currentAd.getPlatform(), currentAd.getTemplateType(), true, true, false)) {
                            Logger2.d(StringDecoder.decode(new byte[]{-50, -81, -39, -67, -61, -104, -45, 13, 76, 78, 15, -64, -31, -50, -37}, 28), Base64Decryptor.decode(new byte[]{110, 79, 109, 102, 53, 111, 72, 82, 110, 70, 111, 74, 65, 104, 66, 118, 117, 49, 118, 99, 50, 117, 101, 98, 103, 85, 108, 109, 56, 114, 109, 102, 79, 65, 101, 122, 90, 71, 52, 114, 90, 56, 56, 61, 10}, 255));
                            width = height = screenUtil.getWidth() / 3;
                        }
                    }

                    // A remaining zero becomes -2 (WRAP_CONTENT); values already set to -2 by the
                    // earlier fallback pass through unchanged.
                    height = height == 0 ? -2 : height;
                    width = width == 0 ? -2 : width;
                    layoutParams.width = width;
                    layoutParams.height = height;
                    // A margin is applied only when it is nonzero, so a zero leaves the params'
                    // default margin of 0.
                    if (marginLeft != 0) {
                        layoutParams.leftMargin = marginLeft;
                    }
                    if (marginTop != 0) {
                        layoutParams.topMargin = marginTop;
                    }
                    // This style sets the container height to 90% of the resolved width, for
                    // example 600 → 540, and copies that height to this view's params. The cast
                    // holds because the container was added to a FrameLayout in initViews.
                    if (TextUtils.equals(leftWayOption, StringDecoder.decode(new byte[]{}, 249))) {
                        FrameLayout.LayoutParams lpRewardContainer =
                                (FrameLayout.LayoutParams) this.container.getLayoutParams();
                        lpRewardContainer.height = (int) (width * 0.9);
                        layoutParams.height = lpRewardContainer.height;
                        this.container.setLayoutParams(lpRewardContainer);
                    }
                    // The resolved width, height and margins are stored back on the ad as strings,
                    // replacing the values parsed above.
                    currentAd.putParam(Base64Decryptor.decode(new byte[]{}, 179), width + "");
                    currentAd.putParam(Base64Decryptor.decode(new byte[]{}, 29), height + "");
                    currentAd.putParam(StringDecoder.decode(new byte[]{}, 43), marginLeft + "");
                    currentAd.putParam(Base64Decryptor.decode(new byte[]{}, 139), marginTop + "");
                    // These styles get a tighter 5 dp frame and always use the plain close icon.
                    if (TextUtils.equals(leftWayOption, Base64Decryptor.decode(new byte[]{}, 17))
                            || TextUtils.equals(leftWayOption, StringDecoder.decode(new byte[]{}, 146))
                    ) {
                        padding = ScreenUtils2.dp2px(getContext(), 5);
                        rootLayout.setPadding(padding, padding, padding, padding);
                        rootLayout.setBackgroundResource(R.drawable.bg_ad_frame);
                        closeIcon.setVisibility(View.VISIBLE);
                    }
                    // The media view always fills the width; in landscape it also gets a 1:1 ratio
                    // and a landscape orientation hint.
                    ViewGroup.LayoutParams lpMediaView = mediaView.getLayoutParams();
                    if (!ViewUtil.isPortrait(ActivityHolder.getInstance().getActivity())) {
                        lpMediaView.width = LayoutParams.MATCH_PARENT;
                        mediaView.setRatio(1.f);
                        mediaView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {

                        lpMediaView.width = LayoutParams.MATCH_PARENT;
                    }
                    mediaView.setLayoutParams(lpMediaView);

                    // 尺寸变化后按比例重新计算位置
                    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        // Last size seen; starting both at zero means the first layout pass with a
                        // real size always recomputes the position.
                        public int lastHeight = 0;
                        public int lastWidth = 0;
                        // Margins from the latest recomputation; they are copied into this view's
                        // FrameLayout params.
                        public int leftMargin;
                        public int topMargin;

                        @Override
                        public void onGlobalLayout() {
                            // Global layout fires on every layout pass; the size check limits
                            // recomputation to real size changes, and it also stops the loop that
                            // setLayoutParams below would otherwise cause.
                            if (lastHeight != getHeight() || lastWidth != getWidth()) {
                                // Local copies, so the defaults filled in below never replace the
                                // captured ratios for later passes.
                                int topRatio = yRatio;
                                int leftRatio = xRatio;
                                lastHeight = getHeight();
                                lastWidth = getWidth();
                                Logger2.d(StringDecoder.decode(new
                                        byte[]{}, 50), StringDecoder.decode(new byte[]{}, 162) + getAdSlot(BaseForecastBinding.this).getPlatform() + this);
                                String tag = Base64Decryptor.decode(new byte[]{}, 63);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 245)), screenWidth, tag);
                                tag = StringDecoder.decode(new byte[]{}, 29);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 234)), screenHeight, tag);
                                Logger2.d(StringDecoder.decode(new
                                        byte[]{}, 189), StringDecoder.decode(new byte[]{}, 57) + leftRatio);
                                Logger2.d(Base64Decryptor.decode(new
                                        byte[]{}, 113), Base64Decryptor.decode(new byte[]{}, 156) + topRatio);
                                tag = Base64Decryptor.decode(new byte[]{}, 63);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 182)), lastWidth, tag);
                                tag = Base64Decryptor.decode(new byte[]{}, 209);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 177)), lastHeight, tag);
                                // With no ratio on either axis, the position depends on the
                                // platform. Each margin is ratio × pixels-per-percent minus half
                                // of this view's size, which puts the view's centre on that point.
                                // For example, on a 1080x2340 portrait screen with a 600x400 view
                                // at (50, 20): top = 468 − 200 = 268 and left = 540 − 300 = 240.
                                if (leftRatio == -1 && topRatio == -1) {
                                    if (StringDecoder.decode(new byte[]{}, 45).equals(getAdHost(BaseForecastBinding.this).getPlatform())) {
                                        if (screenHeight > screenWidth) {
                                            leftRatio = 50;
                                            topRatio = 20;
                                        } else {
                                            leftRatio = 20;
                                            topRatio = 50;
                                        }
                                        this.topMargin = (int) (topRatio * heightPercent) - lastHeight / 2;
                                        this.leftMargin = (int) (leftRatio * widthPercent) - lastWidth / 2;
                                    } else if (StringDecoder.decode(new byte[]{}, 247).equals(getAdSource(BaseForecastBinding.this).getPlatform())) {
                                        if (screenHeight > screenWidth) {
                                            leftRatio = 50;
                                            topRatio = 80;
                                        } else {
                                            leftRatio = 80;
                                            topRatio = 50;
                                        }
                                        this.topMargin = (int) (topRatio * heightPercent) - lastHeight / 2;
                                        this.leftMargin = (int) (leftRatio * widthPercent) - lastWidth / 2;
                                    } else if (getOwnerAd(BaseForecastBinding.this).getPlatform().equals(Base64Decryptor.decode(new byte[]{}, 95))) {
                                        this.topMargin = (int) (50 * heightPercent) - lastHeight / 2;
                                        this.leftMargin = (int) (50 * widthPercent) - lastWidth / 2;
                                        leftRatio = 50;
                                        topRatio = 50;
                                    } else {
                                        this.topMargin = marginTop;
                                        this.leftMargin = marginLeft;
                                    }
                                } else {

                                    // A missing axis defaults to 50%. The vertical ratio is
                                    // counted from the bottom, so 30 becomes 70; with a 2340 px
                                    // screen and a 400 px view, the top margin is 1638 − 200 =
                                    // 1438.
                                    if (topRatio == -1) {
                                        topRatio = 50;
                                    }
                                    topRatio = 100 - topRatio;
                                    this.topMargin = (int) (topRatio * heightPercent) - lastHeight / 2;

                                    if (leftRatio == -1) {
                                        leftRatio = 50;
                                    }
                                    this.leftMargin = (int) (leftRatio * widthPercent) - lastWidth / 2;
                                }
                                // The margins are applied only when this view sits in a
                                // FrameLayout; setLayoutParams runs either way and requests a new
                                // layout pass.
                                ViewGroup.LayoutParams currentParams = getLayoutParams();
                                if (currentParams instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentParams;
                                    params.topMargin = this.topMargin;
                                    params.leftMargin = this.leftMargin;
                                }
                                Logger2.d(Base64Decryptor.decode(new byte[]{}, 75), Base64Decryptor.decode(new byte[]{}, 3) + leftRatio);
                                Logger2.d(StringDecoder.decode(new byte[]{}, 0), Base64Decryptor.decode(new byte[]{}, 218) + topRatio);
                                tag = StringDecoder.decode(new byte[]{}, 136);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 117)), this.leftMargin, tag);
                                tag = StringDecoder.decode(new byte[]{}, 45);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 119)), this.topMargin, tag);
                                tag = StringDecoder.decode(new byte[]{}, 88);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 111)), currentParams.width, tag);
                                tag = Base64Decryptor.decode(new byte[]{}, 35);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 249)), currentParams.height, tag);
                                tag = StringDecoder.decode(new byte[]{}, 234);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 24)), lastWidth, tag);
                                tag = Base64Decryptor.decode(new byte[]{}, 129);
                                StringBuilderHelper.appendAndLog(new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 19)), lastHeight, tag);
                                setLayoutParams(currentParams);
                            }
                        }
                    });
            }
            // Applies the params chosen by whichever branch ran; the listener above runs later,
            // outside this try.
            setLayoutParams(layoutParams);
        } catch (Exception e) {
            // Any exception inside the try reports an event on the ad, logs the ad id, and makes
            // isValid return false.
            currentAd.reportEvent(Base64Decryptor.decode(new
                    byte[]{}, 216), Base64Decryptor.decode(new byte[]{}, 179), "", "");
            Logger2.e(StringDecoder.decode(new byte[]{}, 133), Base64Decryptor.decode(new byte[]{}, 82) + currentAd.getAdId() + StringDecoder.decode(new byte[]{}, 148), e);
            return false;
        }

        return true;
    }

    /**
     * Each view is null-checked because the media-only template never creates these views. All
     * three close controls end in closeAd.
     */
    private void bindCloseListeners() {
        if (closeIconAlt != null) {
            closeIconAlt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseForecastBinding.this.closeAd();
                }
            });
        }

        if (closeIcon != null) {
            closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseForecastBinding.this.closeAd();
                }
            });
        }

        if (adMarkIcon != null) {
            // Returning true consumes every touch on the ad mark, so it never produces a click and
            // only logs.
            adMarkIcon.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 215),
                            Base64Decryptor.decode(new byte[]{}, 9)
                    );
                    return true;
                }
            });
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger2.d(StringDecoder.decode(new
                                    byte[]{},
                            192), StringDecoder.decode(new byte[]{}, 119));
                    BaseForecastBinding.this.closeAd();
                }
            });
        }


        // The listener does nothing; setOnClickListener also marks this view clickable, and
        // isValid clears that flag again.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    public static AdItem getAdSlot(BaseForecastBinding ooo) {
        return ooo.currentAd;
    }

    public static AdItem getAdSource(BaseForecastBinding ooo) {
        return ooo.currentAd;
    }

    public static AdItem getAdHost(BaseForecastBinding ooo) {
        return ooo.currentAd;
    }

    /**
     * The size is in dp and must not be null-safe-checked away: closeButton exists only in the
     * inflated layout. At 10 dp or less, the button's params are rebuilt from its current width
     * and height with a 22 px top and left margin; the button is then sized as a square, for
     * example 12 dp is 36 px at density 3.
     */
    private void setMiColseClick(float size) {
        if (size <= 10.0F) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(closeButton.getLayoutParams());
            params.setMargins(22, 22, 0, 0);
            closeButton.setLayoutParams(params);
        }

        closeButton.getLayoutParams().width = ScreenUtils2.dp2px(ActivityHolder.getInstance().getApplication(), size);
        closeButton.getLayoutParams().height = ScreenUtils2.dp2px(ActivityHolder.getInstance().getApplication(), size);
        closeButton.requestLayout();
    }


    @Override
    public void closeAd() {
        super.closeAd();
    }

    /**
     * Returns the ad's own template type, not the field that isValid's default branch may have
     * overwritten.
     */
    @Override
    public String getTemplateType() {
        return currentAd.getTemplateType();
    }

    /**
     * 按权重随机选取一组位置比例，失败时返回 (-1, -1)
     */
    public Pair<Integer, Integer> pickWeightedSize(String originRatio) {
        // The input must be a JSON object with a position array and a weight array of equal
        // length. A missing array causes a NullPointerException, and a length mismatch throws
        // explicitly; both land in the catch and yield (-1, -1).
        try {
            Logger2.d(StringDecoder.decode(new byte[]{}, 97), StringDecoder.decode(new byte[]{}, 54) + originRatio);
            JSONObject weightRatio = new JSONObject(originRatio);
            Logger2.d(Base64Decryptor.decode(new byte[]{}, 59), Base64Decryptor.decode(new byte[]{}, 106) + weightRatio);
            JSONArray yRatio = weightRatio.optJSONArray(StringDecoder.decode(new byte[]{}, 157));
            JSONArray weight = weightRatio.optJSONArray(Base64Decryptor.decode(new byte[]{}, 21));
            if (weight.length() == yRatio.length()) {
                if (yRatio.length() == 0) {
                    return new Pair<>(-1, -1);
                }
                // A single entry is returned without reading its weight; an axis key missing from
                // the entry gives -1.
                if (yRatio.length() == 1) {
                    JSONObject item = yRatio.getJSONObject(0);
                    int xRatio = item.optInt(Base64Decryptor.decode(new byte[]{}, 229), -1);
                    int yRatio2 = item.optInt(Base64Decryptor.decode(new byte[]{}, 99), -1);
                    return new Pair<>(xRatio, yRatio2);
                }
                int totalWeight = 0;
                for (int i = 0; i < weight.length(); i++) {
                    totalWeight += weight.getInt(i);
                }

                // 随机选择
                int rand = new Random().nextInt(totalWeight);
                Logger2.d(Base64Decryptor.decode(new byte[]{86, 68, 86, 68, 74, 49, 107, 67, 83, 90, 102, 87, 49, 74, 86, 97, 101, 49, 82, 66, 10}, 181), StringDecoder.decode(new byte[]{}, 145) + totalWeight);
                Logger2.d(Base64Decryptor.decode(new byte[]{77, 70, 69, 110, 81, 122, 49, 109, 76, 102, 79, 121, 115, 80, 69, 43, 72, 122, 65, 108, 10}, 191), StringDecoder.decode(new byte[]{}, 95) + rand);

                // 根据权重选择数据
                int currentWeight = 0;
                // Cumulative-weight pick: with weights [1, 3], the total is 4, so a rand of 0
                // chooses entry 0 and a rand of 1–3 chooses entry 1, making each entry's chance
                // proportional to its weight.
                for (int i = 0; i < weight.length(); i++) {
                    currentWeight += weight.getInt(i);
                    if (rand < currentWeight) {
                        JSONObject item = yRatio.getJSONObject(i);
                        int xRatio = item.optInt(Base64Decryptor.decode(new byte[]{}, 180), -1);
                        int yRatio2 = item.optInt(Base64Decryptor.decode(new byte[]{}, 241), -1);
                        Logger2.d(StringDecoder.decode(new byte[]{}, 171), Base64Decryptor.decode(new byte[]{}, 44) + xRatio);
                        Logger2.d(Base64Decryptor.decode(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 48, 119, 49, 77, 84, 103, 47, 65, 52, 99, 55, 98, 10}, 116), StringDecoder.decode(new byte[]{}, 90) + yRatio2);
                        String tag = Base64Decryptor.decode(new byte[]{110, 80, 50, 76, 55, 53, 72, 75, 103, 86, 56, 101, 72, 70, 50, 83, 115, 53, 121, 74, 10}, 57);
                        Logger2.d(tag, StringDecoder.decode(new byte[]{31, -114, 49, -40, 104, -5, 15, 49, -95, 42, -93, -66, 18, -27, 10, 122, 71, 113, -13, -84, 68}, 133) + i);
                        Logger2.d(StringDecoder.decode(new byte[]{}, 236), Base64Decryptor.decode(new byte[]{90, 102, 82, 76, 111, 104, 75, 66, 100, 88, 106, 97, 85, 101, 51, 122, 109, 43, 117, 112, 10}, 68) + weight.getInt(i));
                        return new Pair<>(xRatio, yRatio2);
                    }
                }
            } else {
                throw new Exception(Base64Decryptor.decode(new byte[]{67, 53, 89, 69, 55, 48, 102, 43, 67, 66, 117, 49, 80, 54, 117, 119, 72, 57, 115, 43, 81, 70, 86, 121, 78, 101, 113, 69, 100, 106, 120, 121, 116, 55, 57, 85, 122, 77, 72, 117, 10}, 231));
            }
        } catch (Exception e) {
            Logger2.e(Base64Decryptor.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 169) + e.getMessage(), e);
        }
        // Also reached when the loop ends without a pick.
        return new Pair<>(-1, -1);
    }

    @Override
    public void onClick() {
        // After the parent's click handling, this enlarges the close button to 20 dp, the top of
        // the clamp range, only when the lower-cased layout style and the current templateType
        // field both match the fixed values.
        super.onClick();
        boolean shouldEnlargeClose =
                TextUtils.equals(!TextUtils.isEmpty(currentAd.getLayoutStyle()) ? currentAd.getLayoutStyle().toLowerCase() : "", Base64Decryptor.decode(new byte[]{}, 79)) &&
                        Base64Decryptor.decode(new byte[]{}, 158).equals(templateType);
        if (shouldEnlargeClose) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 214));
            setMiColseClick(20.0F);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds another ImageView to the media container without removing earlier
        // children. The image is scaled to fit, full width, wrap-content height, and centred.
        ImageView imageView = new ImageView(getContext());

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mediaView.addView(imageView, layoutParams);

    }

    @Override
    public void setMediaViewParams(View view) {
        // The media view is added at its natural size, centred in the media container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;
        mediaView.addView(view, params);
        AdLayoutHelper.measureWidthOnLayout(view);
    }
}
