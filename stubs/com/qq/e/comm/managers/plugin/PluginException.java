// Stand-in for the GDT SDK's plug-in failure.
package com.qq.e.comm.managers.plugin;

public class PluginException extends Exception {
    public PluginException(String message) {
        super(message);
    }
}
