/*
 * Wraps a message text with a name, count and timestamp, and renders it through toString. When the
 * text carries a marker token, toString substitutes the whole minutes elapsed since the timestamp.
 * Setters return the instance so calls can be chained.
 */
package app.binding.mapper.model.message.timed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.strings.codec.base64.Base64Decryptor;

import com.qds.h.StringDecoder;

import java.util.Date;

public class TimedMessage {

    private static final String DEFAULT_TEMPLATE = Base64Decryptor.decodeString(new byte[]{}, 10);
    private final String text;
    private String name;
    private long timestamp;
    private int count;

    public TimedMessage(String text) {
        this.text = text;
    }

    public TimedMessage(String name, String text, long timestamp, int count) {
        this.name = name;
        this.text = text;
        this.timestamp = timestamp;
        this.count = count;
    }

    private String formatText() {
        // Returns the text untouched when it is empty, when the timestamp is 0 (as after the
        // one-argument constructor), or when the first decoded token is absent.
        if (!hasText() || timestamp == 0 || !text.contains(StringDecoder.decodeString(new byte[]{-108}, 166))) {
            return text;
        }
        String minutes = String.valueOf(minutesSince(timestamp));
        // Replaces every occurrence of the second decoded token, which is decoded separately from
        // the one tested above.
        return text.replace(StringDecoder.decodeString(new byte[]{62}, 181), minutes);
    }

    public int minutesSince(long time) {
        // Integer division truncates, so a timestamp 150,000 ms in the past gives 150000 / 60000 =
        // 2 minutes.
        return (int) ((currentDate().getTime() - time)/(60*1000));
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(text);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Date currentDate() {
        return new Date(System.currentTimeMillis());
    }

    public TimedMessage setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public TimedMessage setCount(int count) {
        this.count = count;
        return this;
    }

    public TimedMessage setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getText() {
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        return formatText();
    }
}
