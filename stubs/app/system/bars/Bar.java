// Stand-in for the system-bar helper's bar (ImmersionBar under an invented package): applies the status-bar font style and the soft-input mode to the fragment's window.
package app.system.bars;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

public class Bar {

    public static class Params {
        public boolean featureEnabled;
        public int featureMode;
    }

    public final Params params = new Params();
    public boolean featureRequested;
    private final Fragment fragment;
    private boolean darkFont;
    private float alpha;

    Bar(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Dark status-bar font when [dark]; [alpha] dims the bar where dark font isn't available. */
    public void setStyle(boolean dark, float alpha) {
        this.darkFont = dark;
        this.alpha = alpha;
    }

    public void apply() {
        Window window = fragment.requireActivity().getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            window.setStatusBarColor(Math.round(alpha * 255) << 24);
        }
        decor.setSystemUiVisibility(flags);
        if (featureRequested && params.featureEnabled) window.setSoftInputMode(params.featureMode);
    }
}
