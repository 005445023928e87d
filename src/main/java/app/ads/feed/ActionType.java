/*
 * Forwards the events of one rendered express ad to the AdItem it was built for. When rendering
 * succeeds, it attaches the ad view to the current activity, either through the ViewBridge or
 * directly as content, and records the view in the shared slot holder under the item's id. Render
 * failures, clicks and shows each update the item's state. ExpressAdLoader installs an instance on
 * the ad before calling render().
 */
package app.ads.feed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.config.remote2.SplashConfig;
import app.config4.ActivityHolder;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class ActionType implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final ViewBridge viewBridge;
    public final AdItem adItem;
    public final AdSlotHolder slotHolder;

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger2.log(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 149) + width + StringDecoder.decodeString(new byte[]{}, 186) + height);

        // If the item was closed while rendering, the view is dropped: nothing is attached,
        // onRendered is not reported and the view is not stored.
        if (adItem.getStatus() == AdItem.STATE_CLOSED) {
            return;
        }
        // The current activity must be non-null here, since the log line calls toString and
        // getClass on it.
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        Logger2.log(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 115) + activity.toString() + Base64Decryptor.decodeString(new byte[]{}, 155) + activity.getClass().getName());
        // When ads are disabled globally, the render is reported as a failure with an empty code
        // instead of being shown.
        if (AppContext.getInstance().isAdDisabled()) {
            adItem.onFail("", StringDecoder.decodeString(new byte[]{}, 94));
            Logger2.log(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 30));
            return;
        }
        // These params size the ad to its content, bottom-aligned and horizontally centred; they
        // are used for the FrameLayout child and for addContentView.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        view.setId(R.id.ryo);
        FrameLayout frameLayout = new FrameLayout(ActivityHolder.getInstance().getCurrentActivity());
        if (viewBridge != null) {
            // An icon size of 0 wraps the view in a new FrameLayout and hands that container to
            // the bridge; any other value hands over the bare view, so lp goes unused on that
            // path.
            int type = SplashConfig.getInstance().getIconSize();
            if (type == 0) {
                frameLayout.addView(view, lp);
                viewBridge.attachScript(frameLayout, StringDecoder.decodeString(new byte[]{}, 205));
            } else {
                viewBridge.attachScript(view, Base64Decryptor.decodeString(new byte[]{}, 171));
            }

        } else {
            // Without a bridge, the view is laid directly over the current activity's content.
            ActivityHolder.getInstance().getCurrentActivity().addContentView(view, lp);
        }
        // The render is reported only after the view is attached, and the view is then recorded
        // under the item's id in the shared slot holder.
        adItem.onRendered();
        slotHolder.viewsById.put(adItem.getId(), view);
    }

    public ActionType(AdSlotHolder slotHolder, AdItem adItem, ViewBridge viewBridge) {
        this.slotHolder = slotHolder;
        this.adItem = adItem;
        this.viewBridge = viewBridge;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger2.log(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 217) + type);
        adItem.onClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger2.log(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 27) + type);
        // After the item is marked shown, a show event for it is also reported through Inspent.
        adItem.onShown();
        Inspent.tjShowEvent(adItem);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 164, builder, code);
        Logger2.log(tag, builder.append(StringDecoder.decodeString(new byte[]{}, 32)).append(msg).toString());
        // The numeric SDK error code is passed as a string, together with the SDK message.
        adItem.onFail(String.valueOf(code), msg);
    }

}
