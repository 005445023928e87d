package app.network.request;

/** One ad placement of the served config: its key, ad type and content name. */
public class Entry {
    private final String key;
    private final String type;
    private final String content;

    public Entry(String key, String type, String content) {
        this.key = key;
        this.type = type;
        this.content = content;
    }

    public String getKey() { return key; }

    public String getType() { return type; }

    public String getContent() { return content; }
}
