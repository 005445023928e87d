/*
 * An abstract Android view that takes a native ad's visual from its ad session, registers the view
 * with that session and reports the impression. Construction calls setAdResources(null) when
 * isValid() holds. setAdResources uses the session's media view first, then its cached bitmap, and
 * otherwise loads the first usable image URL asynchronously; isReady becomes true only once a
 * visual is in place. renderAd registers the binder view and calls trackEvent, but only after
 * isReady is set, and the image-load success path runs the same two steps itself.
 * setDownloadListener and setGGLogo are helpers that subclass layouts use for a progress button
 * and an ad label and logo row.
 */
package app.ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.model.AdRequest;
import app.device.util.Logger2;
import app.ui.util2.ScreenUtils2;
import app.image.ImageLoader;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * 原生广告基类
 */
public abstract class NativeAdView
    extends BaseAdView
{
    /**
     * Resource setup runs inside the superclass chain, before any subclass constructor body, and
     * only when isValid() returns true. The null bridge means an impression fired later from the
     * image callback goes to the app manager.
     */
    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData adData)
    {
        super(context, attrs, defStyleAttr, adData);
        if (isValid()) {
            setAdResources(null);
        }
    }

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied.
     */
    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData adData)
    {
        this(context, attrs, 0, adData);
    }

    public NativeAdView(@NonNull Context context, NativeAdData adData) {
        this(context, null, adData);
    }

    /**
     * Returns the first non-empty entry of the session's image list, so ["", "b"] gives "b". If
     * the list is null, empty or holds only empty strings, it falls back to the session's single
     * image URL. It returns null when there is no session.
     */
    public String getImageUrl() {
        if (adSession != null) {
            List<String> imageList = adSession.getImageList();
            if (imageList != null && 0 < imageList.size()) {
                for (String url : imageList) {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }
            return adSession.getImageUrl();
        }
        return null;
    }

    /**
     * 读取整型配置，负值时返回默认值1000
     */
    public int getSafeIntOrDefault(AdItem adItem)
    {
        // Only negative values are replaced, so -5 becomes 1000 while 0 and positive values are
        // returned unchanged.
        int value = adItem.getIntProperty(Base64Decryptor.decode(new byte[0],89));
        if (0 > value)
        {
            value = 1000;
        }
        return value;
    }

    /**
     * 创建图片视图，显示图片
     */
    public ImageView createImageView(Context context, Bitmap bitmap)
    {
        // The image is center-cropped to fill the view and given a fixed tag. A null bitmap yields
        // a view with a solid background color instead of an image.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(StringDecoder.decode(new byte[0],203));
        if (bitmap != null)
        {
            imageView.setImageBitmap(bitmap);

        } else
        {
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[0],90)));

        }
        return imageView;
    }

    @Override
    public void renderAd(ViewBridge bridge) {
        // Calling this before a visual is ready does nothing. The asynchronous image path then
        // performs the same register and track steps once the bitmap arrives.
        if (isReady) {
            if (adCallback != null)
            {
                registerView(adCallback.build());
            }
            trackEvent(bridge, getAdType());
        }
    }

    @Override
    public void trackEvent(ViewBridge bridge, String adType)
    {
        // The ad is refreshed and synced before its state is read. State -1 is the error branch,
        // which reports a SHOW event with the ad's error code. Any other state dispatches unless
        // one of four properties matches its paired value, compared ignoring case.
        if (currentAd != null)
        {
            currentAd.refresh();
            currentAd.sync();
            if (-1 != currentAd.getState())
            {
                if (!StringDecoder.decode(new byte[0],69).equalsIgnoreCase(currentAd.getProperty(StringDecoder.decode(new byte[0],228)))
                        && !StringDecoder.decode(new byte[0],232).equalsIgnoreCase(currentAd.getProperty(Base64Decryptor.decode(new byte[0],61)))
                        && !Base64Decryptor.decode(new byte[0],16).equalsIgnoreCase(currentAd.getProperty(Base64Decryptor.decode(new byte[0],55)))
                        && !StringDecoder.decode(new byte[0],0).equalsIgnoreCase(currentAd.getProperty(Base64Decryptor.decode(new byte[0],6))))
                {
                    currentAd.dispatch();
                }

            } else {
                AdItem.report(currentAd.getProperty(Base64Decryptor.decode(new byte[0],213)), AdItem.AdEventType.SHOW, currentAd.getErrorCode());
            }
        }
        // A null bridge sends the notice to the app-wide manager instead. Exceptions are logged
        // and swallowed, so a failed notice never reaches the caller.
        try {
            if (bridge != null)
            {
                bridge.attachScript(this, adType);
            } else {
                AppContext.getManager().notifyAdShown(this, adType);
            }

        } catch (Exception e) {
            Logger2.debugWithThrowable(StringDecoder.decode(new byte[0],108), Base64Decryptor.decode(new byte[0],151), e);
        }

    }

    public void loadImage(String url, ImageLoader.LoadCallback callback)
    {
        // Delegates to the shared image loader with this view's context; the loader decides when
        // the callback runs.
        ImageLoader.getInstance4().load(getContext(), url, callback);
    }


    @Override
    public void registerView(AdViewBinder binder) {

        try {
            // The two steps sit in separate try blocks, so a failure while binding still lets the
            // views be added to the root. The root's layout params must be
            // FrameLayout.LayoutParams, otherwise the cast throws and the exception is only
            // logged.
            adSession.bindView(binder, views, (FrameLayout.LayoutParams) binder.getRootView().getLayoutParams());
        } catch (Exception e) {
            Logger2.debugWithThrowable(Base64Decryptor.decode(new byte[0],146), Base64Decryptor.decode(new byte[0],234), e);
        }


        try {
            adSession.addViewToGroup((ViewGroup) binder.getRootView(), views, binder.getRootView().getLayoutParams());
        } catch (Exception e) {
            Logger2.debugWithThrowable(StringDecoder.decode(new byte[0],254), Base64Decryptor.decode(new byte[0],247), e);
        }


    }

    /**
     * 请求图片广告，跟新界面
     */
    @Override
    public void setAdResources(ViewBridge bridge)
    {
        // Sources are tried in a fixed order: media view, then cached session bitmap, then a
        // downloaded image.
        View media = adSession.getMediaView();
        if (media != null)
        {
            // A View can have only one parent, so it is detached first; adding a parented view
            // would throw IllegalStateException.
            if (media.getParent() != null) {
                ((ViewGroup) media.getParent()).removeView(media);
            }
            isReady = true;
            this.setMediaViewParams(media);

        } else {
            String imageUrl = getImageUrl();
            if (adSession.getBitmap() != null)
            {
                isReady = true;
                this.setImageViewParams(adSession.getBitmap());

            } else {

                // With neither bitmap nor URL, isReady stays false, so renderAd will not register
                // the view. The outcome is tracked, or reported as a RENDER event when the ad is
                // in state -1.
                if (TextUtils.isEmpty(imageUrl))
                {
                    if (-1 != currentAd.getState()) {
                        currentAd.track(Base64Decryptor.decode(new byte[0],218), StringDecoder.decode(new byte[0],99), "", "");
                    } else {
                        AdItem.report(currentAd.getProperty(StringDecoder.decode(new byte[0],141)), AdItem.AdEventType.RENDER, currentAd.getErrorCode());
                    }

                } else {
                    loadImage(imageUrl, new ImageLoader.LoadCallback() {
                        @Override
                        public void onLoadFail(String url, String message)
                        {
                            // The callback runs after the request, so currentAd is checked again.
                            // If it is null, the failure is only logged.
                            if (currentAd == null)
                            {
                                Logger2.debugMessage(Base64Decryptor.decode(new byte[0],146), Base64Decryptor.decode(new byte[0],191));
                                return;
                            }
                            if (-1 != currentAd.getState()) {
                                currentAd.track(StringDecoder.decode(new byte[0],124), message, "", "");
                            } else {
                                AdItem.report(currentAd.getProperty(StringDecoder.decode(new byte[0],42)), AdItem.AdEventType.RENDER, currentAd.getErrorCode());
                            }

                        }

                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap)
                        {
                            if (currentAd == null)
                            {
                                Logger2.debugMessage(Base64Decryptor.decode(new byte[0],142), Base64Decryptor.decode(new byte[0],32));
                                return;
                            }
                            // A null or recycled bitmap cannot be drawn. Either case is tracked as
                            // a failure and returns early with isReady still false.
                            if (bitmap == null)
                            {
                                currentAd.track(Base64Decryptor.decode(new byte[0],44), StringDecoder.decode(new byte[0],121), "", "");
                                return;
                            }
                            if (bitmap.isRecycled())
                            {
                                currentAd.track(StringDecoder.decode(new byte[0],204), StringDecoder.decode(new byte[0],89), "", "");
                                return;
                            }

                            // The bitmap is stored and isReady set before registering and
                            // tracking, which mirrors renderAd. The bridge is the one given to
                            // setAdResources, so it is null when loading started from the
                            // constructor.
                            adSession.setImage(bitmap);
                            isReady = true;
                            setImageViewParams(bitmap);
                            if (adCallback != null)
                            {
                                registerView(adCallback.build());
                            }
                            trackEvent(bridge, getAdType());

                        }
                    });
                }
            }
        }
    }

    /**
     * 设置下载按钮的事件
     */
    public void setDownloadListener(final TextView textView) {
        // Each callback re-checks the text view for null. Progress text is the formatted progress
        // value plus a fixed suffix. On failure the session's button text is restored only when it
        // is non-empty. Paused and finished states show fixed labels.
        adSession.setDownloadListener(new AdRequest.AdViewListener() {
            @Override
            public void onProgress(int progress) {
                TextView view = textView;
                if (view != null) {
                    StringBuilder builder = new StringBuilder();
                    StringBuilderHelper.appendDecoded(new byte[0], 8, builder, progress);
                    view.setText(builder.append(StringDecoder.decode(new byte[0],88)).toString());
                }
            }

            @Override
            public void onFail(int code, String message)
            {
                if (textView != null && !TextUtils.isEmpty(adSession.getButtonText())) {
                    textView.setText(adSession.getButtonText());
                }
            }

            @Override
            public void onPaused()
            {
                if (textView != null) {
                    textView.setText(Base64Decryptor.decode(new byte[0],134));
                }
            }

            @Override
            public void onFinish() {
                if (textView != null) {
                    textView.setText(Base64Decryptor.decode(new byte[0],209));
                }
            }
        });

    }

    /**
     * 使用代码设置广告标识
     */
    public void setGGLogo(LinearLayout layout) {
        // Without a session nothing is added, not even the logo.
        if (adSession == null) {
            return;
        }


        // The label is added only when the session has a non-empty title. It is sized to its
        // content with 5dp side padding and 10sp white text.
        if (!TextUtils.isEmpty(adSession.getTitle()))
        {
            TextView labelView = new TextView(getContext());
            labelView.setId(R.id.xm1);
            labelView.setBackgroundColor(Color.parseColor(Base64Decryptor.decode(new byte[0],4)));
            labelView.setText(adSession.getTitle());
            labelView.setPadding(ScreenUtils2.dpToPx(getContext(), 5.0F), 0, ScreenUtils2.dpToPx(getContext(), 5.0F), 0);
            labelView.setGravity(Gravity.CENTER);
            labelView.setTextColor(Color.WHITE);
            labelView.setTextSize(10.0F);
            labelView.setText(adSession.getTitle());
            layout.addView(labelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        int logoHeight = ScreenUtils2.dpToPx(getContext(), 15.0F);
        ImageView logoView = new ImageView(getContext());
        int logoWidth;
        // Logo height is fixed at 15dp and width keeps the bitmap's aspect ratio. For example, a
        // 200x100 logo at density 2 gives a 30px height and a 2.0 * 30 = 60px width. Without a
        // bitmap, a bundled drawable is used at 30dp wide.
        if (adSession.getLogoBitmap() != null) {
            // 按图片宽高比计算标识宽度
            logoWidth = (int) ((float) adSession.getLogoBitmap().getWidth() / adSession.getLogoBitmap().getHeight() * logoHeight);
            logoView.setImageBitmap(adSession.getLogoBitmap());
        } else {
            logoWidth = ScreenUtils2.dpToPx(getContext(), 30.0F);
            logoView.setImageResource(R.drawable.n6g);
        }
        logoView.setId(R.id.vqa);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(logoWidth, ScreenUtils2.dpToPx(getContext(), 15.0F));
        // A 10dp left margin separates the logo from the label added before it in the same
        // LinearLayout.
        params.leftMargin = ScreenUtils2.dpToPx(getContext(), 10.0F);
        layout.addView(logoView, params);
    }
}
