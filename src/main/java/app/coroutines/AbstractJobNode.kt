package app.coroutines

/**
 * Adds nothing to JobNode and inherits its list and disposal behaviour.
 */
abstract class AbstractJobNode : JobNode()
