// Stand-in for the Pangle plug-in framework's dex install: only the step type its install steps implement.
package com.bytedance.pangle.install;

public final class DexOptimizer {
    public interface InstallStep {
        boolean handle(String pkgName, int versionCode);
    }
}
