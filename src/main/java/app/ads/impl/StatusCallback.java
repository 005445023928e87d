/*
 * Callback that consumes a String and an Integer through RxJava's BiConsumer, bundled with
 * constant keys and two type codes. The nested StatusKeys holds its own key strings and the codes
 * 1 and 2, and the interface fields re-export those codes and the holder instance.
 */
package app.ads.impl;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * 状态回调接口
 */
public interface StatusCallback extends BiConsumer<String, Integer> {

    /**
     * 状态键常量
     */
    final class StatusKeys {
        private StatusKeys() {}

        /** 第一个状态键 */
        public static final String NAME_FIRST = Base64Decryptor.decodeString(new byte[]{}, 166);

        /** 第二个状态键 */
        public static final String NAME_SECOND = Base64Decryptor.decodeString(new byte[]{}, 249);

        /** 第三个状态键 */
        public static final String NAME_THIRD = Base64Decryptor.decodeString(new byte[]{}, 168);

        /** 第四个状态键 */
        public static final String NAME_FOURTH = StringDecoder.decodeString(new byte[]{}, 211);

        public static final int TYPE_INFO = 1;
        public static final int TYPE_WARN = 2;

        public static final StatusKeys INSTANCE = new StatusKeys();
    }

    /** 状态键1 */
    String TAG_FIRST = Base64Decryptor.decodeString(new byte[]{}, 219);
    /** 状态键2 */
    String TAG_SECOND = Base64Decryptor.decodeString(new byte[]{}, 32);
    /** 状态键3 */
    String TAG_THIRD = Base64Decryptor.decodeString(new byte[]{}, 247);
    /** 状态键4 */
    String TAG_FOURTH = StringDecoder.decodeString(new byte[]{}, 128);
    int TYPE_INFO = StatusKeys.TYPE_INFO;
    int TYPE_WARN = StatusKeys.TYPE_WARN;

    StatusKeys STATUS_KEYS = StatusKeys.INSTANCE;
}
