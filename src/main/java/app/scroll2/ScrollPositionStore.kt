/*
 * Keeps one mutable scroll record per tag string. The record is created empty on first request and
 * reused afterwards, so a list can restore its position and offset by tag.
 */
package app.scroll2

import java.util.LinkedHashMap

import net.dorviria.utils.RecyclerViewScrollPositionManager

class ScrollPositionStore {
    val statesByTag: MutableMap<String, TagScrollPosition> = LinkedHashMap()

    fun stateFor(tag: String): RecyclerViewScrollPositionManager.ScrollPosition {
        // Calls with the same tag return the same object, so writes made through one reference are
        // seen by the next lookup.
        return statesByTag.getOrPut(tag) { TagScrollPosition() }
    }

    class TagScrollPosition : RecyclerViewScrollPositionManager.ScrollPosition {
        override fun getPosition(): Int? {
            return firstPosition
        }

        override fun setPosition(value: Int?) {
            firstPosition = value
        }

        /**
         * The offset is stored in lastPosition. Both fields start as null until they are set.
         */
        override fun getOffset(): Int? {
            return lastPosition
        }

        override fun setOffset(value: Int?) {
            lastPosition = value
        }

        var firstPosition: Int? = null
        var lastPosition: Int? = null
    }
}
