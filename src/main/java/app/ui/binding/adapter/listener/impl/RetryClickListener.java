package app.ui.binding.adapter.listener.impl;

import android.view.View;

import java.util.Objects;

import app.ui.binding.adapter.state.LoadState;

/**
 * Retry click
 */
public final class RetryClickListener implements View.OnClickListener {

    public final LoadMoreModule target;

    @Override
    public final void onClick(View v) {
        if (target.loadState == LoadState.Fail || target.loadState == LoadState.Complete) {
            target.startLoading();
        } else {
            Objects.requireNonNull(target);
        }
    }

    public RetryClickListener(LoadMoreModule target) {
        this.target = target;
    }
}
