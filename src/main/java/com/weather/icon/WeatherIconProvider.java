/*
 * Supplies the drawable R.drawable.eo as the image resource id for the RedPackWidgetProvider base
 * class.
 */
package com.weather.icon;

import com.veldedex.weather.R;

import sdk.widget.provider.RedPackWidgetProvider;

public  final class WeatherIconProvider extends RedPackWidgetProvider {


    @Override
    public int getImageResId() {
        return  R.drawable.eo;
    }
}
