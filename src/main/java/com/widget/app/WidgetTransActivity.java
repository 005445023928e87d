/*
 * Full-screen interstitial launched with four string extras. It reports the launch, starts an ad
 * load for "tw_splash" and plays an idle Lottie clip for a repeat count derived from the
 * configured splash seconds. It then plays an open clip once, and when that ends, it starts the
 * app's target activity with the same extras plus mid_type "redpack" and finishes. The back key is
 * ignored, so ending the animation chain is the exit path shown.
 */
package com.widget.app;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.veldedex.weather.R;
import com.qq.e.base.IOutApp;

import ad.mediation.adapter.AdManager;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import sdk.widget.core.WidgetAppConfig;
import sdk.widget.alarm.WidgetStatsReporter;

public class WidgetTransActivity extends Activity implements IOutApp {

    private static final String TAG = "WidgetTransActivity";


    /**
     * Seconds the idle clip should cover; onCreate overwrites it from the configured splash time.
     */
    public int countdownSeconds = 5;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView( R.layout.ni3);


        Logger2.debugMessageChecked(TAG,"TransActivity  onCreate");
        // Each extra stays null when there is no intent and is passed as null to the launch
        // report.
        String actionType = null;
        String launchType = null;
        String showType = null;
        String startType = null;

        final Intent launchIntent = getIntent();
        if (launchIntent != null) {
            actionType = launchIntent.getStringExtra("actionType");
            launchType = launchIntent.getStringExtra("launchType");
            showType = launchIntent.getStringExtra("showType");
            startType = launchIntent.getStringExtra("startType");

        }
        WidgetStatsReporter.reportLaunchSuccess(this,actionType,launchType,showType,startType);

        // The ad load is only started here; nothing in this class waits for it.
        AdManager.getInstance().loadAD("tw_splash");

        // Falls back to 5 seconds when no config is loaded.
        int second = 5;
        if(WidgetAppConfig.appConfig != null){
            second = WidgetAppConfig.appConfig.splashSeconds;
        }

        // imageRes holds a repeat count, not a resource id; when second is 1 or less, it stays 1
        // and the idle clip plays twice.
        int imageRes = 1;
        if(second > 1){
            // The countdown is one less than the configured seconds, for example 5 becomes 4.
            countdownSeconds = second - 1;

            if(countdownSeconds <= 0){
                countdownSeconds = 5;
            }

            int intervalSecond = 450;//指定动画的间隔时间
            int all = countdownSeconds  * 1000;//秒转化为毫秒
            // With countdownSeconds 4: 4000 ms / 450 = 8 by integer division, so the idle clip
            // repeats 8 times after its first play.
            int times = all / intervalSecond;
            imageRes = times;


        }

        // The layout must contain a LottieAnimationView with this id, or findViewById returns null
        // and the calls below throw.
        final LottieAnimationView animationView = findViewById(R.id.je0);
        // Images referenced by the animation JSON are loaded from the "images" assets folder.
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("hb_idle.json");
        animationView.setRepeatCount(imageRes);
        animationView.playAnimation();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger2.debugMessageChecked("WidgetManager", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger2.debugMessageChecked("WidgetManager", "onAnimationEnd");
                // Listeners are cleared before switching clips so this end handler doesn't fire
                // again when the open clip ends and restart it.
                animationView.removeAllAnimatorListeners();
                animationView.setAnimation("hb_open.json");
                // The open clip plays exactly once.
                animationView.setRepeatCount(0);
                animationView.playAnimation();
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        try {
                            Logger2.debugMessageChecked("WidgetManager", "second onAnimationEnd");



                            // Uses the configured target class or else resolves the main activity
                            // by name for this package; a failing Class.forName lands in the
                            // catch.
                            Class<?> targetClass = WidgetAppConfig.targetClass;
                            if(targetClass == null){
                                targetClass = Class.forName(WidgetAppConfig.findMainActivityName(WidgetTransActivity.this,getPackageName()));
                            }

                            // Extras are reread from the captured launch intent; if it were null
                            // this throws and is caught, skipping the launch but still finishing.
                            String actionType = launchIntent.getStringExtra("actionType");
                            String launchType = launchIntent.getStringExtra("launchType");
                            String showType = launchIntent.getStringExtra("showType");
                            String startType = launchIntent.getStringExtra("startType");
                            String midType = "redpack";

                            Intent targetIntent = new Intent(WidgetTransActivity.this, targetClass);
                            targetIntent.putExtra("actionType",actionType);
                            targetIntent.putExtra("launchType",launchType);
                            targetIntent.putExtra("showType",showType);
                            targetIntent.putExtra("startType",startType);
                            targetIntent.putExtra("mid_type",midType);
                            // SINGLE_TOP reuses the target if it is already at the top of the
                            // task, delivering the intent to its onNewIntent.
                            targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            WidgetStatsReporter.reportAnimationEnd(WidgetTransActivity.this,actionType,launchType,showType,startType);
                            startActivity(targetIntent);
                        }catch (Exception e){

                        }
                        // finish runs whether or not the launch succeeded, so the screen closes
                        // once the open clip ends.
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger2.debugMessageChecked("WidgetManager", "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger2.debugMessageChecked("WidgetManager", "onAnimationRepeat");

            }
        });


        // After 2.5 seconds only a log line is written.
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger2.debugMessageChecked(TAG,"TransActivity  onCreate");


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 2500);


    }

    /**
     * Back presses are consumed without calling super, so the back key can't close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * A reused instance only logs, and the new intent's extras are not read.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debugMessageChecked(TAG,"onNewIntent");
    }

    /**
     * Only logs the restart.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Logger2.debugMessageChecked("ad-manager","TransActivity onRestart");
    }
    /**
     * Only logs the resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger2.debugMessageChecked("ad-manager","TransActivity onResume");
    }
}
