/*
 * Row kinds for the skill tag list: a tag, a loading row, or an empty row.
 */
package galrilia

import app.tag.TagValue

sealed class SkillTagListItem {
    data class Content(val tag: TagValue) : SkillTagListItem()

    object LoadingItem : SkillTagListItem()

    object EmptyItem : SkillTagListItem()
}
