package app.util.reactive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext

/**Launches a collection of the flow and cancels once the predicate is satisfied.*/
fun <T> MutableStateFlow<T>.collectIn(scope: CoroutineScope = CoroutineScope(Dispatchers.Default), predicate: (T) -> Any?) {
    scope.launch {
        this@collectIn.collect {
            if (predicate(it) == true) {
                this@launch.cancel()
            }
        }
    }
}

/** Emits [value] into the flow from a new coroutine on the default dispatcher. */
fun <T> MutableStateFlow<T>.emitIn(value: T) {
    launchIn { this@emitIn.emit(value) }
}

/**Launches a collection of the flow and cancels once the predicate is satisfied.*/
fun <T> MutableStateFlow<T>.collectLatestIn(scope: CoroutineScope = CoroutineScope(Dispatchers.Default), predicate: (T) -> Any?) {
    scope.launch {
        this@collectLatestIn.collectLatest {
            if (predicate(it) == true) {
                this@launch.cancel()
            }
        }
    }
}

/** Launches [block] in a new scope built from [context]. */
fun launchIn(context: CoroutineContext = Dispatchers.Default,
             start: CoroutineStart = CoroutineStart.DEFAULT,
             block: suspend CoroutineScope.() -> Unit): Job {
    return CoroutineScope(context).launch(context, start, block)
}
