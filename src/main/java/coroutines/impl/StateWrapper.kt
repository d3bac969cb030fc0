/*
 * Holds a StateHolder in a single public field.
 */
package coroutines.impl

class StateWrapper(@JvmField val state: StateHolder)
