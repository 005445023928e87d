// Stand-in for androidx.viewbinding.ViewBinding (served only from Google's Maven): a binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
