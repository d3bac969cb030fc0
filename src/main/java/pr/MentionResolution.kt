/*
 * Outcome of resolving a placeholder: the mention, plus an element typed by the caller.
 */
package pr

import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.MentionElement

/**
 * プレースホルダをMentionへ解決するAPIを持ちます。
 */
interface MentionResolution {
    val mention: Mention

    /**
     * 解決された要素を返します。
     */
    fun <T : MentionElement> element(): T
}
