package pr

import net.dorviria.domain.mention.MentionPlaceHolder

/**
 * プレースホルダを解決し、Mentionを生成する責務を持ちます。
 */
interface MentionPlaceHolderResolver {

    /**
     * プレースホルダに対するMentionResolutionを返却します。
     */
    fun resolve(placeHolder: MentionPlaceHolder): MentionResolution
}
