package com.veltazo.launch;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public class LoggingService extends Service {

    @Override
    public void onCreate() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecoder.decodeString(new byte[]{}, 81), StringDecoder.decodeString(new byte[]{}, 111));
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(Base64Decryptor.decodeString(new byte[]{}, 47), StringDecoder.decodeString(new byte[]{}, 104));
        return super.onUnbind(intent);
    }

}
