// Stand-in for the GDT SDK's self-rendered native ad loader: answers each load with plain ads built from the request.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedAD extends LiteAbstractAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(final int count) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new Data(context, posId, i));
                }
                listener.onADLoaded(ads);
            }
        });
    }

    private static class Data extends LiteAbstractAD implements NativeUnifiedADData {
        private final int index;
        private NativeADEventListener eventListener;

        Data(Context context, String posId, int index) {
            super(context, posId);
            this.index = index;
        }

        public String getTitle() {
            return "Ad " + posId + " #" + index;
        }

        public String getDesc() {
            return "Placeholder ad for " + posId;
        }

        public String getIconUrl() {
            return null;
        }

        public String getImgUrl() {
            return null;
        }

        public List<String> getImgList() {
            return Collections.emptyList();
        }

        public int getAdPatternType() {
            return 1;
        }

        // The plain ad has no picture of its own: its size is unknown.
        public int getPictureWidth() {
            return 0;
        }

        public int getPictureHeight() {
            return 0;
        }

        public boolean isAppAd() {
            return false;
        }

        public int getAppStatus() {
            return 0;
        }

        public int getProgress() {
            return 0;
        }

        // Binding shows the ad: it counts as exposed, and a tap on any clickable view as a click.
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
            View.OnClickListener onClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener instanceof NativeADEventListenerWithClickInfo) {
                        ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(v);
                    } else if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                }
            };
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(onClick);
                }
            }
            container.setOnClickListener(onClick);
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        }

        public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
            if (listener != null) {
                listener.onVideoInit();
                listener.onVideoReady();
            }
        }

        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.eventListener = listener;
        }

        public void setVideoMute(boolean mute) {
        }

        public void startVideo() {
        }

        public void pauseVideo() {
        }

        public void destroy() {
            eventListener = null;
        }
    }
}
