// Stand-in for the Baidu SDK's template feed ad: render makes a placeholder view and reports it rendered; a tap on it
// is a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class ExpressResponse extends BaiduAd {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    private ExpressInteractionListener listener;
    private ExpressDislikeListener dislikeListener;
    private View view;

    ExpressResponse(Context context, String posId) {
        super(context, posId);
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdDislikeListener(ExpressDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = placeholder(context, new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
        }
        return view;
    }

    public void render() {
        View rendered = getExpressAdView();
        if (listener != null) {
            listener.onAdRenderSuccess(rendered, -1, -2);
        }
    }
}
