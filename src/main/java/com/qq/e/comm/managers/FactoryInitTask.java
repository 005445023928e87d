/*
 * Fetches the plugin's PO factory with the given force flag, then marks the manager initialized; a
 * PluginException is logged and leaves the flag untouched.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.util.GDTLogger;

public class FactoryInitTask implements Runnable {

  public final SdkManager manager;
  public final boolean forceInit;

  public FactoryInitTask(SdkManager manager, boolean forceInit) {
    this.manager = manager;
    this.forceInit = forceInit;
  }

  @Override
  public void run() {
    try {
      manager.plugin.getPOFactory(forceInit, true);
      // A null factory still sets the flag.
      manager.initialized = true;
    } catch (PluginException e) {
      GDTLogger.e(e.getMessage(), e);
    }
  }
}
