/*
 * A Long-valued skill tag id that implements TagId, made parcelable by @Parcelize.
 */
package net.dorviria.domain.skill

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.tag.TagId

@Parcelize
@SuppressLint("ParcelCreator")
data class SkillTagID(val value: Long) : TagId
