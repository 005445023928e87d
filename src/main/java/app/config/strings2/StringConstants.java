/*
 * Holds four groups of public static String fields, each filled once when its nested class is
 * first initialized, by calling one of two imported decodeString methods with an empty byte array
 * and an int. The groups share field names such as textSize, wind and getPrecipitationAt, so
 * callers pick a group and then a name. The groups share no state, and each initializes
 * independently of the others and of the outer class. Several fields in the later groups hold
 * null, so readers must check before use, and since no field is final, any code can replace a
 * value after initialization.
 */
package app.config.strings2;

import com.qds.h.StringDecoder;
import app.strings.codec.base64.Base64Decryptor;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, so referring to a
 * nested class runs no code here.
 */
public final class StringConstants {
    /**
     * Initializes on the first read of any of its fields, running all 75 decode calls below in
     * textual order. If any call throws, initialization fails with ExceptionInInitializerError and
     * every later access throws NoClassDefFoundError. Being final, it cannot be subclassed, unlike
     * the three groups after it.
     */
    public static final class PrimaryStrings {
        public static String textSize = Base64Decryptor.decodeString(new byte[]{}, 207);
        public static String titleText = Base64Decryptor.decodeString(new byte[]{}, 145);
        public static String subtitleText = Base64Decryptor.decodeString(new byte[]{}, 88);
        public static String copyWith = Base64Decryptor.decodeString(new byte[]{}, 134);
        public static String wind = Base64Decryptor.decodeString(new byte[]{}, 114);
        public static String getCloudRateAt = Base64Decryptor.decodeString(new byte[]{}, 143);
        /**
         * Uses StringDecoder rather than Base64Decryptor. The two decoders are interleaved through
         * every group, so a field copied from elsewhere must keep its decoder class as well as its
         * int.
         */
        public static String cloudRates = StringDecoder.decodeString(new byte[]{}, 21);
        public static String getDswrfAt = Base64Decryptor.decodeString(new byte[]{}, 35);
        public static String getDswrfs = Base64Decryptor.decodeString(new byte[]{}, 112);
        public static String dswrf = Base64Decryptor.decodeString(new byte[]{}, 138);
        public static String AdReporter = Base64Decryptor.decodeString(new byte[]{}, 176);
        public static String getLifeIndexAt = StringDecoder.decodeString(new byte[]{}, 230);
        public static String getAirQualityAt = Base64Decryptor.decodeString(new byte[]{}, 147);
        public static String hintText = StringDecoder.decodeString(new byte[]{}, 154);
        public static String ViewUtils = StringDecoder.decodeString(new byte[]{}, 126);
        public static String getLifeIndexDetailAt = StringDecoder.decodeString(new byte[]{}, 165);
        /**
         * Passes the same decoder and arguments as textSize, and text68 further down does the
         * same; whether the three end up equal depends only on Base64Decryptor.
         */
        public static String getLifeIndex = Base64Decryptor.decodeString(new byte[]{}, 207);
        public static String getPrecipitationAt = StringDecoder.decodeString(new byte[]{}, 74);
        public static String getPrecipitations = StringDecoder.decodeString(new byte[]{}, 179);
        public static String getPressureAt = StringDecoder.decodeString(new byte[]{}, 22);
        public static String getPressures = Base64Decryptor.decodeString(new byte[]{}, 101);
        public static String AdLoader = Base64Decryptor.decodeString(new byte[]{}, 249);
        public static String Log2 = Base64Decryptor.decodeString(new byte[]{}, 132);
        public static String AdWrapper = Base64Decryptor.decodeString(new byte[]{}, 168);
        /**
         * Shares StringDecoder and 35 with ReflectInvoker, while getDswrfAt passes 35 to
         * Base64Decryptor instead, so matching ints alone do not mean matching inputs.
         */
        public static String getSkycon08h20h = StringDecoder.decodeString(new byte[]{}, 35);
        public static String getSkycon20h32h = StringDecoder.decodeString(new byte[]{}, 235);
        public static String BaseForecastBinding = StringDecoder.decodeString(new byte[]{}, 128);
        public static String AppRuntime = StringDecoder.decodeString(new byte[]{}, 229);
        public static String CityListFragment = StringDecoder.decodeString(new byte[]{}, 248);
        public static String convert = Base64Decryptor.decodeString(new byte[]{}, 121);
        public static String WeatherDetailBinding = Base64Decryptor.decodeString(new byte[]{}, 165);
        public static String ReflectInvoker = StringDecoder.decodeString(new byte[]{}, 35);
        public static String createHolder = StringDecoder.decodeString(new byte[]{}, 139);
        /**
         * Makes the same call as cloudRates, StringDecoder with 21, so the two fields get their
         * values from identical inputs.
         */
        public static String OnPullCoverHandler = StringDecoder.decodeString(new byte[]{}, 21);
        public static String setAirQuality = StringDecoder.decodeString(new byte[]{}, 212);
        public static String bottomLimit = Base64Decryptor.decodeString(new byte[]{}, 24);
        public static String maxValue = StringDecoder.decodeString(new byte[]{}, 249);
        public static String minValue = Base64Decryptor.decodeString(new byte[]{}, 106);
        public static String selectedPosition = Base64Decryptor.decodeString(new byte[]{}, 248);
        public static String setLifeIndex = Base64Decryptor.decodeString(new byte[]{}, 231);
        public static String setPrecipitations = Base64Decryptor.decodeString(new byte[]{}, 204);
        public static String setPressures = Base64Decryptor.decodeString(new byte[]{}, 229);
        public static String AssetReader = StringDecoder.decodeString(new byte[]{}, 99);
        public static String setSkycon20h32h = StringDecoder.decodeString(new byte[]{}, 124);
        public static String setSkycon = StringDecoder.decodeString(new byte[]{}, 22);
        public static String setStatus = StringDecoder.decodeString(new byte[]{}, 138);
        public static String setTemperature = Base64Decryptor.decodeString(new byte[]{}, 195);
        public static String setVisibilities = Base64Decryptor.decodeString(new byte[]{}, 78);
        public static String setWind = StringDecoder.decodeString(new byte[]{}, 14);
        /**
         * From here to text75 the fields carry a numeric suffix instead of a descriptive name;
         * each is still computed on its own at class initialization, like those above.
         */
        public static String text50 = StringDecoder.decodeString(new byte[]{}, 62);
        public static String text51 = Base64Decryptor.decodeString(new byte[]{}, 255);
        public static String text52 = StringDecoder.decodeString(new byte[]{}, 31);
        public static String text53 = StringDecoder.decodeString(new byte[]{}, 213);
        public static String text54 = Base64Decryptor.decodeString(new byte[]{}, 108);
        public static String text55 = StringDecoder.decodeString(new byte[]{}, 147);
        public static String text56 = StringDecoder.decodeString(new byte[]{}, 58);
        public static String text57 = Base64Decryptor.decodeString(new byte[]{}, 5);
        public static String text58 = Base64Decryptor.decodeString(new byte[]{}, 167);
        public static String text59 = Base64Decryptor.decodeString(new byte[]{}, 2);
        public static String text60 = Base64Decryptor.decodeString(new byte[]{}, 199);
        public static String text61 = StringDecoder.decodeString(new byte[]{}, 53);
        public static String text62 = Base64Decryptor.decodeString(new byte[]{}, 181);
        public static String text63 = Base64Decryptor.decodeString(new byte[]{}, 198);
        public static String text64 = Base64Decryptor.decodeString(new byte[]{}, 112);
        public static String text65 = Base64Decryptor.decodeString(new byte[]{}, 30);
        public static String text66 = StringDecoder.decodeString(new byte[]{}, 104);
        public static String text67 = Base64Decryptor.decodeString(new byte[]{}, 232);
        public static String text68 = Base64Decryptor.decodeString(new byte[]{}, 207);
        public static String text69 = Base64Decryptor.decodeString(new byte[]{}, 11);
        public static String text70 = StringDecoder.decodeString(new byte[]{}, 175);
        public static String text71 = StringDecoder.decodeString(new byte[]{}, 212);
        public static String text72 = Base64Decryptor.decodeString(new byte[]{}, 145);
        public static String text73 = Base64Decryptor.decodeString(new byte[]{}, 84);
        public static String text74 = Base64Decryptor.decodeString(new byte[]{}, 235);
        /**
         * Last initializer of this group. Within a class, an initializer that reads a field
         * declared after it sees null, so new fields that depend on others belong below them.
         */
        public static String text75 = Base64Decryptor.decodeString(new byte[]{}, 32);
    }

