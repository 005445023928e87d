/*
 * Delegates the running check to SdkManager and keeps one long time value in KvCache.
 */
package app.data.binding;

import com.qds.h.StringDecoder;

import app.cache.store.KvCache;
import app.strings.codec.base64.Base64Decryptor;

/**
 * SDK 초기화 여부를 알려 주고, preferences에 저장된 시각 값을 읽고 쓴다.
 */
public final class PrefsStore {

    public static final PrefsStore INSTANCE = new PrefsStore();

    private PrefsStore() {
    }

    public boolean isRunning() {
        return SdkManager.INSTANCE.isSdkInitialized();
    }

    public long getLastTime() {
        // Returns 0 when nothing is stored yet.
        return KvCache.INSTANCE.getLong3(Base64Decryptor.decodeString(new byte[]{}, 87), 0L);
    }

    public void setLastTime(long value) {
        // The value is stored as given, without any range check.
        KvCache.INSTANCE.putLong(StringDecoder.decodeString(new byte[]{}, 238), value);
    }
}
