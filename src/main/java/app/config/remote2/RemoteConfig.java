/*
 * Parses a JSON config text into groups of items, slots and weight sets, and answers lookups that
 * turn a slot id into one or more items. load reads one text from the app assets and one from an
 * XML file in the files directory, and parses each through parse2 and parseJson. parseJson also
 * copies a nested JSON string into the static cachedJson, which every static getter parses again
 * on each call to read one value. A lookup goes from the slot id to a Slot, from the slot's name
 * to a WeightSet of names and weights, and from a chosen name to an Item in a group.
 */
package app.config.remote2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qds.h.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.device.util.JsonUtils;
import app.device.util.Logger2;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Instances come from parse2; the static fields below are shared by every instance, so parsing any
 * config can change what the static getters return.
 */
public class RemoteConfig {

    /**
     * Parses cachedJson on each call. When cachedJson is empty or fails to parse, the value stored
     * by the last successful call is returned (0 at first). optInt yields 0 for a missing key, so
     * a cachedJson without that key resets the stored value to 0.
     */
    public static int getTimeout() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                timeout = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 185));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 95), StringDecoder.decodeString(new byte[]{}, 132) + timeout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeout;
    }

    /**
     * Holds getTimeout's last result, returned again while cachedJson is empty.
     */
    private static int timeout;

    /**
     * Each of these static fields keeps the last result of its own getter, in the same way as
     * timeout.
     */
    private static int splashDelay;
    private static int interstitialLimit;
    private static int videoLimit;
    private static int rewardLimit;
    private static int bannerInterval;
    /**
     * Starts as an empty string, so getCachedText returns "" rather than null before any config is
     * read.
     */
    private static String cachedText = "";
    private static int feedLimit;

    private static int maxCount;

    /**
     * optString gives "" for a missing key, so a cachedJson without that key clears the stored
     * text.
     */
    public static String getCachedText() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                cachedText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 34));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 219), Base64Decryptor.decodeString(new byte[]{}, 99) + cachedText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedText;
    }

    /**
     * Same read-and-store pattern as getTimeout, keeping the result in maxCount.
     */
    public static int getMaxCount() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                maxCount = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 88));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 81), StringDecoder.decodeString(new byte[]{}, 132) + maxCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxCount;
    }

    /**
     * Unlike the getters above, this keeps no static copy: an empty or unparsable cachedJson gives
     * 0, not an earlier value.
     */
    public static int getBannerLimit() {
        int value = 0;
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                value = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 16));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 217), Base64Decryptor.decodeString(new byte[]{}, 49) + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Like getBannerLimit, a local starting at 0 is returned, so any failure gives 0.
     */
    public static int getCacheDays() {
        int value = 0;
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                value = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 84));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 199), StringDecoder.decodeString(new byte[]{}, 41) + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Prefers an enabled config from the assets, then the config file in the files dir,
     * and falls back to the assets config.
     */
    public static RemoteConfig load(@NonNull Context context) {
        // parse2 returns null for an absent text or one that fails to parse, so localConfig may be
        // null here. Example: the asset config parses but is not enabled and the files-dir file is
        // missing, so fileConfig is null and the asset config is returned. Null comes back only
        // when both fail. Both texts are parsed even if the asset one wins, and cachedJson keeps
        // whatever the later parse wrote.
        RemoteConfig localConfig = parse2(readAssetConfig(context));
        if (localConfig != null && localConfig.enabled) return localConfig;
        RemoteConfig fileConfig = parse2(readFileConfig(context));
        if (fileConfig != null) return fileConfig;
        return localConfig;
    }

    /**
     * The raw text this instance was built from. reload parses it again.
     */
    public String getSource() {
        return source;
    }

    /**
     * Static and shared by all instances. Written only by parseJson, and only when the config
     * carries that nested field with a non-empty value.
     */
    private static String cachedJson = "";

    /**
     * Lists the asset root first so that open is called only for a name that exists. Returns null
     * when the asset is missing or on an IOException.
     */
    private static String readAssetConfig(@NonNull Context context) {
        String fileName = StringDecoder.decodeString(new byte[]{}, 1);
        try {
            String[] assetNames = context.getAssets().list("");
            boolean found = false;
            if (assetNames != null) {
                for (String name : assetNames) {
                    if (name.equals(fileName)) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return null; // 文件不存在，直接返回null
            }

            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            int ignored = is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8.
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The path is the files directory, a separator, and the name produced by StringBuilderHelper.
     * Any failure returns null: a missing file, malformed XML, or no matching element.
     */
    private static String readFileConfig(@NonNull Context context) {
        StringBuilder pathBuilder = new StringBuilder().append(context.getFilesDir().getAbsolutePath())
                .append(File.separator);
        File configFile = new File(StringBuilderHelper.appendPath(new byte[]{}, 27, pathBuilder));
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // If the parser does not support this feature, the exception is swallowed and parsing goes
        // on with the factory's default settings.
        try {
            // refuse DOCTYPE declarations so that no external entity gets resolved
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            // 使用FileInputStream读取文件
            InputStream is = new FileInputStream(configFile);
            Document document = dbFactory.newDocumentBuilder().parse(is);
            // Only the first element with the tag is read. item(0) gives null when there is none,
            // which the check below handles.
            Element element = (Element) document.getDocumentElement().getElementsByTagName(Base64Decryptor.decodeString(new byte[]{}, 172)).item(0);
            if (element != null) {
                return element.getTextContent();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns null for an empty slot or key, or when no groups are loaded. The group name is
     * compared with the slot after lowercasing both. Only the first matching group is searched: if
     * it lacks the item, null comes back without trying later groups. The item is matched through
     * Item.getId, which reads the groupName field parse4 fills from the item's own JSON.
     */
    public Item findSlot(String slot, String key) {
        if ((groups.size() <= 0) || TextUtils.isEmpty(slot) || TextUtils.isEmpty(key))
            return null;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == null) continue;
            String groupName = Group.getName(groups.get(i));
            if (groupName.toLowerCase().equals(slot.toLowerCase()))
                return groups.get(i).findItemByName(key);
        }
        return null;
    }

    /**
     * Final and cleared in place by parseGroups and reload, so a list taken from getGroups sees
     * later reparses.
     */
    private final GroupList groups = new GroupList();

    public static class GroupList extends ArrayList<Group> {
        /**
         * Returns the first group whose name equals title, ignoring case. A null title matches
         * nothing, because equalsIgnoreCase(null) is false.
         */
        public Group findGroup(String title) {
            for (int i = 0; i < size(); i++) {
                Group group = get(i);
                if (Group.getName(group).equalsIgnoreCase(title)) return group;
            }
            return null;
        }
    }

    public WeightSetList getWeightSets() {
        return weightSets;
    }

    public SlotList getSlots() {
        return slots;
    }

    /**
     * Resolves slot id to Slot, Slot name to WeightSet, then looks up each name by title in the
     * first group only. Results are added even when null, so the list has one entry per name.
     * Example: names [a, b], with group 0 holding only a, gives [itemA, null]. An unknown slot or
     * weight set gives an empty list.
     */
    public ArrayList<Item> getItems(String slot) {
        ArrayList<Item> d = new ArrayList<>();
        Slot slot1 = slots.findSlotById(slot);
        if (slot1 == null) return d;
        WeightSet weightSet = weightSets.findWeightSet(Slot.getName(slot1));
        if (weightSet == null) return d;
        for (int c = 0; c < WeightSet.getNames(weightSet).size(); c++) {
            if (groups.size() > 0 && groups.get(0) != null) {
                d.add(groups.get(0).findItemByKey((String) WeightSet.getNames(weightSet).get(c)));
            }
        }
        return d;
    }

    public GroupList getGroups() {
        return groups;
    }

    /**
     * Returns null when the slot is unknown, the percent gate fails, the weight set is missing,
     * the chosen index has no name, or no group is loaded.
     */
    public Item pickItem(String slot) {
        Slot slot1 = slots.findSlotById(slot);
        if (slot1 == null) return null;
        // The slot weight acts as a percentage gate. With weight 30, the random value in [0,100)
        // exceeds 30 about 70% of the time, giving null. parse3's default of 100 never fails the
        // gate, and 0 nearly always fails it.
        if (Slot.getWeight(slot1) < Math.random() * 100) return null;
        WeightSet weightSet = weightSets.findWeightSet(Slot.getName(slot1));
        if (weightSet == null) return null;

        // Index 0, the first name, is used whenever the weighted choice below does not run.
        int endIndex = 0;

        // weighted random choice of the name index
        if (Slot.getName(slot1).contains(StringDecoder.decodeString(new byte[]{}, 254)) && WeightSet.getWeights(weightSet).size() > 0) {
            // Cumulative pick. With weights [1, 3] the sum is 4 and abc falls in [0,4): abc up to
            // 1 selects index 0, anything above selects index 1. If all weights are 0, abc is 0
            // and index 0 is chosen because 0 >= 0.
            int sum = 0;
            for (int a = 0; a < WeightSet.getWeights(weightSet).size(); a++) {
                sum += (Integer) WeightSet.getWeights(weightSet).get(a);
            }
            double abc = Math.random() * sum;
            sum = 0;
            for (int a = 0; a < WeightSet.getWeights(weightSet).size(); a++) {
                sum += (Integer) WeightSet.getWeights(weightSet).get(a);
                if (sum >= abc) {
                    endIndex = a;
                    break;
                }
            }
        }

        // Guards against a weights list longer than the names list, where the chosen index would
        // have no name.
        if (WeightSet.getNames(weightSet).size() <= endIndex) return null;

        String key = (String) WeightSet.getNames(weightSet).get(endIndex);

        // Returns on the first non-null group, so later groups are never searched for the key.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == null) continue;
            return groups.get(i).findItemByKey(key);
        }
        return null;
    }

    private String locale;

    public String getLocale() {
        return locale;
    }

    /**
     * Default tag, replaced by parseJson when the config supplies one.
     */
    private String tag = StringDecoder.decodeString(new byte[]{}, 64);

    public String getTag() {
        return tag;
    }

    /**
     * An instance method that returns the static, shared text. It reflects the latest parse of any
     * instance.
     */
    public String getCachedJson() {
        return cachedJson;
    }

    /**
     * Starts from getItems, so only the first group is consulted and null entries are skipped. An
     * item is kept when its group name equals key and its type equals title, both ignoring case.
     * Item.getGroupName returns the id field, which parseItems sets to the owning group's name.
     */
    public ArrayList<Item> filterItems(String slot, String key, String title) {
        ArrayList<Item> items = getItems(slot);
        ArrayList<Item> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                continue;
            } else if (Item.getGroupName((items.get(i))).equalsIgnoreCase(key) && Item.getType2((items.get(i))).equalsIgnoreCase(title)) {
                result.add(items.get(i));
                continue;
            }
        }
        return result;
    }

    /**
     * Same as filterItems but checks only the group name, not the type.
     */
    public ArrayList<Item> filterItemsByType(String slot, String key) {
        ArrayList<Item> items = getItems(slot);
        ArrayList<Item> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                continue;
            } else if (Item.getGroupName(items.get(i)).equalsIgnoreCase(key)) {
                result.add(items.get(i));
                continue;
            }
        }
        return result;
    }

    /**
     * Group names are compared exactly and case-sensitively here, unlike findGroup. Returns null
     * when no group matches, and an empty list when tag is empty.
     */
    public ArrayList<Item> getGroupItems(String groupName, String tag) {
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i) == null) {
                    continue;
                }
                if (Group.getName(groups.get(i)).equals(groupName)) {
                    return groups.get(i).getItemsByTag(tag);
                }
            }
        }
        return null;
    }

    /**
     * Final and cleared in place by parseSlots and reload.
     */
    private final SlotList slots = new SlotList();

    /**
     * TextUtils.isEmpty also covers null, so an absent file or asset gives null. source is stored
     * only after parseJson reports that groups, slots and weight sets all parsed.
     */
    public static RemoteConfig parse2(String source) {
        if (TextUtils.isEmpty(source)) return null;
        RemoteConfig newObj = new RemoteConfig();
        if (newObj.parseJson(source)) {
            newObj.source = source;
            return newObj;
        }
        return null;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    /**
     * Same read-and-store pattern as getTimeout; splashDelay keeps the last value.
     */
    public static int getSplashDelay() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                splashDelay = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 168));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 42), StringDecoder.decodeString(new byte[]{}, 170) + splashDelay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return splashDelay;
    }

    /**
     * Same pattern, stored in interstitialLimit.
     */
    public static int getInterstitialLimit() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                interstitialLimit = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 101));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 100), StringDecoder.decodeString(new byte[]{}, 60) + interstitialLimit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return interstitialLimit;
    }

    /**
     * Same pattern, stored in videoLimit.
     */
    public static int getVideoLimit() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                videoLimit = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 156));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 15), StringDecoder.decodeString(new byte[]{}, 6) + videoLimit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoLimit;
    }

    /**
     * Same pattern, stored in feedLimit.
     */
    public static int getFeedLimit() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                feedLimit = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 248));
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 60), Base64Decryptor.decodeString(new byte[]{}, 3) + feedLimit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return feedLimit;
    }

    /**
     * Same pattern, stored in rewardLimit.
     */
    public static int getRewardLimit() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                rewardLimit = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 9));
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 13), Base64Decryptor.decodeString(new byte[]{}, 80) + rewardLimit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rewardLimit;
    }

    /**
     * Same pattern, stored in bannerInterval.
     */
    public static int getBannerInterval() {
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                bannerInterval = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 202));
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 182), StringDecoder.decodeString(new byte[]{}, 169) + bannerInterval);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bannerInterval;
    }

    /**
     * A named group of items with a tag and category, filled by parse5. The name is copied into
     * each of its items.
     */
    public static class Group {
        public static String getName(Group group) {
            return group.name;
        }

        private String name;

        /**
         * Matches on the item's title, ignoring case, and returns the first hit or null.
         */
        public Item findItemByKey(String key) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    if (Item.getTitleOf(item).equalsIgnoreCase(key)) return item;
                }
            }
            return null;
        }

        /**
         * Matches on Item.getId, which returns the groupName field read from the item's JSON, not
         * the owning group's name.
         */
        public Item findItemByName(String name) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    if (Item.getId(item).equalsIgnoreCase(name)) return item;
                }
            }
            return null;
        }

        /**
         * Each item gets this group's name before parsing, so name must already be set, as parse5
         * does first. Entries that are not JSON objects are skipped. parse4 returns true in every
         * case, so every readable object is added.
         */
        public void parseItems(JSONArray itemArray) {
            for (int i = 0; i < itemArray.length(); i++) {
                try {
                    Item item = new Item();
                    Item.setGroupName(item, name);
                    if (item.parse4(itemArray.getJSONObject(i))) items.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        public ArrayList<Item> getItems() {
            return items;
        }

        public String getCategory() {
            return category;
        }

        private String tag;

        public String getTag() {
            return tag;
        }

        public Item findItemByCategory(String category) {
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                if (Item.getType2(item).equalsIgnoreCase(category)) return item;
            }
            return null;
        }

        public String getId() {
            return name;
        }

        private String category;

        /**
         * A group counts as valid only when its items key is present, and parseGroups drops groups
         * that return false. It still returns true if reading that array throws, leaving the group
         * without items.
         */
        public boolean parse5(JSONObject groupJson) {
            name = JsonUtils.getStringOrDefault(groupJson, Base64Decryptor.decodeString(new byte[]{}, 15), "");
            tag = JsonUtils.getStringOrDefault(groupJson, Base64Decryptor.decodeString(new byte[]{}, 21), "");
            category = JsonUtils.getStringOrDefault(groupJson, Base64Decryptor.decodeString(new byte[]{}, 110), "");
            if (groupJson.has(Base64Decryptor.decodeString(new byte[]{}, 97))) {
                try {
                    parseItems(groupJson.getJSONArray(StringDecoder.decodeString(new byte[]{}, 12)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        /**
         * Compares the argument with each item's type field, not its tag field. An empty argument
         * gives an empty list.
         */
        public ArrayList<Item> getItemsByTag(String s) {
            ArrayList<Item> items1 = new ArrayList<>();
            if (!TextUtils.isEmpty(s)) {
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    if (Item.getType2(item).equalsIgnoreCase(s)) items1.add(item);
                }
            }
            return items1;
        }

        private final ArrayList<Item> items = new ArrayList<>();
    }

    /**
     * Holds one item. The id field is written only by setGroupName with the owning group's name
     * and read by both getGroupName methods. groupName is read from the item's JSON and returned
     * by both getId methods.
     */
    public static class Item {

        public static String getId(Item item) {
            return item.groupName;
        }

        public static String setGroupName(Item item, String groupName) {
            item.id = groupName;
            return groupName;
        }

        public static String getType2(Item item) {
            return item.type;
        }

        public static String getGroupName(Item item) {
            return item.id;
        }

        public static String getTitleOf(Item item) {
            return item.title;
        }

        public String getType() {
            return type;
        }

        public String getTag() {
            return tag;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Missing string fields fall back to "" and missing priority or weight to -1, the defaults
         * passed in. Returns true in every case.
         */
        public boolean parse4(JSONObject itemJson) {
            groupName = JsonUtils.getStringOrDefault(itemJson, StringDecoder.decodeString(new byte[]{}, 9), "");
            type = JsonUtils.getStringOrDefault(itemJson, Base64Decryptor.decodeString(new byte[]{}, 64), "");
            tag = JsonUtils.getStringOrDefault(itemJson, Base64Decryptor.decodeString(new byte[]{}, 103), "");
            title = JsonUtils.getStringOrDefault(itemJson, StringDecoder.decodeString(new byte[]{}, 199), "");
            priority = JsonUtils.getIntOrDefault(itemJson, StringDecoder.decodeString(new byte[]{}, 7), -1);
            weight = JsonUtils.getIntOrDefault(itemJson, StringDecoder.decodeString(new byte[]{}, 141), -1);
            url = JsonUtils.getStringOrDefault(itemJson, StringDecoder.decodeString(new byte[]{}, 21), "");
            return true;
        }

        public String getId() {
            return groupName;
        }

        private String id;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getGroupName() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        private String groupName;
        private String url;
        private String type;
        private String tag;
        private String title;
        private int priority;
        private int weight;

        public int getPriority() {
            return priority;
        }
    }

    /**
     * Empty until parseJson finds a value.
     */
    private String fallbackUrl = "";

    /**
     * Final and cleared in place by parseWeightSets and reload.
     */
    private final WeightSetList weightSets = new WeightSetList();

    public static class WeightSetList extends ArrayList<WeightSet> {
        /**
         * Returns the first set whose key equals the argument ignoring case, or null. pickItem and
         * getItems pass the slot's name here.
         */
        public WeightSet findWeightSet(String key) {
            for (int i = 0; i < size(); i++) {
                WeightSet weightSet = get(i);
                if (WeightSet.getKey(weightSet).equalsIgnoreCase(key)) return weightSet;
            }
            return null;
        }
    }

    /**
     * A non-static inner class, so each list is tied to its RemoteConfig instance.
     */
    public class SlotList extends ArrayList<Slot> {
        /**
         * Matches on the slot's id field ignoring case and returns the first hit, or null.
         */
        public Slot findSlotById(String slotId) {
            for (int i = 0; i < size(); i++) {
                Slot slot = get(i);
                if (Slot.getId(slot).equalsIgnoreCase(slotId)) return slot;
            }
            return null;
        }
    }

    /**
     * One slot entry. Its name links it to a WeightSet, and its weight is the percentage gate used
     * by pickItem.
     */
    public static class Slot {
        private String type;

        public static String getName(Slot slot) {
            return slot.name;
        }

        public String getType() {
            return type;
        }

        public static String getId(Slot slot) {
            return slot.id;
        }

        public static int getWeight(Slot slot) {
            return slot.weight;
        }

        /**
         * Returns the same weight field used as the pickItem gate; there is no separate priority.
         */
        public int getPriority() {
            return weight;
        }

        public String getSlotId() {
            return id;
        }

        /**
         * Fills id, type, name and weight (default 100), splits an optional group-name list, and
         * records these values as strings in extras. Entries of an optional nested object are
         * added afterwards and overwrite any extras key with the same name. Returns true whenever
         * it returns.
         */
        public boolean parse3(JSONObject slotJson) {
            String joined = "";
            id = JsonUtils.getStringOrDefault(slotJson, StringDecoder.decodeString(new byte[]{}, 189), "");

            type = JsonUtils.getStringOrDefault(slotJson, StringDecoder.decodeString(new byte[]{}, 187), "");

            name = JsonUtils.getStringOrDefault(slotJson, StringDecoder.decodeString(new byte[]{}, 245), "");

            weight = JsonUtils.getIntOrDefault(slotJson, Base64Decryptor.decodeString(new byte[]{}, 94), 100);

            String groupNames;

            if (!TextUtils.isEmpty(groupNames = JsonUtils.getStringOrDefault(slotJson, Base64Decryptor.decodeString(new byte[]{}, 48), ""))) {
                // String.split treats its argument as a regular expression.
                ids = groupNames.split(StringDecoder.decodeString(new byte[]{}, 109));
            }
            extras.put(Base64Decryptor.decodeString(new byte[]{}, 171), id);
            extras.put(Base64Decryptor.decodeString(new byte[]{}, 110), type);
            extras.put(Base64Decryptor.decodeString(new byte[]{}, 154), name);
            extras.put(StringDecoder.decodeString(new byte[]{}, 242), StringBuilderHelper.formatInt(new StringBuilder(), weight, ""));

            if (ids != null) {
                // ids joined with a separator after each one; the last character is cut off
                for (String group : ids) {
                    StringBuilder builder = StringBuilderHelper.newBuilder(StringBuilderHelper.concat(joined, group));
                    joined = StringBuilderHelper.appendPath(new byte[]{}, 45, builder);
                }
                // Drops the last character of joined, the trailing separator the loop appends
                // after the final id.
                String groupsArray = joined.substring(0, joined.length() - 1);
                extras.put(StringDecoder.decodeString(new byte[]{}, 2), groupsArray);
            }

            // extraMap is created only when the nested object is present, so getExtras returns
            // null otherwise. A JSONException part-way leaves the entries read before it in both
            // maps.
            if (slotJson.has(Base64Decryptor.decodeString(new byte[]{}, 151))) {
                try {
                    extraMap = new HashMap<>();
                    JSONObject oJ = slotJson.getJSONObject(StringDecoder.decodeString(new byte[]{}, 106));
                    JSONArray keys = oJ.names();
                    if (keys != null) for (int i = 0; i < keys.length(); i++) {
                        extraMap.put(keys.getString(i), oJ.getString(keys.getString(i)));
                        extras.put(keys.getString(i), oJ.getString(keys.getString(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        /**
         * Returns "" rather than null for a key that is not present.
         */
        public String getExtra(String name) {
            if (extras.containsKey(name)) return extras.get(name);
            return "";
        }

        /**
         * Falls back to the slot's name when no group-name list was given.
         */
        public String getFirstId() {
            if (ids != null && ids.length > 0) return ids[0];
            return name;
        }

        public HashMap<String, String> getExtras() {
            return extraMap;
        }

        private HashMap<String, String> extraMap = null;

        private final HashMap<String, String> extras = new HashMap<>();

        private String id;

        private String name;
        private int weight;

        private String[] ids = null;
    }

    /**
     * names and weights are parallel lists indexed together by pickItem. The static getters return
     * raw lists, which callers cast to String or Integer.
     */
    public static class WeightSet {
        public static ArrayList getNames(WeightSet weightSet) {
            return weightSet.names;
        }

        public static ArrayList getWeights(WeightSet weightSet) {
            return weightSet.weights;
        }

        public static String getKey(WeightSet weightSet) {
            return weightSet.key;
        }

        /**
         * The names array is required and the weights array optional. Even on a JSONException it
         * returns true, so a set with only some names read is still added by parseWeightSets.
         */
        public boolean parse6(JSONObject weightJson) {
            key = JsonUtils.getStringOrDefault(weightJson, StringDecoder.decodeString(new byte[]{}, 8), "");
            try {
                JSONArray keysArray = weightJson.getJSONArray(Base64Decryptor.decodeString(new byte[]{80, 86, 81, 121, 84, 65, 61, 61, 10}, 247));
                for (int i = 0; i < keysArray.length(); i++) names.add(keysArray.getString(i));
                if (weightJson.has(StringDecoder.decodeString(new byte[]{}, 46))) {
                    JSONArray weightsArray = weightJson.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 20));
                    for (int i = 0; i < weightsArray.length(); i++)
                        weights.add(weightsArray.getInt(i));
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        public ArrayList<String> getNameList() {
            return names;
        }

        public String getKeyName() {
            return key;
        }

        public ArrayList<Integer> getWeightList() {
            return weights;
        }

        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> names = new ArrayList<>();

        private String key;
    }

    private String source;

    /**
     * Returns true for a non-empty array even if every group was rejected. The status reflects
     * only the array length.
     */
    private boolean parseGroups(JSONArray groupArray) {
        groups.clear();
        for (int i = 0; i < groupArray.length(); i++) {
            try {
                Group group = new Group();
                if (group.parse5(groupArray.getJSONObject(i))) groups.add(group);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return groupArray.length() > 0;
    }

    /**
     * Same as parseGroups: true for any non-empty array, whether or not its entries parsed.
     */
    private boolean parseSlots(JSONArray slotArray) {
        slots.clear();
        for (int i = 0; i < slotArray.length(); i++) {
            try {
                Slot slot = new Slot();
                if (slot.parse3(slotArray.getJSONObject(i))) slots.add(slot);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return slotArray.length() > 0;
    }

    /**
     * Same rule: true for any non-empty array.
     */
    private boolean parseWeightSets(JSONArray weightArray) {
        weightSets.clear();
        for (int i = 0; i < weightArray.length(); i++) {
            try {
                WeightSet weightSet = new WeightSet();
                if (weightSet.parse6(weightArray.getJSONObject(i))) weightSets.add(weightSet);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return weightArray.length() > 0;
    }

    /**
     * Set to true only when the config's int field equals 1. load uses it to prefer the asset
     * config.
     */
    private boolean enabled = false;

    // Parses its source again: the groups, slots and weight sets are rebuilt, not added to.
    public void reload() {
        groups.clear();
        slots.clear();
        weightSets.clear();
        // The result is ignored, so a failed reparse leaves the lists empty or partial. Fields
        // such as enabled, tag and fallbackUrl keep their old values when the source lacks them,
        // and cachedJson may be overwritten.
        parseJson(source);
    }

    /**
     * Reads the three required sections first, then optional scalar fields, then a nested JSON
     * string. A JSONException stops parsing at that point: fields already set keep their values
     * and the result reflects only the flags set so far.
     */
    private boolean parseJson(String jsonString) {
        boolean groupStatus = false, slotStatus = false, weightStatus = false;
        try {
            JSONObject obj = new JSONObject(jsonString);
            if (obj.has(Base64Decryptor.decodeString(new byte[]{}, 112)))
                groupStatus = parseGroups(obj.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 245)));
            if (obj.has(Base64Decryptor.decodeString(new byte[]{}, 241)))
                slotStatus = parseSlots(obj.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 3)));
            if (obj.has(Base64Decryptor.decodeString(new byte[]{}, 112)))
                weightStatus = parseWeightSets(obj.getJSONArray(StringDecoder.decodeString(new byte[]{}, 183)));
            if (obj.has(Base64Decryptor.decodeString(new byte[]{}, 105)))
                enabled = obj.getInt(StringDecoder.decodeString(new byte[]{}, 171)) == 1;
            if (obj.has(StringDecoder.decodeString(new byte[]{}, 8)))
                tag = obj.getString(StringDecoder.decodeString(new byte[]{}, 31));
            if (obj.has(StringDecoder.decodeString(new byte[]{}, 118)))
                fallbackUrl = obj.getString(Base64Decryptor.decodeString(new byte[]{}, 40));
            if (obj.has(StringDecoder.decodeString(new byte[]{}, 203)))
                locale = obj.getString(Base64Decryptor.decodeString(new byte[]{}, 163));
            // The field's value is itself a JSON string. It is parsed, and one inner field is
            // stored in the static cachedJson. Invalid inner JSON throws and is caught below.
            if (obj.has(StringDecoder.decodeString(new byte[]{}, 183))) {
                String json_md = obj.getString(StringDecoder.decodeString(new byte[]{}, 50));
                if (!TextUtils.isEmpty(json_md))
                    cachedJson = new JSONObject(json_md).optString(StringDecoder.decodeString(new byte[]{}, 114));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All three sections must succeed. Example: groups and slots parse but the weight-set key
        // is absent, so weightStatus stays false and parse2 returns null.
        return groupStatus && slotStatus && weightStatus;
    }
}
