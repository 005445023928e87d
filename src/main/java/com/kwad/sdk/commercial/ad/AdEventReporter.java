/*
 * Turns ad lifecycle moments into CommercialEvent objects and hands them to CommercialReporter.
 * Each public method builds an AdEvent with a status code (1 show, 2 duration, 3 click, 4 landing
 * page, 5 detail click, 6 error, 7 install click, 8 install result, 9 install error, 10 app store
 * open), binds the template, and passes it to the shared reportEvent. That method adds the
 * category, sample rate, report params and event keys. Only reportError and reportInstallError
 * pass realtime true, and reportAdFailed reaches that path through reportError.
 */
package com.kwad.sdk.commercial.ad;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventRequestBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdEventReporter {

  /**
   * This is the default path for non-error events: realtime is false, so the request gets the
   * second category string and a sample rate of 0.1.
   */
  private static void reportEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
    reportEvent(adTemplate, false, commercialEvent);
  }

  private static void reportEvent(
      AdTemplate adTemplate, boolean realtime, CommercialEvent commercialEvent) {
    try {
      // Any Throwable from building or sending the request is handed to reportSdkCaughtException
      // and is not rethrown here.
      CommercialReporter.report(
          EventRequestBuilder.create()
              .setCategory(realtime ? Base64Decryptor.decodeString(new byte[] {}, 22) : Base64Decryptor.decodeString(new byte[] {}, 76))
              .setSampleRate(realtime ? 1.0 : 0.1)
              .setReportParams(ReportParams.fromTemplate(adTemplate))
              .setEventKeys(Base64Decryptor.decodeString(new byte[] {}, 3), Base64Decryptor.decodeString(new byte[] {}, 170))
              .setEvent(commercialEvent));
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }

  public static void reportAdClick(AdTemplate adTemplate) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(3)
            .bindTemplate(adTemplate));
  }

  public static void reportAdLandingPage(AdTemplate adTemplate) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(4)
            .bindTemplate(adTemplate));
  }

  public static void reportAdDetailClick(AdTemplate adTemplate) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(5)
            .bindTemplate(adTemplate));
  }

  public static void reportAdFailed(AdTemplate adTemplate) {
    reportError(
        adTemplate,
        100002,
        "");
  }

  /**
   * Install type is 1 when mInstallApkFormUser is set, otherwise 2. These template fields are read
   * before reportEvent's try block, so a null adTemplate throws NullPointerException straight to
   * the caller.
   */
  public static void reportAdInstallClick(AdTemplate adTemplate) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(7)
            .setInstallType(adTemplate.mInstallApkFormUser ? 1 : 2)
            .bindTemplate(adTemplate));
  }

  /**
   * Install channel takes the first flag that is true: mInstallApkFromSDK gives 1, otherwise
   * mClickOpenAppStore gives 2, otherwise 0. With both flags true the result is 1.
   */
  public static void reportAdInstallResult(AdTemplate adTemplate) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(8)
            .setInstallType(adTemplate.mInstallApkFormUser ? 1 : 2)
            .setInstallChannel(
                adTemplate.mInstallApkFromSDK ? 1 :
                    (adTemplate.mClickOpenAppStore ? 2 : 0))
            .bindTemplate(adTemplate));
  }

  public static void reportAdAppStoreOpen(AdTemplate adTemplate) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(10)
            .setInstallChannel(
                adTemplate.mInstallApkFromSDK ? 1 :
                    (adTemplate.mClickOpenAppStore ? 2 : 0))
            .bindTemplate(adTemplate));
  }

  /**
   * Passes realtime true, which gives a sample rate of 1.0 and the first category string.
   * reportAdFailed routes here with code 100002 and an empty message.
   */
  public static void reportError(AdTemplate adTemplate, int errorCode, String errorMsg) {
    reportEvent(
        adTemplate,
        true,
        AdEvent.create()
            .setStatus(6)
            .bindTemplate(adTemplate)
            .setErrorCode(errorCode)
            .setErrorMsg(errorMsg));
  }

  public static void reportInstallError(AdTemplate adTemplate, int errorCode, String errorMsg) {
    // The reported error code is always 100003; errorCode is not used.
    reportEvent(
        adTemplate,
        true,
        AdEvent.create()
            .setStatus(9)
            .setInstallType(adTemplate.mInstallApkFormUser ? 1 : 2)
            .bindTemplate(adTemplate)
            .setErrorCode(100003)
            .setErrorMsg(errorMsg));
  }

  /**
   * activeTime is passed through unchanged under status 2, with no unit or range check here.
   */
  public static void reportDuration(AdTemplate adTemplate, long activeTime) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(2)
            .setActiveTime(activeTime)
            .bindTemplate(adTemplate));
  }

  public static void reportAdShow(AdTemplate adTemplate) {
    reportEvent(
        adTemplate,
        AdEvent.create()
            .setStatus(1)
            .bindTemplate(adTemplate));
  }
}
