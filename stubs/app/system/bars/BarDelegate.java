// Stand-in for the system-bar helper's per-fragment delegate (ImmersionBar internals under an invented package): holds the fragment's bar.
package app.system.bars;

import androidx.fragment.app.Fragment;

public class BarDelegate {

    public final Bar bar;

    public BarDelegate(Fragment fragment) {
        bar = new Bar(fragment);
    }
}
