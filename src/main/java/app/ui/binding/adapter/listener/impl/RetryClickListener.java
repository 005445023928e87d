/*
 * Click handler for the load-more footer that restarts loading after a failure or after a
 * completed page.
 */
package app.ui.binding.adapter.listener.impl;

import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Objects;

/**
 * Retry click
 */
public final class RetryClickListener implements View.OnClickListener {

    public final BaseLoadMoreModule target;

    @Override
    public final void onClick(View v) {
        // Only the Fail and Complete statuses move back to loading; clicks while Loading or End
        // leave the status unchanged.
        if (target.getLoadMoreStatus() == LoadMoreStatus.Fail || target.getLoadMoreStatus() == LoadMoreStatus.Complete) {
            target.loadMoreToLoading();
        } else {
            Objects.requireNonNull(target);
        }
    }

    public RetryClickListener(BaseLoadMoreModule target) {
        this.target = target;
    }
}
