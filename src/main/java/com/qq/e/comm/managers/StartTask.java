/*
 * Fetches the plugin's PO factory without forcing, starts it, and reports the result to an
 * optional listener. Any PluginException is logged and passed to the listener as the failure.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import com.qds.h.StringDecoder;

public class StartTask implements Runnable {
  public final SdkManager manager;
  public final GDTAdSdk.OnStartListener listener;

  public StartTask(SdkManager manager, GDTAdSdk.OnStartListener l) {
    this.manager = manager;
    this.listener = l;
  }

  @Override
  public void run() {
    try {
      POFactory factory = manager.plugin.getPOFactory(false, false);
      if (factory != null) {
        // Success is signalled only after start returns.
        factory.start(manager.plugin.getStartCaller(1));
        if (listener != null) {
          listener.onStartSuccess();
        }
      } else if (listener != null) {
        // No exception exists for a null factory, so a new one is built for the listener.
        listener.onStartFailed(new Exception(StringDecoder.decode(new byte[] {}, 109)));
      }
    } catch (PluginException e) {
      GDTLogger.e(e.getMessage(), e);
      if (listener != null) {
        listener.onStartFailed(e);
      }
    }
  }
}
