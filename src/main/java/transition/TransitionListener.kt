/*
 * Declares a listener type with no members, parameterized by a Transition2 subtype.
 */
package transition

interface TransitionListener<T : Transition2>
