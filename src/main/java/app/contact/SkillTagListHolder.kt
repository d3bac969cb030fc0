/*
 * Holds the collaborators for skill tag list rows, with a listener that opens either one tag's
 * list or the full list.
 */
package app.contact

import app.actionlog.ActionLogger
import app.factory.UserIconBinder
import net.dorviria.domain.skill.SkillTag

class SkillTagListHolder(
        val skillTagStore: UserIconBinder,
        val skillTagListener: SkillTagListener,
        val skillTagEditor: ActionLogger
) {

    interface SkillTagListener {
        fun openSkillTagList(skillTag: SkillTag)
        fun openSkillTagAllList()
    }
}
