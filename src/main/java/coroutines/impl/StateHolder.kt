/*
 * Something that owns a root state node and reports completion.
 */
package coroutines.impl

/**
 * 持有一个状态节点的对象
 */
interface StateHolder {

    val stateRoot: StateNode

    fun isCompleted(): Boolean
}