    /**
     * Reuses the first 18 field names of PrimaryStrings with its own decode arguments, so the same
     * name can yield a different value depending on the group. It initializes separately, on first
     * access to one of its own fields.
     */
    public static class SecondaryStrings {
        public static String textSize = StringDecoder.decodeString(new byte[]{}, 123);
        public static String titleText = Base64Decryptor.decodeString(new byte[]{}, 211);
        public static String subtitleText = Base64Decryptor.decodeString(new byte[]{}, 64);
        public static String copyWith = Base64Decryptor.decodeString(new byte[]{}, 110);
        public static String wind = StringDecoder.decodeString(new byte[]{}, 22);
        /**
         * Holds null rather than a decoded value, as do AdReporter and getLifeIndexAt here and in
         * TertiaryStrings; code that selects between groups by name has to handle a null result.
         */
        public static String getCloudRateAt = null;
        public static String cloudRates = StringDecoder.decodeString(new byte[]{}, 45);
        public static String getDswrfAt = StringDecoder.decodeString(new byte[]{}, 139);
        public static String getDswrfs = StringDecoder.decodeString(new byte[]{}, 180);
        public static String dswrf = Base64Decryptor.decodeString(new byte[]{}, 38);
        public static String AdReporter = null;
        public static String getLifeIndexAt = null;
        public static String getAirQualityAt = StringDecoder.decodeString(new byte[]{}, 68);
        public static String hintText = StringDecoder.decodeString(new byte[]{}, 93);
        public static String ViewUtils = StringDecoder.decodeString(new byte[]{}, 174);
        /**
         * Matches PrimaryStrings.getLifeIndexDetailAt exactly, StringDecoder with 165, while every
         * other non-null field of this group differs from its namesake there in decoder or int.
         */
        public static String getLifeIndexDetailAt = StringDecoder.decodeString(new byte[]{}, 165);
        public static String getLifeIndex = Base64Decryptor.decodeString(new byte[]{}, 43);
        public static String getPrecipitationAt = Base64Decryptor.decodeString(new byte[]{}, 24);
    }

