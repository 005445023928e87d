/*
 * Image view that loads a remote image at the next layout pass rather than when the URL is set.
 * setImageUrl only stores the URL. onLayout loads it into this view through ImageLoader and then
 * clears it. imageType, set through setImageType, chooses between a bitmap load and a load with
 * scaling and display options.
 */
package com.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequestBuilder;

public class RemoteImageView extends AppCompatImageView {
    public String imageUrl;
    public int defaultImageType = 1;
    public int imageType;

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A pending URL is loaded once, then cleared.
        if (imageUrl != null) {
            ImageRequestBuilder drawableRequestBuilder = null;
            // imageType starts at 0 and defaultImageType at 1, so the bitmap path runs only after
            // setImageType(1). Otherwise the scaled path runs.
            if (imageType == defaultImageType) {
                drawableRequestBuilder = ImageLoader.with(this)
                        .asBitmap().load(imageUrl);
            } else {
                drawableRequestBuilder = ImageLoader.with(this)
                        .load(imageUrl)
                        .applyScaling().applyDisplayOptions();
            }

            drawableRequestBuilder.into(this);

            // Clearing the URL stops later layout passes from requesting the image again.
            // setImageUrl does not request a layout, so a new URL waits for the next layout pass.
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


}
