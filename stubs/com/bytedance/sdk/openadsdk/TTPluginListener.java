// Stand-in for the Pangle SDK's plug-in listener: the stand-in's plug-in host never reports, so it has no members.
package com.bytedance.sdk.openadsdk;

public interface TTPluginListener {
}
