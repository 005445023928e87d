/*
 * Converts an UnDownloadConf, which holds a nested UnDownloadRegionConf, to and from org.json
 * objects. Reading builds a fresh nested model and lets it parse the sub-object itself. Writing
 * hands the nested model to JsonUtils.putModel under a decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class UnDownloadConfParser implements JsonConverter {

    private static void readFields(UnDownloadConf target, JSONObject object) {
        if (object == null) {
            return;
        }
        // A new nested instance is created whenever the outer object is present, even if the
        // sub-object key is missing. In that case its parseJson receives null from optJSONObject.
        target.unDownloadRegionConf = new UnDownloadRegionConf();
        target.unDownloadRegionConf.parseJson(
                object.optJSONObject(StringDecoder.decodeString(new byte[]{},
                        223)));
    }

    private static JSONObject writeFields(UnDownloadConf target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // The nested model is put with no null or default check. What happens for a null model is
        // decided inside JsonUtils.putModel.
        JsonUtils.putModel(object, Base64Decryptor.decodeString(new byte[]{},
                234),
                target.unDownloadRegionConf);
        return object;
    }

    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((UnDownloadConf) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((UnDownloadConf) source, object);
    }
}
