package app.core.state;

import java.io.Serializable;

import oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO;

public final class RetryPolicy implements Serializable {
	@oo0oooO("time")
	private final long time;
	@oo0oooO("result")
	private final boolean result;

	public RetryPolicy(long time, boolean result) {
		this.time = time;
		this.result = result;
	}

	//当前已经过时间
	public final long elapsedMillis() {
		return System.currentTimeMillis() - time;
	}

	public final boolean getResult() {
		return result;
	}

	public final long getTime() {
		return time;
	}
}
