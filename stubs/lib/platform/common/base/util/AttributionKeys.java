// Stand-in for the channel platform's key names of the attribution values the app stores.
package lib.platform.common.base.util;

public final class AttributionKeys {
    public static final String AD_PLAN_ID = "attribution_ad_plan_id";
    public static final String AD_UNIT_ID = "attribution_ad_unit_id";
    public static final String ACCOUNT_ID = "attribution_account_id";
}
