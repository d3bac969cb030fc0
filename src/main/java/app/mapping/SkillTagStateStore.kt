/*
 * Supplies the expand state of each node in a LinkedPersonTree, in tree order, by forwarding to a
 * single GroupStateCombiner built at construction over that tree and the group state storage.
 */
package app.mapping

import galrilia.LinkedPersonNode
import galrilia.LinkedPersonTree
import galrilia.ExpandState
import app.webview.ValueSource

internal class SkillTagStateStore(
        val delegate: LinkedPersonTree,
        skillTagGroupStateStorage: SkillTagGroupStateStorage
) : ValueSource<List<ExpandState>> {

    private val groupStateCombiner
            = GroupStateCombiner<LinkedPersonNode>(delegate, skillTagGroupStateStorage)

    override fun getValue(): List<ExpandState>
        = groupStateCombiner.getValue()

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<List<ExpandState>> {
        return groupStateCombiner.observeChanges()
    }
}
