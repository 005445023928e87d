// Stand-in for the Kuaishou SDK's location holder.
package com.kwad.sdk.utils.location;

import android.location.Location;

public class LocationInfo {
    public Location location;
}
