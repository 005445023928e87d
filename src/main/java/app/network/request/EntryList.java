package app.network.request;

import java.util.ArrayList;
import java.util.List;

/** The placements of the served config, in lists by kind (0 prefixes, 1 domains, 2 whitelist). */
public class EntryList {
    private final List<List<Entry>> lists = new ArrayList<>();

    public EntryList(List<List<Entry>> lists) {
        this.lists.addAll(lists);
    }

    private List<Entry> list(int kind) {
        return kind >= 0 && kind < lists.size() ? lists.get(kind) : new ArrayList<Entry>();
    }

    public Entry findEntry(String key, int kind) {
        for (Entry e : list(kind)) if (e.getKey().equals(key)) return e;
        return null;
    }

    public boolean isTypeOfEntryFound(String type, int kind) {
        for (Entry e : list(kind)) if (e.getType().equals(type)) return true;
        return false;
    }
}
