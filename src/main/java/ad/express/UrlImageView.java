/*
 * Image view that holds a URL until its next layout pass, then passes it to ImageLoader. When
 * imageType equals defaultType (1), the image loads as a bitmap, and any other type loads as a
 * drawable.
 */
package ad.express;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequestBuilder;

public class UrlImageView extends AppCompatImageView {
	public String imageUrl;
	public int defaultType = 1;
	public int imageType;

	public UrlImageView(Context context) {
		super(context);
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		String currentImageUrl = imageUrl;
		// Layouts with no pending URL do nothing, so repeated layout passes don't reload the
		// image.
		if (currentImageUrl != null) {
			ImageRequestBuilder requestor;
			if (imageType == defaultType) {
				requestor = ImageLoader.with(this).asBitmap().load(currentImageUrl);
			} else {
				requestor = ImageLoader.with(this).asDrawable(currentImageUrl).build().apply();
			}
			requestor.into(this);
			// Cleared after one request, so showing another image needs a new setImageUrl call
			// before the next layout.
			imageUrl = null;
		}
	}


	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}


	public void setImageType(int imageType) {
		this.imageType = imageType;
	}
}
