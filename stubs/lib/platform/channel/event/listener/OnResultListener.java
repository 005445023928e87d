// Stand-in for the channel platform's result listener: told the key of the platform's result.
package lib.platform.channel.event.listener;

public interface OnResultListener {
    void onResult(String key);
}
