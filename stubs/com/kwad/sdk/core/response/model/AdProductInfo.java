// Stand-in for the Kuaishou SDK model AdProductInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class AdProductInfo extends JsonParseable {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public List<CouponInfo> couponList;
    public String volume;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;

    public static class SpikeInfo extends JsonParseable {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
