/*
 * Builds a native ad view that stacks the ad's media, a logo strip, an optional GIF border and a
 * close button inside a white FrameLayout, sized and positioned from numbers read from the ad.
 * initViews must run before isValid, because isValid adds children to rootLayout and reads
 * showGifBorder, and both are set up in initViews. initViews creates the layouts, builds the
 * binder on rootLayout, and reads an opacity percentage that decides the border. isValid then lays
 * everything out and gives this view its own size and margins. Ad content arrives through
 * setImageViewParams or setMediaViewParams, and both fill mediaView.
 */
package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.ui.util2.ScreenUtils2;
import app.device.util.Logger2;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.nativeview.NativeAdView;
import app.strings.codec.base64.Base64Decryptor;

import com.lorronex.RatioFrameLayout;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import pl.droidsonroids.gif.GifImageView;

public class GifAdView extends NativeAdView {
    private static final String TAG = Base64Decryptor.decode(new byte[]{}, 12);

    private RatioFrameLayout mediaView;
    private FrameLayout rootLayout;
    private LinearLayout logoLayout;
    /**
     * Stays true unless initViews reads an opacity under 50 percent; isValid checks it to decide
     * whether to add the border overlay.
     */
    private boolean showGifBorder = true;

    public GifAdView(@NonNull Context context, @NonNull NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public String getAdType() {
        // Returns the same decoded constant for every instance.
        return StringDecoder.decode(new byte[]{}, 150);
    }

    @Override
    public void initViews() {

        rootLayout = new FrameLayout(getContext());
        mediaView = new RatioFrameLayout(getContext());

        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);

        // These are the ids handed to the binder below: mediaView's id as the privacy id and
        // logoLayout's id as the close id.
        rootLayout.setId(R.id.we7);
        mediaView.setId(R.id.vwa);
        logoLayout.setId(R.id.yp2);

        addView(rootLayout);
        views.add(rootLayout);

        adCallback = new AdViewBinder.Builder(rootLayout).setPrivacyId(R.id.vwa).setCloseId(R.id.yp2);
        try {
            String str = Base64Decryptor.decode(new byte[]{}, 135);
            // The opacity comes as a percentage string from the ad data; a null or empty value
            // leaves the alpha and the border flag at their defaults.
            str = currentAd.getString(str);
            Logger2.logWarn(Base64Decryptor.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 239) + str);
            if (str != null && !str.isEmpty()) {
                // Example: "40" gives 0.4, so the view becomes 40 percent opaque and showGifBorder
                // turns false; "0" is treated as fully opaque (1.0) and keeps the border.
                float alpha = Float.parseFloat(str) / 100.0f;
                if (alpha == 0.0f) {
                    alpha = 1.0f;
                }
                // 透明度低于0.5时不显示gif边框
                showGifBorder = alpha >= 0.5f;
                setAlpha(alpha);
            }

        } catch (Exception e) {
            // A non-numeric value makes parseFloat throw; the catch only prints the trace, so the
            // view keeps full opacity and its border.
            e.printStackTrace();
        }


    }

    @Override
    public boolean isValid() {

        // All four ad values must parse as ints. Integer.parseInt throws NumberFormatException
        // otherwise, and nothing here catches it. Further down, right becomes the left margin and
        // height becomes the top margin.
        int right = Integer.parseInt(currentAd.getString(StringDecoder.decode(new byte[]{}, 107)));
        int height = Integer.parseInt(currentAd.getString(Base64Decryptor.decode(new byte[]{}, 164)));
        int viewWidth = Integer.parseInt(currentAd.getString(StringDecoder.decode(new byte[]{}, 38)));
        int viewHeight = Integer.parseInt(currentAd.getString(StringDecoder.decode(new byte[]{}, 128)));


        // A 2dp margin and a 15dp close button, converted to pixels for the screen density.
        int margin = ScreenUtils2.dpToPx(getContext(), 2.0F);
        int closeSize = ScreenUtils2.dpToPx(getContext(), 15.0F);
        // The media area is viewWidth wide and 6/5 of that tall in integer math, e.g. 300 gives
        // 360 and 301 gives 361. It is centred with a 2dp margin on every side.
        FrameLayout.LayoutParams mediaViewLayoutParams = new FrameLayout.LayoutParams(viewWidth, viewWidth * 6 / 5);
        mediaViewLayoutParams.gravity = Gravity.CENTER;
        mediaViewLayoutParams.setMargins(margin, margin, margin, margin);
        // FrameLayout draws its children in the order they are added. The media sits at the
        // bottom, then the logo, then the optional border, with the close button on top.
        rootLayout.addView(mediaView, mediaViewLayoutParams);

        // 标志位于右下角
        FrameLayout.LayoutParams privacyParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        privacyParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        rootLayout.addView(logoLayout, privacyParams);
        setGGLogo(logoLayout);

        if (showGifBorder) {
            // The border is a match-parent GifImageView whose background is the border drawable,
            // laid over both the media and the logo.
            GifImageView gifImageView = new GifImageView(getContext());
            gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            gifImageView.setBackgroundResource(R.drawable.native_msg_gif_border);
            rootLayout.addView(gifImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 关闭按钮位于右上角
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeParams.setMargins(margin, margin, margin, margin);

        // Added last, so the close button stays above the border overlay.
        rootLayout.addView(imageView, closeParams);


        // 添加关闭事件
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        // The whole view measures viewWidth by viewHeight, offset by the ad's right and height
        // values. It returns true whenever all four values parse.
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
        viewParams.topMargin = height;
        viewParams.leftMargin = right;
        setLayoutParams(viewParams);
        setBackgroundColor(Color.WHITE);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // FIT_CENTER keeps the bitmap's aspect ratio inside the 5:6 media area.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View view) {
        // Fills mediaView with the supplied view, the same way setImageViewParams does with a
        // bitmap.
        mediaView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

}
