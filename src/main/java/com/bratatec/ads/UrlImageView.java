/*
 * An ImageView that loads the image at imageUrl through Glide at most once per URL, and waits for
 * a layout pass to do it. setImageUrl stores a new URL, clears the loaded flag and asks for
 * layout, and onLayout then claims the flag and starts the load sized to the view. imageType
 * chooses between GIF decoding and a centre-cropped static image with a placeholder.
 */
package com.bratatec.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.veldedex.weather.R;

import java.util.concurrent.atomic.AtomicBoolean;

import com.bumptech.glide.Glide;
import app.ui.util2.ScreenUtils2;

public class UrlImageView extends AppCompatImageView {
    public UrlImageView(@NonNull Context context) {
        super(context);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty URL blocks loading in onLayout, so nothing loads until a URL is set.
     */
    public String imageUrl = "";

    /**
     * Only the value 1 loads as a GIF; any other value loads a static image.
     */
    public int imageType;

    /**
     * compareAndSet in onLayout lets only the first layout after each URL change start a load,
     * even when layout runs many times.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int vw = (right - left);
        int vh = (bottom - top);
        if (!TextUtils.isEmpty(imageUrl) && loaded.compareAndSet(false, true)) {
            int reqWidth;
            int reqHeight;
            // 尚无尺寸时使用默认尺寸加载
            if (vw <= 0 && vh <= 0) {
                reqWidth = ScreenUtils2.dpToPx(getContext(), 360.0F);
                reqHeight = ScreenUtils2.dpToPx(getContext(), 640.0F);
            } else {
                reqWidth = Math.max(vw, vh);
                reqHeight = reqWidth;
            }
            if (imageType == 1) {
                Glide.with(this).asGif().load(imageUrl)
                        .override(reqWidth, reqHeight).into(this);
            } else {
                Glide.with(this).load(imageUrl).centerCrop().dontAnimate()
                        .placeholder(R.drawable.gdt_icon_image_empty).override(reqWidth, reqHeight).into(this);
            }
        }
    }


    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        // The URL must not be null, since equals is called on it; setting the same URL again does
        // not reload, and changing imageType alone does not reload either.
        if (imageUrl.equals(this.imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
        loaded.set(false);
        requestLayout();
    }
}
