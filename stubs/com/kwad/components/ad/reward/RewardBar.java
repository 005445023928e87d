// Stand-in for the Kuaishou SDK model RewardBar: the fields its JSON converters and callers use.
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.json.JsonParseable;

public class RewardBar extends JsonParseable {

    public static class BarInfo extends JsonParseable {
        public int style;
        public String title;
        public String subtitle;
        public String description;
        public String label;
        public String buttonText;
        public String detailText;
        public String hintText;
        public String tipText;
        public String extraText;
    }
}
