// Stand-in for the system-bar helper's fragment base (ImmersionBar's fragment under an invented package): sets up the bars once the view exists, when enabled.
package app.system.bars.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BarFragment extends Fragment {

    public abstract boolean isBarSetupEnabled();

    public abstract void initBars();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isBarSetupEnabled()) initBars();
    }
}
