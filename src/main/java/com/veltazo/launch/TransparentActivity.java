package com.veltazo.launch;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.device.util.Logger2;
import app.device.util.MainHandler;

public class TransparentActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shrink the window to a single pixel in the top-left corner
        Window window = this.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams attrParams = window.getAttributes();
        attrParams.x = 0;
        attrParams.y = 0;
        attrParams.height = 1;
        attrParams.width = 1;
        window.setAttributes(attrParams);
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 245), StringDecoder.decodeString(new byte[]{}, 152));
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                TransparentActivity.this.finish();
            }
        }, 500);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 107), Base64Decryptor.decodeString(new byte[]{}, 142));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 8), Base64Decryptor.decodeString(new byte[]{}, 230));
    }

}
