/*
 * Display data for one skill tag group: its id, localized name, icon and whether it is expanded.
 */
package galrilia

import image.loadable.LoadableImage
import label.LocalizedText
import net.dorviria.domain.skill.SkillTagGroupID

data class EditingSkillTagGroupItem(
    val groupID: SkillTagGroupID,
    val groupName: LocalizedText,
    val groupIcon: LoadableImage,
    val isExpand: Boolean
)
