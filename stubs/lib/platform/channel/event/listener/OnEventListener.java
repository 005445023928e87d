// Stand-in for the channel platform's event listener: an event key and its value.
package lib.platform.channel.event.listener;

public interface OnEventListener {
    void onEvent(String key, String value);
}
