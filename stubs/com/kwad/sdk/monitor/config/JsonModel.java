// Stand-in for the Kuaishou SDK's monitor probe: a class, field or method to read, optionally chained to a child probe.
package com.kwad.sdk.monitor.config;

import android.text.TextUtils;

public class JsonModel {
    public String key;
    public String className;
    public String fieldName;
    public boolean staticField;
    public Invocation invocation;
    public JsonModel child;
    public Object target;

    public boolean isBlank() {
        return TextUtils.isEmpty(className) && TextUtils.isEmpty(fieldName) && (invocation == null || invocation.isBlank());
    }

    public static class Invocation {
        public String name;
        public boolean isStatic;
        public Object[] args;

        public boolean isBlank() {
            return TextUtils.isEmpty(name);
        }

        public Object[] getArgs() {
            return args;
        }
    }
}
