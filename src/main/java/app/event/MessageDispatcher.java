/*
 * A single Handler bound to the main looper that passes every message it receives to all
 * registered listeners. Listeners are kept in a shared Vector that the synchronized add, remove
 * and clear methods change; delivery reads a snapshot of it. The instance is created by the nested
 * holder and reached through getInstance(). When no listener is registered, the message is only
 * logged.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.strings.codec.base64.Base64Decryptor;

import java.util.Vector;

public class MessageDispatcher extends Handler {

    private static final String TAG = MessageDispatcher.class.getSimpleName();

    public interface MessageListener {
        void handleMsg(Message msg);
    }

    private Vector<MessageListener> listeners = new Vector<>();

    private MessageDispatcher() {
        // Binding to the main looper means handleMessage, and so every listener callback, runs on
        // the main thread.
        super(Looper.getMainLooper());
        Log.e(TAG, Base64Decryptor.decode(new byte[]{}, 218));
    }

    public static class InstanceHolder {
        /**
         * The JVM initializes this field once, when the holder class is first used, so
         * construction is deferred until the first get().
         */
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();

        private InstanceHolder() {}

        public static MessageDispatcher get() {
            return INSTANCE;
        }
    }

    public static MessageDispatcher getInstance() {
        return MessageDispatcher.InstanceHolder.get();
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With no listeners the message is dropped after a log line; it is not queued for
        // listeners that register later.
        if (getListenerCount() > 0) {
            notifyListeners(msg);
        } else {
            Log.e(TAG, Base64Decryptor.decode(new byte[]{}, 229));
        }
    }

    // Listeners are notified from the most recently added to the first one.
    private void notifyListeners(Message msg) {
        // Copying to an array lets a listener add or remove listeners during delivery without
        // disturbing this pass.
        final Object[] list = listeners.toArray();
        for (int i = list.length - 1; i >= 0; i--) {
            ((MessageListener)list[i]).handleMsg(msg);
        }
    }

    public synchronized void addListener(MessageListener messageListener) {
        // Null is rejected here so notifyListeners never has to cast and call a null entry.
        if (messageListener == null) throw new NullPointerException();
        // contains() compares with equals, so adding the same listener twice keeps one entry and
        // it is notified once.
        if (!listeners.contains(messageListener)) {
            listeners.addElement(messageListener);
        }
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public synchronized void removeListener(MessageListener messageListener) {
        listeners.removeElement(messageListener);
    }

    public synchronized int getListenerCount() {
        return listeners.size();
    }
}
