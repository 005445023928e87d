/*
 * Shows a native ad as a wide strip. initViews inflates the layout, finds the media container,
 * animated background and close button, and adds the root and media views to the inherited views
 * list. isValid then sizes the strip and close button by device type. It also widens a host
 * container, found by tag through AppContext, when that container is narrower, and keeps the old
 * width for closeAd to put back. isValid and both set...Params methods use fields that initViews
 * fills, so initViews must run first or they hit null references.
 */
package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorronex.RatioFrameLayout;
import com.veldedex.weather.R;

import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.ad.nativeview.NativeAdView;
import app.ad.model.AdViewBinder;
import app.ui.util2.ScreenUtils2;
import com.bumptech.glide.Glide;
import app.strings.codec.base64.Base64Decryptor;

public class GgNativeAdView extends NativeAdView {

    private static final String TAG = Base64Decryptor.decodeString(new byte[]{
    }, 98);

    private View rootView;
    private RatioFrameLayout videoView;
    private ImageView closeButton;
    private ImageView backgroundImage;
    /**
     * Host container width saved by isValid just before widening it; it stays 0 until then, which
     * closeAd reads as nothing to restore.
     */
    private int originalWidth;

    public GgNativeAdView(@NonNull Context context, NativeAdData adRequest) {
        super(context, adRequest);
    }

    @Override
    public void closeAd() {
        ViewGroup relativeLayout = AppContext.getInstance()
                .findViewByTag(Base64Decryptor.decodeString(new byte[]{
                }, 75));
        // Only a saved width above zero is written back, and the superclass close runs either way.
        if (relativeLayout != null && originalWidth > 0) {
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width = originalWidth;
            relativeLayout.setLayoutParams(layoutParams);
        }
        super.closeAd();
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[]{
        }, 106);
    }

    @Override
    public void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.hki, null);
        addView(rootView);
        videoView = rootView.findViewById(R.id.vwa);
        closeButton = rootView.findViewById(R.id.tmr);
        LinearLayout ggLogo = rootView.findViewById(R.id.yp2);
        backgroundImage = rootView.findViewById(R.id.x9b);
        adCallback = new AdViewBinder.Builder(rootView)
                .setPrivacyId(R.id.vwa)
                .setCloseId(R.id.yp2);
        videoView.setRatio(1.6f);
        videoView.setScreenOrientation(0);
        Glide.with(getContext()).load(R.drawable.native_msg_gif_bg).into(backgroundImage);
        setGGLogo(ggLogo);
        views.add(rootView);
        views.add(videoView);
        // The button goes through the overridden closeAd, so the host container width is restored
        // on this path too.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    /**
     * Sizes the ad to six times its height and widens the host container when it is narrower,
     * remembering the previous width so {@link #closeAd()} can restore it.
     */
    @Override
    public boolean isValid() {
        // Height starts at 50dp. Device types 7 and 8 raise it to 80dp or 100dp and set the close
        // button to a quarter or a fifth of that, which is 20dp in both cases. Other types keep
        // the layout's button size.
        int deviceType = DeviceTypeHelper.getDeviceType();
        int viewHeight = ScreenUtils2.dpToPx(getContext(), 50.0F);
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        switch (deviceType) {
            case 7:
                viewHeight = ScreenUtils2.dpToPx(getContext(), 80.0F);
                params.height = viewHeight / 4;
                closeButton.setLayoutParams(params);
                break;
            case 8:
                viewHeight = ScreenUtils2.dpToPx(getContext(), 100.0F);
                params.height = viewHeight / 5;
                closeButton.setLayoutParams(params);
                break;
        }
        // The width is six times the height: 300dp by default, 480dp for type 7 and 600dp for type
        // 8, all in pixels.
        int parentWidth = 6 * viewHeight;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(parentWidth, viewHeight);
        frameParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(frameParams);
        ViewGroup.LayoutParams bgParams = backgroundImage.getLayoutParams();
        bgParams.width = parentWidth;
        bgParams.height = viewHeight;
        backgroundImage.setLayoutParams(bgParams);
        ViewGroup parentView = AppContext.getInstance()
                .findViewByTag(Base64Decryptor.decodeString(new byte[]{
                }, 136));
        if (parentView != null) {
            ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
            int originWidth = layoutParams.width;
            // The container is only ever widened, never narrowed, and the old width is saved only
            // when it changes, so a wider host keeps its size.
            if (parentWidth > originWidth) {
                originalWidth = originWidth;
                layoutParams.width = parentWidth;
                parentView.setLayoutParams(layoutParams);
            }
        }
        // Every path returns true, since the method adjusts layout rather than checking the ad.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds one more child to the media container; the image spans its full height
        // and FIT_CENTER keeps its aspect ratio.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        // Unlike a bitmap, a media view fills the whole container in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.addView(view, params);
    }

}
