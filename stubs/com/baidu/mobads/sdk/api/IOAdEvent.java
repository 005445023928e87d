// Stand-in for the Baidu SDK's event: its type and its data map, which a listener may answer into.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
