package com.widget.style;

import com.veldedex.weather.R;

import sdk.widget.provider.RedPackWidgetProvider;

public final class StyledWidgetProvider extends RedPackWidgetProvider {

    @Override
    public int getImageResId() {
        return R.drawable.lu_;
    }
}
