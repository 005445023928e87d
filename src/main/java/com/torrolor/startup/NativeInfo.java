/*
 * Holds one static native method, GitHd, and cannot be instantiated.
 */
package com.torrolor.startup;

public final class NativeInfo {
    private NativeInfo() {
    }

    public static native String GitHd();
}
