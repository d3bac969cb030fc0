/*
 * Declares an empty class with no fields, methods or state.
 */
package createpost2

class EmptyMarker
