package app.ad.request;

import org.json.JSONArray;

import java.util.HashMap;

// The rules kept under one config key: AdLoader hands them the rule list it fetched, or turns them off.
public abstract class RuleLoader {
    public static final HashMap<String, RuleLoader> loaders = new HashMap<>();

    public static RuleLoader get(String key) {
        return loaders.get(key);
    }

    public abstract void load(String key, JSONArray rules, int source);

    public abstract void updateState(String key, boolean disabled);
}
