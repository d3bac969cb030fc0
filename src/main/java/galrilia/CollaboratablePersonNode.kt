/*
 * A tree node that is either content carrying a skill tag group, or a single placeholder.
 */
package galrilia

sealed class CollaboratablePersonNode : TreeNode {
    data class Content(override val group: EditingSkillTagGroupItem) : CollaboratablePersonNode(),
        TreeNode.GroupedNode

    object Placeholder : CollaboratablePersonNode()
}
