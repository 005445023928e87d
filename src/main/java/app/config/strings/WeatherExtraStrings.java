/*
 * Holds ten public static strings that are filled when the class is initialized. Each one comes
 * from a decoder call that takes a byte array and an integer argument. The calls run in
 * declaration order the first time the class is used. If any call throws, initialization fails
 * with ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
 */
package app.config.strings;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

public class WeatherExtraStrings {

    // Decoded when the class is initialized
    public static String extraConstant01 = StringDecoder.decodeString(new byte[]{}, 194);
    public static String extraConstant02 = StringDecoder.decodeString(new byte[]{}, 236);
    /**
     * Constants 03, 04 and 09 go through Base64Decryptor, and the others go through StringDecoder.
     */
    public static String extraConstant03 = Base64Decryptor.decodeString(new byte[]{}, 137);
    public static String extraConstant04 = Base64Decryptor.decodeString(new byte[]{}, 62);
    public static String extraConstant05 = StringDecoder.decodeString(new byte[]{}, 58);

    public static String extraConstant06 = StringDecoder.decodeString(new byte[]{}, 42);
    public static String extraConstant07 = StringDecoder.decodeString(new byte[]{}, 190);
    public static String extraConstant08 = StringDecoder.decodeString(new byte[]{}, 59);
    public static String extraConstant09 = Base64Decryptor.decodeString(new byte[]{}, 67);
    public static String extraConstant10 = StringDecoder.decodeString(new byte[]{}, 185);
}
