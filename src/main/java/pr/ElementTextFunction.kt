/*
 * Function object that maps a MentionElement to its spannable form through toSpannable().
 */
package pr

import net.dorviria.domain.mention.MentionElement

/**
 * `Function1<MentionElement, Any>`の時用のクラス
 */
object ElementTextFunction : (MentionElement) -> Any {
    override fun invoke(element: MentionElement): Any {
        return element.toSpannable()
    }
}
