/*
 * Item list of skill tag rows, declared as its own type with no members.
 */
package galrilia

import app.items.ItemList

interface SkillTagListProvider : ItemList<SkillTagListItem>
