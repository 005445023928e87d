/*
 * Receives the bidding outcome for an express ad rendered in bidding mode. A loss passes the
 * cache's responses and the item to the cache's bidding failure report. A win reports a price to
 * the response and only then binds the ad data to the item.
 */
package ad.express;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.qds.h.StringDecoder;

import app.ad.util.AdConfigManager;
import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class ExpressBiddingListener implements AdItem.AdResultCallback {
    public final ExpressInteractionAdapter interaction;

    public ExpressBiddingListener(ExpressInteractionAdapter adapter) {
        this.interaction = adapter;
    }

    @Override
    public void onFail() {
        Logger2.debugMessageChecked(interaction.adapter.cache.tag, Base64Decryptor.decodeString(new byte[]{}, 200));
        ExpressAdAdapter adapter = interaction.adapter;
        adapter.cache.reportBiddingFailure(adapter.cache.responses, adapter.adItem);
    }

    @Override
    public void onWin() {
        Logger2.debugMessageChecked(interaction.adapter.cache.tag, StringDecoder.decodeString(new byte[]{}, 183));
        ExpressResponse expressResponse = interaction.response;
        // getECPMLevel is parsed with Integer.parseInt, so a non-numeric level throws here. The
        // parsed level goes through AdConfigManager.randomizeDown before it is sent.
        int price = AdConfigManager.randomizeDown(Integer.parseInt(expressResponse.getECPMLevel()));
        expressResponse.biddingSuccess(BiddingHelper.buildBidParams(Base64Decryptor.decodeString(new byte[]{}, 72), true, price), null);
        interaction.adapter.adItem.bindNativeAd(interaction.adData);
    }
}
