/*
 * Flag with a readable need-to-display value and a setShown setter.
 */
package home.card

interface DisplayFlag {
    /**
     * 表示するかどうか
     */
    val isNeedToDisplay: Boolean

    fun setShown(shown: Boolean)
}
