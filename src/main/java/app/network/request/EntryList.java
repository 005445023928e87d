package app.network.request;

import java.util.ArrayList;
import java.util.List;

/** The placements of the served config; a kind names the field a lookup matches (0 key, 1 type, 2 content). */
public class EntryList {
    private final List<Entry> entries = new ArrayList<>();

    public EntryList(List<Entry> entries) {
        this.entries.addAll(entries);
    }

    /** The placements themselves (the debug info page counts them). */
    public List<Entry> units() {
        return entries;
    }

    private static String field(Entry e, int kind) {
        return kind == 1 ? e.getType() : kind == 2 ? e.getContent() : e.getKey();
    }

    public Entry findEntry(String value, int kind) {
        for (Entry e : entries) if (value != null && value.equals(field(e, kind))) return e;
        return null;
    }

    public boolean isTypeOfEntryFound(String value, int kind) {
        return findEntry(value, kind) != null;
    }

    // ViewHelper's lookups: by key, by type (a session's ad type), by content name.
    public boolean isTrackedUrl(String value) {
        return isTypeOfEntryFound(value, 0);
    }

    public boolean isAllowedUrl(String value) {
        return isTypeOfEntryFound(value, 1);
    }

    public boolean isExcludedUrl(String value) {
        return isTypeOfEntryFound(value, 2);
    }
}
