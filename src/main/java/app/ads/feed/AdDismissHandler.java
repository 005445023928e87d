/*
 * Reacts to a banner's close callback by hiding the wrapped ad item and then releasing it.
 */
package app.ads.feed;

import app.ad.model.AdBannerView;
import ad.mediation.adapter.AdItem;

public class AdDismissHandler implements AdBannerView.CloseListener {
	public final AdItem adItem;

	@Override
	public void onClose() {
		this.adItem.hide();
		this.adItem.release();
	}

	public AdDismissHandler(AdItem adItem) {
		this.adItem = adItem;
	}
}
