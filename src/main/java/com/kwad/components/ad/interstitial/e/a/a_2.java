/*
 * Connects an interstitial ad page to a web bridge: event names sent by the page are routed to the
 * ad listener in the shared context jK, sound state is answered to callbacks, and a registered
 * handler sends a report and then forwards its parameters. The helper gj is created in onCreate,
 * started in aj with the activity, ad result data and this object as callback, and passed to jq in
 * onUnbind, so aj relies on onCreate having run first. Several interface callbacks are left empty.
 */
package com.kwad.components.ad.interstitial.e.a;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.e.c;
import com.kwad.components.core.webview.jshandler.aw;
import com.kwad.components.core.webview.tachikoma.a.o;
import com.kwad.components.core.webview.tachikoma.a.p;
import com.kwad.components.core.webview.tachikoma.b.m;
import com.kwad.components.core.webview.tachikoma.b.t;
import com.kwad.components.core.webview.tachikoma.i;
import com.kwad.components.core.webview.tachikoma.j;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.r;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.widget.e;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

public abstract class a_2 extends com.kwad.components.ad.interstitial.e.b implements j {
    private i gj;

    /**
     * Static accessor to jK, used from the anonymous handler built in the registration method.
     */
    public static c a(a_2 page) {
        return page.jK;
    }

    @Override
    public final void a(com.kwad.components.core.webview.jshandler.a_2.a_3 event) {
        c callerContext = this.jK;
        // Events arriving before the context or its listener ie is set are dropped.
        if (callerContext == null || callerContext.ie == null) {
            return;
        }
        String str = event.WC;
        // 65535 marks no match: a name that fits no case leaves it unchanged, so no listener
        // method runs.
        char eventIndex = 65535;
        // Map the event name sent by the web page to the matching listener callback.
        switch (str.hashCode()) {
            // Each case matches the hash first and then confirms with equals, because different
            // strings can share a hash code.
            case -2079474009:
                if (str.equals(StringDecoder.decode(new byte[]{}, 246))) {
                    eventIndex = 4;
                    break;
                }
                break;
            case -1929947611:
                if (str.equals(Base64Decryptor.getString(new byte[]{}, 154))) {
                    eventIndex = 0;
                    break;
                }
                break;
            case -1228923142:
                if (str.equals(Base64Decryptor.getString(new byte[]{}, 79))) {
                    eventIndex = 3;
                    break;
                }
                break;
            case 1609027339:
                if (str.equals(StringDecoder.decode(new byte[]{}, 203))) {
                    eventIndex = 2;
                    break;
                }
                break;
            case 1852274314:
                if (str.equals(StringDecoder.decode(new byte[]{}, 226))) {
                    eventIndex = 1;
                    break;
                }
                break;
        }
        // For example, a name confirmed in the second case sets index 0, which calls onAdShow.
        if (eventIndex == 0) {
            this.jK.ie.onAdShow();
        } else if (eventIndex == 1) {
            this.jK.ie.onAdClicked();
        } else if (eventIndex == 2) {
            this.jK.ie.onPageDismiss();
        } else if (eventIndex == 3) {
            this.jK.ie.onAdClosed();
        } else if (eventIndex != 4) {
        } else {
            this.jK.ie.onSkippedAd();
        }
    }

    @Override
    public void a(aw jsHandler) {
    }

    @Override
    public final void a(m event) {
    }

    @Override
    public final void a(o callback) {
        // Report whether the video plays muted.
        m soundState = new m();
        // Muted is the inverse of the sound setting: with video sound enabled, aba is false.
        soundState.aba = !this.jK.dU.isVideoSoundEnable();
        callback.c(soundState);
    }

    @Override
    public final void a(p event) {
    }

    @Override
    public void a(t event) {
    }

    @Override
    public void a(WebCloseStatus status) {
    }

    @Override
    public void a(r registry, b_2 bridgeContext) {
        registry.c(new com.kwad.components.core.webview.tachikoma.a.i(new com.kwad.components.core.webview.tachikoma.a.i.a_2() {
            @Override
            public final void a(com.kwad.sdk.core.webview.d.b.a_2 params) {
                // Sends a report for the ad template with the values 1 and 177, then hands the
                // parameters to the same method the bridge calls directly.
                com.kwad.components.ad.interstitial.report.a_2.dN()
                        .a(((com.kwad.sdk.mvp.a_2) a_2.a(a_2.this)).mAdTemplate, 1L, 177L);
                a_2.this.a(params);
            }
        }));
    }

    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a_2 params) {
        c callerContext = this.jK;
        // jM is set before b runs with the aGa and kl values taken from params.
        callerContext.jM = true;
        callerContext.b(params.aGa, params.kl);
    }

    @Override
    public void aj() {
        super.aj();
        // Needs gj from onCreate and the current activity.
        this.gj.a(getActivity(), this.jK.mAdResultData, this);
    }

    @Override
    public e getTouchCoordsView() {
        return this.jK.jS;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.gj = new i(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        i tkHelper = this.gj;
        // The null check covers an unbind with no earlier onCreate.
        if (tkHelper != null) {
            tkHelper.jq();
        }
    }
}
