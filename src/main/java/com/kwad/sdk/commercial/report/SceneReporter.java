/*
 * Builds and sends telemetry events about an ad scene and about ad errors. The four scene methods
 * each fill a CommercialAdInfo with a decoded action name and scene fields, then hand it to
 * sendEvent. sendEvent wraps that info in a request with sample rate 0.001, with params taken from
 * the scene's ad style. reportError builds its own request with sample rate 1.0. Every public
 * method catches any Throwable and passes it to ServiceProvider.reportSdkCaughtException, so a
 * failed report never reaches the caller.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventRequestBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public final class SceneReporter {

  /**
   * Sets only the ad count passed in and no position id, whereas the other scene methods read both
   * the count and the position id from the scene.
   */
  public static void reportAdNum(SceneImpl sceneImpl, int adNum) {
    try {
      sendEvent(sceneImpl, CommercialAdInfo.create()
          .setAction(Base64Decryptor.decrypt(new byte[]{}, 21))
          .setAdNum(adNum));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }

  /**
   * Both the ad count and the position id come from the scene itself, so the event describes the
   * scene as it stands when this is called.
   */
  public static void reportSceneBasic(SceneImpl sceneImpl) {
    try {
      sendEvent(sceneImpl, CommercialAdInfo.create()
          .setAction(Base64Decryptor.decrypt(new byte[]{}, 233))
          .setAdNum(sceneImpl.getAdNum())
          .setPosId(sceneImpl.getPosId()));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }

  /**
   * The tag and extra strings pass through unchanged as the event's tag and extra fields, next to
   * the scene's own count and position id.
   */
  public static void reportSceneExtra(SceneImpl sceneImpl, String tag, String extra) {
    try {
      sendEvent(sceneImpl, CommercialAdInfo.create()
          .setAction(Base64Decryptor.decrypt(new byte[]{}, 15))
          .setAdNum(sceneImpl.getAdNum())
          .setTag(tag)
          .setExtra(extra)
          .setPosId(sceneImpl.getPosId()));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }

  public static void reportSceneWithTag(SceneImpl sceneImpl, String tag) {
    try {
      sendEvent(sceneImpl, CommercialAdInfo.create()
          .setAction(StringDecoder.decode(new byte[]{}, 227))
          .setAdNum(sceneImpl.getAdNum())
          .setTag(tag)
          .setPosId(sceneImpl.getPosId()));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }

  /**
   * Does not use sendEvent, so it needs no scene: params come from the adStyle argument, and the
   * raw error code goes through ReportParams.forErrorCode before it is set. Its sample rate of 1.0
   * is far above the 0.001 used for scene events.
   */
  public static void reportError(int adStyle, int errorCode, String errorMsg, String tag) {
    try {
      CommercialReporter.report(
          EventRequestBuilder.create()
              .setEvent(Base64Decryptor.decrypt(new byte[]{}, 172))
              .setSampleRate(1.0)
              .setParams(ReportParams.forStyle(adStyle))
              .setTarget(
                  Base64Decryptor.decrypt(new byte[]{}, 254),
                  StringDecoder.decode(new byte[]{}, 54))
              .setEventInfo(CommercialAdInfo.create()
                  .setAction(StringDecoder.decode(new byte[]{}, 12))
                  .setTag(tag)
                  .setErrorCode(ReportParams.forErrorCode(errorCode))
                  .setErrorMsg(errorMsg)));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }

  /**
   * Has no catch of its own; any Throwable from building or sending the request goes to the
   * calling public method's catch block.
   */
  private static void sendEvent(SceneImpl sceneImpl, CommercialEvent event) {
    CommercialReporter.report(
        EventRequestBuilder.create()
            .setEvent(Base64Decryptor.decrypt(new byte[]{}, 49))
            .setSampleRate(0.001)
            .setParams(ReportParams.forStyle(sceneImpl.getAdStyle()))
            .setTarget(
                Base64Decryptor.decrypt(new byte[]{}, 228),
                StringDecoder.decode(new byte[]{}, 159))
            .setEventInfo(event));
  }
}
