package galrilia

import label.TagValue

/**
 * Rows for the tag list, including the loading and empty states.
 */
sealed class SkillTagListItem {
    data class Content(val tag: TagValue.Tag) : SkillTagListItem()

    object LoadingItem : SkillTagListItem()

    object EmptyItem : SkillTagListItem()
}
