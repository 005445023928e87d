// Stand-in for the GDT SDK's APK download listener (the project calls none of its members).
package com.qq.e.ads.dfa;

public interface IGDTApkListener {
}
