package app.coroutines

/**
 * Forwards each completion cause to the handler unchanged; the cause may be null.
 */
internal class CancelCallbackNode(
    private val handler: (Throwable?) -> Unit
) : JobNode() {
    override fun invoke(cause: Throwable?) {
        handler(cause)
    }
}
