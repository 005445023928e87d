// Stand-in for the Kuaishou SDK model MonitorConfig: the fields its JSON converters and callers use.
package com.kwad.sdk.monitor;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.monitor.config.JsonModel;
import com.kwad.sdk.monitor.item.MonitorItem;

import java.util.List;

public class MonitorConfig extends JsonParseable {
    public long funcSwitch;
    public List<String> urlList;
    public List<MonitorConfig.MonitorRule> ruleList;
    public long byteCount;
    public double sampleRate;
    public List<MonitorItem> itemList;
    public List<JsonModel> jsonModels;
    public List<MonitorConfig.MonitorRule> activityRules;

    public static class MonitorRule extends JsonParseable {
        public String ruleKey;
        public String ruleValue;
        public String className;
        public String fieldName;
    }
}
