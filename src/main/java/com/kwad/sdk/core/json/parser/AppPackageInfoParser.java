/*
 * Copies the fields of an AdDownloadItem between the model and a JSONObject in both directions.
 * parseJson fills the item through a, and toJson writes it out through b. Both first cast the
 * JsonModel argument, so passing any other model type throws ClassCastException. Reading sets
 * every field, turning absent values into "", 0 or false. Writing skips each field still at such a
 * default, so a default field leaves no key in the output. Each key string comes from a decoder
 * call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.scene.model.AdDownloadItem;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AppPackageInfoParser implements com.kwad.sdk.core.JsonConverter
{
    /**
     * Returns at once on null JSON and leaves the item as it was; otherwise every field is
     * overwritten, even when its key is absent.
     */
    private static void a(AdDownloadItem adDownloadItem, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        // optString gives "" for an absent key but the text "null" for a JSON null value. The
        // check after each string read maps that text to "", so a real string value "null" also
        // ends up empty.
        adDownloadItem.appName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(adDownloadItem.appName))
        {
            adDownloadItem.appName = "";
        }
        adDownloadItem.appIcon = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(adDownloadItem.appIcon))
        {
            adDownloadItem.appIcon = "";
        }
        adDownloadItem.appDesc = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(adDownloadItem.appDesc))
        {
            adDownloadItem.appDesc = "";
        }
        adDownloadItem.packageUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(adDownloadItem.packageUrl))
        {
            adDownloadItem.packageUrl = "";
        }
        adDownloadItem.version = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 134));
        if (JSONObject.NULL.toString().equals(adDownloadItem.version))
        {
            adDownloadItem.version = "";
        }
        adDownloadItem.md5 = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(adDownloadItem.md5))
        {
            adDownloadItem.md5 = "";
        }
        // optInt gives 0 and optBoolean gives false for an absent or unconvertible value, so a
        // loadType of "abc" reads as 0. These are the same defaults that b leaves out.
        adDownloadItem.loadType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 34));
        adDownloadItem.packageType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 223));
        adDownloadItem.autoInstall = jSONObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 169));
    }

    /**
     * Adds keys to the given object, or to a new one when it is null, and returns that object, so
     * several converters can fill one JSONObject.
     */
    private static JSONObject b(AdDownloadItem adDownloadItem, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, so a field that a reset to ""
        // produces no key.
        if (adDownloadItem.appName != null && !adDownloadItem.appName.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 191), adDownloadItem.appName);
        }
        if (adDownloadItem.appIcon != null && !adDownloadItem.appIcon.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 2), adDownloadItem.appIcon);
        }
        if (adDownloadItem.appDesc != null && !adDownloadItem.appDesc.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 141), adDownloadItem.appDesc);
        }
        if (adDownloadItem.packageUrl != null && !adDownloadItem.packageUrl.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 91), adDownloadItem.packageUrl);
        }
        if (adDownloadItem.version != null && !adDownloadItem.version.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 143), adDownloadItem.version);
        }
        if (adDownloadItem.md5 != null && !adDownloadItem.md5.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 108), adDownloadItem.md5);
        }
        // Zero ints and a false autoInstall count as unset and are omitted. After a round trip, a
        // real 0 or false therefore looks the same as a missing value.
        if (adDownloadItem.loadType != 0)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 43), adDownloadItem.loadType);
        }
        if (adDownloadItem.packageType != 0)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 146), adDownloadItem.packageType);
        }
        boolean flag = adDownloadItem.autoInstall;
        if (flag)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 40), flag);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((AdDownloadItem)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((AdDownloadItem)object, jsonobject);
    }
}
