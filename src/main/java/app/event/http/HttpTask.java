/*
 * Carries one HTTP request's data in public fields with getters and setters: a tag, a URL, a body
 * as bytes, a timeout and a timestamp. The tag and URL default to empty strings, the timeout to
 * 500 and the timestamp to 0. The body stays null until it is set.
 */
package app.event.http;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

public class HttpTask {
    public byte[] body;
    public String tag = "";
    public int timeout = 500;
    public String  url = "";
    public long timestamp=0;

    public HttpTask(){

    }

    public String getTag() {
        return tag;
    }

    /**
     * There are two setBody overloads. A byte[] argument selects this one and a String selects the
     * other, so a bare null argument needs a cast to compile.
     */
    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public byte[] getBody() {
        return body;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    // A request's result as HttpClientManager fills it: the status code, the status message, the body as text and as bytes.
    public void setCode(int code) {
        this.timeout = code;
    }

    public void setMessage(String message) {
        this.url = message;
    }

    public void setBody(String text) {
        this.tag = text;
    }

    public void setBodyBytes(byte[] bytes) {
        this.body = bytes;
    }



    @Override
    public String toString() {
        // Wraps the tag and URL in single quotes. The URL, its closing quote and the brace are
        // passed to StringBuilderHelper to append.
        return StringBuilderHelper.finishWithString(new StringBuilder()
                .append(Base64Decryptor.decodeString(new byte[]{}, 31))
                .append(tag).append('\'').append(StringDecoder.decodeString(new byte[]{}, 248))
                .append(timeout)
                .append(StringDecoder.decodeString(new byte[]{}, 232))
                .append(timestamp)
                .append(Base64Decryptor.decodeString(new byte[]{}, 231)), url, '\'', '}');
    }
}
