/*
 * A closed set of reference states; every state except Unspecified carries a string identifier.
 */
package person.gender

sealed class Reference2 {
    class Linked(val identifier: String) : Reference2()
    class Unspecified : Reference2()
    class Pending(val identifier: String) : Reference2()
    class Identified(val identifier: String) : Reference2()
}
