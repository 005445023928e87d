// Stand-in for the Kuaishou SDK's location helper: the last known location, when the app may read it.
package com.kwad.sdk.utils;

import android.content.Context;
import android.location.LocationManager;

import com.kwad.sdk.utils.location.LocationInfo;

public final class LocationUtil {
    private LocationUtil() {
    }

    public static LocationInfo getLocationInfo(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationInfo info = new LocationInfo();
        try {
            info.location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (info.location == null) {
                info.location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        return info.location != null ? info : null;
    }
}
