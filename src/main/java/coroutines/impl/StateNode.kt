package coroutines.impl

/**
 * The root node of the list of handlers that a [StateHolder] state keeps (completion and
 * cancellation handlers are registered under it).
 */
interface StateNode
