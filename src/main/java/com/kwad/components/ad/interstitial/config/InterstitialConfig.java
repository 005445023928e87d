/*
 * Declares nine config items, each pairing a key with a default value: 1 for enabledItem, 999 for
 * maxCountItem, 3 for thresholdItem, false for switchItem and 0 for the others. The items are
 * created by static initializers when the class is first loaded.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public final class InterstitialConfig {
    public static IntConfigItem cooldownItem = new IntConfigItem(StringDecoder.decodeString(new byte[]{}, 96), 0);
    public static IntConfigItem delayItem = new IntConfigItem(StringDecoder.decodeString(new byte[]{}, 74), 0);
    public static IntConfigItem enabledItem = new IntConfigItem(StringDecoder.decodeString(new byte[]{}, 79), 1);
    public static IntConfigItem frequencyItem = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 214), 0);
    public static IntConfigItem intervalItem = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 220), 0);
    public static IntConfigItem maxCountItem = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 194), 999);
    public static BooleanConfigItem switchItem = new BooleanConfigItem(StringDecoder.decodeString(new byte[]{}, 167), false);
    public static IntConfigItem retryItem = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 131), 0);
    public static IntConfigItem thresholdItem = new IntConfigItem(Base64Decryptor.decodeString(new byte[]{}, 65), 3);

    /**
     * Calling this static method loads the class and so runs the initializers above; the empty
     * body needs nothing more, and the annotation links it to SdkConfig's initConfigList.
     */
    @InvokeBy(invokerClass = SdkConfig.class, methodId = "initConfigList")
    public static void init() {
    }
}
