/*
 * A Parcelable value that groups a skill tag's id, bilingual name and group id.
 */
package net.dorviria.domain.skill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkillTag(
    val id: SkillTagID,
    val name: SkillTagName,
    val groupID: SkillTagGroupID
) : Parcelable
