// Stand-in for the Kuaishou SDK's interstitial ad: the dialog that shows it (read by the app's adapter through reflection to dismiss it).
package com.kwad.components.ad.interstitial;

import android.app.Dialog;

public class b_2 {
    private Dialog dialog;
}
