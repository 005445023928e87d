// Stand-in for the Kuaishou SDK's landing-page launcher: opens the ad's landing page in the browser.
package com.kwad.components.core.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdWebViewActivityProxy {
    private AdWebViewActivityProxy() {
    }

    public static void launch(Context context, AdTemplate adTemplate) {
        String url = AdInfoHelper.getLandingPageUrl(AdTemplateHelper.getAdInfo(adTemplate));
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
