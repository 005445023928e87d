// Stand-in for the system-bar helper's fragment retriever (ImmersionBar internals under an invented package): one headless host fragment per tag.
package app.system.bars;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BarRetriever {

    public final String tagPrefix = BarRetriever.class.getName() + ".";

    public static class Holder {
        public static final BarRetriever INSTANCE = new BarRetriever();
    }

    /** The fragment that keeps the bar settings of one page, added to [manager] on first use. */
    public HostFragment getHostFragment(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        if (found instanceof HostFragment) return (HostFragment) found;
        HostFragment host = new HostFragment();
        manager.beginTransaction().add(host, tag).commitNowAllowingStateLoss();
        return host;
    }

    public static class HostFragment extends Fragment {
        public BarDelegate delegate;
    }
}
