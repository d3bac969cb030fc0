/*
 * A Parcelable wrapper around a Long that identifies a skill tag group.
 */
package net.dorviria.domain.skill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkillTagGroupID(val value: Long) : Parcelable
