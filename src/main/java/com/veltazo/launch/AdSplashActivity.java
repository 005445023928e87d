package com.veltazo.launch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.veldedex.weather.R;
import com.miteno.countdown.CircleCountDownView;
import com.qds.h.StringDecoder;

import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.NativeBridge;
import ad.mediation.adapter.ViewBridge;
import app.feature.ui.dialog.sheet.AdDislikeListener;
import app.ad.model.NativeAdData;
import ad.dialog.view.ImageAdView2;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.strings.codec.base64.Base64Decryptor;

public class AdSplashActivity extends Activity {

    private LinearLayout adContainer;
    private LinearLayout bottomContainer;
    private CircleCountDownView countdownView;
    private ImageView closeButton;
    private int adId;
    private NativeAdData adItem;
    private ImageAdView2 adManager;
    public AdDislikeListener.ResultConsumer pendingAd;

    private static final String TAG = AdSplashActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debugMessageChecked(TAG, StringDecoder.decodeString(new byte[]{}, 8));
        setContentView(R.layout.op0);
        this.adId = this.getIntent().getIntExtra(StringDecoder.decodeString(new byte[]{}, 236), -1);
        if (this.adId == -1) {
            Logger2.debugMessageChecked(TAG, Base64Decryptor.decodeString(new byte[]{}, 3));
            finish();
            return;
        }

        this.adItem = (NativeAdData) NativeBridge.getInstance().query(this.adId);
        this.adManager = new ImageAdView2(AdSplashActivity.this, this.adItem);

        this.adContainer = this.findViewById(R.id.yk1);
        this.bottomContainer = this.findViewById(R.id.ylr);
        this.countdownView = this.findViewById(R.id.f4i);
        this.closeButton = this.findViewById(R.id.f5r);
        this.adManager.showAd(new ViewBridge() {
            @Override
            public Activity getActivity() {
                return AdSplashActivity.this;
            }

            @Override
            public void attachScript(View adView, String from) {
                final ViewGroup.LayoutParams lp = adView.getLayoutParams();
                final ViewGroup.LayoutParams layoutParams = lp == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) : lp;
                adView.setLayoutParams(layoutParams);
                AdSplashActivity.this.adContainer.removeAllViews();
                AdSplashActivity.this.adContainer.addView(adView);
                AdSplashActivity.this.bottomContainer.removeAllViews();
                AdSplashActivity.this.bottomContainer.addView(AdSplashActivity.this.adManager.getBottomView());
            }
        });

        this.setupCountdown();
    }

    @Override
    public void onBackPressed() {
    }

    private void setupCountdown() {
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                AdSplashActivity.this.closeButton.setVisibility(View.VISIBLE);
                AdSplashActivity.this.countdownView.setVisibility(View.GONE);
            }
        }, 15000);
        this.countdownView.setVisibility(View.VISIBLE);
        this.countdownView.post(new Runnable() {
            @Override
            public void run() {
                AdSplashActivity.this.countdownView.setTimeLength(15000l);
                AdSplashActivity.this.countdownView.start(15);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AdSplashActivity.this.adManager != null) {
                        AdSplashActivity.this.adManager.closeAd();
                        AppContext.getManager().findAd(AdSplashActivity.this.adId).onAdClosed();
                        AdSplashActivity.this.adManager = null;
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }
}
