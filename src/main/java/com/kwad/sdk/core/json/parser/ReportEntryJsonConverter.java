/*
 * Converts ReportEntry models to and from org.json JSONObject through the JsonConverter interface.
 * parseJson and toJson cast the generic model to ReportEntry and pass it to one of two private
 * static helpers: one reads every field with the JSONObject opt getters, the other writes fields
 * back through JsonUtils. Reading tolerates missing or mistyped keys by taking the getters'
 * defaults. Writing leaves out zero numbers, a false flag, and null or empty strings, so the
 * result holds only the fields that carry data. Every key is produced at its point of use by
 * StringDecoder.decode, and the converter keeps no fields of its own.
 */
package com.kwad.sdk.core.json.parser;

import com.qds.h.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.ReportEntry;
import com.kwad.sdk.core.scene.URLPackage;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no state, so a single instance can serve any number of models; all per-call data lives in
 * the model and the JSONObject that the caller passes in.
 */
public final class ReportEntryJsonConverter implements JsonConverter {

    // String fields read as the literal "null" are reset to an empty string.
    private static void parseReportEntry(ReportEntry dataModel, JSONObject jsonObject) {

        // A null source returns before any assignment, so the model keeps every value it had,
        // including its three nested models, which are otherwise replaced further down.
        if (jsonObject == null) {
            return;
        }

        // optLong gives 0 when the key is missing or its value can't be read as a number, and it
        // coerces numeric text, so a stored "1700" becomes 1700. Each optLong and optInt below
        // that has no explicit fallback follows the same zero rule.
        dataModel.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 3));

        // optString gives an empty string for a missing key and turns non-string values into text,
        // so a stored number 42 arrives as "42". It never returns Java null here, which lets the
        // following equals call run without a null check.
        dataModel.sessionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 55));

        // A JSON null value comes back from optString as the text that JSONObject.NULL prints, and
        // this comparison catches that case. A genuine string with the same text is caught as
        // well, because the two can't be told apart after the read.
        if (JSONObject.NULL.toString().equals(dataModel.sessionId)) {
            dataModel.sessionId = "";
        }

        dataModel.sceneId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 226));

        dataModel.actionSource = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 211));

        dataModel.actionType = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 186));

        dataModel.requestId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 193));

        if (JSONObject.NULL.toString().equals(dataModel.requestId)) {
            dataModel.requestId = "";
        }

        dataModel.llsid = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 40));

        // optJSONObject gives null when the key is absent or holds something other than an object,
        // so clientInfo can be null after parsing. The write side passes this field on without
        // checking it.
        dataModel.clientInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 179));

        dataModel.adInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 153));

        dataModel.posId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 118));

        // optInt narrows numbers through intValue, so a stored 2.9 becomes 2. As with optLong, a
        // missing or non-numeric value gives 0.
        dataModel.contentType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 47));

        dataModel.realShowType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 162));

        dataModel.photoId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 85));

        dataModel.position = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 103));

        dataModel.playDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 126));

        dataModel.watchDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 39));

        dataModel.stayDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 74));

        dataModel.loadDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 146));

        dataModel.blockDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 159));

        dataModel.firstFrameDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 113));

        dataModel.endDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 129));

        dataModel.playerDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 46));

        dataModel.bufferDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 212));

        // This read passes an explicit fallback, unlike most numeric reads. The fallback is built
        // by parsing decoded text as a decimal int through the Integer constructor. That parsing
        // runs on every call, even when the key is present, and it throws NumberFormatException if
        // the text is not an integer. The same pattern repeats for dataSource, networkType,
        // errorCode, pageType and pageStatus.
        dataModel.contentSourceType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 81),
                new Integer(StringDecoder.decode(new byte[]{}, 24)).intValue());

        // No fallback is given, so a missing count reads as 0, the same value the write side
        // treats as unset.
        dataModel.showCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 0));

        dataModel.entryPageSource = jsonObject.optString(StringDecoder.decode(new byte[]{}, 112));

        if (JSONObject.NULL.toString().equals(dataModel.entryPageSource)) {
            dataModel.entryPageSource = "";
        }

        // A fresh URLPackage replaces any earlier one before its parseJson runs, so the field is
        // reassigned even when the nested object is missing. How URLPackage.parseJson handles that
        // null argument is decided in that class.
        dataModel.urlPackage = new URLPackage();
        dataModel.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 32)));

        // Same pattern as urlPackage, with a separate instance, so filling one package never
        // changes the other.
        dataModel.refererUrlPackage = new URLPackage();
        dataModel.refererUrlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 31)));

        dataModel.sequenceNum = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 233));

        dataModel.referer = jsonObject.optString(StringDecoder.decode(new byte[]{}, 132));

        if (JSONObject.NULL.toString().equals(dataModel.referer)) {
            dataModel.referer = "";
        }

        // optJSONArray gives null for a missing key or for a value that is not an array. Together
        // with the nested objects read above, this leaves trackPoints possibly null after parsing.
        dataModel.trackPoints = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 92));

        dataModel.extraList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 179));

        // The stats model is replaced and filled the same way as the URL packages, with any
        // previous statsInfo instance discarded before parsing.
        dataModel.statsInfo = new ReportEntry.ReportStatsInfo();
        dataModel.statsInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 41)));

        dataModel.taskType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 240));

        dataModel.retryCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 99));

        // Read with an explicit fallback, like contentSourceType. The write side emits this field
        // even when it is 0, so the two sides agree on which fields may be present.
        dataModel.dataSource = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 245),
                new Integer(StringDecoder.decode(new byte[]{}, 146)).intValue());

        dataModel.statusCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 236));

        // Another explicit-fallback read. A missing key yields the parsed fallback, not 0.
        dataModel.networkType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 217),
                new Integer(StringDecoder.decode(new byte[]{}, 32)).intValue());

        dataModel.deviceInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, 58));

        if (JSONObject.NULL.toString().equals(dataModel.deviceInfo)) {
            dataModel.deviceInfo = "";
        }

        dataModel.errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 251));

        if (JSONObject.NULL.toString().equals(dataModel.errorMsg)) {
            dataModel.errorMsg = "";
        }

        // errorCode uses an explicit fallback as well, so an entry without an error code does not
        // end up with 0 unless that is the fallback's value.
        dataModel.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 193),
                new Integer(StringDecoder.decode(new byte[]{}, 89)).intValue());

        dataModel.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 134));

        dataModel.errorStack = jsonObject.optString(StringDecoder.decode(new byte[]{}, 253));

        if (JSONObject.NULL.toString().equals(dataModel.errorStack)) {
            dataModel.errorStack = "";
        }

        dataModel.errorExtra = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 244));

        dataModel.errorDetails = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 29));

        dataModel.downloadDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 164));

        // pageType is the fifth field read with an explicit fallback, parsed the same way on every
        // call.
        dataModel.pageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 142),
                new Integer(StringDecoder.decode(new byte[]{}, 25)).intValue());

        dataModel.sourceType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 50));

        dataModel.sourceId = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 32));

        dataModel.pageMode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 64));

        dataModel.eventList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 74));

        // optBoolean gives false for a missing or unreadable key and accepts the text "true" as
        // well as a real boolean. False is also the value the write side leaves out.
        dataModel.isForeground = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 157));

        dataModel.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 219));

        if (JSONObject.NULL.toString().equals(dataModel.appVersion)) {
            dataModel.appVersion = "";
        }

        // pageStatus is the last explicit-fallback read. The write side emits it unconditionally.
        dataModel.pageStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 217),
                new Integer(StringDecoder.decode(new byte[]{}, 197)).intValue());

        dataModel.clickTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 175));

        dataModel.firstClickTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 156));

        dataModel.clickCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 160));

        dataModel.clickPosition = jsonObject.optString(StringDecoder.decode(new byte[]{}, 235));

        if (JSONObject.NULL.toString().equals(dataModel.clickPosition)) {
            dataModel.clickPosition = "";
        }

        dataModel.viewDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 188));

        dataModel.exposeDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 155));

        dataModel.lifecycleStart = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 104));

        dataModel.lifecycleEnd = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 100));

        dataModel.nativeAdName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 225));

        if (JSONObject.NULL.toString().equals(dataModel.nativeAdName)) {
            dataModel.nativeAdName = "";
        }

        dataModel.ruleId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 177));

        if (JSONObject.NULL.toString().equals(dataModel.ruleId)) {
            dataModel.ruleId = "";
        }

        dataModel.timeoutMs = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 167));

        dataModel.pingLatency = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 226));

        dataModel.frameCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 223));

        // frames may be null after this read if the key is missing or the value is not an array.
        dataModel.frames = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 19));

        dataModel.cacheTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 39));

        dataModel.logList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 4));

        dataModel.logTag = jsonObject.optString(StringDecoder.decode(new byte[]{}, 55));

        if (JSONObject.NULL.toString().equals(dataModel.logTag)) {
            dataModel.logTag = "";
        }

        dataModel.channel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 160));

        if (JSONObject.NULL.toString().equals(dataModel.channel)) {
            dataModel.channel = "";
        }

        dataModel.bizType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 91));

        if (JSONObject.NULL.toString().equals(dataModel.bizType)) {
            dataModel.bizType = "";
        }

        dataModel.appPackage = jsonObject.optString(StringDecoder.decode(new byte[]{}, 244));

        if (JSONObject.NULL.toString().equals(dataModel.appPackage)) {
            dataModel.appPackage = "";
        }

        dataModel.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 18));

        if (JSONObject.NULL.toString().equals(dataModel.packageName)) {
            dataModel.packageName = "";
        }

        // osType is an int read with a 0 default, which the write side skips.
        dataModel.osType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 128));

        dataModel.osVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 92));

        if (JSONObject.NULL.toString().equals(dataModel.osVersion)) {
            dataModel.osVersion = "";
        }

        dataModel.deviceModel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 117));

        if (JSONObject.NULL.toString().equals(dataModel.deviceModel)) {
            dataModel.deviceModel = "";
        }

        dataModel.trace = jsonObject.optString(StringDecoder.decode(new byte[]{}, 233));

        if (JSONObject.NULL.toString().equals(dataModel.trace)) {
            dataModel.trace = "";
        }

        dataModel.sdkBuildNumber = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 177));

        dataModel.pageNumber = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 205));

        dataModel.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 209));

        if (JSONObject.NULL.toString().equals(dataModel.sdkVersion)) {
            dataModel.sdkVersion = "";
        }

        dataModel.hostApp = jsonObject.optString(StringDecoder.decode(new byte[]{}, 112));

        if (JSONObject.NULL.toString().equals(dataModel.hostApp)) {
            dataModel.hostApp = "";
        }

        dataModel.serverHost = jsonObject.optString(StringDecoder.decode(new byte[]{}, 183));

        if (JSONObject.NULL.toString().equals(dataModel.serverHost)) {
            dataModel.serverHost = "";
        }

        dataModel.sdkType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 65));

        dataModel.initTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 116));

        dataModel.startTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 82));

        dataModel.endTimestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 108));

        dataModel.userId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 157));

        if (JSONObject.NULL.toString().equals(dataModel.userId)) {
            dataModel.userId = "";
        }

        // userName is the last field read. Nothing follows the reset, so the model ends with every
        // string field non-null.
        dataModel.userName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 247));

        if (JSONObject.NULL.toString().equals(dataModel.userName)) {
            dataModel.userName = "";
        }
    }

    // Zero numbers and empty strings are left out; objects and arrays are always written.
    private static JSONObject buildReportEntryJson(ReportEntry dataModel, JSONObject jsonObject) {

        // A caller-supplied object is filled in place and returned. Keys it already holds that
        // this method doesn't write remain untouched. A null target gets a fresh object instead.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Zero counts as unset and is skipped, so a real value of 0 is not written. A reader using
        // optLong gets 0 back for the missing key anyway. The putValue overload is picked at
        // compile time from the field's static type, here long.
        if (dataModel.timestamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 142), dataModel.timestamp);
        }

        // Both null and empty strings are skipped. The parse side turns a missing key into an
        // empty string, so reading the output back gives "" for either case.
        if (dataModel.sessionId != null && !dataModel.sessionId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 50), dataModel.sessionId);
        }

        if (dataModel.sceneId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 253), dataModel.sceneId);
        }

        if (dataModel.actionSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 90), dataModel.actionSource);
        }

        if (dataModel.actionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 85), dataModel.actionType);
        }

        if (dataModel.requestId != null && !dataModel.requestId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 231), dataModel.requestId);
        }

        if (dataModel.llsid != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 181), dataModel.llsid);
        }

        // Written without any check. Whether a null clientInfo adds a key is decided inside
        // JsonUtils.putValue.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 85), dataModel.clientInfo);

        // adInfo follows the same unconditional pattern as clientInfo. It can be null if the parse
        // side found no object under its key.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 244), dataModel.adInfo);

        if (dataModel.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 104), dataModel.posId);
        }

        // contentType is an int, so the int overload of putValue is chosen, while the surrounding
        // fields use the long overload.
        if (dataModel.contentType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 13), dataModel.contentType);
        }

        if (dataModel.realShowType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 101), dataModel.realShowType);
        }

        if (dataModel.photoId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 33), dataModel.photoId);
        }

        if (dataModel.position != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 226), dataModel.position);
        }

        if (dataModel.playDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 130), dataModel.playDuration);
        }

        if (dataModel.watchDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 6), dataModel.watchDuration);
        }

        if (dataModel.stayDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 52), dataModel.stayDuration);
        }

        if (dataModel.loadDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 65), dataModel.loadDuration);
        }

        if (dataModel.blockDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 196), dataModel.blockDuration);
        }

        if (dataModel.firstFrameDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 87), dataModel.firstFrameDuration);
        }

        if (dataModel.endDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 245), dataModel.endDuration);
        }

        if (dataModel.playerDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 239), dataModel.playerDuration);
        }

        if (dataModel.bufferDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 245), dataModel.bufferDuration);
        }

        // Written even when 0. This field and dataSource, networkType, errorCode, pageType and
        // pageStatus are the ones the parse side reads with an explicit fallback instead of 0, and
        // these are exactly the six ints written without a condition.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 249), dataModel.contentSourceType);

        if (dataModel.showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 0), dataModel.showCount);
        }

        if (dataModel.entryPageSource != null && !dataModel.entryPageSource.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 226), dataModel.entryPageSource);
        }

        // putModel serializes the nested URLPackage model without a null check here. After a parse
        // through this converter, the field holds the instance created there.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 115), dataModel.urlPackage);

        // The referer package goes through the same putModel call as urlPackage and is written
        // independently of it.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 231), dataModel.refererUrlPackage);

        if (dataModel.sequenceNum != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 137), dataModel.sequenceNum);
        }

        if (dataModel.referer != null && !dataModel.referer.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 25), dataModel.referer);
        }

        // The track points array is passed through unconditionally. Like the other arrays, it may
        // be null if the parse side found no array.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 195), dataModel.trackPoints);

        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 132), dataModel.extraList);

        // statsInfo is written through putModel like the URL packages. Its contents are produced
        // by ReportEntry.ReportStatsInfo's own serialization.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 18), dataModel.statsInfo);

        if (dataModel.taskType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 186), dataModel.taskType);
        }

        if (dataModel.retryCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 160), dataModel.retryCount);
        }

        // dataSource is written even when 0, matching its explicit-fallback read.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 157), dataModel.dataSource);

        if (dataModel.statusCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 250), dataModel.statusCode);
        }

        // networkType is also written without a zero check.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 183), dataModel.networkType);

        if (dataModel.deviceInfo != null && !dataModel.deviceInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 76), dataModel.deviceInfo);
        }

        if (dataModel.errorMsg != null && !dataModel.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 121), dataModel.errorMsg);
        }

        // errorCode is emitted unconditionally, so every output object carries an error code entry
        // as far as putValue writes it.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 20), dataModel.errorCode);

        if (dataModel.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 212), dataModel.creativeId);
        }

        if (dataModel.errorStack != null && !dataModel.errorStack.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 59), dataModel.errorStack);
        }

        // errorExtra and errorDetails are passed on as they are, with no null or emptiness check.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 101), dataModel.errorExtra);

        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 186), dataModel.errorDetails);

        if (dataModel.downloadDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 36), dataModel.downloadDuration);
        }

        // pageType is written even when 0, like the other explicit-fallback fields.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 162), dataModel.pageType);

        if (dataModel.sourceType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 3), dataModel.sourceType);
        }

        if (dataModel.sourceId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 193), dataModel.sourceId);
        }

        if (dataModel.pageMode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 123), dataModel.pageMode);
        }

        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 117), dataModel.eventList);

        // Only true is written. A missing key reads back as false through optBoolean, so leaving
        // out false loses nothing.
        if (dataModel.isForeground) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 137), dataModel.isForeground);
        }

        if (dataModel.appVersion != null && !dataModel.appVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 222), dataModel.appVersion);
        }

        // pageStatus is the last of the six ints written without a condition.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 191), dataModel.pageStatus);

        if (dataModel.clickTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 98), dataModel.clickTime);
        }

        if (dataModel.firstClickTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 94), dataModel.firstClickTime);
        }

        if (dataModel.clickCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 152), dataModel.clickCount);
        }

        if (dataModel.clickPosition != null && !dataModel.clickPosition.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 41), dataModel.clickPosition);
        }

        if (dataModel.viewDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 38), dataModel.viewDuration);
        }

        if (dataModel.exposeDuration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 129), dataModel.exposeDuration);
        }

        if (dataModel.lifecycleStart != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 73), dataModel.lifecycleStart);
        }

        if (dataModel.lifecycleEnd != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 248), dataModel.lifecycleEnd);
        }

        if (dataModel.nativeAdName != null && !dataModel.nativeAdName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 20), dataModel.nativeAdName);
        }

        if (dataModel.ruleId != null && !dataModel.ruleId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 251), dataModel.ruleId);
        }

        if (dataModel.timeoutMs != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 109), dataModel.timeoutMs);
        }

        if (dataModel.pingLatency != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 128), dataModel.pingLatency);
        }

        if (dataModel.frameCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 110), dataModel.frameCount);
        }

        // frames is passed through unconditionally even though frameCount just above is skipped
        // when 0, so the two can appear independently of each other.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 243), dataModel.frames);

        if (dataModel.cacheTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 88), dataModel.cacheTime);
        }

        // logList follows the unconditional array pattern, and the string logTag after it uses the
        // null-or-empty skip.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 3), dataModel.logList);

        if (dataModel.logTag != null && !dataModel.logTag.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 95), dataModel.logTag);
        }

        if (dataModel.channel != null && !dataModel.channel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 174), dataModel.channel);
        }

        if (dataModel.bizType != null && !dataModel.bizType.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 120), dataModel.bizType);
        }

        if (dataModel.appPackage != null && !dataModel.appPackage.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 183), dataModel.appPackage);
        }

        if (dataModel.packageName != null && !dataModel.packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 153), dataModel.packageName);
        }

        // osType uses the int overload and is skipped at 0, matching its 0 default on the parse
        // side.
        if (dataModel.osType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 128), dataModel.osType);
        }

        if (dataModel.osVersion != null && !dataModel.osVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 247), dataModel.osVersion);
        }

        if (dataModel.deviceModel != null && !dataModel.deviceModel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 28), dataModel.deviceModel);
        }

        if (dataModel.trace != null && !dataModel.trace.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 196), dataModel.trace);
        }

        if (dataModel.sdkBuildNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 94), dataModel.sdkBuildNumber);
        }

        if (dataModel.pageNumber != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 193), dataModel.pageNumber);
        }

        if (dataModel.sdkVersion != null && !dataModel.sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), dataModel.sdkVersion);
        }

        if (dataModel.hostApp != null && !dataModel.hostApp.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 218), dataModel.hostApp);
        }

        if (dataModel.serverHost != null && !dataModel.serverHost.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 105), dataModel.serverHost);
        }

        // sdkType is skipped when 0. The time fields after it use the same long zero check.
        if (dataModel.sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 36), dataModel.sdkType);
        }

        if (dataModel.initTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 216), dataModel.initTime);
        }

        if (dataModel.startTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 172), dataModel.startTime);
        }

        if (dataModel.endTimestamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 170), dataModel.endTimestamp);
        }

        if (dataModel.userId != null && !dataModel.userId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 199), dataModel.userId);
        }

        // userName is the last field. Once it is written, the object holds every non-default
        // scalar and every nested value handed to JsonUtils.
        if (dataModel.userName != null && !dataModel.userName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 78), dataModel.userName);
        }

        // The same reference that was passed in is returned, or the new one if the argument was
        // null, so callers can chain or ignore the result.
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException for any model that is not a ReportEntry. A null json is
     * accepted and leaves the model unchanged.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseReportEntry((ReportEntry) model, json);
    }

    /**
     * Returns the object that was filled. It is the caller's object when one is passed, otherwise
     * a new JSONObject, and a non-ReportEntry model fails at the cast.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return buildReportEntryJson((ReportEntry) model, object);
    }
}
