/*
 * Runnable that only checks that its load-more module is not null, throwing NullPointerException
 * if it is, and has no other effect.
 */
package app.ui.binding.adapter.listener.impl;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Objects;

public final class CheckRunnable implements Runnable {

    public final BaseLoadMoreModule target;

    @Override
    public final void run() {
        Objects.requireNonNull(target);
    }

    public CheckRunnable(BaseLoadMoreModule target) {
        this.target = target;
    }

}
