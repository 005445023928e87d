package app.sdk.splash.config;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfig {
    private int limit;
    private int total;
    private ConfigList itemList;
    private RangeConfig primaryRange;
    private RangeConfig secondaryRange;
    private List<ConfigEntry> entries;
    private String logTag = RemoteConfig.class.getSimpleName();

    public RemoteConfig(JSONObject config) {
        if (config == null) {
            Logger2.debugMessageChecked(
                    logTag, Base64Decryptor.decodeString(new byte[]{},122));
            return;
        }
        try {
            byte[] bytes = new byte[]{99, 82, 108, 48, 68, 108, 107,
                    75, 101, 97, 111, 61, 10};
            this.total = config.optInt(
                    Base64Decryptor.decodeString(bytes, 129));
            this.limit = config.optInt(
                    Base64Decryptor.decodeString(new byte[]{}, 39));

            if (config.optJSONObject(
                    StringDecoder.decodeString(new byte[]{}, 81)) != null) {
                primaryRange = new RangeConfig(config.optJSONObject(
                        Base64Decryptor.decodeString(new byte[]{}, 18)));
            }
            if (config.optJSONObject(
                    Base64Decryptor.decodeString(new byte[]{}, 247)) != null) {
                secondaryRange = new RangeConfig(config.optJSONObject(
                        StringDecoder.decodeString(new byte[]{}, 86)));
            } else {
                Logger2.debugMessageChecked(
                        logTag, StringDecoder.decodeString(new byte[]{}, 116));
            }
            if (config.optJSONArray(
                    StringDecoder.decodeString(new byte[]{}, 221)) != null) {
                itemList = new ConfigList(config.optJSONArray(
                        StringDecoder.decodeString(new byte[]{}, 99)));
            }
            JSONArray array = config.optJSONArray(
                    StringDecoder.decodeString(new byte[]{}, 23));
            entries = new ArrayList<>();
            entryMap = new HashMap<>();
            if (array != null && 0 < array.length()) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ConfigEntry e = new ConfigEntry(item);
                    entryMap.put(
                            ConfigEntry.getName(e), e);
                    entries.add(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }

    public ConfigList getItemList() {
        return itemList;
    }

    public RangeConfig getPrimaryRange() {
        return primaryRange;
    }

    public List<ConfigEntry> getEntries() {
        return entries;
    }

    public RangeConfig getSecondaryRange() {
        return secondaryRange;
    }

    public class ConfigList {
        public List<ConfigItem> items;
        public HashMap<String, ConfigItem> itemsByName;

        public ConfigList(JSONArray items) {
            this.items = new ArrayList<>();
            this.itemsByName = new HashMap<>();
            try {
                for (int i = 0; i < items.length(); ++i) {
                    final JSONObject item = items.getJSONObject(i);
                    ConfigItem configItem = new ConfigItem(item);
                    this.items.add(configItem);
                    this.itemsByName.put(configItem.name, configItem);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ConfigItem {
        public String name;
        public int flag;
        public int weight;
        public int min;
        public int max;
        public int step;
        public int count;
        public int priority;
        public int defaultValue;

        public ConfigItem(JSONObject config) {
            this.name = config.optString(
                    Base64Decryptor.decodeString(new byte[]{}, 142));
            this.weight = config.optInt(
                    StringDecoder.decodeString(new byte[]{}, 31));
            this.min = config.optInt(
                    StringDecoder.decodeString(new byte[]{}, 4));
            this.max = config.optInt(
                    StringDecoder.decodeString(new byte[]{}, 60));
            this.step = config.optInt(
                    StringDecoder.decodeString(new byte[]{}, 231));
            this.count = config.optInt(
                    Base64Decryptor.decodeString(new byte[]{}, 221));
            this.flag = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 25));
            this.priority = config.optInt(StringDecoder.decodeString(new byte[]{}, 242));
            this.defaultValue = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 2),
                    -1);
        }
    }

    public class RangeConfig {
        public int start;
        public int end;
        public int step;
        public int weight;
        public int fallback;
        public int scale;

        public RangeConfig(JSONObject config) {
            this.start = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 129));
            this.end = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 47));
            this.step = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 224));
            this.fallback = config.optInt(StringDecoder.decodeString(new byte[]{}, 95));
            this.weight = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 79));
            this.scale = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 60));
        }
    }

    public class ConfigEntry {
        public int rank;
        public int index;
        public int size;
        public int count;
        private String name;

        public ConfigEntry(JSONObject config) {
            this.name = config.optString(StringDecoder.decodeString(new byte[]{}, 30));
            this.index = config.optInt(StringDecoder.decodeString(new byte[]{}, 44),
                    -1
            );
            this.count = config.optInt(StringDecoder.decodeString(new byte[]{}, 93));
            this.size = config.optInt(Base64Decryptor.decodeString(new byte[]{}, 167));
            this.rank = config.optInt(StringDecoder.decodeString(new byte[]{}, 89),
                    -1
            );
        }

        public static String getName(ConfigEntry entry) {
            return entry.name;
        }
    }


    public HashMap<String, ConfigEntry> entryMap;

}
