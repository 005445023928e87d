package com.kwad.library.solder.lib;

import android.app.Application;

import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.info.PluginMeta;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/** The plug-in loader's checks (a missing plug-in file, a native library whose hash does not match) and the updater's copy from assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedPluginLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void missingPluginFileFailsToLoad() {
        try {
            new PluginLoader("p").loadPlugin(RuntimeEnvironment.getApplication(), new File(folder.getRoot(), "none.zip").getPath());
            fail();
        } catch (PluginError.LoadError e) {
            assertEquals(4001, e.getCode());
        }
    }

    @Test
    public void libraryWithWrongHashIsRejectedAndRemoved() throws Exception {
        File plugin = folder.newFile("plugin.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(plugin))) {
            zip.putNextEntry(new ZipEntry("lib/arm64-v8a/libdemo.so"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        CachedPluginLoader loader = new CachedPluginLoader("p") {
            {
                pluginMeta = new PluginMeta();
                pluginMeta.fileHashes.put("libdemo.so", "0000");
            }
        };
        try {
            loader.loadPlugin(RuntimeEnvironment.getApplication(), plugin.getPath());
            fail();
        } catch (PluginError.LoadError e) {
            assertEquals(4008, e.getCode());
        }
        assertFalse(plugin.exists());
        assertFalse(new File(folder.getRoot(), "lib/libdemo.so").exists());
    }

    @Test
    public void pluginWhoseAssetCannotBeCopiedIsNotUpdated() {
        List<String> heard = new ArrayList<>();
        PluginRequest.Manager manager = new PluginRequest.Manager() {
            @Override
            public PluginRequest.Callback getCallback() {
                return new PluginRequest.Callback() {
                    @Override
                    public void onUpdateStart(PluginRequest request) {
                    }

                    @Override
                    public void onUpdateSuccess(PluginRequest request) {
                        heard.add("success");
                    }

                    @Override
                    public void onUpdateFailed(PluginRequest request, PluginError.UpdateError error) {
                        heard.add("failed " + error.getCode());
                    }

                    @Override
                    public void onUpdateCanceled(PluginRequest request) {
                    }
                };
            }

            @Override
            public PluginRequest.Storage getStorage() {
                return new PluginRequest.Storage() {
                    @Override
                    public void deletePlugin(String pluginId) {
                    }

                    @Override
                    public void prepare() {
                    }

                    @Override
                    public File getPluginFile(String path, boolean cached) {
                        return new File(folder.getRoot(), "plugin.apk");
                    }
                };
            }

            @Override
            public PluginRequest.Config getConfig() {
                return () -> false;
            }
        };
        PluginRequest request = new PluginRequest("p", manager) {
            @Override
            public boolean isFromAssets() {
                return true;
            }

            @Override
            public String getAssetPath() {
                return "no-such-plugin.apk";
            }
        };

        assertFalse(new PluginUpdater(RuntimeEnvironment.getApplication()).updatePlugin(request));
        assertEquals("[failed 2004]", heard.toString());
    }
}
