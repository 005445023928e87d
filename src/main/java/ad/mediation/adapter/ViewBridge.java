package ad.mediation.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

// Where an adapter shows an ad: the activity it runs in, the container and how a rendered view is attached.
public interface ViewBridge {
    Activity getActivity();

    default ViewGroup getParent() {
        return null;
    }

    void attachScript(View view, String from);
}
