/*
 * Sends app, page, download, install, open, playback and video state events for an ad. Each public
 * method creates a CommercialAdInfo whose event name comes from StringDecoder or Base64Decryptor,
 * then hands it to reportEvent. reportEvent binds the template to the event and sends it under one
 * fixed category, one fixed pair of event keys and a sample rate of 0.001. The public methods
 * differ only in the event name, except reportPlayState, which also sets an open flag. Every
 * public method catches any Throwable and forwards it to reportSdkCaughtException, so failures are
 * not rethrown to the caller.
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

public final class AppStatusReporter {

    /**
     * This shared sender has no error handling of its own and relies on each caller's try/catch.
     * Binding the template to the event first means the event and the ReportParams are both
     * derived from the same adTemplate.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        // The sample rate is 0.001 for every event in this class, below the 0.1 and 0.01 used by
        // the ad and detail reporters. There is no realtime or error variant here.
        CommercialReporter.report(
                EventRequestBuilder.create()
                        .setCategory(StringDecoder.decodeString(new byte[] {}, 99))
                        .setSampleRate(0.001)
                        .setReportParams(ReportParams.fromTemplate(adTemplate))
                        .setEventKeys(
                                StringDecoder.decodeString(new byte[] {}, 176),
                                Base64Decryptor.decodeString(new byte[] {}, 146))
                        .setEvent(commercialEvent));
    }

    /**
     * The app lifecycle group (start, resume, pause, exit) produces one event per call, and the
     * only distinguishing field is the decoded name. Nothing here checks call order or duplicates,
     * so callers must invoke each method at the matching moment.
     */
    public static void reportAppStart(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 126)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportAppResume(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 107)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportAppPause(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 51)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportAppExit(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 137)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Page enter and leave are separate events with no pairing state kept here, so a leave without
     * a matching enter is still sent.
     */
    public static void reportPageEnter(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 7)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageLeave(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 151)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The download lifecycle (start, pause, resume, finish) is reported under this class's
     * category. DownloadStatusReporter sends cancel and complete under its own category and keys.
     */
    public static void reportDownloadStart(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 0)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDownloadPause(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 187)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDownloadResume(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 232)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportDownloadFinish(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 92)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The install and open start/finish pairs follow the same pattern: no timing or result data is
     * attached, only the event name.
     */
    public static void reportInstallStart(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 35)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportInstallFinish(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 188)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportOpenStart(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 247)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportOpenFinish(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 65)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Play start and end carry no position or duration. In AdEventReporter, reportDuration is the
     * method that attaches an active time.
     */
    public static void reportPlayStart(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 155)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPlayEnd(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 102)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Video events (start, pause, resume, end, skip, replay) each pair one decoder call with one
     * index. Moving an index to another method changes which name that event is sent with.
     */
    public static void reportVideoStart(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 72)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoPause(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 123)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoResume(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 19)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoEnd(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 0)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoSkip(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 184)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoReplay(AdTemplate adTemplate) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(Base64Decryptor.decodeString(new byte[] {}, 38)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * This is the only method here that adds data beyond the event name: isOpen is stored through
     * setOpen on the same CommercialAdInfo before sending.
     */
    public static void reportPlayState(AdTemplate adTemplate, boolean isOpen) {
        try {
            reportEvent(
                    adTemplate,
                    CommercialAdInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[] {}, 90))
                            .setOpen(isOpen));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
