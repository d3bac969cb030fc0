/*
 * Supplies the expand state of each node in a CollaboratablePersonTree, in tree order, by
 * forwarding to a single GroupStateCombiner built at construction over that tree and the group
 * state storage.
 */
package app.mapping

import galrilia.CollaboratablePersonTree
import galrilia.CollaboratablePersonNode
import galrilia.ExpandState
import galrilia.PersonListProvider
import app.webview.ValueSource

internal class SkillTagGroupsExpandedStore(
        val delegate: CollaboratablePersonTree,
        skillTagGroupStateStorage: SkillTagGroupStateStorage
) : ValueSource<List<ExpandState>> {

    private val groupStateCombiner
            = GroupStateCombiner<CollaboratablePersonNode>(delegate, skillTagGroupStateStorage)

    override fun getValue(): List<ExpandState>
        = groupStateCombiner.getValue()

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<List<ExpandState>> {
        return groupStateCombiner.observeChanges()
    }
}
