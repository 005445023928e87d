/*
 * Data model for an ad response. AdResponse holds the status, message, count, raw JSON payload and
 * a list of AdItem entries. Each AdItem carries display, sizing and ranking numbers, link and text
 * fields, a string parameter map, and several concurrent collections of nested AdItem objects, so
 * items can form a tree. Collections are passed in through setters and handed back as the same
 * live references, so changes made through a getter are seen by every holder. The put helpers need
 * their map set first.
 */
package app.ad.model2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AdResponse {
    private int status;
    /**
     * Stored as given by setItems, with no copy, so the caller and this object share one list.
     */
    private List<AdItem> items;
    private String message;
    /**
     * Raw JSON kept alongside the parsed fields; nothing here keeps it in step with status, items
     * or count.
     */
    private JSONObject payload;
    /**
     * Set separately from items, so it need not equal items.size().
     */
    private int count;

    public JSONObject getPayload() {
        return payload;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<AdItem> items) {
        this.items = items;
    }

    public List<AdItem> getItems() {
        return items;
    }

    /**
     * One ad entry. Nested entries go in the concurrent maps or the copy-on-write list, which lets
     * other threads read them while they are being filled.
     */
    public static class AdItem {
        private int sequence;
        private int level;
        private int flags;
        private int priority;
        private int width;
        private int height;
        private int duration;
        private int weight;
        private int ordinal;
        private String clickUrl;
        private String type;
        private String code;
        private String name;
        private String url;
        private String imageUrl;
        private String summary;
        /**
         * A plain HashMap, unlike the other collections, so concurrent writes to it need outside
         * locking.
         */
        private HashMap<String, String> params;
        /**
         * Keyed by a string code. putChildren and removeChild work on this map, while putChildMap
         * and removeChildFromMap work on childMap.
         */
        private ConcurrentHashMap<String, AdItem> children;
        /**
         * Every write copies the backing array, so iterators see a snapshot taken when they were
         * created.
         */
        private CopyOnWriteArrayList<AdItem> subItems;
        private ConcurrentHashMap<String, AdItem> extraMap;
        private ConcurrentHashMap<String, AdItem> childMap;
        private ConcurrentHashMap<String, AdItem> subItemMap;

        public void setOrdinal(int ordinal) {
            this.ordinal = ordinal;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getSummary() {
            return summary;
        }

        public int getSequence() {
            return sequence;
        }

        /**
         * Returns the stored map itself, or null when setSubItemMap was never called.
         */
        public ConcurrentHashMap<String, AdItem> getSubItemMap() {
            return subItemMap;
        }

        /**
         * Needs setChildMap to have supplied a map first; unlike removeChildFromMap, this does no
         * null check. ConcurrentHashMap also rejects a null key or item with NullPointerException.
         */
        public void putChildMap(String key, app.ad.model2.AdResponse.AdItem item) {
            childMap.put(key, item);
        }

        public void setSubItems(CopyOnWriteArrayList<AdItem> subItems) {
            this.subItems = subItems;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public int getOrdinal() {
            return ordinal;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPriority() {
            return priority;
        }

        public void setSubItemMap(ConcurrentHashMap<String, AdItem> subItemMap) {
            this.subItemMap = subItemMap;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Replaces the whole map. Entries added earlier through putChildMap stay in the old map,
         * not in this one.
         */
        public void setChildMap(ConcurrentHashMap<String, AdItem> childMap) {
            this.childMap = childMap;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public ConcurrentHashMap<String, AdItem> getExtraMap() {
            return extraMap;
        }

        public int getLevel() {
            return level;
        }

        public void setParams(HashMap<String, String> params) {
            this.params = params;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getType() {
            return type;
        }

        public int getDuration() {
            return duration;
        }

        public HashMap<String, String> getParams() {
            return params;
        }

        public void setChildren(ConcurrentHashMap<String, AdItem> children) {
            this.children = children;
        }

        public String getCode() {
            return code;
        }

        /**
         * Same precondition as putChildMap, but for the children map set by setChildren; a null
         * key or item throws.
         */
        public void putChildren(String key, app.ad.model2.AdResponse.AdItem item) {
            children.put(key, item);
        }

        public void setExtraMap(ConcurrentHashMap<String, AdItem> extraMap) {
            this.extraMap = extraMap;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public ConcurrentHashMap<String, AdItem> getChildren() {
            return children;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public CopyOnWriteArrayList<AdItem> getSubItems() {
            return subItems;
        }

        /**
         * Does nothing when children was never set, so it is safe to call at any time. A null code
         * would still throw from ConcurrentHashMap.remove.
         */
        public void removeChild(String code) {
            if (children != null) {
                children.remove(code);
            }
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Null-guarded like removeChild, but it removes from childMap, a separate map from
         * children.
         */
        public void removeChildFromMap(String code) {
            if (childMap != null) {
                childMap.remove(code);
            }
        }

        public ConcurrentHashMap<String, AdItem> getChildMap() {
            return childMap;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFlags() {
            return flags;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
