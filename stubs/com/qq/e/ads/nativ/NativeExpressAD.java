// Stand-in for the GDT SDK's express (template) ad loader: answers each load with placeholder ad views.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD extends LiteAbstractAD {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> ads);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final ADSize size;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        super(context, posId);
        this.size = size;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD(final int count) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, posId, size, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }
}
