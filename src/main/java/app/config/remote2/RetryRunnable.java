package app.config.remote2;

import android.app.Activity;

import app.config4.ActivityHolder;

public class RetryRunnable implements Runnable {

    public final LinkSpan linkSpan;

    public RetryRunnable(LinkSpan linkSpan) {
        this.linkSpan = linkSpan;
    }

    @Override
    public void run() {
        Activity object = ActivityHolder.getInstance().getActivity();
        SplashConfig.openUrl(object, linkSpan.url);
    }
}
