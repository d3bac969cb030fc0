/*
 * The two person tabs; each tab item uses its kind as its id.
 */
package galrilia

enum class PersonTabKind {
    LINKED_PERSON,
    COLLABORATABLE_PERSON
}
