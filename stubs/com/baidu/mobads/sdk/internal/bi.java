// Stand-in for the Baidu SDK's AI-agent page starter: the stand-in SDK has no agent page, so it takes the listener,
// entry and parameters and opens nothing; nothing leaves the machine.
package com.baidu.mobads.sdk.internal;

import android.content.Context;

import com.baidu.mobads.sdk.api.IMobAIAgentListener;

import java.util.HashMap;

public class bi {
    public bi(Context context) {
    }

    public void a(IMobAIAgentListener listener) {
    }

    public void h(String entry) {
    }

    public void a(HashMap<String, String> params) {
    }

    public void a() {
    }
}