    /**
     * Declares the same 18 names in the same order as SecondaryStrings, with the same three left
     * null and different decode arguments for each of the rest.
     */
    public static class TertiaryStrings {
        public static String textSize = StringDecoder.decodeString(new byte[]{}, 67);
        public static String titleText = Base64Decryptor.decodeString(new byte[]{}, 18);
        public static String subtitleText = StringDecoder.decodeString(new byte[]{}, 166);
        public static String copyWith = Base64Decryptor.decodeString(new byte[]{}, 40);
        public static String wind = Base64Decryptor.decodeString(new byte[]{}, 154);
        /**
         * Stays null unless some other code assigns it, since the field is not final and nothing
         * in this class sets it later.
         */
        public static String getCloudRateAt = null;
        public static String cloudRates = StringDecoder.decodeString(new byte[]{}, 194);
        public static String getDswrfAt = Base64Decryptor.decodeString(new byte[]{}, 223);
        public static String getDswrfs = Base64Decryptor.decodeString(new byte[]{}, 11);
        public static String dswrf = Base64Decryptor.decodeString(new byte[]{}, 229);
        public static String AdReporter = null;
        public static String getLifeIndexAt = null;
        public static String getAirQualityAt = StringDecoder.decodeString(new byte[]{}, 6);
        public static String hintText = Base64Decryptor.decodeString(new byte[]{}, 68);
        public static String ViewUtils = StringDecoder.decodeString(new byte[]{}, 249);
        public static String getLifeIndexDetailAt = StringDecoder.decodeString(new byte[]{}, 177);
        public static String getLifeIndex = Base64Decryptor.decodeString(new byte[]{}, 98);
        public static String getPrecipitationAt = Base64Decryptor.decodeString(new byte[]{}, 205);
    }

    /**
     * Covers only the first ten shared names plus versionCode, so a lookup by any later name, such
     * as getLifeIndex or hintText, has no counterpart here.
     */
    public static class FallbackStrings {
        public static String textSize = StringDecoder.decodeString(new byte[]{}, 172);
        public static String titleText = Base64Decryptor.decodeString(new byte[]{}, 34);
        public static String subtitleText = Base64Decryptor.decodeString(new byte[]{}, 185);
        public static String copyWith = Base64Decryptor.decodeString(new byte[]{}, 37);
        public static String wind = StringDecoder.decodeString(new byte[]{}, 72);
        /**
         * Decoded here, whereas SecondaryStrings and TertiaryStrings leave this name null, so this
         * is the only group besides PrimaryStrings that gives it a value.
         */
        public static String getCloudRateAt = StringDecoder.decodeString(new byte[]{}, 173);
        public static String cloudRates = StringDecoder.decodeString(new byte[]{}, 174);
        public static String getDswrfAt = Base64Decryptor.decodeString(new byte[]{}, 174);
        public static String getDswrfs = Base64Decryptor.decodeString(new byte[]{}, 35);
        public static String dswrf = Base64Decryptor.decodeString(new byte[]{}, 100);
        /**
         * The only field assigned a literal rather than a decoder result, so its initialization
         * cannot fail; being non-final, it can still be reassigned by any code.
         */
        public static String versionCode = "";
    }

}
