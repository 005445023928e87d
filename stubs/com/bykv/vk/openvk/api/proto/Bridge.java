// Stand-in for the Pangle SDK's call bridge between the app side and the SDK side: a numbered call with a value set.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
