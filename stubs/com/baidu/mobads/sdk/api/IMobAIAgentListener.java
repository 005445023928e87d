// Stand-in for the Baidu SDK's AI-agent page listener (the project calls none of its members).
package com.baidu.mobads.sdk.api;

public interface IMobAIAgentListener {
}
