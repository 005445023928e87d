/*
 * Loader source whose methods take a Kotlin Continuation, so they act as suspend functions that
 * return either a result or a suspension marker.
 */
package app.core.loader.api.source;

import kotlin.coroutines.Continuation;

import app.core.loader.api.AppEntry;

public interface ResourceSource {

    void setLimit(int limit);

    Object loadWithFlag(String name, boolean flag, Continuation<? super Integer> continuation);

    Object load(String name, Continuation<? super Integer> continuation);

    Object getConfig(Continuation<? super AppEntry> continuation);

}
