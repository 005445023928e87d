package app.core.state;

import kotlin.coroutines.Continuation;

public interface StatusSource {
    String getTag();
    Object checkAvailable(Continuation<? super Boolean> cont);
    int toFlagCode(boolean avail);
    boolean isEnabled();
    void setEnabled(boolean enabled);
    long durationFor(int level);
}
