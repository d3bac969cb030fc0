/*
 * Holds one skill tag's checkbox state while editing; the nested status can be toggled and mapped
 * one-to-one onto a tagging state.
 */
package galrilia

import label.LocalizedText
import net.dorviria.domain.skill.SkillTagID

/**
 * 編集中のスキルタグの状態を表すデータクラス
 */
data class EditingSkillTagItem(
    val selectStatus: SelectStatus,
    val skillTagID: SkillTagID,
    val skillTagName: LocalizedText
) {
    enum class SelectStatus {
        UN_CHECKED,
        CHECKED,
        CHECKED_GRAY;

        /**
         * Swaps checked and unchecked; gray-checked has no opposite and throws, so callers must
         * rule that status out before toggling.
         */
        fun reversed(): SelectStatus {
            return when (this) {
                SelectStatus.UN_CHECKED -> SelectStatus.CHECKED
                SelectStatus.CHECKED -> SelectStatus.UN_CHECKED
                SelectStatus.CHECKED_GRAY -> throw UnsupportedOperationException("CHECKED_GRAY can't be reversed")
            }
        }

        /**
         * Gray-checked maps to tagged-and-can't-edit, so that state can only come from a gray row.
         */
        fun toEditingGalriLiaState(): EditingGalriLiaState {
            return when (this) {
                UN_CHECKED -> EditingGalriLiaState.NOT_TAGGED
                CHECKED -> EditingGalriLiaState.TAGGED
                CHECKED_GRAY -> EditingGalriLiaState.TAGGED_AND_CANT_EDIT
            }
        }
    }
}
