/*
 * Builds one expand state per tree node, in node order, from the stored per-group states. Nodes
 * without a group, and groups missing from the map, count as CLOSED.
 */
package app.mapping

import app.webview.ValueSource
import galrilia.ExpandState
import galrilia.NodeTreeList
import galrilia.PersonListProvider
import galrilia.TabListProvider
import galrilia.TreeNode

internal class GroupStateCombiner<T : TreeNode>(
        private val nodes: NodeTreeList<T>,
        private val storage: SkillTagGroupStateStorage
) : ValueSource<List<ExpandState>> {

    /**
     * combineLatest emits nothing until both sources have emitted once; their values are ignored,
     * and getValue is recomputed on each emission.
     */
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<List<ExpandState>>
            = io.reactivex.rxjava3.core.Observable.combineLatest(
            storage.observeChanges(), nodes.changes(), { _: Any, _: Any -> getValue() }
    )

    override fun getValue(): List<ExpandState>
        = nodes.map { node: T ->
        if (node is TreeNode.GroupedNode) {
            storage.getValue()[node.group.groupID] ?: ExpandState.CLOSED
        } else {
            ExpandState.CLOSED
        }
    }
}
