/*
 * Holds eighteen public static strings that are filled when the class is initialized. Most come
 * from a StringDecoder or Base64Decryptor call on a byte array and an integer. Three fields start
 * as null. The calls run in declaration order on first use of the class. A throwing decoder aborts
 * initialization with ExceptionInInitializerError and leaves the class unusable. None of the
 * fields is final, so any code can reassign them.
 */
package app.config.strings;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

public class WeatherStrings {

    // Decoded when the class is initialized
    public static String stringConstant01 = Base64Decryptor.decodeString(new byte[]{}, 58);
    public static String stringConstant02 = StringDecoder.decodeString(new byte[]{}, 88);
    public static String stringConstant03 = Base64Decryptor.decodeString(new byte[]{}, 38);
    public static String stringConstant04 = Base64Decryptor.decodeString(new byte[]{}, 62);
    public static String stringConstant05 = StringDecoder.decodeString(new byte[]{}, 9);
    /**
     * Starts as null, unlike its decoded neighbours, so every reader must allow for null.
     */
    public static String stringConstant06 = null;

    public static String stringConstant07 = StringDecoder.decodeString(new byte[]{}, 177);
    public static String stringConstant08 = Base64Decryptor.decodeString(new byte[]{}, 41);
    public static String stringConstant09 = Base64Decryptor.decodeString(new byte[]{}, 176);
    public static String stringConstant10 = StringDecoder.decodeString(new byte[]{}, 113);
    /**
     * Like stringConstant06, this field and the next start as null.
     */
    public static String stringConstant11 = null;
    public static String stringConstant12 = null;

    public static String stringConstant13 = Base64Decryptor.decodeString(new byte[]{}, 14);
    /**
     * Makes the same call as stringConstant01, with Base64Decryptor and 58.
     */
    public static String stringConstant14 = Base64Decryptor.decodeString(new byte[]{}, 58);
    public static String stringConstant15 = StringDecoder.decodeString(new byte[]{}, 224);
    public static String stringConstant16 = Base64Decryptor.decodeString(new byte[]{}, 168);
    public static String stringConstant17 = Base64Decryptor.decodeString(new byte[]{}, 91);
    public static String stringConstant18 = Base64Decryptor.decodeString(new byte[]{}, 114);
}
