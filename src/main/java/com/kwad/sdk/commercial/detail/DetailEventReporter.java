/*
 * Reports events about ad detail pages through CommercialReporter. Each public method builds a
 * DetailEvent with a status (1 detail, 2 extended, 4 error), a page tag, detail text and an
 * element type and id. It then calls reportEvent, which attaches the template to the event and
 * fills in a fixed category and fixed event keys. Errors are sampled at 0.1 and other events at
 * 0.01. Unlike reportEvent, every public method wraps its work in a catch-all that forwards
 * exceptions to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.detail;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventRequestBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.qds.h.StringDecoder;

public final class DetailEventReporter {

  private static void reportEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
    reportEvent(adTemplate, false, commercialEvent);
  }

  /**
   * There is no try here, so exceptions propagate to the public callers, which catch them. The
   * event is bound to adTemplate before the request is built.
   */
  private static void reportEvent(
      AdTemplate adTemplate, boolean isError, CommercialEvent commercialEvent) {
    commercialEvent.setAdTemplate(adTemplate);
    CommercialReporter.report(
        EventRequestBuilder.create()
            .setCategory(StringDecoder.decodeString(new byte[] {}, 64))
            .setSampleRate(isError ? 0.1 : 0.01)
            .setReportParams(ReportParams.fromTemplate(adTemplate))
            .setEventKeys(
                Base64Decryptor.decodeString(new byte[] {}, 158),
                Base64Decryptor.decodeString(new byte[] {}, 218))
            .setEvent(commercialEvent));
  }

  /**
   * Emits no event of its own. It goes through reportDetailError, so the event is reported as
   * status 4 with error code 100006, the error sample rate and a fixed decoded message.
   */
  public static void reportBasic(
      AdTemplate adTemplate, String pageTag, int elementType, int elementId) {
    try {
      reportDetailError(
          adTemplate,
          "",
          pageTag,
          elementType,
          elementId,
          Base64Decryptor.decodeString(new byte[] {}, 26));
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }

  public static void reportDetail(
      AdTemplate adTemplate,
      String pageTag,
      String detailUrl,
      int elementType,
      int elementId) {
    try {
      reportEvent(
          adTemplate,
          DetailEvent.create()
              .setStatus(1)
              .setPageTag(pageTag)
              .setDetail(detailUrl)
              .setElementType(elementType)
              .setElementId(elementId));
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }

  /**
   * extensionData is stored through setDetail, the same field that reportDetail fills with its
   * URL. Only the status value (2 here) tells the two apart.
   */
  public static void reportExtended(
      AdTemplate adTemplate,
      String pageTag,
      String extensionData,
      int elementType,
      int elementId) {
    try {
      reportEvent(
          adTemplate,
          DetailEvent.create()
              .setStatus(2)
              .setPageTag(pageTag)
              .setDetail(extensionData)
              .setElementType(elementType)
              .setElementId(elementId));
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }

  /**
   * The error code is fixed at 100006 whatever the caller passes, and errMsg is passed through as
   * given.
   */
  public static void reportDetailError(
      AdTemplate adTemplate,
      String pageTag,
      String detailUrl,
      int elementType,
      int elementId,
      String errMsg) {
    try {
      reportEvent(
          adTemplate,
          true,
          DetailEvent.create()
              .setStatus(4)
              .setPageTag(pageTag)
              .setDetail(detailUrl)
              .setElementType(elementType)
              .setElementId(elementId)
              .setErrorCode(100006)
              .setErrorMsg(errMsg));
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }
}
