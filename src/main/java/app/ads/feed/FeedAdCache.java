/*
 * Keeps sparse maps of ad data, native ads, bitmaps and container layouts. It also holds a
 * position that starts at -1 and an attached flag that starts true and is cleared when an ad is
 * removed.
 */
package app.ads.feed;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import ad.mediation.adapter.AdItem;
import app.ad.model.NativeAdData;
import app.event.toast.ViewUtil;

public class FeedAdCache {
	public SparseArray<NativeAdData> adHolders;
	public int currentPosition;
	public boolean attached;
	public SparseArray<TTNativeAd> nativeAds;
	public SparseArray<Bitmap> bitmaps;
	public SparseArray<FrameLayout> containers;
	
	/**
	 * Releases the item first, then empties and detaches any container stored under the item's
	 * container id, and drops that key either way.
	 */
	public void removeAd(AdItem adItem) {
		adItem.release();
		FrameLayout viewById = this.containers.get(adItem.getContainerId());
		if (viewById != null) {
			viewById.removeAllViews();
			ViewUtil.removeFromParent(viewById);
		}
		this.containers.remove(adItem.getContainerId());
		this.attached = false;
	}
	
	public FeedAdCache() {
		this.adHolders = new SparseArray<NativeAdData>();
		this.currentPosition = -1;
		this.nativeAds = new SparseArray<TTNativeAd>();
		this.bitmaps = new SparseArray<Bitmap>();
		this.attached = true;
		this.containers = new SparseArray<FrameLayout>();
	}
}
