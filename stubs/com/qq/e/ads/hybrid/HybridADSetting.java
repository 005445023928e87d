// Stand-in for the GDT SDK's hybrid ad settings (the project reads none of its members).
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
