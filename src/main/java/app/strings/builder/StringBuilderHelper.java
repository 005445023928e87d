package app.strings.builder;

import android.content.Context;
import android.util.Log;

import com.qds.h.StringDecoder;

import java.io.File;
import java.util.Random;

/**
 * Builds the app's messages: a hidden text (read by {@link StringDecoder}) put together with the values
 * the caller hands in. The members taking (bytes, key, target, ...) append the hidden text and then the
 * values to the target builder (or to a new one holding the target's text) and return the text; the ones
 * given a tag as well log it under that tag.
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    private static StringBuilder builder(Object target) {
        return target instanceof StringBuilder ? (StringBuilder) target : new StringBuilder(String.valueOf(target));
    }

    private static String join(Object target, Object... values) {
        StringBuilder builder = builder(target);
        for (Object value : values) {
            builder.append(value);
        }
        return builder.toString();
    }

    private static String text(byte[] bytes, int key, Object target, Object... values) {
        return join(builder(target).append(StringDecoder.decodeString(bytes, key)), values);
    }

    private static String log(Object tag, String message) {
        Log.d(String.valueOf(tag), message);
        return message;
    }

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder builderOf(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder builderOfChar(char value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder createBuilder(Object value) {
        return newBuilder(value);
    }

    public static StringBuilder startBuilder(Object value, String separator) {
        return newBuilder(value).append(separator);
    }

    public static StringBuilder withSeparator(Object value, String separator) {
        return startBuilder(value, separator);
    }

    public static String concat(Object first, Object second) {
        return join(first, second);
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinKey(String keyType, String key) {
        return keyType + key;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** A random position below {@code bound}. */
    public static int getAirQualityAt(int bound) {
        return new Random().nextInt(bound);
    }

    public static String log(byte[] bytes, int key, Object message, Object category) {
        return log(category, text(bytes, key, message));
    }

    public static String logWithTag(byte[] bytes, int key, Object tag, Object message) {
        return log(tag, text(bytes, key, message));
    }

    public static String logDebug(StringBuilder builder, Object value, String tag) {
        return log(tag, join(builder, value));
    }

    public static String appendAndLog(StringBuilder builder, Object value, String tag) {
        return log(tag, join(builder, value));
    }

    public static StringBuilder oooOO0o(Object value) {
        return newBuilder(value);
    }

    public static String oOO0o0oo(StringBuilder builder, Object value, String tag) {
        return log(tag, join(builder, value));
    }

    public static String oO00ooO0(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String ooOoOooO(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String oo0ooO0o(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendAdInfo(Object item, Object target) {
        return join(target, item);
    }

    public static String buildText(Object item, Object target) {
        return join(target, item);
    }

    public static String describeAd(Object item, Object target) {
        return join(target, item);
    }

    public static String buildAdInfo(Object item, Object target) {
        return join(target, item);
    }

    public static String buildLogText(Object item, Object target) {
        return join(target, item);
    }

    public static String buildSignature(Object item, Object target) {
        return join(target, item);
    }

    public static String appendItem(Object item, Object target) {
        return join(target, item);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendClosing(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendIntAndChar(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendOptionalAndChar(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendStringAndChar(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendValueAndChar(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendToString(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String buildString(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String concat(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String finish(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String finishWith(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String finishWithChar(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String finishWithInt(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String formatInt(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String joinSuffix(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String wrap(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String wrapInBrackets(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String appendLabel(StringBuilder builder, Object value, Object end) {
        return join(builder, value, end);
    }

    public static String finishWithString(StringBuilder builder, Object value, Object quote, Object end) {
        return join(builder, value, quote, end);
    }

    public static String appendPairs(StringBuilder builder, Object... values) {
        return join(builder, values);
    }

    public static String appendParts(StringBuilder builder, Object... values) {
        return join(builder, values);
    }

    public static String append(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendAndBuild(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendAndConvert(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendAndFinish(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendAndLog(byte[] bytes, int key, Object target, Object value, Object tag) {
        return log(tag, text(bytes, key, target, value));
    }

    public static String appendBoolean(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendCount(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecoded(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendDecoded(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecoded(byte[] bytes, int key, Object target, Object value, Object tag) {
        return log(tag, text(bytes, key, target, value));
    }

    public static String appendDecodedAndBuild(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendDecodedAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedAndFinish(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendDecodedAndValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedCount(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedEntry(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedEntryAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedInt(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedLong(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedLongAlt(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedNumber(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedPair(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedPair(byte[] bytes, int key, Object target, Object value, Object tag) {
        return log(tag, text(bytes, key, target, value));
    }

    public static String appendDecodedSegment(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedText(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendDecodedText(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedToString(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendDecodedToString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedValueAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedWith(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedWithLong(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedWithText(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendDecodedWithValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendElapsed(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendElapsedMillis(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendElapsedTime(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendEncoded(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendEncodedAndBuild(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendEncodedPair(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendEncodedToString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendField(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendFieldToString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendFile(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendFlag(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendFormatted(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendIndex(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendInt(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendIntAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendKeyAndValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabel(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabelAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabelAndValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabeled(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabeledInt(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabeledString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabeledText(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabelFlag(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLabelValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLineNumber(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendLog(byte[] bytes, int key, Object target, Object value, Object tag) {
        return log(tag, text(bytes, key, target, value));
    }

    public static String appendLong(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendMessage(byte[] bytes, int key, Object target, Object value, Object tag) {
        return log(tag, text(bytes, key, target, value));
    }

    public static String appendNumber(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendNumberAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendObject(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendPath(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendPrefixed(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendProgress(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendPutKey(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendRemovedKey(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendSegment(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendSegmentToString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendStringAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendSuffixAndBuild(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendTagAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendTagMismatch(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendTally(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendText(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendText(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendTextAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendTextToString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendTimestamp(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendToString(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendUrl(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendValue(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String appendValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendWithInt(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendWithPrefix(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String appendWithString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String build(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String build(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildDecoded(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildDecodedMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildLabel(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildMessageAlt(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildSegment(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildWarning(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildWithDecoded(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String buildWithDecodedTail(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String buildWithInt(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildWithMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildWithPrefix(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildWithString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String buildWithSuffix(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String buildWithTrailer(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String buildWithValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String chunkTag(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String closeWithSuffix(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String combine(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String completeMessage(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String concat(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String concat(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String concatDecoded(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String concatFlag(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String concatToString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String concatWith(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String decodeAndAppend(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String decodeAndConcat(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String decodeInto(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String decodeInto(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String decodeWith(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String describeMismatch(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String describeMismatchOther(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String describeTagMismatch(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String finish(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String finishCount(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String finishDecoded(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String finishField(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String finishLabeled(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String finishMessage(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String finishWithString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String finishWithSuffix(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String format(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatIndexMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatInto(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatTag(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatTagMessage(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatTagMismatch(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatValue(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String formatWith(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String insertSlash(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String joinDecoded(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String joinString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String joinTextAndBuild(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String labeledToString(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String LogFormatter(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String logWithPrefix(byte[] bytes, int key, Object target, Object value, Object tag) {
        return log(tag, text(bytes, key, target, value));
    }

    public static String record(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }

    public static String toDecodedString(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String toText(byte[] bytes, int key, Object target) {
        return text(bytes, key, target);
    }

    public static String trim(byte[] bytes, int key, Object target, Object value) {
        return text(bytes, key, target, value);
    }
}
