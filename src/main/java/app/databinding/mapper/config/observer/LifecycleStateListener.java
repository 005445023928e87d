/*
 * Takes binding entries through register; observe ties a callback that receives Integer values to
 * a LifecycleOwner.
 */
package app.databinding.mapper.config.observer;

import androidx.lifecycle.LifecycleOwner;

import app.databinding.mapper.layout.BindingEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LifecycleStateListener {
    void register(BindingEntry entry);

    void observe(LifecycleOwner owner, Function1<? super Integer, Unit> callback);
}
