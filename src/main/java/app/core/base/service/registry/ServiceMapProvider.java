package app.core.base.service.registry;

import android.util.SparseArray;

import java.util.HashMap;

// A registry of services: each service type with its implementations.
public interface ServiceMapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
