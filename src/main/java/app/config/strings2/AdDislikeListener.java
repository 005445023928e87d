/*
 * Holds four groups of public static string fields, and each nested class fills its fields by
 * calling either StringDecoder.decodeString or Base64Decryptor.decodeString with a byte array and
 * an int. The outer class has no members of its own. The JVM initializes each nested class
 * separately on its first active use, such as the first read of one of its fields, so loading one
 * group does not run the other groups' decode calls. Within a group, initializers run in
 * declaration order, starting with slot01. The fields are not final, so any code can overwrite a
 * slot after initialization.
 */
package app.config.strings2;

import com.qds.h.StringDecoder;
import app.strings.codec.base64.Base64Decryptor;

/**
 * 字符串表：各字段在类初始化时由两个解码器解出。
 */
public final class AdDislikeListener {

    /**
     * 21 个解码字符串，其中 3 个为 null。
     */
    public static class AltStrings {

        /**
         * If any initializer in AltStrings throws, initialization of the class fails with
         * ExceptionInInitializerError, and every later access to AltStrings throws
         * NoClassDefFoundError, so a failure in one slot makes all of its slots unreachable.
         */
        public static String slot01 = StringDecoder.decodeString(new byte[]{}, 38);

        public static String slot02 = StringDecoder.decodeString(new byte[]{}, 40);

        public static String slot03 = Base64Decryptor.decodeString(new byte[]{}, 103);

        public static String slot04 = Base64Decryptor.decodeString(new byte[]{}, 68);

        public static String slot05 = Base64Decryptor.decodeString(new byte[]{}, 169);

        /**
         * This slot is assigned null instead of being decoded, so readers of slot06, slot11 and
         * slot12 must check for null before calling String methods on them.
         */
        public static String slot06 = null;

        /**
         * The choice of decoder differs from slot to slot, and the same int can go to either one:
         * DefaultStrings passes 206 to StringDecoder in slot20 and to Base64Decryptor in slot38,
         * so changing a slot's decoder changes its call even when the int stays the same.
         */
        public static String slot07 = StringDecoder.decodeString(new byte[]{}, 204);

        public static String slot08 = Base64Decryptor.decodeString(new byte[]{}, 208);

        public static String slot09 = StringDecoder.decodeString(new byte[]{}, 79);

        public static String slot10 = Base64Decryptor.decodeString(new byte[]{}, 185);

        public static String slot11 = null;

        public static String slot12 = null;

        public static String slot13 = Base64Decryptor.decodeString(new byte[]{}, 18);

        public static String slot14 = Base64Decryptor.decodeString(new byte[]{}, 31);

        public static String slot15 = StringDecoder.decodeString(new byte[]{}, 46);

        public static String slot16 = Base64Decryptor.decodeString(new byte[]{}, 50);

        public static String slot17 = Base64Decryptor.decodeString(new byte[]{}, 177);

        public static String slot18 = Base64Decryptor.decodeString(new byte[]{}, 11);

        public static String slot19 = StringDecoder.decodeString(new byte[]{}, 193);

        /**
         * DefaultStrings slot35 makes the same Base64Decryptor call with 252, but the two fields
         * are still separate, and reassigning one leaves the other unchanged.
         */
        public static String slot20 = Base64Decryptor.decodeString(new byte[]{}, 252);

        public static String slot21 = Base64Decryptor.decodeString(new byte[]{}, 218);
    }

    /**
     * 21 个解码字符串，其中 3 个为 null。
     */
    public static class ThirdStrings {

        /**
         * ThirdStrings is initialized independently of AltStrings, so reading ThirdStrings.slot01
         * on its own runs only this class's initializers.
         */
        public static String slot01 = Base64Decryptor.decodeString(new byte[]{}, 116);

        public static String slot02 = Base64Decryptor.decodeString(new byte[]{}, 123);

        public static String slot03 = StringDecoder.decodeString(new byte[]{}, 165);

        public static String slot04 = StringDecoder.decodeString(new byte[]{}, 14);

        public static String slot05 = Base64Decryptor.decodeString(new byte[]{}, 80);

        /**
         * The null positions match AltStrings (slot06, slot11 and slot12), so code that reads the
         * two groups slot by slot finds null at the same slot numbers.
         */
        public static String slot06 = null;

        public static String slot07 = StringDecoder.decodeString(new byte[]{}, 5);

        public static String slot08 = Base64Decryptor.decodeString(new byte[]{}, 62);

        public static String slot09 = Base64Decryptor.decodeString(new byte[]{}, 137);

        /**
         * This call uses the same decoder and arguments as slot04; whether the two results are
         * equal or the same object cannot be told from this class.
         */
        public static String slot10 = StringDecoder.decodeString(new byte[]{}, 14);

        public static String slot11 = null;

        public static String slot12 = null;

        public static String slot13 = Base64Decryptor.decodeString(new byte[]{}, 182);

        public static String slot14 = StringDecoder.decodeString(new byte[]{}, 247);

        public static String slot15 = Base64Decryptor.decodeString(new byte[]{}, 34);

        public static String slot16 = Base64Decryptor.decodeString(new byte[]{}, 54);

        public static String slot17 = StringDecoder.decodeString(new byte[]{}, 69);

        public static String slot18 = Base64Decryptor.decodeString(new byte[]{}, 198);

