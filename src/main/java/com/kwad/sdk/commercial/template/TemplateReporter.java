/*
 * Checks an ad template's fields and reports each problem it finds as a telemetry event, and also
 * reports llsid events for a scene. validateTemplate runs its checks in a fixed order: llsid,
 * template id, the target of the operation type, then the material feature. It routes each failure
 * through reportTemplateEvent, which builds a request with sample rate 0.01 and params from the
 * template. The llsid methods return silently on a null scene and build their own requests from
 * the scene's ad style and posId. validateTemplate and the llsid methods catch Throwable, but
 * reportTemplateEvent and reportTemplateError do not.
 */
package com.kwad.sdk.commercial.template;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.EventRequestBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.UrlValidator;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public final class TemplateReporter {

  /**
   * A single template can produce several events. For example, with llsid 0 and id 0, both checks
   * report and validation then continues to the later checks.
   */
  public static void validateTemplate(@NonNull AdTemplate adTemplate) {
    try {
      if (adTemplate.llsid == 0) {
        reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 204), "");
      }
      if (AdTemplateHelper.getId(adTemplate) == 0) {
        reportTemplateEvent(
            adTemplate,
            Base64Decryptor.decrypt(new byte[]{}, 245),
            "");
      }

      // adInfo and adBaseInfo are read without null checks. A null throws, the catch below handles
      // it, and no later checks run.
      final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
      // Type 1 checks the app package name and type 2 checks the landing page URL, both with
      // UrlValidator.isInvalidUrl. Any other type skips this step. The failing value itself is
      // sent as the event's extra.
      switch (adInfo.adBaseInfo.adOperationType) {
        case 1: {
          final String appPackageName = com.kwad.sdk.core.response.helper.AdInfoHelper.getAppPackageName(
              adInfo
          );
          if (UrlValidator.isInvalidUrl(appPackageName)) {
            reportTemplateEvent(adTemplate,
                StringDecoder.decode(new byte[]{}, 107),
                appPackageName);
          }
          break;
        }
        case 2: {
          final String landingPageUrl = com.kwad.sdk.core.response.helper.AdInfoHelper.getLandingPageUrl(
              adInfo
          );
          if (UrlValidator.isInvalidUrl(landingPageUrl)) {
            reportTemplateEvent(adTemplate,
                Base64Decryptor.decrypt(new byte[]{}, 62),
                landingPageUrl);
          }
          break;
        }
      }

      // 作品特征
      final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = com.kwad.sdk.core.response.helper.AdInfoHelper.getMaterialFeature(
          adInfo);
      // Types 1 and 2 check the material URL. Returning early when the URL passes only skips the
      // end of the method, since this is the last check. Type 3 checks video metadata, and other
      // types report nothing.
      switch (materialFeature.featureType) {
        case 1: {
          final String materialUrl = materialFeature.materialUrl;
          if (!UrlValidator.isInvalidUrl(materialUrl)) {
            return;
          }
          reportTemplateEvent(adTemplate, Base64Decryptor.decrypt(new byte[]{}, 156), materialUrl);
          break;
        }
        case 2: {
          final String materialUrl = materialFeature.materialUrl;
          if (!UrlValidator.isInvalidUrl(materialUrl)) {
            return;
          }
          reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 88), materialUrl);
          break;
        }
        case 3: {
          final long videoDuration = com.kwad.sdk.core.response.helper.AdInfoHelper.getVideoDuration(
              adInfo);
          final String videoType = com.kwad.sdk.core.response.helper.AdInfoHelper.getVideoType(
              adInfo);
          // Because of the else-if, an empty video type is only reported when the duration is
          // nonzero. For example, duration 0 with an empty type gives one event, not two.
          if (videoDuration == 0L) {
            reportTemplateEvent(
                adTemplate,
                Base64Decryptor.decrypt(new byte[]{}, 67),
                "");
          } else if (TextUtils.isEmpty(videoType)) {
            reportTemplateEvent(
                adTemplate,
                StringDecoder.decode(new byte[]{}, 180),
                videoType);
          }
          break;
        }
      }
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }

  /**
   * Exceptions are not caught here, so direct callers must handle them. The error string becomes
   * the event's extra, and the template is attached to the event info.
   */
  public static void reportTemplateEvent(AdTemplate adTemplate, String action, String error) {
    CommercialReporter.report(
        EventRequestBuilder.create()
            .setEvent(Base64Decryptor.decrypt(new byte[]{}, 97))
            .setSampleRate(0.01)
            .setParams(ReportParams.forTemplate(adTemplate)).setTarget(
                Base64Decryptor.decrypt(new byte[]{}, 12),
                StringDecoder.decode(new byte[]{}, 79))
            .setEventInfo(
                CommercialEventInfo.create()
                    .setAction(action)
                    .setExtra(error)
                    .setTemplate(adTemplate)));
  }

  /**
   * Calls reportTemplateEvent with a fixed decoded action, so it uses the same 0.01 sample rate
   * and also lets exceptions through.
   */
  public static void reportTemplateError(AdTemplate adTemplate, String error) {
    reportTemplateEvent(adTemplate, Base64Decryptor.decrypt(new byte[]{}, 53),
        error);
  }

  /**
   * A null scene returns before the try block, so nothing is reported. The error code is always
   * 100013, and the options string is sent as the extra, next to the posId and llsid.
   */
  public static void reportLlsidError(
      @Nullable SceneImpl sceneImpl, long llsid, String tag, String options) {
    if (sceneImpl == null) {
      return;
    }
    try {
      CommercialReporter.report(
          EventRequestBuilder.create()
              .setEvent(Base64Decryptor.decrypt(new byte[]{}, 140))
              .setSampleRate(0.01)
              .setParams(ReportParams.forStyle(sceneImpl.getAdStyle()))
              .setTarget(
                  StringDecoder.decode(new byte[]{}, 87),
                  Base64Decryptor.decrypt(new byte[]{}, 152))
              .setEventInfo(
                  AdEventBuilder.create().setTag(tag).setExtra(options).setErrorCode(100013)
                      .setPosId(sceneImpl.posId).setLlsid(llsid)));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }

  /**
   * Builds the same shape of event as reportLlsidError but leaves out the extra and the error
   * code, keeping only the tag, posId and llsid.
   */
  public static void reportLlsidEvent(@Nullable SceneImpl sceneImpl, long llsid, String tag) {
    if (sceneImpl == null) {
      return;
    }
    try {
      CommercialReporter.report(
          EventRequestBuilder.create()
              .setEvent(Base64Decryptor.decrypt(new byte[]{}, 41))
              .setSampleRate(0.01)
              .setParams(ReportParams.forStyle(sceneImpl.getAdStyle()))
              .setTarget(
                  Base64Decryptor.decrypt(new byte[]{}, 97),
                  Base64Decryptor.decrypt(new byte[]{}, 249))
              .setEventInfo(AdEventBuilder.create().setTag(tag).setPosId(sceneImpl.posId)
                  .setLlsid(llsid)));
    } catch (Throwable throwable) {
      ServiceProvider.reportSdkCaughtException(throwable);
    }
  }
}
