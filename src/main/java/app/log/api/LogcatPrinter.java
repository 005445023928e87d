/*
 * Writes log messages to Logcat after filtering them through an allowed-tag set, an enabled flag
 * and Log.isLoggable. When the global tag is loggable, the message is first prefixed with the
 * caller's class, method and line number. The tag always gets the configured prefix before the
 * priority picks the Log method.
 */
package app.log.api;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import java.util.HashMap;
import java.util.List;

public class LogcatPrinter implements LogPrinter {

	/**
	 * Static, so one allow list is shared by every printer; only the keys matter, and each value
	 * is an empty string.
	 */
	private static HashMap<String, String> allowedTags = new HashMap<>();

	public static void allowTags(List<String> tags) {
		if (tags != null && tags.size() > 0)
			for (int i = 0; i < tags.size(); i++)
				allowedTags.put(tags.get(i), "");
	}

	private boolean enabled = true;
	private String tagPrefix = Base64Decryptor.decodeString(new byte[]{}, 234);
	private String globalTag = StringDecoder.decodeString(new byte[]{}, 76);

	@Override
	public void println(int priority, String tag, String msg, Throwable tr) {
		// Empty tags are dropped. On API 25 and below, tags longer than 23 bytes are replaced with
		// a fixed tag, because isLoggable rejects longer tags on those releases.
		if (TextUtils.isEmpty(tag))
			return;
		else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && tag.getBytes().length > 23)
			tag = Base64Decryptor.decodeString(new byte[]{}, 0);

		boolean isGlobalTagLoggable = Log.isLoggable(globalTag, priority);
		boolean isTagLoggable = Log.isLoggable(tag, priority);

		// A message is skipped only when its tag is not allowed, logging is disabled, and neither
		// tag is loggable; any one of these lets it through.
		if (allowedTags != null && (!allowedTags.containsKey(tag) && !enabled) && (
				!isGlobalTagLoggable && !isTagLoggable))
			return;

		if (isGlobalTagLoggable) {
			// Reads a fixed stack depth of 5, so the reported caller depends on how many calls sit
			// between the caller and this method.
			StackTraceElement element = Thread.currentThread().getStackTrace()[5];
			String className = element.getClassName();
			String methodName = element.getMethodName();
			int lineNumber = element.getLineNumber();
			// lastIndexOf gives -1 when the separator is absent, so the +1 keeps the whole class
			// name.
			int startIndex = className.lastIndexOf(StringDecoder.decodeString(new byte[]{}, 175)) + 1;
			className = className.substring(startIndex);

			StringBuilder lSB = StringBuilderHelper.newBuilder(className);
			StringBuilderHelper.appendEncoded(new byte[]{}, 23, lSB, methodName);
			StringBuilderHelper.appendLineNumber(new byte[]{-75}, 45, lSB, lineNumber);
			msg = StringBuilderHelper.appendMessage(new byte[]{-96}, 52, lSB, msg);
		}

		tag = StringBuilderHelper.joinSuffix(new StringBuilder(), tagPrefix, tag);
		// Imprimir mensaje a través de Logcat
		switch (priority) {
			case LEVEL_VERBOSE:
				Log.v(tag, msg, tr);
				break;
			case LEVEL_DEBUG:
				Log.d(tag, msg, tr);
				break;
			case LEVEL_INFO:
				Log.i(tag, msg, tr);
				break;
			case LEVEL_WARN:
				Log.w(tag, msg, tr);
				break;
			case LEVEL_ERROR:
				Log.e(tag, msg, tr);
				break;
			// Any other priority, LEVEL_ASSERT included, is logged at info level without the
			// throwable.
			default:
				Log.i(tag, msg);
				break;
		}
	}

	/**
	 * Default logger is enabled.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
