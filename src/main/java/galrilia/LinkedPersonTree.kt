/*
 * Node tree list narrowed to linked person nodes, with no extra members.
 */
package galrilia

interface LinkedPersonTree : NodeTreeList<LinkedPersonNode>
