// Stand-in for the GDT SDK's downloaded APK (the project reads none of its members).
package com.qq.e.ads.dfa;

public class GDTApk {
}
