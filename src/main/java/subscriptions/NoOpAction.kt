/*
 * A shared callback that does nothing when invoked.
 */
package subscriptions

internal object NoOpAction : () -> Unit {
    public override fun invoke() {

    }
}
