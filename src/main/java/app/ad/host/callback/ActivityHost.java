/*
 * Declares the host an ad is shown in: its Activity, its parent ViewGroup, an attachment check, a
 * result callback and close.
 */
package app.ad.host.callback;

import android.app.Activity;
import android.view.ViewGroup;

public interface ActivityHost {
    void close();

    Activity getActivity();

    ViewGroup getParent();

    boolean isHostAttached(Object obj);

    void onHostResult(Object obj);
}
