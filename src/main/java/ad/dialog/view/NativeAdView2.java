/*
 * Builds a native ad banner of fixed dp height that sits at the bottom of its frame. initViews
 * inflates the layout, fills the texts from the ad session, and wires the close button and the
 * download-state listener. setImageViewParams or setMediaViewParams then fill the media frame with
 * background layers and the creative, and add the logo container to the bottom bar, so initViews
 * must run first. trackEvent starts an endlessly repeating swing animation on the title view. The
 * adBitmap field is shared by the image path, the asynchronous image load and closeAd, which
 * recycles it.
 */
package ad.dialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorronex.RatioFrameLayout;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.model.AdRequest.AdViewListener;
import app.ad.nativeview.NativeAdView;
import ad.mediation.adapter.ViewBridge;
import app.ui.util2.ScreenUtils2;
import app.image.ImageLoader;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class NativeAdView2 extends NativeAdView {
    private static final String logTag = Base64Decryptor.decodeString(new byte[] {}, 19);
    /**
     * Banner height in dp, used both for this view's height in isValid and for the media width in
     * initViews.
     */
    private static int adHeightDp = 100;
    // 包含广告内容的根视图，用于放置各种子View。
    private ViewGroup contentContainer;
    // 广告标题视图。
    private TextView titleView;
    // 媒体视图，用于显示广告媒体内容，如图片或视频。
    private RatioFrameLayout mediaView;
    // 水平排列的容器，用于放置广告标识。
    private LinearLayout buttonContainer;
    // 底部栏，采用相对布局方便定位。
    private RelativeLayout bottomBar;
    // 广告图片位图的引用。
    private Bitmap adBitmap;

    public NativeAdView2(@NonNull Context context, NativeAdData adModel) {
        super(context, adModel);
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[] {}, 242);
    }

    @Override
    public void initViews() {
        // 从布局文件中加载广告视图的根视图。
        contentContainer = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.ieo, null);
        // 设置为底部对齐布局
        // 将加载的视图添加到当前视图中，并设置布局参数为MATCH_PARENT和WRAP_CONTENT。
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the wrap-content layout to the bottom edge whenever the frame is taller than its
        // content, for example after isValid sets a fixed height.
        containerParams.gravity = Gravity.BOTTOM;
        addView(contentContainer, containerParams);
        // 底部栏
        bottomBar = findViewById(R.id.we7);
        // 找到标题、描述、按钮和媒体视图控件。
        titleView = findViewById(R.id.pb4);
        TextView descView = findViewById(R.id.si9);
        TextView buttonView = findViewById(R.id.lo4);
        mediaView = findViewById(R.id.vwa);
        // 找到并设置关闭按钮。
        ImageView closeButton = findViewById(R.id.tmr);
        // 初始化放置广告标识的LinearLayout容器
        buttonContainer = new LinearLayout(getContext());
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setId(R.id.yp2);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 将容器添加到底部栏的右下角
        bottomBar.addView(buttonContainer, buttonParams);
        // 创建广告视图绑定器，用于配置广告内容视图。
        // 配置标题、隐私、图标、关闭按钮和媒体ID
        adCallback = new AdViewBinder.Builder(contentContainer)
                .setTitleId(R.id.pb4)
                .setPrivacyId(R.id.vwa)
                .setCloseId(R.id.yp2)
                .setIconId(R.id.si9)
                .setMediaId(R.id.lo4);

        ViewGroup.LayoutParams mediaParams = mediaView.getLayoutParams();
        // 设置mediaView宽度为广告高度的16:9
        mediaParams.width = ScreenUtils2.dpToPx(getContext(), adHeightDp) * 16 / 9;
        mediaView.setLayoutParams(mediaParams);
        // 将底部栏、媒体视图、标题和描述添加到视图列表中。
        views.add(bottomBar);
        views.add(mediaView);
        views.add(titleView);
        views.add(descView);
        // Null or empty descriptions become "", and the view is then made INVISIBLE rather than
        // GONE, so it still takes up its layout space.
        String desc = TextUtils.isEmpty(adSession.getDesc()) ? ""
                : adSession.getDesc();
        if (!TextUtils.isEmpty(desc))
            buttonView.setText(desc);
        else
            buttonView.setVisibility(INVISIBLE);
        // The session's button text is shown in titleView, with a fixed fallback string. This same
        // view is passed to setDownloadListener, so its text later follows the download state.
        String buttonText = adSession.getButtonText();
        if (!TextUtils.isEmpty(buttonText))
            titleView.setText(buttonText);
        else
            titleView.setText(Base64Decryptor.decodeString(new byte[] {}, 63));
        // descView shows the ad's title, or a fixed fallback string when the title is empty.
        descView.setText(
                TextUtils.isEmpty(adSession.getTitle()) ? StringDecoder.decodeString(new byte[] {}, 62)
                        : adSession.getTitle());
        // 拦截整体的点击事件，不做处理。
        setOnClickListener(v -> {
        });
        // 设置关闭按钮的点击监听器，以关闭广告。
        closeButton.setOnClickListener(v -> closeAd());
        setDownloadListener(titleView);
    }

    @Override
    public void trackEvent(ViewBridge type, String attachInfo) {
        super.trackEvent(type, attachInfo);
        // Replaces the inherited animator after the base tracking has run. The 13 keyframes swing
        // three times between 15 and -15 and end at 0. The 1000 ms set duration is applied to the
        // child, so each cycle lasts one second and repeats forever.
        animator = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(titleView, StringDecoder.decodeString(new byte[] {}, 164), 0f, 15f, 0f,
                -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        ((AnimatorSet) animator).setDuration(1000);
        ((AnimatorSet) animator).play(animator1);
        animator.start();
    }

    @Override
    public boolean isValid() {
        // Has a side effect despite its name: it gives this view full width and a height of
        // adHeightDp, then always returns true.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dpToPx(getContext(), adHeightDp)));
        return true;
    }

    @Override
    public void setDownloadListener(TextView view) {
        // 设置广告下载监听器，根据下载状态更新按钮文本。
        adSession.setDownloadListener(new AdViewListener() {
            @Override
            public void onProgress(int i, String s) {
                if (!TextUtils.isEmpty(adSession.getButtonText()))
                    if (view != null)
                        view.setText(adSession.getButtonText());
            }

            @Override
            public void onStatusChanged(int i) {
            }

            @Override
            public void onInstalling() {
                if (!TextUtils.isEmpty(adSession.getButtonText()))
                    if (view != null)
                        view.setText(StringDecoder.decodeString(new byte[] {}, 134));
            }

            @Override
            public void onInstalled() {
                if (!TextUtils.isEmpty(adSession.getButtonText()))
                    if (view != null)
                        view.setText(Base64Decryptor.decodeString(new byte[] {}, 51));
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.t8e);
        // 获取 Bitmap 的宽度和高度
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // A square bitmap smaller than 150 px on each side keeps its pixel size instead of filling
        // the frame. For example, a 100x100 bitmap is shown at 100x100, while a 100x120 bitmap is
        // stretched to MATCH_PARENT.
        if (width == height && width < 150 && height < 150) {
            params.width = width;
            params.height = height;
        }

        // The stored mutable RGB_565 copy, which has no alpha, is what serves as the background
        // and what closeAd later recycles; the caller's bitmap is not stored.
        adBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // 设置背景
        setupBackground(mediaView, adBitmap);

        // 将 ImageView 添加到 mediaView，应用 FrameLayout.LayoutParams
        mediaView.addView(imageView, params);
        setGGLogo(buttonContainer);
    }

    @Override
    public void setMediaViewParams(View mbMediaView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // 设置背景
        setupBackground(mediaView, adSession.getImageBitmap());

        // 将媒体视图添加到 mediaView，应用 FrameLayout.LayoutParams
        mediaView.addView(mbMediaView, layoutParams);
        setGGLogo(buttonContainer);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The field is cleared only when it was not already recycled; a bitmap that is already
        // recycled stays referenced.
        if (adBitmap != null) {
            if (!adBitmap.isRecycled()) {
                adBitmap.recycle();
                adBitmap = null;
            }
        }
    }

    /**
     * Handles three cases. A given bitmap gets an image view plus a full-size overlay drawable
     * stretched with FIT_XY. Without a bitmap but with a URL, an empty image view and the overlay
     * are added now and filled asynchronously. With neither, the frame gets a solid color.
     */
    private void setupBackground(FrameLayout mediaView, Bitmap adBitmap) {
        if (adBitmap != null) {
            mediaView.addView(createImageView(getContext(), adBitmap), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView shaderImageView1 = new ImageView(getContext());
            shaderImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            shaderImageView1.setImageResource(R.drawable.b6x);
            mediaView.addView(shaderImageView1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imageView = createImageView(getContext(), null);
                mediaView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // 添加 shaderImageView1
                ImageView shaderImageView1 = new ImageView(getContext());
                shaderImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                shaderImageView1.setImageResource(R.drawable.b6x);
                mediaView.addView(shaderImageView1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // If currentAd is null when the load completes, the result is dropped
                        // after a warning and no view is touched.
                        if (currentAd == null) {
                            Logger2.warn(StringDecoder.decodeString(new byte[] {}, 110),
                                    Base64Decryptor.decodeString(new byte[] {}, 119));
                            return;
                        }
                        // A null bitmap falls back to a solid background. A loaded bitmap is
                        // stored in adBitmap so that closeAd will recycle it.
                        if (bitmap == null) {
                            Logger2.debug(StringDecoder.decodeString(new byte[] {94, 59,
                                    78, 26, 119, 40, 72, -95, -32, -30, -66, 66, 120, 100, 111, -99, 106 }, 66),
                                    StringDecoder.decodeString(new byte[] {}, 195));
                            mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[] {}, 71)));
                        } else {
                            Logger2.debug(StringDecoder.decodeString(new byte[] {48, 85, 32, 116, 25, 70, 38, -49, -114, -116, -48, 44, 22, 10, 1,
                                    -13, 4 }, 191),
                                    StringDecoder.decodeString(new byte[] {}, 78));
                            NativeAdView2.this.adBitmap = bitmap;
                            imageView.setImageBitmap(NativeAdView2.this.adBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String message) {
                        if (currentAd == null) {
                            Logger2.warn(Base64Decryptor.decodeString(new byte[] {}, 200),
                                    StringDecoder.decodeString(new byte[] {}, 203));
                        } else {
                            // The failure message is appended to the log text, and the media frame
                            // falls back to a solid color.
                            Logger2.debug(StringDecoder.decodeString(new byte[] {}, 163),StringDecoder.decodeString(new byte[] {}, 34) + message);
                            mediaView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[] {}, 89)));
                        }
                    }
                });
            } else {
                // 如果图片 URL 为空，设置默认背景颜色
                mediaView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[] {}, 50)));
            }
        }
        // Runs right after the branches above, so in the URL case it logs before the asynchronous
        // load has finished.
        Logger2.debug(StringDecoder.decodeString(new byte[] {}, 213),
                StringDecoder.decodeString(new byte[] {}, 47));
    }
}
