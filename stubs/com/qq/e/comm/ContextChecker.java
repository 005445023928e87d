// Stand-in for the GDT SDK's context check: a context is all the stand-in SDK needs.
package com.qq.e.comm;

import android.content.Context;

public class ContextChecker {
    public static boolean isValid(Context context) {
        return context != null;
    }
}
