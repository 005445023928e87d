// Stand-in for the support-library Fragment that ARouter 1.5.2 tests its fragment routes against (a Jetifier build rewrites that check to AndroidX; here routed AndroidX fragments come back without the route's extras as arguments).
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
