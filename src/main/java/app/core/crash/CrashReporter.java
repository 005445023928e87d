package app.core.crash;

import android.content.Context;
import android.util.Log;

import com.lorronex.AnalyticsReporter;
import com.qds.h.StringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReporter implements ICrashClient {
    @Override
    public void onAddCrashStats(String str, int i, int i2) {
        String TAG = Base64Decryptor.decrypt(new byte[]{}, 150);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendLabeledString(new byte[]{}, 103, builder, str);
        StringBuilderHelper.appendLabeledInt(new byte[]{}, 58, builder, i);
        Logger2.debugMessageChecked(TAG, builder.append(StringDecoder.decode(new byte[]{}, 178)).append(i2).toString());
    }

    @Override
    public String onGetCallbackInfo(String str, boolean z) {
        try {
            // Reads private static state of a class looked up by name
            Class<?> cls = Class.forName(Base64Decryptor.decrypt(new byte[]{}, 215));
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 43));
            declaredField.setAccessible(true);
            ArrayList list = (ArrayList) declaredField.get(null);
            Field declaredField2 = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 7));
            declaredField2.setAccessible(true);
            UMCrashCallback uMCrashCallback = (UMCrashCallback) declaredField2.get(null);
            Field declaredField3 = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, 184));
            declaredField3.setAccessible(true);
            Context context = (Context) declaredField3.get(null);
            String TAG = StringDecoder.decode(new byte[]{}, 81);
            Logger2.debugMessageChecked(TAG, StringDecoder.decode(new byte[]{}, 157) + list.size() + StringDecoder.decode(new byte[]{}, 125) + uMCrashCallback + StringDecoder.decode(new byte[]{}, 64) + context);
            if (StringDecoder.decode(new byte[]{}, 170).equals(str)) {
                if (list.size() <= 0) {
                    return null;
                }
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(StringDecoder.decode(new byte[]{}, 135), 0);
                    jSONObject.put(Base64Decryptor.decrypt(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 164));
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        String str2 = (String) list.get(i);
                        if (str2 != null) {
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put(Base64Decryptor.decrypt(new byte[]{}, 153), str2);
                            jSONArray.put(jSONObject2);
                        }
                    }
                    jSONObject.put(StringDecoder.decode(new byte[]{}, 71), jSONArray);
                    String jsonText = jSONObject.toString();
                    try {
                        String TAG2 = StringDecoder.decode(new byte[]{}, 174);
                        Log.i(TAG2, StringDecoder.decode(new byte[]{}, 241) + jsonText);
                        return jsonText;
                    } catch (Throwable th) {
                        return jsonText;
                    }
                } catch (Throwable e) {
                    return null;
                }
            } else if (Base64Decryptor.decrypt(new byte[]{}, 229).equals(str)) {
                Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 24), Context.class);
                declaredMethod.setAccessible(true);
                String str3 = (String) declaredMethod.invoke(null, context);
                String TAG4 = StringDecoder.decode(new byte[]{}, 126);
                Logger2.debugMessageChecked(TAG4, Base64Decryptor.decrypt(new byte[]{}, 17) + str3);
                return str3;
            } else if (!Base64Decryptor.decrypt(new byte[]{}, 126).equals(str)) {
                return null;
            } else {
                String callbackInfo = uMCrashCallback != null ? uMCrashCallback.onCallback() : null;
                if (callbackInfo == null) {
                    return null;
                }
                if (callbackInfo.trim().getBytes().length <= 256) {
                    return callbackInfo;
                }
                return UMCrashUtils.splitByByte(callbackInfo, 256);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
            String TAG5 = Base64Decryptor.decrypt(new byte[]{}, 90);
            Logger2.debugMessageAlt(TAG5, Base64Decryptor.decrypt(new byte[]{}, 185) + e2);
            return null;
        }
    }

    @Override
    public void onLogGenerated(File file, String str) {
        String TAG = StringDecoder.decode(new byte[]{}, 228);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendLabeledText(new byte[]{}, 245, builder, str);
        Logger2.debugMessageChecked(TAG, builder.append(Base64Decryptor.decrypt(new byte[]{}, 104)).append(file.toString()).toString());
        AnalyticsReporter.reportErrorEvent(str);
    }

    @Override
    public void onClientProcessLogGenerated(String str, File file, String str2) {
    }

    @Override
    public File onBeforeUploadLog(File file) {
        return file;
    }

    @Override
    public void onCrashRestarting(boolean z) {
        String TAG = StringDecoder.decode(new byte[]{}, 16);
        Logger2.debugMessageChecked(TAG, StringDecoder.decode(new byte[]{}, 210) + z);
    }
}
