// Stand-in for the Kuaishou SDK's plugin description: expected file hashes and the class loader to extend.
package com.kwad.library.solder.lib.info;

import java.util.HashMap;
import java.util.Map;

public class PluginMeta {
    public final Map<String, String> fileHashes = new HashMap<>();
    public ClassLoader classLoader;
}
