// Stand-in for the GDT plug-in's object factory (the stand-in SDK has no plug-in that implements it).
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;

import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
    void start(int caller);

    ACTD getActivityDelegate(String name, Activity activity);

    SVSD getAPKDownloadServiceDelegate(Service service);

    DFA getGDTApkDelegate(IGDTApkListener listener);

    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);
}
