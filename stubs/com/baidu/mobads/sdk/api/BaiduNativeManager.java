// Stand-in for the Baidu SDK's feed loader: answers each load with one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;

    public BaiduNativeManager(Context context, String posId) {
        this.context = context;
        this.posId = posId == null ? "" : posId;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        MAIN.post(new Runnable() {
            public void run() {
                if (posId.isEmpty()) {
                    listener.onNoAd(-1, "no placement", null);
                } else {
                    listener.onNativeLoad(Collections.singletonList(new NativeResponse(context, posId, 0)));
                }
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        MAIN.post(new Runnable() {
            public void run() {
                if (posId.isEmpty()) {
                    listener.onNoAd(-1, "no placement", null);
                } else {
                    listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, posId)));
                }
            }
        });
    }
}
