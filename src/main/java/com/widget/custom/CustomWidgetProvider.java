package com.widget.custom;

import com.veldedex.weather.R;

import sdk.widget.provider.RedPackWidgetProvider;

public final class CustomWidgetProvider extends RedPackWidgetProvider {

    @Override
    public int getImageResId() {
        return R.drawable.igf;
    }
}
