package app.mapping

import app.webview.MutableValue

/**
 * The skill tag editing state the app holds in memory, one of each for the process as the other
 * versions' application graph held them: the skill tag groups (loaded by SkillTagGroupsPreloader
 * through SkillTagGroupsUpdater), the tagging state of each tag being edited and the open/closed
 * state of each group. The skill tag editing screens (EditingOtherSkillTagListActivity,
 * EditGalriLiaActivity) read and write them; a screen clears them when it loads its person.
 */
internal object SkillTagEditingStores {

    val skillTagGroups: SkillTagGroupsStorage by lazy { SkillTagGroupsStorage(MutableValue(emptyList())) }

    val editingSkillTagStates: EditingSkillTagStateStorage by lazy { EditingSkillTagStateStorage(MutableValue(HashMap())) }

    val skillTagGroupStates: SkillTagGroupStateStorage by lazy { SkillTagGroupStateStorage(MutableValue(HashMap())) }
}
