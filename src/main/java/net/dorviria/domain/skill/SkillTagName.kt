/*
 * Holds a skill tag's Japanese and English names and converts them, Japanese first, into a
 * bilingual LocalizedText.
 */
package net.dorviria.domain.skill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import label.LocalizedText

@Parcelize
data class SkillTagName(
    /**
     * スキルタグの日本語名
     */
    val japanese: String,
    val english: String
) : Parcelable {
    fun toLocalizedText(): LocalizedText {
        return LocalizedText.Bilingual(japanese, english)
    }
}
