/*
 * Marker interface; nodes that belong to a group also implement the nested GroupedNode.
 */
package galrilia

interface TreeNode {
    interface GroupedNode {
        val group: EditingSkillTagGroupItem
    }
}
