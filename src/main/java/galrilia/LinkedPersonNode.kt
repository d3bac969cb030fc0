/*
 * Same shape as the collaboratable node: grouped content or a placeholder.
 */
package galrilia

sealed class LinkedPersonNode : TreeNode {
    data class Content(override val group: EditingSkillTagGroupItem) : LinkedPersonNode(), TreeNode.GroupedNode
    object Placeholder : LinkedPersonNode()
}
