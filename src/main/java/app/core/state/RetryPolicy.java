/*
 * Serializable pair of a millisecond timestamp and a boolean result, mapped to the JSON keys time
 * and result, that can report the time elapsed since the timestamp.
 */
package app.core.state;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class RetryPolicy implements Serializable {
	@SerializedName("time")
	private final long time;
	@SerializedName("result")
	private final boolean result;

	public RetryPolicy(long time, boolean result) {
		this.time = time;
		this.result = result;
	}

	//当前已经过时间
	public final long elapsedMillis() {
		// For example, a time 1000 ms before now gives 1000, and a time in the future gives a
		// negative value.
		return System.currentTimeMillis() - time;
	}

	public final boolean getResult() {
		return result;
	}

	public final long getTime() {
		return time;
	}
}
