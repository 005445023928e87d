/*
 * Carries one setting's key, value, source and tag, which are set at construction, plus header,
 * title, footer and count, which update fills in later. toJson writes all eight fields into a JSON
 * object under decoded names, and getDetail returns that same text.
 */
package ad.mediation.adapter;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingRecord {
    /**
     * These four fields are public, so code can change them after construction; the getters and
     * toJson read their current values.
     */
    public String key;
    public String value;
    public String source;
    public String tag;

    /**
     * Header, title and footer stay null, and count stays 0, until update runs.
     */
    private String header;
    private String title;
    private String footer;
    private int count;

    public SettingRecord(String key, String value, String source, String tag) {
        this.key = key;
        this.value = value;
        this.source = source;
        this.tag = tag;
    }

    public String getKey() {
        return key;
    }

    // The record as the state logger prints it.
    public String getDetail() {
        return toJson();
    }

    /**
     * Replaces all four display fields together and leaves key, value, source and tag untouched.
     */
    public void update(String header, String title, String footer, int count) {
        this.header = header;
        this.title = title;
        this.footer = footer;
        this.count = count;
    }

    // Serializes all fields; returns an empty string if any entry cannot be written.
    public String toJson() {
        JSONObject extract = new JSONObject();
        String name = Base64Decryptor.decodeString(new byte[]{}, 248);
        // Starts as the boxed count, so the first entry is numeric. Each later step reuses name
        // and field for the next pair.
        Object field = count;

        try {
            extract.put(name, field);
            name = Base64Decryptor.decodeString(new byte[]{}, 76);
            field = this.header;
            // In org.json, putting a null value removes the entry, so any unset field is left out
            // of the output.
            extract.put(name, field);
            name = Base64Decryptor.decodeString(new byte[]{}, 134);
            field = title;
            extract.put(name, field);
            name = Base64Decryptor.decodeString(new byte[]{}, 60);
            field = footer;
            extract.put(name, field);
            name = StringDecoder.decodeString(new byte[]{}, 208);
            field = key;
            extract.put(name, field);
            name = Base64Decryptor.decodeString(new byte[]{}, 198);
            field = value;
            extract.put(name, field);
            name = Base64Decryptor.decodeString(new byte[]{}, 169);
            field = source;
            extract.put(name, field);
            name = Base64Decryptor.decodeString(new byte[]{}, 109);
            field = tag;
            extract.put(name, field);
        } catch (JSONException e) {
            e.printStackTrace();
            // Nothing partly built is returned; any failed put discards the whole object.
            return "";
        }

        return extract.toString();
    }



    public String getValue() {
        return value;
    }

    public String getTag() {
        return tag;
    }

    public String getSource() {
        return source;
    }

    public String getHeader() {
        return header;
    }
}
