/*
 * Node tree list narrowed to collaboratable person nodes, adding no members.
 */
package galrilia

interface CollaboratablePersonTree : NodeTreeList<CollaboratablePersonNode>
