package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import com.qds.h.StringDecoder;

public class DevTools {
  public String demoGameUrl;

  // Returns the pending URL once, then clears it.
  public String getDemoGameUrl() {
    String temp = demoGameUrl;
    demoGameUrl = null;
    return temp;
  }

  public void testDemoGame(Context context, String url) {
    if (TextUtils.isEmpty(url)) return;
    // Only accepted when running inside one specific host package.
    if (!context.getPackageName().equals(StringDecoder.decode(new byte[] {}, 61))) return;
    demoGameUrl = url;
  }
}
