/*
 * Checks an AI agent configuration and, once it passes, opens an agent screen with it. The
 * constructor reads the SID, TaId, component ID, security key and access key from the config,
 * reporting the first empty one to the init listener. If none fails, it copies those values plus
 * the optional query and tag ID into a parameter map, signals success and marks the manager ready.
 * startAIAgentActivity later hands that map and the agent listener to a new bi instance, so
 * setAIAgentListener must be called before it to take effect.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.internal.bi;
import com.qds.h.StringDecoder;

import java.util.HashMap;

import app.strings.codec.base64.Base64Decryptor;

public class MobAIAgentManager {

    /**
     * Passed to each bi instance at launch, so a listener set after startAIAgentActivity reaches
     * only the next launch.
     */
    private IMobAIAgentListener aIAgentListener;

    public interface IMobAIAgentInitListener {
        void onSuccess();

        void onFailed(String errMsg);
    }

    private bi agentProd;

    /**
     * Set only at the end of a constructor run whose checks did not return early, and it gates
     * startAIAgentActivity.
     */
    private boolean isInit = false;

    /**
     * Built once in the constructor and read on every launch; it stays null if a check returned
     * early.
     */
    private HashMap<String, String> params;

    public MobAIAgentManager(IMobAIAgentInitListener listener, BaiduMobAIAgentConfig config) {
        String sid = config.getAppSid();
        // The early return sits inside the listener check, so with a null listener an empty value
        // does not stop construction.
        if (TextUtils.isEmpty(sid) && listener != null) {
            listener.onFailed(StringDecoder.decodeString(new byte[]{}, 227));
            return;
        }
        String taId = config.getTaId();
        if (TextUtils.isEmpty(taId) && listener != null) {
            listener.onFailed(Base64Decryptor.decodeString(new byte[]{}, 144));
            return;
        }
        String componentId = config.getComponentId();
        if (TextUtils.isEmpty(componentId) && listener != null) {
            listener.onFailed(StringDecoder.decodeString(new byte[]{}, 136));
            return;
        }
        String securityKey = config.getSecurityKey();
        if (TextUtils.isEmpty(securityKey) && listener != null) {
            listener.onFailed(Base64Decryptor.decodeString(new byte[]{}, 118));
            return;
        }
        String accessKey = config.getAccessKey();
        if (TextUtils.isEmpty(accessKey) && listener != null) {
            listener.onFailed(StringDecoder.decodeString(new byte[]{}, 236));
            return;
        }
        String query = config.getQuery();
        // Query and tag ID are not checked, so empty or null values go into the map as they are.
        String tagId = config.getTagId();

        params = new HashMap<String, String>();
        params.put(Base64Decryptor.decodeString(new byte[]{}, 2), sid);
        params.put(StringDecoder.decodeString(new byte[]{}, 237), taId);
        params.put(StringDecoder.decodeString(new byte[]{}, 108), tagId);
        params.put(StringDecoder.decodeString(new byte[]{}, 45), query);
        params.put(StringDecoder.decodeString(new byte[]{}, 59), componentId);
        params.put(Base64Decryptor.decodeString(new byte[]{}, 195), accessKey);
        params.put(StringDecoder.decodeString(new byte[]{}, 169), securityKey);

        if (listener != null) {
            listener.onSuccess();
        }

        isInit = true;
    }

    public void setAIAgentListener(IMobAIAgentListener listener) {
        aIAgentListener = listener;
    }

    /**
     * Does nothing until construction has succeeded; each call builds a fresh bi and replaces the
     * previous agentProd.
     */
    public void startAIAgentActivity(Context context) {
        if (!isInit) {
            return;
        }

        agentProd = new bi(context);
        agentProd.a(aIAgentListener);
        // Reads one entry back out of the parameter map and also passes it to bi on its own,
        // before the whole map is handed over.
        agentProd.h(params.get(Base64Decryptor.decodeString(new byte[]{}, 12)));
        agentProd.a(params);
        // Starts the agent last, after the listener and parameters are in place.
        agentProd.a();
    }
    
}
