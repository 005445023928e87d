// Stand-in for the VIMedia social SDK's WeChat config callback.
package com.vimedia.social;

public interface WxConfigCallback {
}
