/*
 * An activity shown as a window pinned to the top of the screen that displays the message passed
 * in its intent. The value from SplashConfig.getIconSize is used as the requested orientation, and
 * its value 0 (landscape) also picks full width with compact text, while other values push the
 * window below the status bar. The window lets touches outside it reach what lies behind, and it
 * closes on a tap of the close view or a touch outside. Each creation also stores true in SpCache.
 */
package com.miteno.notice;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.device.util.Logger2;
import app.device.util.SpCache;
import app.ui.util2.ScreenUtils2;
import app.config.remote2.SplashConfig;

/**
 * 通知消息处理类
 */
public class NoticeActivity extends Activity {

    public String message;
    public TextView titleView;


    public int getStatusBarHeight() {
        int height = 0;
        // getIdentifier returns 0 when no resource matches, which leaves the height at 0; the 30
        // dp fallback is used only when an exception is thrown.
        try {
            Resources resourceId = getResources();
            int resourceById = resourceId.getIdentifier(Base64Decryptor.decodeString(new byte[]{}, 40), Base64Decryptor.decodeString(new byte[]{}, 194), StringDecoder.decodeString(new byte[]{}, 162));
            if (resourceById > 0) {
                height = getResources().getDimensionPixelSize(resourceById);
            }
        } catch (Exception e) {
            height = ScreenUtils2.dpToPx(this, 30.0F);
        }
        return height;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int apiVal = Build.VERSION.SDK_INT;
        int targetAppVer = getApplicationInfo().targetSdkVersion;
        int screenDirection = SplashConfig.getInstance().getIconSize();
        // For an app targeting API 28 or higher on API 26 or 27, the orientation is not set and
        // only a warning is logged; every other case applies the config value.
        if (targetAppVer >= Build.VERSION_CODES.P && apiVal >= Build.VERSION_CODES.O && apiVal < Build.VERSION_CODES.P) {
            Logger2.warn(Base64Decryptor.decodeString(new byte[]{}, 150), StringDecoder.decodeString(new byte[]{}, 5));
        } else {
            setRequestedOrientation(screenDirection);
        }
        // NOT_TOUCH_MODAL passes touches outside this window to the windows behind it, and
        // WATCH_OUTSIDE_TOUCH delivers an outside event here, which onTouchEvent uses to close the
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // 通过Window设置自定义大小、位置
        Window dialogWindow = getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowLayoutParams = dialogWindow.getAttributes();
        windowLayoutParams.gravity = Gravity.TOP;
        windowLayoutParams.horizontalMargin = 0;
        int statusBarHeight = 0;
        // 0 is the platform's landscape orientation: the window spans the full width at y 0. Any
        // other value moves it down by the status bar height.
        if (screenDirection == 0) {
            windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowLayoutParams.verticalMargin = 0;
        } else {
            statusBarHeight = getStatusBarHeight();
        }
        windowLayoutParams.y = statusBarHeight;

        // The window attributes are applied before super.onCreate and setContentView build the
        // content.
        dialogWindow.setAttributes(windowLayoutParams);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stf);
        findViewById(R.id.f8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extra is read under a decoded key, and a missing extra leaves message null, so the
        // title shows no text.
        message = getIntent().getStringExtra(Base64Decryptor.decodeString(new byte[]{}, 217));
        titleView = findViewById(R.id.kao);
        // In landscape the title becomes 10 sp, left-aligned, full width, with 10 dp side margins
        // and a 2 dp top margin.
        if (screenDirection == 0) {
            Logger2.info(StringDecoder.decodeString(new byte[]{}, 83), StringDecoder.decodeString(new byte[]{}, 209));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            titleView.setGravity(Gravity.LEFT);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ScreenUtils2.dpToPx(this, 10f);
            layoutParams.rightMargin = ScreenUtils2.dpToPx(this, 10f);
            layoutParams.topMargin = ScreenUtils2.dpToPx(this, 2f);
            titleView.setLayoutParams(layoutParams);
        }
        titleView.setText(message);

        // The flag is written as true each time the activity is created, whatever message it
        // shows.
        SpCache.putBoolean4(StringDecoder.decodeString(new byte[]{}, 29), StringDecoder.decodeString(new byte[]{}, 36), true);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // 4 is MotionEvent.ACTION_OUTSIDE; it is compared with the unmasked action, and a touch
        // outside the window closes the activity.
        if (4 == action) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
