// Stand-in for the Kuaishou SDK's status-bar helper: the platform's status bar height.
package com.kwad.sdk.view.util;

import android.content.Context;

public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
