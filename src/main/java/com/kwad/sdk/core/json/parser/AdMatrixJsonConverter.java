/*
 * Copies the nested sections of an ad's "AdMatrixInfo.AdDataV2" model between a JSONObject and the
 * model's fields, in both directions, behind the JsonConverter interface. The parseJson entry
 * casts the generic JsonModel and hands off to a private reader, which rebuilds the template list
 * and then gives each section a fresh model object that fills itself from its own child object.
 * The toJson entry casts the same way and hands off to a private writer, which puts the list and
 * each section back into a JSONObject under keys from StringDecoder.o00o0Oo calls. The two
 * directions share no state; each works only on the model and JSON object passed in.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import com.qds.h.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models. Each model type gets its own
 * converter, and this one accepts only AdDataV2.
 */
public final class AdMatrixJsonConverter implements JsonConverter {
    /**
     * Fills the given model in place and returns nothing; the caller keeps using the same AdDataV2
     * reference. Section parsing is delegated to each section's own parseJson, so this method only
     * decides which child object goes to which field.
     */
    private static void parseAdDataV2(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // A null source leaves every field of the model exactly as it was, including any list or
        // sections from an earlier parse. A non-null but empty object still goes through every
        // step below.
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is read, so after any non-null parse it is never
        // null. When the array is missing, or the key holds a non-array value (optJSONArray
        // returns null then), the list stays empty rather than keeping old entries.
        adDataV2.templateDataList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.o00o0Oo(new byte[]{}, 47));
        if (optJSONArray != null) {
            // One TemplateData is added per array slot, so the list length always equals the array
            // length. For example, an array of three entries gives three items even if the middle
            // one is not an object.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                // optJSONObject returns null for a slot that is not a JSON object. That null is
                // passed straight to TemplateData.parseJson, with no check made here.
                templateData.parseJson(optJSONArray.optJSONObject(i));
                adDataV2.templateDataList.add(templateData);
            }
        }
        // From here on each section follows the same two steps: assign a new instance, then let it
        // read its own child object. The field is set before parseJson runs, so it is non-null
        // afterwards whether or not the key was present (optJSONObject yields null for an absent
        // key).
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 209)));
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 245)));
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 237)));
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 36)));
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 113)));
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 147)));
        // feedInfo and the two adUnionFeedLive fields below all use FeedInfo but get separate
        // instances, so filling one never changes the others.
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 0)));
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 173)));
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 21)));
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 177)));
        // Many sections, such as compliance, download confirm and the TK infos, share the plain
        // BaseMatrixTemplate type. They differ only in the key read and the field written.
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 255)));
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 208)));
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 210)));
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 102)));
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 99)));
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 10)));
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 56)));
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 229)));
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 126)));
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 244)));
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 244)));
        // Each section is a fresh object reading its own lookup, and no step reads another
        // section's field. Reordering these pairs changes no result, as long as each new instance
        // stays before its own parseJson.
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 0)));
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 176)));
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 58)));
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 144)));
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 231)));
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 245)));
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 97)));
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 110)));
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 119)));
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 135)));
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 84)));
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 115)));
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 20)));
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 249)));
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.o00o0Oo(new byte[]{}, 206)));
    }

    /**
     * Writes the model out; the list goes first, then every section field in a fixed sequence. It
     * returns the object written to, so the caller can nest it inside a larger JSON tree.
     */
    private static JSONObject toAdDataV2Json(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // A caller-supplied object is filled in place and returned, so entries it already holds
        // under other keys remain. With null, a new empty object is created and returned instead.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // The template list goes through putValue, not putModel. It is a plain ArrayList of
        // TemplateData rather than a single JsonModel.
        JsonUtils.putValue(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 238), adDataV2.templateDataList);
        // Each section is handed to putModel as a whole object. How a null field or an empty
        // section is encoded is left to JsonUtils, and this method checks for neither.
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 92), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 166), adDataV2.actionBarInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 41), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 79), adDataV2.halfCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 22), adDataV2.endCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 126), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 198), adDataV2.feedInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 130), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 168), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 9), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 100), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 223), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 182), adDataV2.splashInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 53), adDataV2.neoVideoInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 10), adDataV2.fullScreenInfo);
        // These section writes are independent of one another, and each reads one field and writes
        // one key. A new section needs a matching line both here and in the reader, or it will be
        // read but never written, or the reverse.
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 0), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 139), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 224), adDataV2.topBarTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 109), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 89), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 67), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 78), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 123), adDataV2.confirmTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 46), adDataV2.playendTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 35), adDataV2.activityTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 149), adDataV2.neoTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 192), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 56), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 254), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 173), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 98), adDataV2.pushTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 98), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 230), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 152), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 249), adDataV2.installedActivateInfo);
        JsonUtils.putModel(jSONObject2, StringDecoder.o00o0Oo(new byte[]{}, 194), adDataV2.videoImageTKInfo);
        // This is the same instance as the argument when one was given, not a copy.
        return jSONObject2;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast means any JsonModel other than AdMatrixInfo.AdDataV2 throws ClassCastException
        // before any parsing starts. A null model passes the cast and fails inside the reader on
        // its first field write, but only when the JSON is non-null.
        parseAdDataV2((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Same cast rule as parseJson. A null model passes the cast but fails on the first field
        // read, because the writer reads fields without checking the model.
        return toAdDataV2Json((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }
}
