/*
 * Records a show event for the item through Inspent when the ad data's views are registered. The
 * binder, views and layout params it receives are not used.
 */
package ad.express;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import app.ad.model.AdViewBinder;
import app.ad.model.AdRequest.AdViewRegisterListener;

public class ExpressRegisterListener implements AdViewRegisterListener {
    public final ExpressInteractionAdapter interaction;

    public ExpressRegisterListener(ExpressInteractionAdapter adapter) {
        this.interaction = adapter;
    }

    @Override
    public void registerAd(AdViewBinder binder, List<View> views, FrameLayout.LayoutParams layoutParams) {
        Inspent.tjShowEvent(interaction.adapter.adItem);
    }
}
