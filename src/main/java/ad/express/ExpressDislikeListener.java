/*
 * Handles the dislike window of a rendered express ad. Picking a reason logs it, may run the
 * item's action, records a dislike for the ad id and finishes the ad; opening and closing the
 * window are only logged.
 */
package ad.express;

import com.baidu.mobads.sdk.api.ExpressResponse;

import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class ExpressDislikeListener implements ExpressResponse.ExpressDislikeListener {

    public final ExpressInteractionAdapter interaction;

    public ExpressDislikeListener(ExpressInteractionAdapter adapter) {
        this.interaction = adapter;
    }

    @Override
    public void onDislikeItemClick(String reason) {
        // builds the message into the builder and logs it under the tag
        StringBuilderHelper.appendMessage(new byte[]{}, 139, new StringBuilder(), reason, interaction.adapter.cache.tag);
        // handleAction runs only when the item's action string equals the decoded value exactly.
        if (interaction.adapter.adItem.getAdAction().equals(Base64Decryptor.decodeString(new byte[]{}, 228))) {
            interaction.adapter.adItem.handleAction();
        }
        // The dislike is recorded for every reason, whether or not the action ran, and before the
        // ad is finished.
        AppContext.getManager().recordDislike(interaction.adapter.adItem.getAdId());
        interaction.adapter.adItem.finishAd();
    }

    @Override
    public void onDislikeWindowShow() {
        Logger2.debugMessageAlt(interaction.adapter.cache.tag, Base64Decryptor.decodeString(new byte[]{}, 15));
    }

    @Override
    public void onDislikeWindowClose() {
        Logger2.debugMessageAlt(interaction.adapter.cache.tag, Base64Decryptor.decodeString(new byte[]{}, 162));
    }
}
