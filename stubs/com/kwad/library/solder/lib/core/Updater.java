// Stand-in for the Kuaishou SDK's plugin updater interface and its installer.
package com.kwad.library.solder.lib.core;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface Updater {
    Updater setListener(Installer installer);

    boolean updatePlugin(@NonNull PluginRequest request);

    interface Installer {
        void install(PluginRequest request, File file) throws PluginError.UpdateError, PluginError.CancelError;
    }
}
