package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Shared base for the [android.os.Handler] backed main dispatchers.
 */
public sealed class DispatcherBase : MainCoroutineDispatcher()
