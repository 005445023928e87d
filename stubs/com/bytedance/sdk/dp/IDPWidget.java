// Stand-in for a news-content SDK widget: a placeholder page that reports a tap as a news item click.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public final class IDPWidget {
    private final DPWidgetNewsParams params;
    private final boolean tabs;

    IDPWidget(DPWidgetNewsParams params, boolean tabs) {
        this.params = params;
        this.tabs = tabs;
    }

    public Fragment getFragment() {
        return new NewsPage(this);
    }

    /** The placeholder page: one line naming the content channel; a tap is a news item click. */
    public static final class NewsPage extends Fragment {
        private IDPWidget widget;

        public NewsPage() {}

        NewsPage(IDPWidget widget) {
            this.widget = widget;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText((widget != null && widget.tabs ? "News (tabs)" : "News") + " · " + DPSdk.channel());
            text.setOnClickListener(v -> {
                if (widget != null && widget.params.listener != null) {
                    widget.params.listener.onDPNewsItemClick(new HashMap<>());
                }
            });
            return text;
        }
    }
}
