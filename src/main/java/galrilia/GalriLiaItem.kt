/*
 * One display row: a skill tag, its person count, an icon and a localized name.
 */
package galrilia

import image.loadable.LoadableImage
import label.LocalizedText
import net.dorviria.domain.skill.SkillTag

data class GalriLiaItem(
    val skillTagID: SkillTag,
    val personCount: Int,
    val icon: LoadableImage,
    val tagName: LocalizedText
)
