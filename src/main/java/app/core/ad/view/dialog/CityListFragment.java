/*
 * Renders a native ad card inside a NativeAdView subclass, using one of two inflated layouts
 * picked from the ad's serial id, and fills its button, title and description text from adSession.
 * initViews must run first: it inflates the layout, sets contentView and looks up mediaContainer,
 * imageView, titleView and the other views that every later method reads. setImageViewParams or
 * setMediaViewParams then stacks a masked background, the ad content and a bottom-right logo strip
 * into mediaContainer. trackEvent reveals the close image, possibly after a delay, and starts a
 * pulsing animation. closeAd recycles bitmap2, the bitmap kept from either image path.
 */
package app.core.ad.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorronex.RatioFrameLayout;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ViewBridge;
import app.ad.model.NativeAdData;
import app.ad.model.AdViewBinder;
import app.core.ad.view.listener.AdViewListener;
import app.ad.nativeview.NativeAdView;
import app.image.ImageLoader.LoadCallback;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class CityListFragment extends NativeAdView {
    private static final String TAG = StringDecoder.decodeString(new byte[]{}, 144);
    /**
     * Holds 16 or 17 once initLayout has run; formatText only changes text when it is 16.
     */
    private int layoutType;
    private TextView titleView, subtitleView, descriptionView;
    private View contentView;
    private LinearLayout logoLayout;
    private int layoutId;
    private ImageView imageView;
    private RatioFrameLayout mediaContainer;
    /**
     * Whichever bitmap was assigned last, from a successful URL load or the copy made in
     * setImageViewParams, is the one closeAd recycles.
     */
    private Bitmap bitmap2;

    public CityListFragment(@NonNull Context context, @NonNull NativeAdData nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Maps the serial id to a layout: 16 and 17 have their own layouts, and any other id is
     * reported through reportEvent and then handled as 16. For example, id 20 gets reported, then
     * sets layoutType 16 and uses the first layout.
     */
    private void initLayout() {
        layoutType = currentAd.getSerialId();
        if (layoutType == 16) {
            layoutId = R.layout.fem;
        } else if (layoutType == 17) {
            layoutId = R.layout.zli;
        } else {
            currentAd.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 202), StringDecoder.decodeString(new byte[]{}, 15));
            layoutType = 16;
            layoutId = R.layout.fem;
        }
        // Full width and wrap-content height with centre gravity, so the card sits vertically
        // centred in this view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Inflating with a null root leaves the child's size to the params passed to addView.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        addView(view, params);
        setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 182)));
        // This lookup only finds the card's view after addView has attached the inflated tree.
        contentView = findViewById(R.id.we7);
    }

    private void setupMediaBackground(final RatioFrameLayout mediaView, Bitmap bitmap) {
        if (bitmap != null) {
            // FrameLayout draws children in the order they are added, so the image goes in first
            // and the mask added next covers it.
            ImageView outputImageView = createImageView(getContext(), bitmap);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mediaView.addView(outputImageView, params);

            // 在图片上叠加一层覆盖图
            ImageView maskView = new ImageView(getContext());
            // FIT_XY stretches the mask over the whole container whatever its aspect ratio.
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.b6x);
            FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mediaView.addView(maskView, maskParams);
        } else {
            // With no bitmap, the URL is tried instead; an empty or null URL leaves only a solid
            // background color.
            String adImageUrl = getImageUrl();
            if (!TextUtils.isEmpty(adImageUrl)) {
                // The empty image view and the mask are added before loading, so the stacking is
                // already in place when a loaded bitmap is set.
                final ImageView outputImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mediaView.addView(outputImageView, params);

                // 在图片上叠加一层覆盖图
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.b6x);
                FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mediaView.addView(maskView, maskParams);

                // 加载广告图片
                loadImage(adImageUrl, new LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, final Bitmap source) {
                        // If the ad has been cleared by the time the callback runs, the views are
                        // left untouched.
                        if (currentAd == null) {
                            Logger2.w(StringDecoder.decodeString(new byte[]{}, 19), StringDecoder.decodeString(new byte[]{}, 87));
                            return;
                        }
                        // A null result gets a solid background color instead, and bitmap2 is not
                        // changed.
                        if (source == null) {
                            Logger2.d(Base64Decryptor.decodeString(new byte[]{
                                    122, 113, 118, 101, 105, 117, 101, 52, 50, 67, 78, 118, 89,
                                    105, 72, 78, 52, 80, 122, 51, 66, 102, 73, 61, 10
                            }, 156), StringDecoder.decodeString(new byte[]{}, 107));
                            mediaView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 216)));
                        } else {
                            Logger2.d(Base64Decryptor.decodeString(new byte[]{
                                    84, 105, 116, 101, 67, 109, 99, 52, 87, 75, 80, 118, 52,
                                    113, 70, 78, 89, 72, 120, 51, 104, 88, 73, 61, 10
                            }, 160), StringDecoder.decodeString(new byte[]{}, 34));

                            // 保存图片用于关闭时回收
                            bitmap2 = source;

                            // 直接设置到广告专用的ImageView中
                            outputImageView.setImageBitmap(source);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String reason) {
                        // A failure with no current ad only logs; otherwise the container gets a
                        // solid color.
                        if (currentAd == null) {
                            Logger2.w(Base64Decryptor.decodeString(new byte[]{}, 150), Base64Decryptor.decodeString(new byte[]{}, 134));
                        } else {
                            StringBuilderHelper.appendDecoded(new byte[]{}, 243, new StringBuilder(), reason,
                                    Base64Decryptor.decodeString(new byte[]{}, 133));
                            mediaView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 39)));
                        }
                    }
                });
            } else {
                mediaView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 140)));
            }
        }

        Logger2.d(StringDecoder.decodeString(new byte[]{}, 19), Base64Decryptor.decodeString(new byte[]{}, 235));
    }

    /**
     * Example: "ABCD" with layoutType 16 becomes "AB", then the inserted text, then "CD". "ABC",
     * or any text under layoutType 17, comes back unchanged, and null is returned as null.
     */
    private String formatText(String text) {
        // 仅在第一种布局下处理四个字符的文本，在第2个字符后插入内容
        if (!TextUtils.isEmpty(text) && text.length() == 4 && layoutType == 16) {
            return text.substring(0, 2) + Base64Decryptor.decodeString(new byte[]{}, 174) + text.substring(2);
        }
        return text;
    }

    @Override
    public void closeAd() {
        // The isRecycled check and the reset to null keep a second closeAd call from recycling the
        // same bitmap again.
        super.closeAd();
        if(bitmap2!=null&&!bitmap2.isRecycled()){
            bitmap2.recycle();
            bitmap2=null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decodeString(new byte[]{}, 225);
    }

    @Override
    public void initViews() {
        initLayout();
        adCallback = new AdViewBinder.Builder(contentView)
                .setTitleId(R.id.pb4)
                .setPrivacyId(R.id.vwa)
                .setCloseId(R.id.yp2)
                .setIconId(R.id.si9)
                .setMediaId(R.id.lo4);
        //设置关闭按钮
        imageView = findViewById(R.id.tmr);
        // logoLayout is created here and only added to mediaContainer by setImageViewParams or
        // setMediaViewParams.
        logoLayout = new LinearLayout(getContext());
        descriptionView = findViewById(R.id.si9);
        mediaContainer = findViewById(R.id.vwa);
        subtitleView = findViewById(R.id.lo4);
        titleView = findViewById(R.id.pb4);
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Gives the logo strip the same id registered with setCloseId above.
        logoLayout.setId(R.id.yp2);
        // The content, media and title views always go into the inherited views list; the
        // description view is added only when the layout has one.
        views.add(contentView);
        views.add(mediaContainer);
        views.add(titleView);
        String subtitle = "";
        if (!TextUtils.isEmpty(adSession.getDesc())) {
            subtitle = adSession.getDesc();
        }
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        } else {
            // INVISIBLE rather than GONE keeps the subtitle's space, so the layout does not shift
            // when there is no description.
            subtitleView.setVisibility(View.INVISIBLE);
        }

        // An empty button text falls back to a default; either way it goes through formatText
        // before it is shown.
        String adButtonText = adSession.getButtonText();
        if (TextUtils.isEmpty(adButtonText)) {
            adButtonText = Base64Decryptor.decodeString(new byte[]{}, 141);
        }
        adButtonText = formatText(adButtonText);
        titleView.setText(adButtonText);

        // The description view can be missing from the inflated layout, so it is null-checked
        // before use.
        if (descriptionView != null) {
            String midText = !TextUtils.isEmpty(adSession.getTitle()) ? adSession.getTitle() : StringDecoder.decodeString(new byte[]{}, 192);
            descriptionView.setText(midText);
            views.add(descriptionView);
        }
        setViewListener(titleView);
        // The close image stays hidden until trackEvent shows it.
        imageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Wires the listeners that change the button label with ad events, keeps the inner layout the
     * size of contentView, and makes the close image call closeAd.
     */
    private void setViewListener(final TextView adButton) {
        // An empty listener makes this view clickable, so taps that no child handles are taken
        // here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each label change happens only when the session has a non-empty button text; onAdEvent
        // sets the session's own text back through formatText.
        adSession.setAdViewListener(new AdViewListener() {
            @Override
            public void onAdLoaded() {
                if (!TextUtils.isEmpty(adSession.getButtonText())) {
                    if (adButton != null) {
                        adButton.setText(formatText(Base64Decryptor.decodeString(new byte[]{}, 94)));
                    }
                }
            }

            @Override
            public void onAdClicked() {
                if (!TextUtils.isEmpty(adSession.getButtonText())) {
                    if (adButton != null) {
                        adButton.setText(formatText(Base64Decryptor.decodeString(new byte[]{}, 116)));
                    }
                }
            }

            @Override
            public void onAdError(int errorCode) {

            }

            @Override
            public void onAdEvent(int event, String data) {
                if (!TextUtils.isEmpty(adSession.getButtonText())) {
                    if (adButton != null) {
                        adButton.setText(formatText(adSession.getButtonText()));
                    }
                }
            }
        });
        // On each layout pass, while the inner layout is smaller than contentView in either
        // dimension, contentView's width and height are copied to it. Once it matches, the
        // listener removes itself so it stops running on later layouts. Example: contentView
        // 1080x600 and inner 1080x400 gives 1080x600; the next pass finds them equal and removes
        // the listener.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                int maxWidth = contentView.getWidth();
                int maxHeight = contentView.getHeight();

                View wxLayout = contentView.findViewById(R.id.hhu);
                int currentWidth = wxLayout.getWidth();
                int currentHeight = wxLayout.getHeight();

                if (currentWidth < maxWidth || currentHeight < maxHeight) {
                    params.width = maxWidth;
                    params.height = maxHeight;
                    wxLayout.setLayoutParams(params);

                } else {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

    }

    @Override
    public void trackEvent(ViewBridge reportListener, String tag) {
        super.trackEvent(reportListener, tag);
        // postDelayed takes milliseconds, so the value is read as a delay in ms; zero or less
        // shows the close image at once.
        int deleyTime = getSafeIntOrDefault(currentAd);
        if (deleyTime > 0) {
            // A Handler made with no arguments is bound to the calling thread's looper, so this
            // call needs a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.VISIBLE);
                }
            }, deleyTime);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // Two animators each run the button from 1 to 0.8 and back to 1, repeat forever and play
        // together. The set's duration of 1000 ms applies to both, and the set is kept in the
        // inherited animator field.
        View adButton = contentView.findViewById(R.id.h8d);
        final AnimatorSet animationSet = new AnimatorSet();

        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(adButton,
                Base64Decryptor.decodeString(new byte[]{}, 59),
                1, 0.8f, 1);
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(adButton,
                Base64Decryptor.decodeString(new byte[]{}, 247),
                1, 0.8f, 1);
        firstAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        secondAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        animationSet.setDuration(1000);
        animationSet.play(firstAnimator).with(secondAnimator);
        animator = animationSet;
        animationSet.start();
    }

    @Override
    public boolean isValid() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Stacking order in mediaContainer is the background copy, then the mask, then this
        // FIT_CENTER image, then the logo strip at bottom-right.
        ImageView realImageView = new ImageView(getContext());
        realImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        realImageView.setImageBitmap(bitmap);
        realImageView.setId(R.id.t8e);
        FrameLayout.LayoutParams realImageViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        realImageViewParams.gravity = Gravity.CENTER;

         // The copy is mutable and RGB_565, which drops alpha and uses two bytes per pixel. If
         // Bitmap.copy returns null, setupMediaBackground falls back to the URL path.
         bitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupMediaBackground(mediaContainer, bitmap2);

        // 直接添加实际内容图片（由 setupMediaBackground 设置背景）
        mediaContainer.addView(realImageView, realImageViewParams);

        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoLayout, params3);
        setGGLogo(logoLayout);

    }

    @Override
    public void setMediaViewParams(final View view) {

        FrameLayout.LayoutParams realImageViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        realImageViewParams.gravity = Gravity.CENTER;
        // Sets the container's ratio to 1.6 before the background and media view are added.
        mediaContainer.setRatio(1.6f);
        Logger2.d(StringDecoder.decodeString(new byte[]{}, 37), Base64Decryptor.decodeString(new byte[]{}, 192) + 1.6f);
        // The session's bitmap, when present, becomes the masked background; otherwise the URL
        // path is used.
        setupMediaBackground(mediaContainer, adSession.getImageBitmap());

        // A ConstraintLayout is added without new params, so it keeps its own; any other view is
        // stretched to fill the container and centred.
        if (view instanceof ConstraintLayout) {
            mediaContainer.addView(view);
        } else {
            mediaContainer.addView(view, realImageViewParams);
        }

        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoLayout, params3);
        setGGLogo(logoLayout);
    }
}
