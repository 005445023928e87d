// Stand-in for AndroidAutoSize's ExternalAdaptManager (not served on Maven Central): activities left at the system density.
package me.jessyan.autosize;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<String> cancelAdapt = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdapt.add(targetClass.getCanonicalName());
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return cancelAdapt.contains(targetClass.getCanonicalName());
    }
}
