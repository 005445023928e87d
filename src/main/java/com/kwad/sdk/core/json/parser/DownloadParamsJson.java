/*
 * Copies a download parameters object to and from an org.json JSONObject. The two public overrides
 * cast the generic model to DownloadParams and hand off to the private static fillFromJson and
 * toJson, so passing any other model type throws ClassCastException. Reading uses the opt getters,
 * so a missing key gives "", 0, 0L or false instead of throwing. Writing leaves out every field
 * that holds one of those default values. Each key is built afresh on every call by a decodeString
 * call on StringDecoder or Base64Decryptor, passing a byte array and an int.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link com.kwad.sdk.core.download.DownloadParams} as JSON. Values that read
 * back as the JSON null text become empty strings; empty, zero and false values are not written.
 */
public final class DownloadParamsJson implements com.kwad.sdk.core.JsonConverter {
    /**
     * Overwrites the listed fields of downloadParams in place; a null jsonobject returns at once
     * and leaves every field as it was.
     */
    private static void fillFromJson(com.kwad.sdk.core.download.DownloadParams downloadParams, JSONObject jsonobject) {
        if(jsonobject == null) {
            return;
        }
        
        // optString gives "" for a missing key; for a stored JSON null it gives the text of
        // JSONObject.NULL, which the next check turns into "". A real string value equal to that
        // text becomes "" as well.
        downloadParams.mDownloadid = jsonobject.optString(StringDecoder.decodeString(new byte[] {
            
        }, 94));
        if(JSONObject.NULL.toString().equals(downloadParams.mDownloadid))
        {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = jsonobject.optString(StringDecoder.decodeString(new byte[] {
            
        }, 145));
        if(JSONObject.NULL.toString().equals(downloadParams.mAppName))
        {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = jsonobject.optString(StringDecoder.decodeString(new byte[] {
            
        }, 163));
        if(JSONObject.NULL.toString().equals(downloadParams.mPkgname))
        {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = jsonobject.optString(Base64Decryptor.decodeString(new byte[] {
            
        }, 175));
        if(JSONObject.NULL.toString().equals(downloadParams.mVersion))
        {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = jsonobject.optString(StringDecoder.decodeString(new byte[] {
            
        }, 68));
        if(JSONObject.NULL.toString().equals(downloadParams.mVersionCode))
        {
            downloadParams.mVersionCode = "";
        }
        // optLong gives 0 when the key is missing or its value cannot be read as a number. A
        // numeric string such as "2048" is converted to 2048.
        downloadParams.mAppSize = jsonobject.optLong(Base64Decryptor.decodeString(new byte[] {
            
        }, 59));
        downloadParams.mFileMd5 = jsonobject.optString(StringDecoder.decodeString(new byte[] {
            
        }, 85));
        if(JSONObject.NULL.toString().equals(downloadParams.mFileMd5))
        {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = jsonobject.optString(Base64Decryptor.decodeString(new byte[] {
            
        }, 245));
        if(JSONObject.NULL.toString().equals(downloadParams.mFileUrl))
        {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = jsonobject.optString(Base64Decryptor.decodeString(new byte[] {
            
        }, 255));
        if(JSONObject.NULL.toString().equals(downloadParams.mAppIcon))
        {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = jsonobject.optString(Base64Decryptor.decodeString(new byte[] {
            
        }, 11));
        if(JSONObject.NULL.toString().equals(downloadParams.mShortDesc))
        {
            downloadParams.mShortDesc = "";
        }
        // optInt follows the same rules as optLong, so a missing task id reads as 0.
        downloadParams.mTaskId = jsonobject.optInt(StringDecoder.decodeString(new byte[] {
            
        }, 23));
        downloadParams.filePath = jsonobject.optString(Base64Decryptor.decodeString(new byte[] {
            
        }, 177));
        if(JSONObject.NULL.toString().equals(downloadParams.filePath))
        {
            downloadParams.filePath = "";
        }
        // optBoolean gives false unless the value is boolean true or a string that reads as true,
        // ignoring case.
        downloadParams.requestInstallPermission = jsonobject.optBoolean(StringDecoder.decodeString(new byte[] {
            
        }, 253));
        downloadParams.downloadEnablePause = jsonobject.optBoolean(StringDecoder.decodeString(new byte[] {
            
        }, 203));
        // downloadPlace is the last field read and, like mTaskId, falls back to 0.
        downloadParams.downloadPlace = jsonobject.optInt(Base64Decryptor.decodeString(new byte[] {
            
        }, 193));
    }

    /**
     * Writes into the caller's object when one is given, so keys already in it that this method
     * does not touch stay there. A null target is replaced by a new JSONObject, and the method
     * returns whichever object it used.
     */
    private static JSONObject toJson(com.kwad.sdk.core.download.DownloadParams downloadParams, JSONObject jsonobject) {
        if(jsonobject == null) {
                jsonobject = new JSONObject();
        }
        String s = downloadParams.mDownloadid;
        // Both null and "" are skipped, so such a field never appears as a key. Reading that key
        // back then yields "" through optString.
        if(s != null && !s.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {
                
            }, 198), downloadParams.mDownloadid);
        }
        s = downloadParams.mAppName;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {
                
            }, 3), downloadParams.mAppName);
        }
        s = downloadParams.mPkgname;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[] {
                
            }, 130), downloadParams.mPkgname);
        }
        s = downloadParams.mVersion;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[] {
                
            }, 37), downloadParams.mVersion);
        }
        s = downloadParams.mVersionCode;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[] {
                
            }, 122), downloadParams.mVersionCode);
        }
        // A size of 0L is left out. A later read of a JSON object without the key also gives 0
        // through optLong, so the default survives without being stored.
        if(downloadParams.mAppSize != 0L)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {
                
            }, 34), downloadParams.mAppSize);
        }
        s = downloadParams.mFileMd5;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {
                
            }, 204), downloadParams.mFileMd5);
        }
        s = downloadParams.mFileUrl;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[] {
                
            }, 182), downloadParams.mFileUrl);
        }
        s = downloadParams.mAppIcon;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {
                
            }, 74), downloadParams.mAppIcon);
        }
        s = downloadParams.mShortDesc;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject,StringDecoder.decodeString(new byte[] {
                
            }, 99), downloadParams.mShortDesc);
        }
        // Task id 0 is left out for the same reason: optInt returns 0 for a missing key.
        if(downloadParams.mTaskId != 0)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[] {
                
            }, 128), downloadParams.mTaskId);
        }
        s = downloadParams.filePath;
        if(s != null && !s.equals(""))
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {
                
            }, 90), downloadParams.filePath);
        }
        // Only true is written. A false flag is left out, and optBoolean reads the missing key
        // back as false.
        if(downloadParams.requestInstallPermission)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, StringDecoder.decodeString(new byte[] {
                
            }, 34), downloadParams.requestInstallPermission);
        }
        if(downloadParams.downloadEnablePause)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[] {
                
            }, 5), downloadParams.downloadEnablePause);
        }
        // downloadPlace 0 is left out, which matches the fallback used by optInt when it reads the
        // field.
        if(downloadParams.downloadPlace != 0)
        {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject, Base64Decryptor.decodeString(new byte[] {
                
            }, 4), downloadParams.downloadPlace);
        }
        // This is the same instance as the jsonobject argument whenever that argument was not
        // null.
        return jsonobject;
    }

    /**
     * Required by JsonConverter. The unchecked cast means the caller must pass a DownloadParams
     * instance.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonmodel, JSONObject jsonobject) {
      fillFromJson((com.kwad.sdk.core.download.DownloadParams) jsonmodel, jsonobject);
    }

    /**
     * Delegates to the private overload of the same name, so the chosen target object and the
     * skipping of default values apply here too.
     */
    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonmodel, JSONObject jsonobject) {
       return toJson((com.kwad.sdk.core.download.DownloadParams) jsonmodel, jsonobject);
    }
}
