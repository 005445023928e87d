/*
 * Converts an AdTemplate to and from a JSONObject one field at a time, with every key produced by
 * StringDecoder.decode at the moment it is used. parseJson hands the work to k, which fills the
 * model from the object and builds fresh nested models and a fresh ad info list. toJson hands the
 * work to l, which writes the fields into the given object, or into a new one, and returns it.
 * Reading turns the text of JSONObject.NULL into an empty string for string fields. Writing leaves
 * out empty strings, zero numbers and false flags for most fields, so those keys read back as the
 * opt defaults.
 */
package com.kwad.sdk.core.b.a;

import com.qds.h.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads an {@link AdTemplate} from JSON and writes it back, skipping empty or zero values on write.
 */
public final class ar implements JsonConverter {
    /**
     * Copies each field from json into model; no field of model is read here, so earlier values
     * matter only when json is null.
     */
    private static void k(AdTemplate model, JSONObject json) {
        // A null object returns before any assignment, so every field keeps its previous value
        // instead of being reset to a default.
        if (json == null) {
            return;
        }
        // optString gives the text of JSONObject.NULL for a key mapped to JSON null; the check
        // below swaps that text for "", which l then treats as unset and skips.
        model.mOriginJString = json.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(model.mOriginJString)) {
            model.mOriginJString = "";
        }
        // optLong gives 0 for a missing or non-numeric key, the same zero that l treats as unset,
        // so a skipped number round-trips unchanged.
        model.posId = json.optLong(StringDecoder.decode(new byte[]{}, 124));
        model.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 182));
        model.type = json.optInt(StringDecoder.decode(new byte[]{}, 248));
        model.contentType = json.optInt(StringDecoder.decode(new byte[]{}, 130));
        // A new list is made on every parse, so entries from an earlier parse never carry over; it
        // stays empty when the array key is missing.
        model.adInfoList = new ArrayList<>();
        JSONArray adInfoListArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 121));
        if (adInfoListArray != null) {
            for (int i = 0; i < adInfoListArray.length(); i++) {
                AdInfo adInfoItem = new AdInfo();
                // A non-object element comes through optJSONObject as null and is passed on as is;
                // the item is still added, so the list length equals the array length.
                adInfoItem.parseJson(adInfoListArray.optJSONObject(i));
                model.adInfoList.add(adInfoItem);
            }
        }
        model.impAdExtra = json.optString(StringDecoder.decode(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(model.impAdExtra)) {
            model.impAdExtra = "";
        }
        model.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 71));
        // The explicit false matches optBoolean's own default, which is also what l relies on when
        // it skips false flags.
        model.mIsFromContent = json.optBoolean(StringDecoder.decode(new byte[]{}, 171), false);
        model.extra = json.optString(StringDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(model.extra)) {
            model.extra = "";
        }
        model.mUniqueId = json.optString(StringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(model.mUniqueId)) {
            model.mUniqueId = "";
        }
        model.mBidEcpm = json.optLong(StringDecoder.decode(new byte[]{}, 204));
        // Each nested model is created before its parseJson runs, so after a parse these fields
        // are set even when the sub-object key is absent and null is passed in.
        model.mAdScene = new SceneImpl();
        model.mAdScene.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 120)));
        model.realShowType = json.optInt(StringDecoder.decode(new byte[]{}, 241));
        model.mInitVoiceStatus = json.optInt(StringDecoder.decode(new byte[]{}, 87));
        model.mMediaPlayerType = json.optInt(StringDecoder.decode(new byte[]{}, 109));
        model.mVideoPlayerStatus = new VideoPlayerStatus();
        model.mVideoPlayerStatus.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 170)));
        // The fallback is built from a decoded string through the Long constructor on every call,
        // even when the key is present; a non-numeric string there would throw
        // NumberFormatException.
        model.mOutClickTimeParam = json.optLong(StringDecoder.decode(new byte[]{}, 191),
                new Long(StringDecoder.decode(new byte[]{}, 26)).longValue());
        model.mVisibleTimeParam = json.optLong(StringDecoder.decode(new byte[]{}, 226), new Long(StringDecoder.decode(new byte[]{}, 176)).longValue());
        model.mIsLeftSlipStatus = json.optInt(StringDecoder.decode(new byte[]{}, 167));
        model.mPhotoResponseType = json.optInt(StringDecoder.decode(new byte[]{}, 43));
        model.mPageInfo = new PageInfo();
        model.mPageInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 243)));
        // new Boolean(String) is true only for "true" in any case and false for anything else;
        // this fallback applies only when the key is missing.
        model.mIsForceJumpLandingPage = json.optBoolean(StringDecoder.decode(new byte[]{}, 94), new Boolean(StringDecoder.decode(new byte[]{}, 17)).booleanValue());
        model.mIsAudioEnable = json.optBoolean(StringDecoder.decode(new byte[]{}, 130));
        model.mRewardVerifyCalled = json.optBoolean(StringDecoder.decode(new byte[]{}, 252), false);
        model.isWebViewDownload = json.optBoolean(StringDecoder.decode(new byte[]{}, 191), false);
        model.watched = json.optBoolean(StringDecoder.decode(new byte[]{}, 41), false);
        model.converted = json.optBoolean(StringDecoder.decode(new byte[]{}, 204), false);
        // Same fallback pattern as above; l always writes this flag, so the fallback is reached
        // only for objects not written by l.
        model.fromCache = json.optBoolean(StringDecoder.decode(new byte[]{}, 239), new Boolean(StringDecoder.decode(new byte[]{}, 239)).booleanValue());
        model.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 14));
        model.showStartTime = json.optLong(StringDecoder.decode(new byte[]{}, 99));
        model.notNetworkRequest = json.optBoolean(StringDecoder.decode(new byte[]{}, 216), false);
        model.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 84));
        model.adLoadTotalTime = json.optLong(StringDecoder.decode(new byte[]{}, 80));
        model.adShowStartTimeStamp = json.optLong(StringDecoder.decode(new byte[]{}, 99));
        model.mAdStatusInfo = new AdStatusInfo();
        model.mAdStatusInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 159)));
        model.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        model.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 29)));
        model.isNativeRewardPreview = json.optBoolean(StringDecoder.decode(new byte[]{}, 87), false);
        // No explicit default here; optBoolean still falls back to false for a missing or
        // non-boolean key.
        model.mInstallApkFromSDK = json.optBoolean(StringDecoder.decode(new byte[]{}, 56));
        model.mInstallApkFormUser = json.optBoolean(StringDecoder.decode(new byte[]{}, 100), false);
        model.mClickOpenAppStore = json.optBoolean(StringDecoder.decode(new byte[]{}, 128), false);
        // Both trace strings get the same JSONObject.NULL-to-empty handling as the other string
        // fields.
        model.mDataLoadTraceElement = json.optString(StringDecoder.decode(new byte[]{}, 144));
        if (JSONObject.NULL.toString().equals(model.mDataLoadTraceElement)) {
            model.mDataLoadTraceElement = "";
        }
        model.mDataCacheTraceElement = json.optString(StringDecoder.decode(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(model.mDataCacheTraceElement)) {
            model.mDataCacheTraceElement = "";
        }
    }

    /**
     * Writes model into json, or into a new object when json is null, and returns that object, so
     * callers can either fill an existing object or take a fresh one. For example, with posId 0
     * and adStyle 3 only the adStyle key is written; reading back gives optLong's 0 for posId, so
     * both values survive the round trip.
     */
    private static JSONObject l(AdTemplate model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are written only when non-null and non-empty; a missing key reads back through
        // optString as "", so an empty string round-trips, but null comes back as "".
        if (model.mOriginJString != null && !model.mOriginJString.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), model.mOriginJString);
        }
        if (model.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 231), model.posId);
        }
        if (model.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), model.adStyle);
        }
        if (model.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), model.type);
        }
        if (model.contentType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), model.contentType);
        }
        // The list is written on every call, even when it is empty.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), model.adInfoList);
        if (model.impAdExtra != null && !model.impAdExtra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 23), model.impAdExtra);
        }
        if (model.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), model.llsid);
        }
        // Flags are written only when true; a missing key reads back as false through optBoolean,
        // so the value is kept.
        if (model.mIsFromContent) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 53), model.mIsFromContent);
        }
        if (model.extra != null && !model.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), model.extra);
        }
        if (model.mUniqueId != null && !model.mUniqueId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 195), model.mUniqueId);
        }
        if (model.mBidEcpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 232), model.mBidEcpm);
        }
        // Nested models go to putModel without any check, whether or not they hold data.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 132), model.mAdScene);
        if (model.realShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 5), model.realShowType);
        }
        if (model.mInitVoiceStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), model.mInitVoiceStatus);
        }
        if (model.mMediaPlayerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), model.mMediaPlayerType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 35), model.mVideoPlayerStatus);
        // These two longs are written even when zero, because on read their fallbacks apply to a
        // missing key; skipping a zero would let the fallback replace it.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 1), model.mOutClickTimeParam);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), model.mVisibleTimeParam);
        if (model.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 224), model.mIsLeftSlipStatus);
        }
        if (model.mPhotoResponseType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), model.mPhotoResponseType);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 80), model.mPageInfo);
        // Written on every call for the same reason: its read fallback comes from a decoded string
        // rather than false, so leaving out a false value could bring it back as true.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), model.mIsForceJumpLandingPage);
        if (model.mIsAudioEnable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 79), model.mIsAudioEnable);
        }
        if (model.mRewardVerifyCalled) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), model.mRewardVerifyCalled);
        }
        if (model.isWebViewDownload) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), model.isWebViewDownload);
        }
        if (model.watched) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), model.watched);
        }
        if (model.converted) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), model.converted);
        }
        // fromCache is also always written, since its read fallback is built from a decoded
        // string.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), model.fromCache);
        if (model.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 192), model.loadDataTime);
        }
        if (model.showStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 112), model.showStartTime);
        }
        if (model.notNetworkRequest) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), model.notNetworkRequest);
        }
        if (model.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), model.downloadDuration);
        }
        if (model.adLoadTotalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 103), model.adLoadTotalTime);
        }
        if (model.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 21), model.adShowStartTimeStamp);
        }
        // Both status and precache models are written unconditionally through putModel, matching
        // the fresh instances k always creates.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 102), model.mAdStatusInfo);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 239), model.adVideoPreCacheConfig);
        if (model.isNativeRewardPreview) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 67), model.isNativeRewardPreview);
        }
        if (model.mInstallApkFromSDK) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 146), model.mInstallApkFromSDK);
        }
        if (model.mInstallApkFormUser) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 141), model.mInstallApkFormUser);
        }
        if (model.mClickOpenAppStore) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), model.mClickOpenAppStore);
        }
        // The trace strings follow the non-null, non-empty rule used for the other strings.
        if (model.mDataLoadTraceElement != null && !model.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), model.mDataLoadTraceElement);
        }
        if (model.mDataCacheTraceElement != null && !model.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 33), model.mDataCacheTraceElement);
        }
        // When a non-null json was passed in, this is that same object with the fields added.
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject obj) {
        // The model must be an AdTemplate, or the cast throws ClassCastException before any field
        // is read.
        k((AdTemplate) model, obj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns what l returns: the passed object when non-null, otherwise a new one.
        return l((AdTemplate) model, json);
    }
}
