package app.log.api;

public interface LogPrinter {
	/** Priority constant for the println method; use Log.v. */
	int LEVEL_VERBOSE = 2;

	/** Priority constant for the println method; use Log.d. */
	int LEVEL_DEBUG = 3;

	/** Priority constant for the println method; use Log.i. */
	int LEVEL_INFO = 4;

	/** Priority constant for the println method; use Log.w. */
	int LEVEL_WARN = 5;

	/** Priority constant for the println method; use Log.e. */
	int LEVEL_ERROR = 6;

	/** Priority constant for the println method. */
	int LEVEL_ASSERT = 7;

	void println(int priority, String tag, String message, Throwable error);
}
