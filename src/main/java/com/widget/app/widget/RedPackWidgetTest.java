/*
 * Subclass of RedPackWidgetProvider that fills in three hooks: RemoteViews built from layout xbf,
 * the image gd9, and WidgetTransActivity as the click target.
 */
package com.widget.app.widget;

import android.content.Context;
import android.widget.RemoteViews;

import com.veldedex.weather.R;
import com.widget.app.WidgetTransActivity;

import sdk.widget.provider.RedPackWidgetProvider;
import app.device.util.Logger2;

public class RedPackWidgetTest extends RedPackWidgetProvider {

    @Override
    public void createRemoteViews(Context context) {
        // Builds only while the inherited field is null, so repeat calls keep the first views.
        if (remoteViews == null) {
            Logger2.log(TAG, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.xbf);
        }
    }

    @Override
    public int getImageResId() {
        return R.drawable.gd9;
    }

    @Override
    public Class getTargetActivityClass() {
        return WidgetTransActivity.class;
    }
}
