/*
 * Builds an image ad from two inflated layouts. adView is added to this view and holds the media
 * container and the icon. bottomView holds the title, description, button and a second image, and
 * is only handed out through getBottomView. initViews fills the texts and icon from adSession and
 * records view ids in the binder. Content then arrives through setImageViewParams, which stacks a
 * background copy of the bitmap, an overlay and a centred foreground in mediaContainer, or through
 * setMediaViewParams, which adds a media view and loads the image URL into the bottom image.
 * backgroundBitmap holds whichever bitmap this view owns, so closeAd can recycle it.
 */
package ad.dialog.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import app.device.util.Logger2;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.nativeview.NativeAdView;
import com.bumptech.glide.Glide;
import app.strings.codec.base64.Base64Decryptor;

import com.lorronex.RatioFrameLayout;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

public class ImageAdView2 extends NativeAdView {


    private static final String TAG = ImageAdView2.class.getSimpleName();
    private RatioFrameLayout mediaContainer;
    private ImageView iconView;
    private RelativeLayout bottomView;
    private ImageView imageView;

    private OnClickListener clickListener;

    /**
     * The background bitmap this view owns: either the RGB_565 copy made in setImageViewParams or
     * the bitmap from the URL load. closeAd recycles it and clears the field.
     */
    private Bitmap backgroundBitmap;

    private View adView;

    public ImageAdView2(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 178);
    }

    @Override
    public void initViews() {

        // Inflated with a null root, so the layout's own root params are dropped; it is attached
        // at the end of this method with match-parent params, centred.
        adView = inflate(getContext(), R.layout.w0_, null);
        adCallback = new AdViewBinder.Builder(adView).setPrivacyId(R.id.ody);
        mediaContainer = adView.findViewById(R.id.ody);
        iconView = adView.findViewById(R.id.bgs);
        // bottomView is never added to this view; getBottomView returns it so callers can place
        // it.
        bottomView = (RelativeLayout) inflate(getContext(), R.layout.p3t, null);
        TextView adTitle = bottomView.findViewById(R.id.ger);
        imageView = bottomView.findViewById(R.id.jlo);
        adCallback.setIconId(R.id.ger);
        TextView adDesc = bottomView.findViewById(R.id.zm3);
        adCallback.setMediaId(R.id.zm3);
        TextView adButton = bottomView.findViewById(R.id.nvw);
        adCallback.setTitleId(R.id.nvw);
        adCallback.setPrivacyId(R.id.ody);

        // Title, description and button text come straight from adSession. The icon is set only
        // when adSession has a bitmap; otherwise the layout's default image stays.
        adTitle.setText(adSession.getTitle());
        adDesc.setText(adSession.getDesc());
        adButton.setText(adSession.getButtonText());

        views.add(adTitle);
        views.add(adDesc);
        views.add(adButton);

        if (adSession.getIconBitmap() != null) {
            iconView.setImageBitmap(adSession.getIconBitmap());
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(adView, layoutParams);
    }

    @Override
    public boolean isValid() {
        // Always valid: no ad data is checked.
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Two image views get the bitmap: this new centred foreground in mediaContainer, and the
        // bottom layout's image field, which this local name shadows.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.t8e);

        this.imageView.setImageBitmap(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Bitmaps under 150 px on either side are shown at their own pixel size instead of being
        // stretched. For example, 120x400 stays 120x400, while 200x300 fills the container.
        if (width < 150 || height < 150) {
            params.width = width;
            params.height = height;
        }

        // The background uses a mutable RGB_565 copy. It is stored in backgroundBitmap, so closeAd
        // recycles the copy rather than the caller's bitmap. The background is added before the
        // foreground so the foreground draws on top.
        Bitmap bitmap1 = bitmap.copy(Bitmap.Config.RGB_565, true);
        backgroundBitmap = bitmap1;
        addBlurredBackground(mediaContainer, bitmap1);
        mediaContainer.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Glide loads the image URL into the bottom image; an empty or null URL skips the load and
        // leaves that image as the layout set it.
        if (!TextUtils.isEmpty(adSession.getImageUrl())) {
            Glide.with(view.getContext()).load(adSession.getImageUrl()).into(
                    this.imageView);
        }
    }

    // Fills the container with the bitmap (or the image loaded from the ad's URL) under an overlay drawable
    private void addBlurredBackground(RatioFrameLayout mediaContainer, Bitmap originalBitmap) {
        // With a bitmap, the background is that bitmap center-cropped to fill the container, with
        // the b6x drawable stretched over it.
        if (originalBitmap != null) {
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();


            ImageView imageView = createImageView(getContext(), originalBitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            ImageView imageView2 = new ImageView(getContext());
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setImageResource(R.drawable.b6x);
            mediaContainer.addView(imageView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        } else {
            // Without a bitmap it falls back to the ad's image URL; an empty URL gives a solid
            // colour parsed from a decoded string instead.
            String imageUrl = getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                mediaContainer.setBackgroundColor(Color.parseColor(Base64Decryptor.decode(new byte[]{}, 88)));
            } else {
                // The empty image view and the overlay above it are added right away, so the
                // layering is fixed before the asynchronous load fills in the image.
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                mediaContainer.addView(imageView, layoutParams);

                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView2.setImageResource(R.drawable.b6x);
                mediaContainer.addView(imageView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(imageUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // If currentAd is null when the load returns, it only logs and leaves the
                        // views unchanged.
                        if (currentAd == null) {
                            Logger2.logError(StringDecoder.decode(new byte[]{}, 161), Base64Decryptor.decode(new byte[]{}, 109));
                            return;
                        }

                        String tag = TAG;
                        // A null bitmap is handled like a failure and gets a solid fallback
                        // colour. A real bitmap becomes backgroundBitmap, so closeAd recycles it
                        // too.
                        if (bitmap == null) {
                            Logger2.logDebug(tag, StringDecoder.decode(new byte[]{}, 14));
                            mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 19)));
                        } else {
                            Logger2.logDebug(tag, StringDecoder.decode(new byte[]{}, 162));
                            backgroundBitmap = bitmap;
                            imageView.setImageBitmap(backgroundBitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String message) {
                        if (currentAd == null) {
                            Logger2.logError(Base64Decryptor.decode(new byte[]{}, 242), Base64Decryptor.decode(new byte[]{}, 86));
                            return;
                        }
                        // A failed load logs the message and colours the container instead, unless
                        // currentAd is null.
                        Logger2.logDebug(TAG, StringDecoder.decode(new byte[]{}, 41) + message);
                        mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 117)));
                    }
                });
            }

        }
        // This log runs on every path, before any URL load has finished.
        Logger2.logDebug(TAG, StringDecoder.decode(new byte[]{}, 19));

    }

    @Override
    public void closeAd() {
        Logger2.logError(TAG, StringDecoder.decode(new byte[]{}, 68) + currentAd.getId());
        super.closeAd();
        // The isRecycled check skips a bitmap that is already recycled, and nulling the field
        // keeps a later closeAd from touching it again.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    public RelativeLayout getBottomView() {
        // Returns the inflated bottom layout, which this class never adds to its own view
        // hierarchy.
        return bottomView;
    }


}
