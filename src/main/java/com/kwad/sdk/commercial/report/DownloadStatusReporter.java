/*
 * Reports download cancel and complete events for an ad. Both public methods build a
 * CommercialAdInfo that carries only an event name and pass it to reportEvent. reportEvent binds
 * the template and sends the event with a fixed category, fixed event keys and a sample rate of
 * 0.001. Each public method catches any Throwable and forwards it to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.report;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventRequestBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.qds.h.StringDecoder;

public final class DownloadStatusReporter {

  /**
   * This method has no try of its own, so it should only be called from inside the public methods'
   * try blocks, where exceptions are caught.
   */
  private static void reportEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
    commercialEvent.setAdTemplate(adTemplate);
    CommercialReporter.report(
        EventRequestBuilder.create()
            .setCategory(StringDecoder.decodeString(new byte[] {}, 120))
            .setSampleRate(0.001)
            .setReportParams(ReportParams.fromTemplate(adTemplate))
            .setEventKeys(
                Base64Decryptor.decodeString(new byte[] {}, 11),
                StringDecoder.decodeString(new byte[] {}, 110))
            .setEvent(commercialEvent));
  }

  /**
   * The cancel and complete events take their names from different decoders, Base64Decryptor here
   * and StringDecoder below, but otherwise follow the same path.
   */
  public static void reportDownloadCancel(AdTemplate adTemplate) {
    try {
      reportEvent(
          adTemplate,
          CommercialAdInfo.create()
              .setEventName(Base64Decryptor.decodeString(new byte[] {}, 35)));
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }

  public static void reportDownloadComplete(AdTemplate adTemplate) {
    try {
      reportEvent(
          adTemplate,
          CommercialAdInfo.create().setEventName(StringDecoder.decodeString(new byte[] {}, 91)));
    } catch (Throwable e) {
      ServiceProvider.reportSdkCaughtException(e);
    }
  }
}
