package app.log.api;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("unused")
public class Logger2 {

	private static final ReentrantLock lock = new ReentrantLock();
	private static volatile Logger2 instance;

	private Logger2() {
	}

	public static Logger2 getInstance() {
		if (instance == null) {
			lock.lock();
			if (instance == null)
				instance = new Logger2();
			lock.unlock();
		}
		return instance;
	}

	public String decodeString(byte[] b, int length) {
		if (b != null && length >= 1) {
			if (length >= b.length)
				return new String(b);

			String value = new String(Arrays.copyOf(b, length));
			return value.substring(0, value.length() - 1);
		}
		return null;
	}

	private LogPrinter customPrinter;
	private LogcatPrinter logcatPrinter = new LogcatPrinter();

	/**
	 * tags permitidas
	 */
	public void addAllowedTags(List<String> tags) {
		LogcatPrinter.allowTags(tags);
	}

	/**
	 * @param level   priority level constant
	 * @param text    tag of the log message
	 * @param message the log message
	 * @param error   exception
	 */
	public void println(int level, String text, String message, Throwable error) {
		if (customPrinter != null)
			customPrinter.println(level, text, message, error);

		if (logcatPrinter != null && !TextUtils.isEmpty(message)) {
			// Split the message into chunks of 3000 characters; the last chunk takes the remainder.
			final int chunkSize = 3000;
			int chunkCount = message.length() / chunkSize;     // integer division

			if (chunkCount >= 1) {
				for (int i = 0; i < chunkCount; ++i) {
					int max = chunkSize * (i + 1);

					String chunkOfMessage = (i == chunkCount - 1) ? message.substring(chunkSize * i) : message.substring(chunkSize * i, max);
					logcatPrinter.println(level, text, chunkOfMessage, error);
				}
			} else
				logcatPrinter.println(level, text, message, error);
		}
	}

	/**
	 * Default logger is enabled.
	 */
	public void setEnabled(boolean enabled) {
		if (logcatPrinter != null)
			logcatPrinter.setEnabled(enabled);
	}

	/**
	 * printer personalizado
	 */
	public void setCustomPrinter(LogPrinter customPrinter) {
		this.customPrinter = customPrinter;
	}

}
