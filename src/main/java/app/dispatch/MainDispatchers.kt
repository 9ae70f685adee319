package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Provides the main thread dispatcher, backed by an asynchronous [Handler] where the platform allows it.
 */
public object MainDispatchers
{
    @Volatile
    private var choreographer: Choreographer? = null

    // Any failure while building the handler leaves Main null instead of failing initialisation of
    // this object.
    public val Main: DispatcherBase? = runCatching { HandlerDispatcher(Looper.getMainLooper().asHandler(async = true)) }
        .getOrNull()

    /**
     * Creates a [Handler] for this looper. With [async] it uses Handler#createAsync from API 28 on,
     * and the (Looper, Callback, boolean) constructor, looked up reflectively, from API 16 on.
     */
    public fun Looper.asHandler(
        async: Boolean
    ): Handler = when {
        // Without async, or below API 16, this is a plain Handler whose messages wait on sync
        // barriers.
        !async || Build.VERSION.SDK_INT < 16 -> Handler(this)
        // createAsync is static, so it is invoked with a null receiver.
        Build.VERSION.SDK_INT >= 28 -> Handler::class
                .java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, this) as Handler
        else -> {
            val constructor = try {
                Handler::class
                    .java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
            }
            catch (error: NoSuchMethodException) { null }
            // If the hidden constructor is absent, this falls back to a plain synchronous Handler.
            when (constructor) {
                null -> Handler(this)
                else -> constructor.newInstance(this, null, true)
            }
        }
    }
}