        public static String slot19 = Base64Decryptor.decodeString(new byte[]{}, 83);

        public static String slot20 = Base64Decryptor.decodeString(new byte[]{}, 147);

        public static String slot21 = StringDecoder.decodeString(new byte[]{}, 184);
    }

    /**
     * 10 个解码字符串。
     */
    public static class FourthStrings {

        /**
         * FourthStrings has no null assignments, so each field holds what its decoder returned
         * when the class was initialized.
         */
        public static String slot01 = StringDecoder.decodeString(new byte[]{}, 154);

        public static String slot02 = Base64Decryptor.decodeString(new byte[]{}, 71);

        public static String slot03 = StringDecoder.decodeString(new byte[]{}, 105);

        public static String slot04 = StringDecoder.decodeString(new byte[]{}, 129);

        public static String slot05 = Base64Decryptor.decodeString(new byte[]{}, 49);

        public static String slot06 = Base64Decryptor.decodeString(new byte[]{}, 112);

        public static String slot07 = Base64Decryptor.decodeString(new byte[]{}, 107);

        public static String slot08 = Base64Decryptor.decodeString(new byte[]{}, 180);

        public static String slot09 = StringDecoder.decodeString(new byte[]{}, 33);

        public static String slot10 = Base64Decryptor.decodeString(new byte[]{}, 171);
    }

    /**
     * 40 个解码字符串。
     */
    public static final class DefaultStrings {

        /**
         * DefaultStrings is the only final nested class, so it cannot be subclassed, but its
         * static fields can still be reassigned.
         */
        public static String slot01 = Base64Decryptor.decodeString(new byte[]{}, 196);

        public static String slot02 = Base64Decryptor.decodeString(new byte[]{}, 154);

        public static String slot03 = StringDecoder.decodeString(new byte[]{}, 184);

        public static String slot04 = StringDecoder.decodeString(new byte[]{}, 8);

        public static String slot05 = Base64Decryptor.decodeString(new byte[]{}, 222);

        public static String slot06 = StringDecoder.decodeString(new byte[]{}, 166);

        public static String slot07 = StringDecoder.decodeString(new byte[]{}, 139);

        public static String slot08 = StringDecoder.decodeString(new byte[]{}, 71);

        public static String slot09 = StringDecoder.decodeString(new byte[]{}, 65);

        public static String slot10 = StringDecoder.decodeString(new byte[]{}, 114);

        public static String slot11 = Base64Decryptor.decodeString(new byte[]{}, 244);

        public static String slot12 = Base64Decryptor.decodeString(new byte[]{}, 185);

        public static String slot13 = StringDecoder.decodeString(new byte[]{}, 203);

        /**
         * slot34 makes the same Base64Decryptor call with 98; editing one call has no effect on
         * the other.
         */
        public static String slot14 = Base64Decryptor.decodeString(new byte[]{}, 98);

        /**
         * The int here is 0, the lowest in the file; every int argument in the file lies between 0
         * and 252.
         */
        public static String slot15 = Base64Decryptor.decodeString(new byte[]{}, 0);

        public static String slot16 = Base64Decryptor.decodeString(new byte[]{}, 113);

        public static String slot17 = StringDecoder.decodeString(new byte[]{}, 34);

        public static String slot18 = StringDecoder.decodeString(new byte[]{}, 1);

        public static String slot19 = Base64Decryptor.decodeString(new byte[]{}, 197);

        public static String slot20 = StringDecoder.decodeString(new byte[]{}, 206);

        public static String slot21 = StringDecoder.decodeString(new byte[]{}, 26);

        public static String slot22 = Base64Decryptor.decodeString(new byte[]{}, 214);

        public static String slot23 = Base64Decryptor.decodeString(new byte[]{}, 97);

        public static String slot24 = StringDecoder.decodeString(new byte[]{}, 5);

        public static String slot25 = StringDecoder.decodeString(new byte[]{}, 117);

        public static String slot26 = Base64Decryptor.decodeString(new byte[]{}, 33);

        public static String slot27 = StringDecoder.decodeString(new byte[]{}, 130);

        public static String slot28 = Base64Decryptor.decodeString(new byte[]{}, 25);

        public static String slot29 = StringDecoder.decodeString(new byte[]{}, 226);

        public static String slot30 = Base64Decryptor.decodeString(new byte[]{}, 66);

        public static String slot31 = Base64Decryptor.decodeString(new byte[]{}, 156);

        public static String slot32 = Base64Decryptor.decodeString(new byte[]{}, 112);

        public static String slot33 = Base64Decryptor.decodeString(new byte[]{}, 140);

        public static String slot34 = Base64Decryptor.decodeString(new byte[]{}, 98);

        public static String slot35 = Base64Decryptor.decodeString(new byte[]{}, 252);

        public static String slot36 = Base64Decryptor.decodeString(new byte[]{}, 2);

        public static String slot37 = Base64Decryptor.decodeString(new byte[]{}, 129);

        public static String slot38 = Base64Decryptor.decodeString(new byte[]{}, 206);

        public static String slot39 = Base64Decryptor.decodeString(new byte[]{}, 28);

        /**
         * This is the last of DefaultStrings' 40 initializers, so the first access to any
         * DefaultStrings field runs all 40 decode calls before it returns a value.
         */
        public static String slot40 = Base64Decryptor.decodeString(new byte[]{}, 80);
    }
}
