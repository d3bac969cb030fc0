/*
 * Singleton Incomplete state printed as "Active".
 */
package coroutines.impl

/**
 * 表示“活动”状态
 */
object ActiveState : Incomplete  {
    override fun toString(): String = "Active"
}
