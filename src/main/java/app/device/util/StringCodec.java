/*
 * Text wrapper around Base642 that uses the platform default charset both ways. decode returns an
 * empty string when Base642 gives null.
 */
package app.device.util;

public final class StringCodec {

    private StringCodec() {
    }


    public static String decode(final String encoded) {
        final byte[] decode = Base642.decode(encoded);
        if (decode != null) {
            return new String(decode);
        }
        return "";
    }
    
    public static String encode(final String text) {
        return Base642.encode(text.getBytes());
    }
}
