/*
 * Ends the splash ad on click, passing the controller's current adShown flag as the result.
 */
package app.ads.feed;

import android.view.View;

public class FeedClickListener implements View.OnClickListener {
	public final SplashAdView controller;

	@Override
	public void onClick(View view) {
		this.controller.finishAd(this.controller.adShown);
	}

	public FeedClickListener(SplashAdView controller) {
		this.controller = controller;
	}
}
