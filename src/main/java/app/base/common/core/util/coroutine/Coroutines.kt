package app.base.common.core.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on the IO dispatcher, outside any screen's lifetime. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun launchIo(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.IO, block = block)
