/*
 * Base loader whose loadPlugin only turns the path into a File and checks it. A missing file fails
 * with code 4001, and the cached subclass runs this check before its own steps.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.ext.PluginError;
import com.qds.h.StringDecoder;

import java.io.File;

public class PluginLoader extends BasePlugin {
    public PluginLoader(String str) {
        super(str);
    }

    /**
     * Existence is the only condition that can fail here. An existing path that lacks the compared
     * prefix still returns normally.
     */
    private static void validateFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 143), 4001);
        } else if (!file.getAbsolutePath().trim().startsWith(Base64Decryptor.decrypt(new byte[]{}, 219))) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 175)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void loadPlugin(Context context, String str) throws PluginError.LoadError {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 30)).append(str);
        File file = new File(str);
        validateFile(file);
    }
}
