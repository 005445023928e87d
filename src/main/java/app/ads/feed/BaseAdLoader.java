package app.ads.feed;

import ad.mediation.adapter.AdItem;

// The loaders the Pangle adapter hands an ad item to.
public abstract class BaseAdLoader {
    public abstract void loadAd(AdItem adItem);
}
