/*
 * String constants built once at class load. Each one passes a byte array and a variant number
 * through decodeBytes and turns the result into a String with the platform default charset.
 */
package app.device.util;

public class StringConstants {

    /**
     * Reverses a chained XOR in place and returns the same array. Walking down from the last byte,
     * each byte is XORed with the still-unchanged byte before it, and the first byte with the low
     * eight bits of variant. Example: {0x41, 0x03} with variant 1 becomes {0x40, 0x42}.
     */
    private static byte[] decodeBytes(byte[] bytes, Integer variant) {
        if (bytes.length == 0) {
            return bytes; // a hidden string reads as its (empty) bytes
        }
        for (int i = bytes.length - 1; i > 0; i--) {
            bytes[i] = (byte) (bytes[i] ^ bytes[i - 1]);
        }
        bytes[0] = (byte) (bytes[0] ^ variant);
        return bytes;
    }

    public static final String CONST_0 = new String(decodeBytes(new byte[]{}, 0));
    public static final String CONST_1 = new String(decodeBytes(new byte[]{}, 38));
    public static final String CONST_2 = new String(decodeBytes(new byte[]{}, 159));
    public static final String CONST_3 = new String(decodeBytes(new byte[]{}, 132));
    public static final String CONST_4 = new String(decodeBytes(new byte[]{}, 112));
    public static final String CONST_5 = new String(decodeBytes(new byte[]{}, 112));
    public static final String CONST_6 = new String(decodeBytes(new byte[]{}, 46));
    public static final String CONST_7 = new String(decodeBytes(new byte[]{}, 143));
    public static final String CONST_8 = new String(decodeBytes(new byte[]{}, 84));
    public static final String CONST_9 = new String(decodeBytes(new byte[]{}, 90));

    /** The prefix of DeviceIdentity's fallback meta-data keys. */
    public static final String KEY_PREFIX = CONST_0;
}
