// Stand-in for the Pangle SDK's value set: values by numbered key, as a bridge call hands them over.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    long longValue(int key);

    float floatValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);
}
