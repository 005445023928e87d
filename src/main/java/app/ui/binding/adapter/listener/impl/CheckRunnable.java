package app.ui.binding.adapter.listener.impl;

import java.util.Objects;

public final class CheckRunnable implements Runnable {

    public final LoadMoreModule target;

    @Override
    public final void run() {
        Objects.requireNonNull(target);
    }

    public CheckRunnable(LoadMoreModule target) {
        this.target = target;
    }

}
